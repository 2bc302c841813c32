/*
 * Paged filter for /statistics/version; the required productId selects one product, whose two
 * version rows fit in the default page of 10.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 设备版本统计列表，分页同 ProductListParam
 */
public class StatisticsVersionListParam extends ProductListParam {
    @NotNull
    private Integer productId;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
