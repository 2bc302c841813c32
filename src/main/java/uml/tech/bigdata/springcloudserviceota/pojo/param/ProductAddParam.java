/*
 * Holds the fields for adding a product. Eight descriptive strings are marked @NotBlank and must
 * all contain non-whitespace text when a validator runs on the object. Three optional fields start
 * with defaults: isStrategy 1, productPipeline 0 and sourceType "api". Each default stays in place
 * unless a setter or data binding replaces it.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotBlank;

/**
 * 产品
 */
public class ProductAddParam {
    // 检查策略 默认1
    private Integer isStrategy = 1;

    // 设备类型
    @NotBlank
    private String deviceType;

    // 机型
    @NotBlank
    private String models;

    // 制造商英文名
    @NotBlank
    private String oem;

    // 平台
    @NotBlank
    private String platform;

    // 产品名称
    @NotBlank
    private String productName;

    // 系统描述
    @NotBlank
    private String systemDescribe;

    // 操作系统
    @NotBlank
    private String systemOs;

    // 系统版本
    @NotBlank
    private String systemVersion;

    // 是否流水线自动升级
    private Integer productPipeline = 0;


    /**
     * Unlike the required fields this has no constraint, so any string passes validation,
     * including an explicit null.
     */
    private String sourceType = "api";

    /**
     * isStrategy and productPipeline are Integer rather than int, so an explicit null set here
     * replaces the default and passes validation unchecked.
     */
    public Integer getIsStrategy() {
        return isStrategy;
    }

    public void setIsStrategy(Integer isStrategy) {
        this.isStrategy = isStrategy;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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
