/*
 * Unpaged body for /statistics/version/all; productId alone is required, and no page fields are
 * inherited.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 产品统计所有版本
 */
public class StatisticsAllVersionParam {
    @NotNull
    private Integer productId;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
