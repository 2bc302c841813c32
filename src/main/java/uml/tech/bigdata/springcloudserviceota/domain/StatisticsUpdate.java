/*
 * Bean for one upgrade record of a device under a product, going from originVersion to
 * targetVersion. /statistics/update/list pages these; with three rows for product 1, page 2 of
 * size 2 holds only the row with id 3.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

/**
 * 升级记录
 */
public class StatisticsUpdate {
    private Integer id;
    private Integer productId;
    private String mid;
    private String originVersion;
    private String targetVersion;
    /**
     * Boxed result code; no set of allowed values is defined here.
     */
    private Integer status;
    /**
     * Timestamp kept as text and never parsed here.
     */
    private String updateTime;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
