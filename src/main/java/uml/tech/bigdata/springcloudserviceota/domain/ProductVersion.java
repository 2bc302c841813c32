/*
 * Describes one version of a product: its ids, name, number, time and remarks, plus Integer fields
 * named for the test, online, offline, failed and upload states, and a flag for the latest
 * version. It is a plain bean. Every field is a boxed type or a String, so anything not supplied
 * stays null, and no value is checked against the codes noted beside the fields.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

public class ProductVersion {
    /**
     * Both ids may be null; nothing here requires them to be set together.
     */
    private Integer productId;
    private Integer versionId;
    private String versionName;
    private String versionNumber;
    /**
     * The time is held as text exactly as given; nothing here parses or validates it as a date.
     */
    private String versionTime;
    // 待测试
    private Integer testWaitting;
    /**
     * These state fields are stored as given, with no rule tying them to each other or to
     * testWaitting.
     */
    private Integer onlineWaitting;
    private Integer online;
    private Integer downline;
    // 未通过
    private Integer noPass;
    private Integer uploadWaitting;
    // 1最新；2非最新
    private Integer latestVersion;
    private String remarks;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVersionTime() {
        return versionTime;
    }

    public void setVersionTime(String versionTime) {
        this.versionTime = versionTime;
    }

    public Integer getTestWaitting() {
        return testWaitting;
    }

    public void setTestWaitting(Integer testWaitting) {
        this.testWaitting = testWaitting;
    }

    public Integer getOnlineWaitting() {
        return onlineWaitting;
    }

    public void setOnlineWaitting(Integer onlineWaitting) {
        this.onlineWaitting = onlineWaitting;
    }

    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public Integer getDownline() {
        return downline;
    }

    public void setDownline(Integer downline) {
        this.downline = downline;
    }

    public Integer getNoPass() {
        return noPass;
    }

    public void setNoPass(Integer noPass) {
        this.noPass = noPass;
    }

    public Integer getUploadWaitting() {
        return uploadWaitting;
    }

    public void setUploadWaitting(Integer uploadWaitting) {
        this.uploadWaitting = uploadWaitting;
    }

    public Integer getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(Integer latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
