/*
 * Relays test-device requests from the web client to an upstream OTA service whose base URL comes
 * from the ota.host property. Each endpoint forwards the caller's Authorization header, or the
 * literal text jwtToken when the header is absent. It sends the request as a POST to its own path
 * under that base and parses the reply as JSON. The reply's msg, else message, else the whole JSON
 * text becomes the result message, and the status is copied into the result only when it differs
 * from 200. Only list reads data back from the reply, and only upload sends multipart form data
 * instead of a JSON body.
 */
package uml.tech.bigdata.springcloudserviceota.controller;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.io.File;
import java.io.IOException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import uml.tech.bigdata.springcloudserviceota.domain.TestDevice;
import uml.tech.bigdata.springcloudserviceota.pojo.param.TestDeviceAddParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.TestDeviceDelAllParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.TestDeviceDelParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.TestDeviceListParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.TestDeviceUpdateParam;
import uml.tech.bigdata.springcloudserviceota.pojo.result.BaseResult;
import uml.tech.bigdata.springcloudserviceota.pojo.result.TestDeviceListResult;

/**
 * 测试版设备模块
 */
@RestController
@RequestMapping("test")
@CrossOrigin
public class TestDeviceController {

    /**
     * Base URL of the upstream service; every endpoint appends a path that begins with a slash, so
     * a value ending in a slash gives a doubled slash in the request URL.
     */
    @Value("${ota.host}")
    private String host;

    /**
     * Fetches a page of test devices: the parameter object is serialized to JSON as the body, and
     * on status 200 the reply's total and rows are copied into the result.
     */
    @PostMapping("list")
    public TestDeviceListResult list(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String jwtToken,
                                     @RequestBody TestDeviceListParam param) {
        TestDeviceListResult r = new TestDeviceListResult();
        String rs = HttpUtil.createPost(StrUtil.format("{}/upgrade/product/testMid/data/queryList", host))
                .header("Authorization", jwtToken).body(JSONUtil.toJsonStr(param)).execute().body();
        JSONObject json = JSONUtil.parseObj(rs);
        // Message precedence, traced: a reply of {"status":500,"message":"bad"} has no msg, so
        // message gives bad; a reply with neither key puts its own JSON text into the message.
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status == 200) {
            r.setTotal(json.getInt("total"));
            // Each element of rows is converted to a TestDevice by field name; on any other
            // status, total and data are left unset and only the status is copied.
            r.setData(json.getJSONArray("rows").toList(TestDevice.class));
        } else {
            r.setStatus(status);
        }

        return r;
    }

    /**
     * Creates a test device upstream; only the message and, on failure, the status come back,
     * nothing from the reply's data.
     */
    @PostMapping("add")
    public BaseResult add(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String jwtToken,
                          @RequestBody TestDeviceAddParam param) {
        BaseResult r = new BaseResult();
        String rs = HttpUtil.createPost(StrUtil.format("{}/upgrade/product/testMid/data/save", host))
                .header("Authorization", jwtToken).body(JSONUtil.toJsonStr(param)).execute().body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }

    /**
     * Imports test devices for one product from an uploaded file, sent upstream as a multipart
     * form holding the productId and the file.
     */
    @PostMapping("upload")
    public BaseResult upload(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String jwtToken,
                             @RequestParam("productId") Integer productId, @RequestParam("importFile") MultipartFile importFile) throws IOException {
        BaseResult r = new BaseResult();

        String url = StrUtil.format("{}/upgrade/product/testMid/importMid", host);
        HttpRequest post = HttpUtil.createPost(url);
        post.header("Authorization", jwtToken);
        post.form("productId", productId);

        String originalFilename = importFile.getOriginalFilename();
        // Keeps the original base name and extension on the temp file. createTempFile rejects a
        // prefix shorter than three characters, so a short one (a.csv gives a) is padded with _.
        File f = File.createTempFile(StrUtil.fillAfter(FileUtil.getPrefix(originalFilename), '_', 3), "." + FileUtil.getSuffix(originalFilename));
        // The upload is written to disk first because the form part is attached as a File, which
        // is read when the request executes, so the file has to exist until then.
        importFile.transferTo(f);
        post.form("importFile", f);

        // The temp file is removed as soon as the upstream call is over.
        HttpResponse execute;
        try {
            execute = post.execute();
        } finally {
            FileUtil.del(f);
        }
        // The body is read after the temp file is deleted; the file was only needed to send the
        // request.
        String rs = execute.body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }

    /**
     * Updates one test device upstream, with the same message and status handling as add.
     */
    @PostMapping("update")
    public BaseResult update(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String jwtToken,
                             @RequestBody TestDeviceUpdateParam param) {
        BaseResult r = new BaseResult();
        String rs = HttpUtil.createPost(StrUtil.format("{}/upgrade/product/testMid/data/updateSingle", host))
                .header("Authorization", jwtToken).body(JSONUtil.toJsonStr(param)).execute().body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }

    /**
     * Deletes what the parameter names, with the reply handled the same way as add.
     */
    @PostMapping("del")
    public BaseResult del(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String jwtToken,
                          @RequestBody TestDeviceDelParam param) {
        BaseResult r = new BaseResult();
        String rs = HttpUtil.createPost(StrUtil.format("{}/upgrade/product/testMid/data/delete", host))
                .header("Authorization", jwtToken).body(JSONUtil.toJsonStr(param)).execute().body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }

    /**
     * Sends the delete-all request with its parameter as the JSON body; which devices are removed
     * is decided upstream from that parameter.
     */
    @PostMapping("del/all")
    public BaseResult delAll(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String jwtToken,
                             @RequestBody TestDeviceDelAllParam param) {
        BaseResult r = new BaseResult();
        String rs = HttpUtil.createPost(StrUtil.format("{}/upgrade/product/testMid/data/deleteAll", host))
                .header("Authorization", jwtToken).body(JSONUtil.toJsonStr(param)).execute().body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }


}
