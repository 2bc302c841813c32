// Replaces, for this build, the Kafka producer toolkit's ListenableFutureCallback, which no
// registry serves: told of a send's outcome.
package kafka.producer.org.springframework.util.concurrent;

public interface ListenableFutureCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable ex);
}
