/*
 * Paged filter for /statistics/day; the required productId narrows the rows to one product, and
 * the tests read two days for product 1.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 按日统计列表，分页同 ProductListParam
 */
public class StatisticsDayListParam extends ProductListParam {
    @NotNull
    private Integer productId;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
