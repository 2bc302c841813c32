/*
 * Delete body for /version/del; both ids are @NotNull, and the tests send the versionId read from
 * /version/list together with product 501.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * Holds the product and the id of the version to delete.
 */
public class ProductVersionDelParam {
    @NotNull
    private Integer productId;
    @NotNull
    private Integer versionId;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }
}
