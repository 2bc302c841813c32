package uml.tech.bigdata.springcloudserviceota.pojo.result;

/**
 * Status and message of every reply; a success keeps the default status 200.
 */
public class BaseResult {
    private Integer status = 200;
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
