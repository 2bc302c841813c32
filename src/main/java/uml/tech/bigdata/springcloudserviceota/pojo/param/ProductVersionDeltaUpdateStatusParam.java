/*
 * Carries a required product id and a required flag, with an optional delta id.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

public class ProductVersionDeltaUpdateStatusParam {

    @NotNull
    private Integer productId;

    /**
     * deltaId has no constraint and may be null. flag must be present, but nothing checks its
     * range.
     */
    private Integer deltaId;

    @NotNull
    private Integer flag;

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

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
