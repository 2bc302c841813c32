/*
 * On application start-up, sends a GET to the local server on each local IPv4 address at the
 * configured server.port and prints the URLs that answer, giving the addresses the service is
 * reachable on.
 */
package uml.tech.bigdata.springcloudserviceota.runner;

import cn.hutool.core.net.NetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpStatus;
import cn.hutool.http.HttpUtil;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 回显启动器
 * </p>
 *
 */
@Component
public class EchoRunner implements CommandLineRunner {

    @Value("${server.port}")
    Integer port;

    @Override
    public void run(String... args) throws Exception {
        for (String ip : NetUtil.localIpv4s()) {
            String url = StrUtil.format("http://{}:{}", ip, port);
            // Requests run one after another; any exception thrown here ends run and skips the
            // remaining addresses.
            HttpResponse response = HttpUtil.createGet(url).execute();
            // Only 200 or 302 count as reachable, so a root path that redirects still gets
            // printed.
            if (response.getStatus() == HttpStatus.HTTP_OK || response.getStatus() == HttpStatus.HTTP_MOVED_TEMP) {
                // Loopback is probed but never printed.
                if (!url.contains("127.0.0.1")){
                    System.out.println(url);
                }
            }
        }
    }
}
