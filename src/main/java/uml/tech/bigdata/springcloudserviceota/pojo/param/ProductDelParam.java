/*
 * Carries a single Integer product id. @NotNull rejects a missing id but sets no range, so zero or
 * negative values still pass validation.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

public class ProductDelParam {

    @NotNull
    private Integer productId;


    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
