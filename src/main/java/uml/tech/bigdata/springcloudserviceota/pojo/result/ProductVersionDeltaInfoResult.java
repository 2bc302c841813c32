/*
 * Carries one ProductVersionDeltaInfo as the data payload of a BaseResult, stored and read back
 * unchanged through its accessor pair.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import uml.tech.bigdata.springcloudserviceota.domain.ProductVersionDeltaInfo;

/**
 * 产品设备版本差分信息结果
 */
public class ProductVersionDeltaInfoResult extends BaseResult {
    /**
     * Stays null until setData is called.
     */
    private ProductVersionDeltaInfo data;

    public ProductVersionDeltaInfo getData() {
        return data;
    }

    public void setData(ProductVersionDeltaInfo data) {
        this.data = data;
    }
}
