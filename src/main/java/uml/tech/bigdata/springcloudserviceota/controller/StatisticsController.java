/*
 * Forwards statistics queries to the remote service at the configured host, with one endpoint per
 * remote path and host as the only shared state. Each method passes on the caller's Authorization
 * header, sends the request parameters as a JSON body, and parses the JSON reply. On status 200 it
 * maps the reply's payload into typed lists; otherwise it copies the remote status into the
 * result. Four endpoints read a paged "total" and "rows" pair, while versionAll reads a "data"
 * object holding two arrays.
 */
package uml.tech.bigdata.springcloudserviceota.controller;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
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

import uml.tech.bigdata.springcloudserviceota.domain.OriginVersion;
import uml.tech.bigdata.springcloudserviceota.domain.StatisticsDay;
import uml.tech.bigdata.springcloudserviceota.domain.StatisticsUpdate;
import uml.tech.bigdata.springcloudserviceota.domain.StatisticsUpdateDetail;
import uml.tech.bigdata.springcloudserviceota.domain.StatisticsVersion;
import uml.tech.bigdata.springcloudserviceota.domain.TargetVersion;
import uml.tech.bigdata.springcloudserviceota.pojo.param.StatisticsAllVersionParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.StatisticsDayListParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.StatisticsUpdateDetailListParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.StatisticsUpdateListParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.StatisticsVersionListParam;
import uml.tech.bigdata.springcloudserviceota.pojo.result.StatisticsAllVersionListResult;
import uml.tech.bigdata.springcloudserviceota.pojo.result.StatisticsDayListResult;
import uml.tech.bigdata.springcloudserviceota.pojo.result.StatisticsUpdateDetailListResult;
import uml.tech.bigdata.springcloudserviceota.pojo.result.StatisticsUpdateListResult;
import uml.tech.bigdata.springcloudserviceota.pojo.result.StatisticsVersionListResult;

@RestController
@RequestMapping("statistics")
@CrossOrigin
public class StatisticsController {
    /**
     * Base address prefixed to every remote statistics path in this class, injected from the
     * ota.host property.
     */
    @Value("${ota.host}")
    private String host;

    /**
     * A missing Authorization header is forwarded as the literal default "jwtToken", as in every
     * endpoint here.
     */
    @PostMapping("day")
    public StatisticsDayListResult listDay(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody StatisticsDayListParam body) {
        StatisticsDayListResult r = new StatisticsDayListResult();
        String rs = HttpUtil.createPost(StrUtil.format("{}/statistics/dateStat/list", host)).header("Authorization", authorization).body((JSONUtil.toJsonStr(body))).execute().body();
        JSONObject json = JSONUtil.parseObj(rs);
        // The message falls back from "msg" to "message" and finally to the whole reply text, so a
        // reply with neither key still produces a message.
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        // Only on 200 are total and rows read; any other status is copied into the result, and
        // data stays unset.
        if (status == 200) {
            r.setTotal(json.getInt("total"));
            r.setData(json.getJSONArray("rows").toList(StatisticsDay.class));
        } else {
            r.setStatus(status);
        }

        return r;
    }

    @PostMapping("version")
    public StatisticsVersionListResult listVersion(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody StatisticsVersionListParam body) {
        StatisticsVersionListResult r = new StatisticsVersionListResult();
        String rs = HttpUtil.createPost(StrUtil.format("{}/statistics/deviceVersion/list", host)).header("Authorization", authorization).body((JSONUtil.toJsonStr(body))).execute().body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        // Same paged mapping as listDay, with rows bound element by element onto
        // StatisticsVersion.
        if (status == 200) {
            r.setTotal(json.getInt("total"));
            r.setData(json.getJSONArray("rows").toList(StatisticsVersion.class));
        } else {
            r.setStatus(status);
        }

        return r;
    }

    /**
     * This reply carries no total or rows; both version lists come from the "data" object instead.
     */
    @PostMapping("version/all")
    public StatisticsAllVersionListResult versionAll(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody StatisticsAllVersionParam body) {
        StatisticsAllVersionListResult r = new StatisticsAllVersionListResult();
        String rs = HttpUtil.createPost(StrUtil.format("{}/statistics/adminDeviceSearch/getAllVersion", host)).header("Authorization", authorization).body((JSONUtil.toJsonStr(body))).execute().body();
        JSONObject json = JSONUtil.parseObj(rs);
        // Here the message falls back to an empty string rather than to the raw reply.
        r.setMessage(json.getStr("msg", json.getStr("message", "")));
        int status = json.getInt("status");
        if (status == 200) {
            JSONObject data = json.getJSONObject("data");
            // The two arrays map to different types, oldVersions onto OriginVersion and
            // newVersions onto TargetVersion, in separate calls.
            r.setOldVersions(JSONUtil.toList(data.getJSONArray("oldVersions"), OriginVersion.class));
            r.setNewVersions(JSONUtil.toList(data.getJSONArray("newVersions"), TargetVersion.class));
        } else {
            r.setStatus(status);
        }

        return r;
    }

    @PostMapping("update/list")
    public StatisticsUpdateListResult updateList(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody StatisticsUpdateListParam body) {
        StatisticsUpdateListResult r = new StatisticsUpdateListResult();
        String rs = HttpUtil.createPost(StrUtil.format("{}/statistics/adminDeviceSearch/getOtaPreRecordList", host)).header("Authorization", authorization).body((JSONUtil.toJsonStr(body))).execute().body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        // Paged mapping onto StatisticsUpdate, using the same total and rows keys as the other
        // list endpoints.
        if (status == 200) {
            r.setTotal(json.getInt("total"));
            r.setData(json.getJSONArray("rows").toList(StatisticsUpdate.class));
        } else {
            r.setStatus(status);
        }

        return r;
    }

    @PostMapping("update/detail")
    public StatisticsUpdateDetailListResult updateDetail(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody StatisticsUpdateDetailListParam body) {
        StatisticsUpdateDetailListResult r = new StatisticsUpdateDetailListResult();
        String rs = HttpUtil.createPost(StrUtil.format("{}/statistics/adminDeviceSearch/getOtaPreRecordDetailList", host)).header("Authorization", authorization).body((JSONUtil.toJsonStr(body))).execute().body();
        JSONObject json = JSONUtil.parseObj(rs);
        // Like versionAll, the message falls back to an empty string when neither key is present.
        r.setMessage(json.getStr("msg", json.getStr("message", "")));
        int status = json.getInt("status");
        // On 200 each row of the reply is bound onto StatisticsUpdateDetail, and total is copied
        // alongside it.
        if (status == 200) {
            r.setTotal(json.getInt("total"));
            r.setData(json.getJSONArray("rows").toList(StatisticsUpdateDetail.class));
        } else {
            r.setStatus(status);
        }

        return r;
    }
}
