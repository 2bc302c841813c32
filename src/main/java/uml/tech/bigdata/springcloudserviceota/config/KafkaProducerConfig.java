/*
 * Exposes one Kafka producer bean, built from the configured bootstrap servers, for injection
 * elsewhere in the application.
 */
package uml.tech.bigdata.springcloudserviceota.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

import sunyu.toolkit.kafka.producer.KafkaProducerTool;

@Component
public class KafkaProducerConfig {
    /**
     * Resolved at startup; if the property is missing, context creation fails.
     */
    @Value("${spring.kafka.producer.bootstrap-servers}")
    String servers;

    /**
     * kafka生产者配置，单例
     */
    @Bean
    public KafkaProducerTool kafkaProducerTool() {
        return new KafkaProducerTool(servers);
    }

}
