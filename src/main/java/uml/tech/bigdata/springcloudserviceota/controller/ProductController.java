/*
 * Forwards product create, list, update and delete requests to the upstream OTA service, passing
 * the caller's Authorization header and the parameters serialised as JSON. Each handler copies the
 * reply's message into the result whatever the outcome, and sets the status only when the upstream
 * status is not 200. On success, list also copies the total and the rows. Parsing failures and a
 * missing status field propagate as exceptions to the global handler.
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

import uml.tech.bigdata.springcloudserviceota.domain.Product;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductAddParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductDelParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductListParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductUpdateParam;
import uml.tech.bigdata.springcloudserviceota.pojo.result.BaseResult;
import uml.tech.bigdata.springcloudserviceota.pojo.result.ProductListResult;

@RestController
@RequestMapping("product")
@CrossOrigin
public class ProductController {
    /**
     * Upstream base URL; each handler appends its own path to it.
     */
    @Value("${ota.host}")
    private String host;

    @PostMapping("add")
    public BaseResult add(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductAddParam body) {
        BaseResult r = new BaseResult();

        String rs = HttpUtil.createPost(format("{}/base/product/add", host))
                .header("Authorization", authorization)
                .body(JSONUtil.toJsonStr(body))
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);
        // The message is copied even on success, taken from msg, then message, then the whole
        // reply text.
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        // A missing status field throws on unboxing, and the global handler then reports it.
        int status = json.getInt("status");
        // On 200 the result keeps the status it was constructed with, so success is signalled by
        // leaving it untouched.
        if (status!=200) {
            r.setStatus(status);
        }
        return r;
    }

    @PostMapping("list")
    public ProductListResult list(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductListParam body) {
        ProductListResult r = new ProductListResult();
        String rs = HttpUtil.createPost(format("{}/base/product/list",host))
                .header("Authorization", authorization)
                .body(JSONUtil.toJsonStr(body))
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status==200) {
            // Total and rows are read only on 200; on failure, data stays as constructed.
            r.setTotal(json.getInt("total"));
            // Each row is converted to Product by Hutool bean mapping, matching JSON keys to
            // Product properties.
            r.setData(json.getJSONArray("rows").toList(Product.class));
        }else {
            r.setStatus(status);
        }

        return r;
    }

    @PostMapping("update")
    public BaseResult update(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductUpdateParam body) {
        BaseResult r = new BaseResult();
        // Updates go to a nested productInfo path, unlike the flat add, list and delete paths.
        String rs = HttpUtil.createPost(format("{}/base/product/productInfo/updateProduct",host))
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
    public BaseResult del(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductDelParam body) {
        BaseResult r = new BaseResult();
        // Deletion parameters are sent as JSON in the body and handled with the same message and
        // status copying as add.
        String rs = HttpUtil.createPost(format("{}/base/product/delete",host))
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
