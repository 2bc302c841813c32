/*
 * Describes one delta package of a product: the old and delta version strings, its name, size,
 * status and flags, upload and release times, and the package type. It is a plain bean. Every
 * field is a boxed type or a String, so missing values stay null and the coded flags are not
 * checked.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

public class ProductVersionDelta {
    private Integer id;
    private Integer productId;
    /**
     * Both version fields are plain strings; no format or relation between them is enforced here.
     */
    private String oldVersion;
    private String deltaVersion;
    private String deltaName;
    // 0全量更新 1区域更新
    private Integer isAreaUpdate;
    /**
     * isEffective and deltaStatus carry codes whose meaning is not stated in this class; any
     * Integer, or null, is stored as given.
     */
    private Integer isEffective;
    // 0不开启IMEI号升级校验 1开启
    private Integer isImei;
    private Integer deltaStatus;
    /**
     * As an Integer the size cannot exceed 2147483647; a larger value in the source data would not
     * fit this field.
     */
    private Integer deltaSize;
    private Integer upgradeNumsFlag;
    /**
     * Times are kept as text, so sorting them as strings matches time order only if every value
     * uses the same fixed-width format.
     */
    private String uploadTime;
    private String releaseTime;
    // 包类型 1 OTA 2 FOTA
    private Integer serverType;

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

    public String getOldVersion() {
        return oldVersion;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public String getDeltaVersion() {
        return deltaVersion;
    }

    public void setDeltaVersion(String deltaVersion) {
        this.deltaVersion = deltaVersion;
    }

    public String getDeltaName() {
        return deltaName;
    }

    public void setDeltaName(String deltaName) {
        this.deltaName = deltaName;
    }

    public Integer getIsAreaUpdate() {
        return isAreaUpdate;
    }

    public void setIsAreaUpdate(Integer isAreaUpdate) {
        this.isAreaUpdate = isAreaUpdate;
    }

    public Integer getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Integer isEffective) {
        this.isEffective = isEffective;
    }

    public Integer getIsImei() {
        return isImei;
    }

    public void setIsImei(Integer isImei) {
        this.isImei = isImei;
    }

    public Integer getDeltaStatus() {
        return deltaStatus;
    }

    public void setDeltaStatus(Integer deltaStatus) {
        this.deltaStatus = deltaStatus;
    }

    public Integer getDeltaSize() {
        return deltaSize;
    }

    public void setDeltaSize(Integer deltaSize) {
        this.deltaSize = deltaSize;
    }

    public Integer getUpgradeNumsFlag() {
        return upgradeNumsFlag;
    }

    public void setUpgradeNumsFlag(Integer upgradeNumsFlag) {
        this.upgradeNumsFlag = upgradeNumsFlag;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public Integer getServerType() {
        return serverType;
    }

    public void setServerType(Integer serverType) {
        this.serverType = serverType;
    }
}
