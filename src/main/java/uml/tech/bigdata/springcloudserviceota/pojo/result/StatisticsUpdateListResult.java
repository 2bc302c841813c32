/*
 * List reply for /statistics/update/list; for product 1, total is 3 while page 2 of size 2 carries
 * one row.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import java.util.List;

import uml.tech.bigdata.springcloudserviceota.domain.StatisticsUpdate;

/**
 * 升级记录列表结果
 */
public class StatisticsUpdateListResult extends Result<List<StatisticsUpdate>> {
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
