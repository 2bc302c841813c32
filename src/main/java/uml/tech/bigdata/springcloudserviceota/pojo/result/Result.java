package uml.tech.bigdata.springcloudserviceota.pojo.result;

/**
 * BaseResult with a payload; data stays null until setData is called.
 */
public class Result<T> extends BaseResult {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
