/*
 * List reply whose data is bare IMEI strings; once the last entry is deleted, the tests see total
 * 0 and null data.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import java.util.List;

/**
 * 差分包白名单或黑名单 IMEI 列表结果
 */
public class ProductVersionDeltaMidListResult extends Result<List<String>> {
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
