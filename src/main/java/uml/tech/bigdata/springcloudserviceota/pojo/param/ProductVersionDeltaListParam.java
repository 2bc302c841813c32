/*
 * Paged filter for /delta/list; productId is required, and the tests use page 2 of size 1 to reach
 * delta 2.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 差分包列表，分页同 ProductListParam
 */
public class ProductVersionDeltaListParam extends ProductListParam {
    @NotNull
    private Integer productId;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
