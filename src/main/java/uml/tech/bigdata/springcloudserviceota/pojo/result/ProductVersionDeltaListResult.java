/*
 * List reply for /delta/list; data holds the requested page of deltas, and total holds the
 * product's count across all pages.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import java.util.List;

import uml.tech.bigdata.springcloudserviceota.domain.ProductVersionDelta;

/**
 * 产品版本差分包列表结果
 */
public class ProductVersionDeltaListResult extends Result<List<ProductVersionDelta>> {
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
