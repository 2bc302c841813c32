/*
 * Holds two separate lists for a BaseResult response: OriginVersion entries for the versions
 * before the statistics and TargetVersion entries for those after.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import java.util.List;

import uml.tech.bigdata.springcloudserviceota.domain.OriginVersion;
import uml.tech.bigdata.springcloudserviceota.domain.TargetVersion;

/**
 * 产品统计所有版本结果
 */
public class StatisticsAllVersionListResult extends BaseResult {
    /**
     * 统计之前所有版本
     */
    private List<OriginVersion> oldVersions;
    /**
     * 统计之后所有版本
     */
    private List<TargetVersion> newVersions;

    /**
     * Returns the stored list reference itself, so caller changes show in this result; null until
     * set.
     */
    public List<OriginVersion> getOldVersions() {
        return oldVersions;
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public void setOldVersions(List<OriginVersion> oldVersions) {
        this.oldVersions = oldVersions;
    }

    public List<TargetVersion> getNewVersions() {
        return newVersions;
    }

    public void setNewVersions(List<TargetVersion> newVersions) {
        this.newVersions = newVersions;
    }
}
