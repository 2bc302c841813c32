/*
 * Paged filter that selects one IMEI list by product, delta and list kind, as the tests send to
 * /delta/mid/list.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 差分包白名单或黑名单 IMEI 列表，分页同 ProductListParam
 */
public class ProductVersionDeltaMidListParam extends ProductListParam {
    @NotNull
    private Integer productId;
    @NotNull
    private Integer deltaId;
    // 0白名单 1黑名单
    private Integer isMidBlack = 0;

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

    public Integer getIsMidBlack() {
        return isMidBlack;
    }

    public void setIsMidBlack(Integer isMidBlack) {
        this.isMidBlack = isMidBlack;
    }
}
