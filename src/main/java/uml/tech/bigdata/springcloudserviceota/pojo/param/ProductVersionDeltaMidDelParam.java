/*
 * Identifies an entry by a product id and a delta id, both required, plus an isMidBlack flag that
 * defaults to 0 and an optional imei string.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 删除或取消添加的白名单或者黑名单
 */

public class ProductVersionDeltaMidDelParam {

    @NotNull
    private Integer productId;

    @NotNull
    private Integer deltaId;


    /**
     * Neither isMidBlack nor imei is validated. isMidBlack keeps 0 unless a value is bound, and
     * imei stays null when absent.
     */
    private Integer isMidBlack = 0;

    private String imei;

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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
