/*
 * Plain bean for one product row as read and written through the /product endpoints. Every field
 * is boxed or a String, so anything the source leaves out stays null rather than 0 or empty. The
 * tests add products with only productName, models and oem, so the remaining fields may come back
 * null.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

/**
 * 产品
 */
public class Product {
    /**
     * The tests pick a row for /product/update and /product/del by this key. They find it by
     * matching productName in the same list response, and indexOf takes the first match, so two
     * rows sharing a name cannot be told apart there.
     */
    private Integer productId;
    private String productName;
    /**
     * Held as text, unlike the Integer id of DeviceType, so nothing here checks it against a
     * DeviceType row.
     */
    private String deviceType;
    private String models;
    private String oem;
    private String platform;
    private String systemDescribe;
    private String systemOs;
    private String systemVersion;
    /**
     * Boxed flag with no range check here; any Integer, including null, is accepted.
     */
    private Integer isStrategy;
    private Integer productPipeline;
    private String sourceType;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getModels() {
        return models;
    }

    public void setModels(String models) {
        this.models = models;
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSystemDescribe() {
        return systemDescribe;
    }

    public void setSystemDescribe(String systemDescribe) {
        this.systemDescribe = systemDescribe;
    }

    public String getSystemOs() {
        return systemOs;
    }

    public void setSystemOs(String systemOs) {
        this.systemOs = systemOs;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public Integer getIsStrategy() {
        return isStrategy;
    }

    public void setIsStrategy(Integer isStrategy) {
        this.isStrategy = isStrategy;
    }

    public Integer getProductPipeline() {
        return productPipeline;
    }

    public void setProductPipeline(Integer productPipeline) {
        this.productPipeline = productPipeline;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
