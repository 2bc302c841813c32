// Replaces, for this build, the Kafka producer toolkit (sunyu.toolkit.kafka.producer), which no
// registry serves. It hands each record on to kafka-clients' KafkaProducer.
package sunyu.toolkit.kafka.producer;

import java.util.Properties;

import kafka.producer.org.springframework.kafka.support.SendResult;
import kafka.producer.org.springframework.util.concurrent.ListenableFutureCallback;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.apache.kafka.common.serialization.StringSerializer;

public class KafkaProducerTool {
    private final KafkaProducer<String, String> producer;

    public KafkaProducerTool(String servers) {
        Properties props = new Properties();
        props.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, servers);
        producer = new KafkaProducer<>(props, new StringSerializer(), new StringSerializer());
    }

    /**
     * Sends the value to the topic and waits for the broker's answer, so the callback has run,
     * onSuccess or onFailure, before this returns.
     */
    public void send(String topic, String value, ListenableFutureCallback<SendResult<String, String>> callback) {
        ProducerRecord<String, String> record = new ProducerRecord<>(topic, value);
        RecordMetadata metadata;
        try {
            metadata = producer.send(record).get();
        } catch (Exception e) {
            callback.onFailure(e.getCause() != null ? e.getCause() : e);
            return;
        }
        callback.onSuccess(new SendResult<>(record, metadata));
    }
}
