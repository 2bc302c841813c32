/*
 * List reply for /statistics/day; data holds one page of day rows, and total holds the product's
 * count across all pages.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import java.util.List;

import uml.tech.bigdata.springcloudserviceota.domain.StatisticsDay;

/**
 * 按日统计列表结果
 */
public class StatisticsDayListResult extends Result<List<StatisticsDay>> {
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
