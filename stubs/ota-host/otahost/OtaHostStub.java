// Replaces the OTA upgrade platform for local runs and tests; it is not the platform. A small server
// on Hutool's SimpleServer answers every path the service calls: logins, lookups, seeded deltas and
// statistics come from a data file, and products, versions, test devices, delta settings and IMEI
// lists are kept in memory. Run by main, it also starts an embedded Kafka broker on 127.0.0.1:9092
// and prints each activation command that arrives, as the device side would receive it.
package otahost;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.net.multipart.MultipartFormData;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.server.HttpServerRequest;
import cn.hutool.http.server.SimpleServer;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import cn.hutool.setting.yaml.YamlUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.slf4j.LoggerFactory;
import org.springframework.kafka.test.EmbeddedKafkaBroker;
import org.springframework.kafka.test.utils.KafkaTestUtils;

public class OtaHostStub {
    private final JSONObject data;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, JSONArray> tables = new HashMap<>();
    private final Map<Integer, JSONObject> settings = new HashMap<>();
    private final Map<String, Set<String>> imeis = new HashMap<>();
    private int nextId = 1;

    public OtaHostStub(String dataFile) {
        data = JSONUtil.readJSONObject(new File(dataFile), StandardCharsets.UTF_8);
        tables.put("products", new JSONArray());
        tables.put("versions", new JSONArray());
        tables.put("testDevices", new JSONArray());
        tables.put("deltas", data.getJSONArray("deltas"));
    }

    /**
     * Serves on 127.0.0.1 at the given port, one request at a time.
     */
    public SimpleServer start(int port) {
        SimpleServer server = new SimpleServer("127.0.0.1", port);
        server.addAction("/", (req, res) -> {
            JSONObject answer;
            try {
                answer = answer(req);
            } catch (Exception e) {
                answer = fail(500, e.toString());
            }
            res.write(answer.toString(), "application/json;charset=UTF-8");
        });
        server.start();
        return server;
    }

