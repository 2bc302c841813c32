/*
 * Checks that a call to the service still returns HTTP 200 when its OTA host refuses connections,
 * with the failure carried in the JSON body as status 503 and a non-empty message. Before the
 * context starts, ota.host is set to a free local port, and EchoRunner is replaced by a Mockito
 * mock.
 */
package uml.tech.bigdata.springcloudserviceota;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.hutool.core.net.NetUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

import uml.tech.bigdata.springcloudserviceota.runner.EchoRunner;

/**
 * The error body: an OTA host that nobody listens on.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UnreachableUpstreamTests {
    @DynamicPropertySource
    static void otaHost(DynamicPropertyRegistry registry) {
        // A port that is free at this moment has no listener, so the service's request to it is
        // refused instead of answered.
        registry.add("ota.host", () -> "http://127.0.0.1:" + NetUtil.getUsableLocalPort());
    }

    @MockBean
    EchoRunner echoRunner;
    @Autowired
    MockMvc mvc;

    @Test
    void unreachableUpstreamGives503InTheBody() throws Exception {
        // The HTTP status stays 200, and only $.status in the body reports 503.
        mvc.perform(post("/delta/list").contentType(MediaType.APPLICATION_JSON).content("{\"productId\":1}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.message").isNotEmpty());
    }
}
