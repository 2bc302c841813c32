/*
 * List reply for /product/list; total counts all products, so it equals the row count only when
 * one page holds them all.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import java.util.List;

import uml.tech.bigdata.springcloudserviceota.domain.Product;

/**
 * 产品列表结果
 */
public class ProductListResult extends Result<List<Product>> {
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
