/*
 * Proxies token issuance and lookup lists (platforms, device types, operating systems, languages)
 * to an upstream OTA service over HTTP. Each endpoint posts to a path under the configured host
 * and forwards the caller's Authorization header. It parses the JSON reply and copies either the
 * records, or the status and message, into a local result. No state is shared between calls beyond
 * the host value. If a reply cannot be parsed, or a lookup reply has no status field, an exception
 * is raised, and the global handler turns it into a 503 body.
 */
package uml.tech.bigdata.springcloudserviceota.controller;

import static cn.hutool.core.util.StrUtil.format;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudserviceota.domain.DeviceType;
import uml.tech.bigdata.springcloudserviceota.domain.Language;
import uml.tech.bigdata.springcloudserviceota.domain.Platform;
import uml.tech.bigdata.springcloudserviceota.domain.SystemOs;
import uml.tech.bigdata.springcloudserviceota.pojo.param.GetTokenParam;
import uml.tech.bigdata.springcloudserviceota.pojo.result.Result;
import uml.tech.bigdata.springcloudserviceota.pojo.result.TokenResult;

@RestController
@RequestMapping("base")
@CrossOrigin
public class BaseController {
    /**
     * Base URL of the upstream service; every request path is appended to it, e.g. a host value H
     * gives H/auth/jwt/token.
     */
    @Value("${ota.host}")
    private String host;

    @PostMapping("token")
    public TokenResult token(@RequestBody GetTokenParam body) {
        TokenResult r = new TokenResult();
        // The request body is the caller's parameters re-serialised to JSON, and no Authorization
        // header is sent on this call.
        String rs = HttpUtil.createPost(format("{}/auth/jwt/token",host))
                .body(JSONUtil.toJsonStr(body))
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);

        // Success is detected by the presence of a token key rather than by status, and the token
        // string becomes the data.
        if (json.containsKey("token")) {
            r.setData(json.getStr("token"));
        } else {
            Integer status = json.getInt("status");
            r.setStatus(status);
            // Message fallback order: the reply's msg, else its message, else the whole reply JSON
            // as text.
            r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        }
        return r;
    }

    @PostMapping("platform")
    public Result<List<Platform>> platform(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization) {
        Result<List<Platform>> r = new Result<>();
        // The list starts empty, so a failed call returns an empty list rather than null data.
        r.setData(new ArrayList<>());
        String rs = HttpUtil.createPost(format("{}/base/select/platform",host))
                .header("Authorization", authorization)
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);
        // Unboxing the status into int throws if the reply has no status field.
        int status = json.getInt("status");
        if (status==200) {
            // Each element of data is cast to a JSON object and mapped to a Platform; a non-object
            // element would fail the cast.
            for (Object data : json.getJSONArray("data")) {
                r.getData().add(JSONUtil.toBean((JSONObject) data,Platform.class));
            }
        }else {
            r.setStatus(status);
            r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        }


        return r;
    }

    @PostMapping("deviceType")
    public Result<List<DeviceType>> deviceType(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization) {
        Result<List<DeviceType>> r = new Result<>();
        r.setData(new ArrayList<>());
        // Same flow as platform, reading the device type list and mapping each element to
        // DeviceType.
        String rs = HttpUtil.createPost(format("{}/base/select/deviceType",host))
                .header("Authorization", authorization)
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);
        int status = json.getInt("status");
        if (status==200) {
            for (Object data : json.getJSONArray("data")) {
                r.getData().add(JSONUtil.toBean((JSONObject) data,DeviceType.class));
            }
        }else {
            r.setStatus(status);
            r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        }


        return r;
    }

    @PostMapping("system")
    public Result<List<SystemOs>> system(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization) {
        Result<List<SystemOs>> r = new Result<>();
        r.setData(new ArrayList<>());
        // Same flow as platform against the operating system list, with each element mapped to
        // SystemOs.
        String rs = HttpUtil.createPost(format("{}/base/select/osList",host))
                .header("Authorization", authorization)
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);
        int status = json.getInt("status");
        if (status==200) {
            for (Object data : json.getJSONArray("data")) {
                r.getData().add(JSONUtil.toBean((JSONObject) data,SystemOs.class));
            }
        }else {
            r.setStatus(status);
            r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        }


        return r;
    }

    @PostMapping("language")
    public Result<List<Language>> language(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization) {
        Result<List<Language>> r = new Result<>();
        r.setData(new ArrayList<>());
        String rs = HttpUtil.createPost(format("{}/upgrade/product/version/data/loadLanguage",host))
                .header("Authorization", authorization)
                .execute()
                .body();
        JSONObject json = JSONUtil.parseObj(rs);
        int status = json.getInt("status");
        if (status==200) {
            // Unlike the other lookups, this endpoint's records arrive under rows, not data.
            for (Object data : json.getJSONArray("rows")) {
                r.getData().add(JSONUtil.toBean((JSONObject) data,Language.class));
            }
        }else {
            r.setStatus(status);
            r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        }


        return r;
    }
}
