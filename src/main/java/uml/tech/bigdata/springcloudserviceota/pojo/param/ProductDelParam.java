package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotBlank;

/**
 * Holds only the id of the product to delete.
 */
public class ProductDelParam {

    @NotBlank
    private Integer productId;


    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
