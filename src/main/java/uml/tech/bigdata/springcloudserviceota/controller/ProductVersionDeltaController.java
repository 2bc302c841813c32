/*
 * Forwards product version delta requests from the front end to a remote service at the configured
 * host, and publishes device activation commands to Kafka. Each proxy endpoint passes on the
 * caller's Authorization header and sends the request either as a JSON body or as a multipart
 * form. It then parses the remote JSON reply and copies its message into a result object, adding
 * the payload on status 200 and the remote status otherwise. Upload endpoints first write the
 * multipart file to a temporary file, which is deleted as soon as the remote call returns or
 * throws. activeSdk builds a command string around a Snowflake sequence, sends it to the default
 * Kafka topic, and blocks the request thread until the send callback has filled in the result.
 */
package uml.tech.bigdata.springcloudserviceota.controller;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import javax.validation.Valid;

import kafka.producer.org.springframework.kafka.support.SendResult;
import kafka.producer.org.springframework.util.concurrent.ListenableFutureCallback;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import sunyu.toolkit.kafka.producer.KafkaProducerTool;

import uml.tech.bigdata.springcloudserviceota.domain.ProductVersionDelta;
import uml.tech.bigdata.springcloudserviceota.domain.ProductVersionDeltaInfo;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ActiveSdkParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionDeltaInfoParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionDeltaListParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionDeltaMidDelParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionDeltaMidListParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionDeltaUpdateEffectiveParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionDeltaUpdateParam;
import uml.tech.bigdata.springcloudserviceota.pojo.param.ProductVersionDeltaUpdateStatusParam;
import uml.tech.bigdata.springcloudserviceota.pojo.result.BaseResult;
import uml.tech.bigdata.springcloudserviceota.pojo.result.ProductVersionDeltaInfoResult;
import uml.tech.bigdata.springcloudserviceota.pojo.result.ProductVersionDeltaListResult;
import uml.tech.bigdata.springcloudserviceota.pojo.result.ProductVersionDeltaMidListResult;

@RestController
@RequestMapping("delta")
@CrossOrigin
public class ProductVersionDeltaController {

    /**
     * Used only by activeSdk, to trace the built command and the outcome of the Kafka send.
     */
    Log log = LogFactory.get();
    /**
     * Base address of the remote service; each proxied path is appended after a slash by
     * StrUtil.format, so every endpoint in this class depends on this one property.
     */
    @Value("${ota.host}")
    private String host;
    /**
     * Kafka topic that activeSdk publishes to, taken from the Spring Kafka template's default
     * topic setting.
     */
    @Value("${spring.kafka.template.default-topic}")
    private String topic;
    /**
     * Both collaborators arrive through the constructor; snowflake supplies the per-command
     * sequence and kafkaProducerTool does the asynchronous send.
     */
    final Snowflake snowflake;
    final KafkaProducerTool kafkaProducerTool;

    public ProductVersionDeltaController(Snowflake snowflake, KafkaProducerTool kafkaProducerTool) {
        this.snowflake = snowflake;
        this.kafkaProducerTool = kafkaProducerTool;
    }

    /**
     * When the client sends no Authorization header, the literal default "jwtToken" is forwarded
     * to the remote service in its place.
     */
    @PostMapping("list")
    public ProductVersionDeltaListResult list(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductVersionDeltaListParam body) {
        ProductVersionDeltaListResult r = new ProductVersionDeltaListResult();

        String rs = HttpUtil.createPost(StrUtil.format("{}/upgrade/product/delta/data/list", host))
                .header("Authorization", authorization)
                .body(JSONUtil.toJsonStr(body)).execute().body();

        JSONObject json = JSONUtil.parseObj(rs);
        // The message falls back from "msg" to "message" to the whole reply text, so the caller
        // always gets some text; for example, the reply {"status":500} becomes a message equal to
        // that JSON string.
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        // On 200 the result's own status is left at whatever BaseResult defaults to, and only
        // total and rows are copied; rows are mapped element by element onto ProductVersionDelta.
        if (status == 200) {
            r.setTotal(json.getInt("total"));
            r.setData(json.getJSONArray("rows").toList(ProductVersionDelta.class));
        } else {
            r.setStatus(status);
        }

        return r;
    }

    @PostMapping("upload/file")
    public BaseResult uploadFile(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestParam("deltaId") Integer deltaId,
                                 @RequestParam("productId") Integer productId, @RequestParam("file") MultipartFile file) throws IOException {
        BaseResult r = new BaseResult();

        String url = StrUtil.format("{}/upgrade/product/delta/data/upload", host);
        HttpRequest post = HttpUtil.createPost(url);
        post.header("Authorization", authorization);
        post.form("deltaId", deltaId);
        post.form("productId", productId);
        String originalFilename = file.getOriginalFilename();
        // File.createTempFile rejects prefixes shorter than three characters, so the name stem is
        // padded with '_' up to three; "a.bin" gives prefix "a__" and suffix ".bin", while longer
        // stems are kept as they are.
        File f = File.createTempFile(StrUtil.fillAfter(FileUtil.getPrefix(originalFilename), '_', 3), "." + FileUtil.getSuffix(originalFilename));
        // The upload is written to disk so that the Hutool request can attach it as a file form
        // part named "file".
        file.transferTo(f);
        post.form("file", f);
        HttpResponse execute;
        // The finally block deletes the temp file whether execute succeeds or throws; the response
        // body is read only after that, from the HttpResponse already held.
        try {
            execute = post.execute();
        } finally {
            FileUtil.del(f);
        }
        String rs = execute.body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        // Only a non-200 remote status is copied; a success leaves the result status at its
        // default, and no payload is returned.
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }

