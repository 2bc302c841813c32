// Replaces, for this build, the Kafka producer toolkit (sunyu.toolkit.kafka.producer), which no
// registry serves. It hands each record on to kafka-clients' KafkaProducer.
package sunyu.toolkit.kafka.producer;

import java.util.Properties;

import kafka.producer.org.springframework.kafka.support.SendResult;
import kafka.producer.org.springframework.util.concurrent.ListenableFutureCallback;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;

public class KafkaProducerTool {
    private final KafkaProducer<String, String> producer;

    public KafkaProducerTool(String servers) {
        Properties props = new Properties();
        props.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, servers);
        producer = new KafkaProducer<>(props, new StringSerializer(), new StringSerializer());
    }

    /**
     * Hands the value on to the topic and returns at once; the callback runs, onSuccess or
     * onFailure, on the producer's own thread once the broker has answered.
     */
    public void send(String topic, String value, ListenableFutureCallback<SendResult<String, String>> callback) {
        ProducerRecord<String, String> record = new ProducerRecord<>(topic, value);
        producer.send(record, (metadata, e) -> {
            if (e != null) {
                callback.onFailure(e);
            } else {
                callback.onSuccess(new SendResult<>(record, metadata));
            }
        });
    }
}
