/*
 * Boots the Spring context with MockMvc and drives the controllers, with an OtaHostStub server
 * loaded from a JSON data file and an embedded Kafka broker behind them. The stub starts in a
 * static block on a free port before the context is built, and a dynamic property points ota.host
 * at it. Requests pass through send, which demands HTTP 200 and parses the body. Most go through
 * call or upload, which add a token fetched once and kept in a static field. The stub's data lives
 * for the whole run, so one test's changes stay visible to later tests.
 */
package uml.tech.bigdata.springcloudserviceota;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.net.NetUtil;
import cn.hutool.core.util.ReUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.MediaType;
import org.springframework.kafka.test.EmbeddedKafkaBroker;
import org.springframework.kafka.test.context.EmbeddedKafka;
import org.springframework.kafka.test.utils.KafkaTestUtils;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import otahost.OtaHostStub;
import uml.tech.bigdata.springcloudserviceota.runner.EchoRunner;

/**
 * Each job through the service's own controllers, against the OTA platform replacement from
 * stubs/ on a free port and an embedded Kafka broker.
 */
@SpringBootTest
@AutoConfigureMockMvc
@EmbeddedKafka(topics = "${spring.kafka.template.default-topic}", bootstrapServersProperty = "spring.kafka.producer.bootstrap-servers")
class OtaServiceTests {
    /**
     * Picked once per class load; the static block and the property source both read this field,
     * so the stub and ota.host use the same port.
     */
    static final int OTA_PORT = NetUtil.getUsableLocalPort();

    static {
        // Runs during class initialization, before Spring builds the context, so the server is
        // already listening when the service first calls ota.host.
        new OtaHostStub("stubs/ota-host/data.json").start(OTA_PORT);
    }

    @DynamicPropertySource
    static void otaHost(DynamicPropertyRegistry registry) {
        // Joins the loopback address with OTA_PORT to form the base URL the service gets as
        // ota.host.
        registry.add("ota.host", () -> "http://127.0.0.1:" + OTA_PORT);
    }

    /**
     * The context holds a Mockito mock in place of this bean, so the real bean's methods are not
     * invoked during the tests.
     */
    @MockBean
    EchoRunner echoRunner;
    @Autowired
    MockMvc mvc;
    @Autowired
    EmbeddedKafkaBroker broker;
    @Value("${spring.kafka.template.default-topic}")
    String topic;

    /**
     * Static because JUnit makes a new instance for each test method; an instance field would mean
     * a fresh login in every test.
     */
    static String token;

    JSONObject send(MockHttpServletRequestBuilder request) throws Exception {
        // Requires HTTP 200 even for refused requests, because failures show up in the body's
        // status field, as the 401 checks below show. The body is decoded as UTF-8 so Chinese
        // messages compare correctly.
        String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSONUtil.parseObj(body);
    }

    JSONObject login(String password) throws Exception {
        return send(post("/base/token").contentType(MediaType.APPLICATION_JSON)
                .content(JSONUtil.createObj().set("username", "admin").set("password", password).toString()));
    }

    String token() throws Exception {
        if (token == null) {
            // If this login fails, data is absent, the field stays null, and the next call tries
            // again.
            token = login("admin123").getStr("data");
        }
        return token;
    }

    /** POSTs the body as JSON with a token of the platform. */
    JSONObject call(String path, Object body) throws Exception {
        // Sends the raw token as the Authorization value, with no scheme prefix; toJsonStr accepts
        // obj() maps as well as plain beans.
        return send(post(path).header("Authorization", token()).contentType(MediaType.APPLICATION_JSON).content(JSONUtil.toJsonStr(body)));
    }

    /**
     * Besides returning the parsed body, it asserts that the call left no new file matching the
     * upload's name in the JVM temp directory.
     */
    JSONObject upload(String path, String field, String fileName, String text, String... params) throws Exception {
        MockHttpServletRequestBuilder request = multipart(path).file(new MockMultipartFile(field, fileName, "text/plain", text.getBytes(StandardCharsets.UTF_8)))
                .header("Authorization", token());
        // params alternate name and value, such as productId then 502; an odd count makes params[i
        // + 1] run past the end and throw.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        File tmp = new File(System.getProperty("java.io.tmpdir"));
        // For a.csv this matches any name starting with a and ending in .csv, so copies with a
        // generated middle part are caught.
        FilenameFilter copies = (dir, name) -> name.startsWith(FileUtil.getPrefix(fileName)) && name.endsWith("." + FileUtil.getSuffix(fileName));
        // Matching files that already exist appear in both snapshots, so only files the call
        // leaves behind fail the check.
        Set<String> before = Set.of(tmp.list(copies));
        JSONObject result = send(request);
        // the service's temporary copy of the file is gone once the call has answered
        assertEquals(before, Set.of(tmp.list(copies)));
        return result;
    }

