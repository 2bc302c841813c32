/*
 * Forwards product version list, insert, update and delete requests to the upstream OTA service
 * under its upgrade version data paths, passing along the caller's Authorization header and the
 * request parameters as JSON. Each handler records the reply's message, falling back from msg to
 * message to the full reply text. It overwrites the status only when the upstream status differs
 * from 200. The list handler also returns the total and the rows converted to ProductVersion.
 */
package uml.tech.bigdata.springcloudserviceota.controller;

import static cn.hutool.core.util.StrUtil.format;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudserviceota.domain.ProductVersion;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionAddParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionDelParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionListParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionUpdateParam;
import uml.tech.bigdata.springcloudserviceota.pojo.result.BaseResult;
import uml.tech.bigdata.springcloudserviceota.pojo.result.ProductVersionListResult;

@RestController
@RequestMapping("version")
@CrossOrigin
public class ProductVersionController {
    /**
     * Upstream base URL shared by every handler; a host value H sends the list call to
     * H/upgrade/product/version/data/list.
     */
    @Value("${ota.host}")
    private String host;

    @PostMapping("list")
    public ProductVersionListResult list(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductVersionListParam body) {
        ProductVersionListResult r = new ProductVersionListResult();
        String rs = HttpUtil.createPost(format("{}/upgrade/product/version/data/list",host))
                .header("Authorization", authorization)
                .body(JSONUtil.toJsonStr(body))
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        // Unboxing throws when the reply lacks status, and the global exception handler then
        // answers with a 503 body.
        int status = json.getInt("status");
        if (status==200) {
            // On 200 the total is taken as reported upstream, and each row is mapped to a
            // ProductVersion bean.
            r.setTotal(json.getInt("total"));
            r.setData(json.getJSONArray("rows").toList(ProductVersion.class));
        }else {
            // On failure only the status is overwritten; total and data stay as the result was
            // constructed.
            r.setStatus(status);
        }
        return r;
    }

    @PostMapping("add")
    public BaseResult add(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductVersionAddParam body) {
        BaseResult r = new BaseResult();
        // The add endpoint maps to the upstream insert path.
        String rs = HttpUtil.createPost(format("{}/upgrade/product/version/data/insert",host))
                .header("Authorization", authorization)
                .body(JSONUtil.toJsonStr(body))
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        // A 200 reply leaves the constructed status in place, so callers see success through the
        // unchanged status and read the upstream message.
        if (status!=200) {
            r.setStatus(status);
        }
        return r;
    }

    @PostMapping("update")
    public BaseResult update(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductVersionUpdateParam body) {
        BaseResult r = new BaseResult();
        String rs = HttpUtil.createPost(format("{}/upgrade/product/version/data/update",host))
                .header("Authorization", authorization)
                .body(JSONUtil.toJsonStr(body))
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status!=200) {
            r.setStatus(status);
        }
        return r;
    }

    @PostMapping("del")
    public BaseResult del(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody  ProductVersionDelParam   body) {
        BaseResult r = new BaseResult();
        // Delete follows the same flow as update: the message is always copied, and the status
        // only when it is not 200.
        String rs = HttpUtil.createPost(format("{}/upgrade/product/version/data/delete",host))
                .header("Authorization", authorization)
                .body(JSONUtil.toJsonStr(body))
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status!=200) {
            r.setStatus(status);
        }
        return r;
    }
}
