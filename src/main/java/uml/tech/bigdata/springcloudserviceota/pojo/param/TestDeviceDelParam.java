package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * Holds the product and the id of the test device to delete.
 */
public class TestDeviceDelParam {
    @NotNull
    private Integer productId;
    @NotNull
    private Integer id;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