    static JSONObject obj(Object... pairs) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // Keys are cast to String, so a non-String key throws ClassCastException, and an odd
            // count throws on the missing value.
            json.set((String) pairs[i], pairs[i + 1]);
        }
        return json;
    }

    static List<Object> column(JSONObject result, String key) {
        // Keeps the response order of the rows; a row without the key contributes null.
        return result.getJSONArray("data").toList(JSONObject.class).stream().map(row -> row.get(key)).collect(Collectors.toList());
    }

    static void assertOk(JSONObject result) {
        // Passes the whole body as the failure message, so a failure shows the service's own
        // status and message.
        assertEquals(200, result.getInt("status"), result.toString());
    }

    @Test
    void tokenIsIssuedForKnownUserAndRefusedOtherwise() throws Exception {
        // Calls login directly rather than token(), so both outcomes are checked even after the
        // token is cached.
        JSONObject ok = login("admin123");
        assertOk(ok);
        assertFalse(ok.getStr("data").isEmpty());
        JSONObject refused = login("wrong");
        assertEquals(401, refused.getInt("status"));
        assertEquals("wrong username or password", refused.getStr("message"));
    }

    @Test
    void lookupsListTheDataFileRows() throws Exception {
        // The expected lists follow the row order of the data file, and each endpoint names its
        // column differently, such as sosName for systems.
        assertEquals(List.of("MTK", "Qualcomm"), column(call("/base/platform", obj()), "platformName"));
        assertEquals(List.of("phone", "tablet"), column(call("/base/deviceType", obj()), "deviceTypeName"));
        assertEquals(List.of("Android", "RTOS"), column(call("/base/system", obj()), "sosName"));
        assertEquals(List.of("中文", "English"), column(call("/base/language", obj()), "languageName"));
    }

    @Test
    void productsAreAddedListedUpdatedAndDeleted() throws Exception {
        assertOk(call("/product/add", obj("productName", "watch", "models", "W1", "oem", "acme")));
        assertOk(call("/product/add", obj("productName", "band", "models", "B1", "oem", "acme")));
        // pageSize 100 puts every product on one page, which lets total equal the row count.
        JSONObject list = call("/product/list", obj("pageSize", 100));
        List<Object> names = column(list, "productName");
        assertEquals(list.getInt("total"), names.size());
        List<Object> ids = column(list, "productId");
        // indexOf returns -1 for a missing name, which makes get throw.
        Object watch = ids.get(names.indexOf("watch"));
        Object band = ids.get(names.indexOf("band"));
        assertOk(call("/product/update", obj("productId", watch, "productName", "watch2")));
        assertOk(call("/product/del", obj("productId", band)));
        list = call("/product/list", obj("pageSize", 100));
        assertTrue(column(list, "productName").contains("watch2"));
        assertFalse(column(list, "productId").contains(band));
    }

    @Test
    void versionsAreAddedListedUpdatedAndDeleted() throws Exception {
        // Product 501 must start with no versions, since two adds are expected to give total 2.
        assertOk(call("/version/add", obj("productId", 501, "versionName", "v1", "versionNumber", "1.0.0")));
        assertOk(call("/version/add", obj("productId", 501, "versionName", "v2", "versionNumber", "2.0.0")));
        JSONObject list = call("/version/list", obj("productId", 501));
        assertEquals(2, list.getInt("total"));
        List<Object> ids = column(list, "versionId");
        // Only versionId and remarks are sent; the final list holding remarks first shows that the
        // update matched on versionId.
        assertOk(call("/version/update", obj("versionId", ids.get(0), "remarks", "first")));
        assertOk(call("/version/del", obj("productId", 501, "versionId", ids.get(1))));
        list = call("/version/list", obj("productId", 501));
        assertEquals(1, list.getInt("total"));
        assertEquals(List.of("first"), column(list, "remarks"));
    }

    @Test
    void testDevicesAreAddedUploadedUpdatedAndDeleted() throws Exception {
        assertOk(call("/test/add", obj("productId", 502, "mid", "m1")));
        assertOk(call("/test/add", obj("productId", 502, "mid", "m2")));
        // a file name shorter than three characters before its extension
        assertOk(upload("/test/upload", "importFile", "a.csv", "m3\nm4\n", "productId", "502"));
        JSONObject list = call("/test/list", obj("productId", 502));
        // The uploaded mids follow the two added ones in order, and the trailing newline adds no
        // empty device.
        assertEquals(List.of("m1", "m2", "m3", "m4"), column(list, "mid"));
        List<Object> ids = column(list, "id");
        assertOk(call("/test/update", obj("id", ids.get(0), "mid", "m1b")));
        assertOk(call("/test/del", obj("productId", 502, "id", ids.get(1))));
        assertEquals(List.of("m1b", "m3", "m4"), column(call("/test/list", obj("productId", 502)), "mid"));
        assertOk(call("/test/del/all", obj("productId", 502)));
        assertEquals(0, call("/test/list", obj("productId", 502)).getInt("total"));
    }

    @Test
    void deltaPackagesAreListedUploadedAndReleased() throws Exception {
        assertEquals(List.of(1, 2), column(call("/delta/list", obj("productId", 1)), "id"));
        // The file is five bytes of text, so deltaSize later reads 5.
        assertOk(upload("/delta/upload/file", "file", "b.bin", "12345", "deltaId", "2", "productId", "1"));
        assertOk(call("/delta/update/status", obj("productId", 1, "deltaId", 2, "flag", 3)));
        assertOk(call("/delta/update/effective", obj("productId", 1, "deltaId", 2, "isEffective", 1)));
        // pageNum 2 with pageSize 1 skips delta 1 and returns only delta 2.
        JSONObject delta = call("/delta/list", obj("productId", 1, "pageNum", 2, "pageSize", 1)).getJSONArray("data").getJSONObject(0);
        assertEquals(2, delta.getInt("id"));
        assertEquals(5, delta.getInt("deltaSize"));
        assertEquals(3, delta.getInt("deltaStatus"));
        assertEquals(1, delta.getInt("isEffective"));
        // force is sent as the string 1 and read back as the number 1; checkedProvinceIds is one
        // comma-separated string holding two ids.
        assertOk(call("/delta/update", obj("productId", 1, "deltaId", 2, "force", "1", "checkedProvinceIds", "11,44")));
        JSONObject info = call("/delta/info", obj("productId", 1, "deltaId", 2)).getJSONObject("data");
        assertEquals(1, info.getInt("force"));
        assertEquals(List.of(true, false, true), info.getJSONArray("provinces").toList(JSONObject.class).stream().map(p -> p.getBool("checked")).collect(Collectors.toList()));
    }

    @Test
    void deltaInfoTakesItemValuesOnlyWhereItsOwnAreBlank() throws Exception {
        // Delta 1 starts with both force times and with isMidBlack 1 from the data file.
        JSONObject info = call("/delta/info", obj("productId", 1, "deltaId", 1)).getJSONObject("data");
        assertEquals("2026-12-01 00:00:00", info.getStr("forceStartTime"));
        assertEquals("2026-12-31 23:59:59", info.getStr("forceEndTime"));
        assertEquals(1, info.getInt("isMidBlack"));
        // Only forceStartTime and isMidBlack are sent, so forceEndTime must stay as it was; the
        // explicit 0 must replace the stored 1 rather than count as absent.
        assertOk(call("/delta/update", obj("productId", 1, "deltaId", 1, "forceStartTime", "2027-01-01 00:00:00", "isMidBlack", 0)));
        info = call("/delta/info", obj("productId", 1, "deltaId", 1)).getJSONObject("data");
        assertEquals("2027-01-01 00:00:00", info.getStr("forceStartTime"));
        assertEquals("2026-12-31 23:59:59", info.getStr("forceEndTime"));
        assertEquals(0, info.getInt("isMidBlack"));
    }

    @Test
    void deltaImeiListsAreUploadedListedAndDeleted() throws Exception {
        // Three lines become three IMEIs of kind 1 for delta 3 of product 2.
        assertOk(upload("/delta/upload/mid", "excelFile", "c.txt", "861\n862\n863\n", "isMidBlack", "1", "productId", "2", "deltaId", "3"));
        JSONObject key = obj("productId", 2, "deltaId", 3, "isMidBlack", 1);
        JSONObject list = call("/delta/mid/list", key);
        assertEquals(3, list.getInt("total"));
        assertEquals(List.of("861", "862", "863"), list.getJSONArray("data").toList(String.class));
        assertEquals(0, call("/delta/mid/list", obj("productId", 2, "deltaId", 3, "isMidBlack", 0)).getInt("total"));
        assertOk(call("/delta/mid/del", new JSONObject(key).set("imei", "862")));
        assertEquals(List.of("861", "863"), call("/delta/mid/list", key).getJSONArray("data").toList(String.class));
        // Without imei, the delete clears the whole list, after which data is null rather than an
        // empty array.
        assertOk(call("/delta/mid/del", key));
        list = call("/delta/mid/list", key);
        assertEquals(0, list.getInt("total"));
        assertTrue(list.isNull("data"));
    }

    @Test
    void activeSdkSendsTheCommandToKafka() throws Exception {
        // KafkaTestUtils sets offset reset to earliest, so the record is read even if it is
        // published before partition assignment finishes.
        Map<String, Object> props = KafkaTestUtils.consumerProps("active-sdk-test", "true", broker);
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(props, new StringDeserializer(), new StringDeserializer())) {
            broker.consumeFromAnEmbeddedTopic(consumer, topic);
            JSONObject r = call("/delta/active/sdk", obj("productId", "7", "mid", "860000000000009"));
            assertOk(r);
            assertEquals("激活指令发送成功", r.getStr("message"));
            // Fails unless exactly one record arrives within the default timeout.
            String command = KafkaTestUtils.getSingleRecord(consumer, topic).value();
            // The $ signs are escaped as literals, and TIME must be fourteen digits; getAllGroups
            // also returns group 0, the whole match, so a match gives three entries.
            List<String> parts = ReUtil.getAllGroups(Pattern.compile("SUBMIT\\$(\\d+)\\$860000000000009\\$CONTROL\\$TIME:\\d{14},B026:(.+)"), command);
            assertEquals(3, parts.size(), command);
            // The Base64 part must decode to the captured number, a comma and the productId; for a
            // number of 42, that is 42,7.
            assertEquals(parts.get(1) + ",7", Base64.decodeStr(parts.get(2)));
        }
    }

    @Test
    void activeSdkRejectsBlankOrDollarMid() throws Exception {
        // A mid of one space gets status 503 with no message check; a mid containing $, the field
        // separator of the command above, gets 400.
        assertEquals(503, call("/delta/active/sdk", obj("productId", "7", "mid", " ")).getInt("status"));
        JSONObject dollar = call("/delta/active/sdk", obj("productId", "7", "mid", "86$1"));
        assertEquals(400, dollar.getInt("status"));
        assertEquals("mid格式错误", dollar.getStr("message"));
    }

    @Test
    void statisticsAreFilteredByProductAndPaged() throws Exception {
        assertEquals(List.of("2026-12-01", "2026-12-02"), column(call("/statistics/day", obj("productId", 1)), "statDate"));
        assertEquals(List.of(300, 133), column(call("/statistics/version", obj("productId", 1)), "deviceNum"));
        JSONObject all = call("/statistics/version/all", obj("productId", 1));
        assertEquals("[{\"originVersion\":\"1.0.0\"},{\"originVersion\":\"1.1.0\"}]", all.getStr("oldVersions"));
        assertEquals("[{\"targetVersion\":\"1.1.0\"},{\"targetVersion\":\"1.2.0\"}]", all.getStr("newVersions"));
        // Three update rows for product 1 at two per page leave one row, id 3, on page 2.
        JSONObject page = call("/statistics/update/list", obj("productId", 1, "pageNum", 2, "pageSize", 2));
        assertEquals(3, page.getInt("total"));
        assertEquals(List.of(3), column(page, "id"));
        assertEquals(List.of("download"), column(call("/statistics/update/detail", obj("productId", 2)), "step"));
    }

    @Test
    void indexRedirectsToTheEndpointPage() throws Exception {
        // The root answers 302 with a relative location, and the page it names must mention the
        // /delta/active/sdk path.
        mvc.perform(get("/")).andExpect(status().isFound()).andExpect(redirectedUrl("doc/debug-all.html"));
        mvc.perform(get("/doc/debug-all.html")).andExpect(status().isOk()).andExpect(content().string(containsString("/delta/active/sdk")));
    }

    @Test
    void upstreamStatusAndMessagePassThroughWithoutToken() throws Exception {
        // Uses send directly, so no Authorization header is set; HTTP is still 200, and the body
        // carries 401.
        JSONObject list = send(post("/product/list").contentType(MediaType.APPLICATION_JSON).content("{}"));
        assertEquals(401, list.getInt("status"));
        assertEquals("token missing or not valid", list.getStr("message"));
        assertTrue(list.isNull("data"));
        // This request has no body or content type, and its reply keeps an empty data array
        // instead of null, unlike the product list.
        JSONObject platforms = send(post("/base/platform"));
        assertEquals(401, platforms.getInt("status"));
        assertEquals(new JSONArray(), platforms.getJSONArray("data"));
    }
}