    private JSONObject answer(HttpServerRequest req) throws Exception {
        String path = req.getPath();
        MultipartFormData form = req.isMultipart() ? req.getMultipart() : null;
        JSONObject body = new JSONObject();
        if (form != null) {
            form.getParamNames().forEach(name -> body.set(name, form.getParam(name)));
        } else if (StrUtil.isNotBlank(req.getBody())) {
            body.putAll(JSONUtil.parseObj(req.getBody()));
        }
        if (path.equals("/auth/jwt/token")) {
            for (JSONObject user : data.getJSONArray("users").jsonIter()) {
                if (user.getStr("username").equals(body.getStr("username")) && user.getStr("password").equals(body.getStr("password"))) {
                    String token = IdUtil.fastSimpleUUID();
                    tokens.add(token);
                    return JSONUtil.createObj().set("token", token);
                }
            }
            return fail(401, "wrong username or password");
        }
        if (!tokens.contains(StrUtil.removePrefix(req.getHeader("Authorization"), "Bearer "))) {
            return fail(401, "token missing or not valid");
        }
        switch (path) {
            case "/base/select/platform":
                return ok().set("data", data.get("platforms"));
            case "/base/select/deviceType":
                return ok().set("data", data.get("deviceTypes"));
            case "/base/select/osList":
                return ok().set("data", data.get("systems"));
            case "/upgrade/product/version/data/loadLanguage":
                return ok().set("rows", data.get("languages"));
            case "/base/product/add":
                return add("products", "productId", body);
            case "/base/product/list":
                return list(tables.get("products"), body);
            case "/base/product/productInfo/updateProduct":
                return update("products", "productId", body);
            case "/base/product/delete":
                return delete("products", "productId", body);
            case "/upgrade/product/version/data/insert":
                return add("versions", "versionId", body.set("versionTime", DateUtil.now()));
            case "/upgrade/product/version/data/list":
                return list(tables.get("versions"), body);
            case "/upgrade/product/version/data/update":
                return update("versions", "versionId", body);
            case "/upgrade/product/version/data/delete":
                return delete("versions", "versionId", body);
            case "/upgrade/product/testMid/data/save":
                return add("testDevices", "id", body);
            case "/upgrade/product/testMid/data/queryList":
                return list(tables.get("testDevices"), body);
            case "/upgrade/product/testMid/data/updateSingle":
                return update("testDevices", "id", body);
            case "/upgrade/product/testMid/data/delete":
                return delete("testDevices", "id", body);
            case "/upgrade/product/testMid/data/deleteAll":
                tables.get("testDevices").removeIf(row -> Objects.equals(((JSONObject) row).getInt("productId"), body.getInt("productId")));
                return ok();
            case "/upgrade/product/testMid/importMid":
                List<String> mids = lines(form, "importFile");
                mids.forEach(mid -> add("testDevices", "id", JSONUtil.createObj().set("productId", body.getInt("productId")).set("mid", mid)));
                return ok().set("msg", "imported " + mids.size());
            case "/upgrade/product/delta/data/list":
                return list(tables.get("deltas"), body);
            case "/statistics/dateStat/list":
                return list(data.getJSONArray("statisticsDay"), body);
            case "/statistics/deviceVersion/list":
                return list(data.getJSONArray("statisticsVersion"), body);
            case "/statistics/adminDeviceSearch/getOtaPreRecordList":
                return list(data.getJSONArray("statisticsUpdate"), body);
            case "/statistics/adminDeviceSearch/getOtaPreRecordDetailList":
                return list(data.getJSONArray("statisticsUpdateDetail"), body);
            case "/statistics/adminDeviceSearch/getAllVersion":
                List<JSONObject> records = ofProduct(data.getJSONArray("statisticsUpdate"), body);
                return ok().set("data", JSONUtil.createObj().set("oldVersions", distinct(records, "originVersion")).set("newVersions", distinct(records, "targetVersion")));
            default:
                break;
        }
        if (!path.startsWith("/upgrade/product/delta/data/")) {
            return fail(404, "no such path " + path);
        }
        JSONObject delta = find("deltas", "id", body.getInt("deltaId"));
        if (delta == null) {
            return fail(404, "no delta " + body.getStr("deltaId"));
        }
        // a delta's white list (isMidBlack 0) and black list (1)
        Set<String> imeiList = imeis.computeIfAbsent(delta.getInt("id") + "/" + body.getInt("isMidBlack", 0), k -> new LinkedHashSet<>());
        switch (path) {
            case "/upgrade/product/delta/data/importImei":
                imeiList.addAll(lines(form, "excelFile"));
                return ok();
            case "/upgrade/product/delta/data/queryImei":
                return ok().set("total", imeiList.size()).set("rows", page(new ArrayList<>(imeiList), body));
            case "/upgrade/product/delta/data/deleteImeiById":
                return imeiList.remove(body.getStr("imei")) ? ok() : fail(404, "no imei " + body.getStr("imei"));
            case "/upgrade/product/delta/data/deleteImei":
                imeiList.clear();
                return ok();
            case "/upgrade/product/delta/data/upload":
                delta.set("deltaSize", form.getFile("file").size()).set("uploadTime", DateUtil.now());
                return ok();
            case "/upgrade/product/delta/data/updateStatus":
                delta.set("deltaStatus", body.getInt("flag"));
                return ok();
            case "/upgrade/product/delta/data/updateEffective":
                delta.set("isEffective", body.getInt("isEffective"));
                return ok();
            case "/upgrade/product/delta/data/updateDelta":
                settings.put(delta.getInt("id"), body);
                return ok();
            case "/upgrade/product/delta/data/provinceInfo":
                JSONObject rows = new JSONObject(settings.getOrDefault(delta.getInt("id"), new JSONObject()));
                List<String> checked = StrUtil.split(rows.getStr("checkedProvinceIds", ""), ',', true, true);
                JSONArray provinces = new JSONArray();
                for (JSONObject province : data.getJSONArray("provinces").jsonIter()) {
                    provinces.add(new JSONObject(province).set("checked", checked.contains(province.getStr("id"))));
                }
                return ok().set("rows", rows.set("provinces", provinces).set("item", delta.getJSONObject("item")));
            default:
                return fail(404, "no such path " + path);
        }
    }