    /**
     * Same forward-and-map pattern as update and updateEffective: JSON body in, only message and
     * any failing status out.
     */
    @PostMapping("update/status")
    public BaseResult updateStatus(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductVersionDeltaUpdateStatusParam body) {
        BaseResult r = new BaseResult();

        String rs = HttpUtil.createPost(StrUtil.format("{}/upgrade/product/delta/data/updateStatus", host))
                .header("Authorization", authorization)
                .body(JSONUtil.toJsonStr(body)).execute().body();

        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }

    @PostMapping("update/effective")
    public BaseResult updateEffective(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductVersionDeltaUpdateEffectiveParam body) {
        BaseResult r = new BaseResult();

        String rs = HttpUtil.createPost(StrUtil.format("{}/upgrade/product/delta/data/updateEffective", host)).header("Authorization", authorization).body(JSONUtil.toJsonStr(body)).execute().body();

        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }

    @PostMapping("info")
    public ProductVersionDeltaInfoResult info(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductVersionDeltaInfoParam body) {
        ProductVersionDeltaInfoResult r = new ProductVersionDeltaInfoResult();

        String rs = HttpUtil.createPost(
                StrUtil.format("{}/upgrade/product/delta/data/provinceInfo", host)).header("Authorization", authorization).body(JSONUtil.toJsonStr(body)).execute().body();

        JSONObject json = JSONUtil.parseObj(rs);
        // Unlike most endpoints, the message falls back to an empty string here rather than to the
        // raw reply.
        r.setMessage(json.getStr("msg", json.getStr("message", "")));
        int status = json.getInt("status");
        if (status == 200) {
            // In this reply "rows" is a single object, not an array; its top-level fields are
            // bound straight onto ProductVersionDeltaInfo.
            JSONObject rows = json.getJSONObject("rows");
            ProductVersionDeltaInfo productVersionDeltaInfo = rows.toBean(ProductVersionDeltaInfo.class);
            // Fields that are missing or blank at the top level of rows are filled from the nested
            // "item" object, and non-blank top-level values win; rows forceStartTime "" with item
            // forceStartTime "X" yields "X".
            if(rows.containsKey("item")){
                final JSONObject item = rows.getJSONObject("item");
                if(StrUtil.isBlank(productVersionDeltaInfo.getForceStartTime())&&item.containsKey("forceStartTime")){
                    productVersionDeltaInfo.setForceStartTime(item.getStr("forceStartTime"));
                }
                if(StrUtil.isBlank(productVersionDeltaInfo.getForceEndTime())&&item.containsKey("forceEndTime")){
                    productVersionDeltaInfo.setForceEndTime(item.getStr("forceEndTime"));
                }
                // isMidBlack is an Integer, so it is tested for null instead of blankness before
                // the item value is used.
                if(productVersionDeltaInfo.getIsMidBlack()==null&&item.containsKey("isMidBlack")){
                    productVersionDeltaInfo.setIsMidBlack(item.getInt("isMidBlack"));
                }
            }

            r.setData(productVersionDeltaInfo);
        } else {
            r.setStatus(status);
        }

        return r;
    }

    @PostMapping("update")
    public BaseResult update(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductVersionDeltaUpdateParam body) {
        BaseResult r = new BaseResult();

        String rs = HttpUtil.createPost(StrUtil.format("{}/upgrade/product/delta/data/updateDelta", host)).header("Authorization", authorization).body(JSONUtil.toJsonStr(body)).execute().body();

        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }

    /**
     * Multipart proxy for an IMEI spreadsheet, with the same temp-file padding and cleanup as
     * uploadFile; the part is sent under the name "excelFile" next to the three id fields.
     */
    @PostMapping("upload/mid")
    public BaseResult uploadMid(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestParam("isMidBlack") Integer isMidBlack,
                                @RequestParam("productId") Integer productId, @RequestParam("deltaId") Integer deltaId,
                                @RequestParam("excelFile") MultipartFile excelFile) throws IOException {
        BaseResult r = new BaseResult();

        String url = StrUtil.format("{}/upgrade/product/delta/data/importImei", host);
        HttpRequest post = HttpUtil.createPost(url);
        post.header("Authorization", authorization);
        post.form("isMidBlack", isMidBlack);
        post.form("productId", productId);
        post.form("deltaId", deltaId);
        String originalFilename = excelFile.getOriginalFilename();
        File f = File.createTempFile(StrUtil.fillAfter(FileUtil.getPrefix(originalFilename), '_', 3), "." + FileUtil.getSuffix(originalFilename));
        excelFile.transferTo(f);
        post.form("excelFile", f);
        HttpResponse execute;
        try {
            execute = post.execute();
        } finally {
            FileUtil.del(f);
        }
        String rs = execute.body();
        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }

