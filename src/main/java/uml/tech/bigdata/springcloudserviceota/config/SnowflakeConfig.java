/*
 * Registers a single Hutool Snowflake ID generator bean, created with worker id 1 and datacenter
 * id 1.
 */
package uml.tech.bigdata.springcloudserviceota.config;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;

import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class SnowflakeConfig {
    @Bean
    public Snowflake snowflake() {

        return IdUtil.createSnowflake(1, 1);
    }
}
