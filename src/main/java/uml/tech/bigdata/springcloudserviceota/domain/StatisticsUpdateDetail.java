/*
 * Bean for one reported step of an upgrade, with the same device and version fields as
 * StatisticsUpdate plus step and reportTime. /statistics/update/detail lists these per product,
 * and the tests expect a single row with step download for product 2.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

/**
 * 升级记录明细
 */
public class StatisticsUpdateDetail {
    private Integer id;
    private Integer productId;
    /**
     * These rows carry no id of a StatisticsUpdate row; only the shared productId, mid and version
     * fields relate the two.
     */
    private String mid;
    private String originVersion;
    private String targetVersion;
    /**
     * Free text; nothing here limits it to a fixed set of steps.
     */
    private String step;
    private Integer status;
    private String reportTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOriginVersion() {
        return originVersion;
    }

    public void setOriginVersion(String originVersion) {
        this.originVersion = originVersion;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }
}