    @PostMapping("mid/list")
    public ProductVersionDeltaMidListResult midList(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductVersionDeltaMidListParam body) {
        // Delegates to getMidList, which holds the whole query and mapping.
        return getMidList(authorization, body);
    }

    @PostMapping("mid/del")
    public BaseResult midDel(@RequestHeader(value = "Authorization", defaultValue = "jwtToken") String authorization, @RequestBody ProductVersionDeltaMidDelParam body) {
        BaseResult r = new BaseResult();
        String url;
        // A non-blank imei routes to deleteImeiById; a null or blank imei routes to deleteImei. In
        // both cases the same body is sent unchanged.
        if (StrUtil.isNotBlank(body.getImei())) {
            url = StrUtil.format("{}/upgrade/product/delta/data/deleteImeiById", host);
        } else {
            url = StrUtil.format("{}/upgrade/product/delta/data/deleteImei", host);
        }

        String rs = HttpUtil.createPost(url).header("Authorization", authorization).body(JSONUtil.toJsonStr(body)).execute().body();

        JSONObject json = JSONUtil.parseObj(rs);
        r.setMessage(json.getStr("msg", json.getStr("message", json.toString())));
        int status = json.getInt("status");
        if (status != 200) {
            r.setStatus(status);
        }

        return r;
    }

    private ProductVersionDeltaMidListResult getMidList(String authorization, ProductVersionDeltaMidListParam body) {
        ProductVersionDeltaMidListResult r = new ProductVersionDeltaMidListResult();

        String rs = HttpUtil.createPost(StrUtil.format("{}/upgrade/product/delta/data/queryImei", host)).header("Authorization", authorization).body(JSONUtil.toJsonStr(body)).execute().body();

        JSONObject json = JSONUtil.parseObj(rs);
        // The message falls back to an empty string, not to the raw reply.
        r.setMessage(json.getStr("msg", json.getStr("message", "")));
        int status = json.getInt("status");
        if (status == 200) {
            r.setTotal(json.getInt("total"));
            // The rows array is converted to strings only when total is positive, so a zero total
            // leaves data unset instead of an empty list.
            if (r.getTotal() > 0) {
                r.setData(json.getJSONArray("rows").toList(String.class));
            }
        } else {
            r.setStatus(status);
        }

        return r;
    }

    //B026:Base64(执行指令号+产品ID)
    @PostMapping("active/sdk")
    public BaseResult activeSdk(@Valid @RequestBody ActiveSdkParam body) throws InterruptedException {
        BaseResult r = new BaseResult();
        // '$' is the field separator of the command built below, so a mid containing it is
        // rejected with 400 before anything is sent; String.valueOf turns a null mid into "null",
        // which passes this check.
        if (String.valueOf(body.getMid()).contains("$")) {
            r.setStatus(400);
            r.setMessage("mid格式错误");
            return r;
        }
        // A fresh Snowflake id per call tags the command; the same value appears both as the
        // command's second field and inside the encoded payload.
        final String seq = snowflake.nextIdStr();
        // Encodes "seq,productId"; with seq "123" and productId 7 the encoded text is Base64 of
        // "123,7".
        final String base64 = Base64.encode(StrUtil.format("{},{}", seq, body.getProductId()));
        // Layout is SUBMIT$seq$mid$CONTROL$TIME:yyyyMMddHHmmss,B026:payload, with the time taken
        // from the server clock in PURE_DATETIME_FORMAT.
        String command = StrUtil.format("SUBMIT${}${}$CONTROL$TIME:{},B026:{}", seq, body.getMid(), DateTime.now().toString(DatePattern.PURE_DATETIME_FORMAT), base64);

        log.debug("{}", command);
        // Count of one matches the single callback that either onFailure or onSuccess delivers for
        // this send.
        final CountDownLatch sent = new CountDownLatch(1);
        kafkaProducerTool.send(topic, command, new ListenableFutureCallback<SendResult<String, String>>() {
            @Override
            public void onFailure(Throwable throwable) {
                // A failed send is reported as status 500 with the exception's message.
                r.setMessage(throwable.getMessage());
                r.setStatus(500);
                log.error(throwable);
                sent.countDown();
            }

            @Override
            public void onSuccess(SendResult<String, String> stringStringSendResult) {
                // On success only the message is set, so the status stays at its default.
                r.setMessage("激活指令发送成功");
                log.info("{} {}", r.getMessage(), command);
                sent.countDown();
            }
        });
        // Blocks with no timeout until a callback counts down; the latch also makes the callback
        // thread's writes to r visible before r is returned.
        sent.await();

        return r;
    }
}
