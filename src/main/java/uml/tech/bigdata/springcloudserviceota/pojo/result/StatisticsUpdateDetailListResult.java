/*
 * List reply for /statistics/update/detail; data holds one page of step rows, and total holds the
 * product's count across all pages.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import java.util.List;

import uml.tech.bigdata.springcloudserviceota.domain.StatisticsUpdateDetail;

/**
 * 升级记录明细列表结果
 */
public class StatisticsUpdateDetailListResult extends Result<List<StatisticsUpdateDetail>> {
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
