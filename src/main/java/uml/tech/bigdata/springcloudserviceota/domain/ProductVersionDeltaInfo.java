/*
 * Holds the forcing settings of a delta package: a start and end time kept as strings, a force
 * flag, the IMEI check flag, an isMidBlack flag, a forceDownload string, the trigger type and a
 * list of provinces. Nothing here checks that the start comes before the end or that the codes are
 * in range.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

import java.util.List;

public class ProductVersionDeltaInfo {
    private String forceStartTime;
    private String forceEndTime;
    // 0非强制 1 强制
    private Integer force;
    // 0不开启IMEI号升级校验 1开启
    private Integer isImei;
    private Integer isMidBlack;
    private String forceDownload;
    // 强制触发 0重启强制 1静默强制 2手动升级，3-预警升级
    private String forceType;
    /**
     * List of Province items; it stays null, not empty, when the input has none.
     */
    private List<Province> provinces;

    public String getForceStartTime() {
        return forceStartTime;
    }

    public void setForceStartTime(String forceStartTime) {
        this.forceStartTime = forceStartTime;
    }

    public String getForceEndTime() {
        return forceEndTime;
    }

    public void setForceEndTime(String forceEndTime) {
        this.forceEndTime = forceEndTime;
    }

    public Integer getForce() {
        return force;
    }

    public void setForce(Integer force) {
        this.force = force;
    }

    public Integer getIsImei() {
        return isImei;
    }

    public void setIsImei(Integer isImei) {
        this.isImei = isImei;
    }

    public Integer getIsMidBlack() {
        return isMidBlack;
    }

    public void setIsMidBlack(Integer isMidBlack) {
        this.isMidBlack = isMidBlack;
    }

    public String getForceDownload() {
        return forceDownload;
    }

    public void setForceDownload(String forceDownload) {
        this.forceDownload = forceDownload;
    }

    public String getForceType() {
        return forceType;
    }

    public void setForceType(String forceType) {
        this.forceType = forceType;
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }
}
