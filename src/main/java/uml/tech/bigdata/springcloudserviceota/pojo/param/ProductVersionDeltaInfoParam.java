/*
 * Pairs a required Integer product id with a delta id.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

public class ProductVersionDeltaInfoParam {

    @NotNull
    private Integer productId;

    /**
     * No constraint here, so deltaId may be null while productId must be present.
     */
    private Integer deltaId;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getDeltaId() {
        return deltaId;
    }

    public void setDeltaId(Integer deltaId) {
        this.deltaId = deltaId;
    }
}
