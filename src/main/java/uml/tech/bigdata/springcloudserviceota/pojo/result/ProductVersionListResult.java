/*
 * List reply for /version/list; total counts the product's versions, and in the tests it goes from
 * 2 to 1 after one delete.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import java.util.List;

import uml.tech.bigdata.springcloudserviceota.domain.ProductVersion;

/**
 * 产品版本列表结果
 */
public class ProductVersionListResult extends Result<List<ProductVersion>> {
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
