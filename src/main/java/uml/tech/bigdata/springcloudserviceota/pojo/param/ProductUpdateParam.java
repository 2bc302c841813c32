/*
 * Update body that reuses the add fields; @NotNull rejects a missing productId but says nothing
 * about whether a product with that id exists.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 产品修改：新增时的字段加上产品主键
 */
public class ProductUpdateParam extends ProductAddParam {
    @NotNull
    private Integer productId;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