    private static JSONObject ok() {
        return JSONUtil.createObj().set("status", 200).set("msg", "success");
    }

    private static JSONObject fail(int status, String msg) {
        return JSONUtil.createObj().set("status", status).set("msg", msg);
    }

    private JSONObject find(String table, String idKey, Integer id) {
        for (JSONObject row : tables.get(table).jsonIter()) {
            if (id != null && id.equals(row.getInt(idKey))) {
                return row;
            }
        }
        return null;
    }

    private JSONObject add(String table, String idKey, JSONObject row) {
        tables.get(table).add(row.set(idKey, nextId++));
        return ok();
    }

    private JSONObject update(String table, String idKey, JSONObject body) {
        JSONObject row = find(table, idKey, body.getInt(idKey));
        if (row == null) {
            return fail(404, "no row with " + idKey + " " + body.getStr(idKey));
        }
        row.putAll(body);
        return ok();
    }

    private JSONObject delete(String table, String idKey, JSONObject body) {
        JSONObject row = find(table, idKey, body.getInt(idKey));
        if (row == null) {
            return fail(404, "no row with " + idKey + " " + body.getStr(idKey));
        }
        tables.get(table).remove(row);
        return ok();
    }

    /**
     * The rows of the body's productId (all rows when it names none), paged by pageNum and pageSize.
     */
    private static JSONObject list(JSONArray rows, JSONObject body) {
        List<JSONObject> hits = ofProduct(rows, body);
        return ok().set("total", hits.size()).set("rows", page(hits, body));
    }

    private static List<JSONObject> ofProduct(JSONArray rows, JSONObject body) {
        Integer productId = body.getInt("productId");
        return rows.toList(JSONObject.class).stream()
                .filter(row -> productId == null || productId.equals(row.getInt("productId")))
                .collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> all, JSONObject body) {
        int size = body.getInt("pageSize", 10);
        int from = (body.getInt("pageNum", 1) - 1) * size;
        return CollUtil.sub(all, from, from + size);
    }

    private static List<JSONObject> distinct(List<JSONObject> records, String key) {
        return records.stream().map(row -> row.getStr(key)).distinct()
                .map(version -> JSONUtil.createObj().set(key, version)).collect(Collectors.toList());
    }

    /**
     * The non-blank lines of an uploaded file, trimmed.
     */
    private static List<String> lines(MultipartFormData form, String name) throws Exception {
        String text = IoUtil.read(form.getFile(name).getFileInputStream(), StandardCharsets.UTF_8);
        return StrUtil.split(text, '\n', true, true);
    }

    /**
     * Arguments: port (8081) and data file (stubs/ota-host/data.json). Runs until stopped.
     */
    public static void main(String[] args) {
        // the broker logs every step at DEBUG by default, which would bury the printed commands
        ((Logger) LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME)).setLevel(Level.WARN);
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        new OtaHostStub(args.length > 1 ? args[1] : "stubs/ota-host/data.json").start(port);
        String topic = YamlUtil.loadByPath("application.yml").getByPath("spring.kafka.template.default-topic");
        EmbeddedKafkaBroker broker = new EmbeddedKafkaBroker(1, false, topic).kafkaPorts(9092);
        broker.afterPropertiesSet();
        System.out.println("OTA host stub on http://127.0.0.1:" + port + ", Kafka on " + broker.getBrokersAsString() + ", topic " + topic);
        Map<String, Object> props = KafkaTestUtils.consumerProps("ota-host-stub", "true", broker);
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(props, new StringDeserializer(), new StringDeserializer())) {
            consumer.subscribe(Collections.singletonList(topic));
            while (true) {
                for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofSeconds(1))) {
                    System.out.println(record.value());
                }
            }
        }
    }
}
