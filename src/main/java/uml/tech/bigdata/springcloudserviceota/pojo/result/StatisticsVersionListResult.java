/*
 * List reply for /statistics/version; data holds one page of version counts, and total holds the
 * product's count across all pages.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import java.util.List;

import uml.tech.bigdata.springcloudserviceota.domain.StatisticsVersion;

/**
 * 设备版本统计列表结果
 */
public class StatisticsVersionListResult extends Result<List<StatisticsVersion>> {
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
