/*
 * Bean giving how many devices of a product report a given version; for product 1, the tests read
 * deviceNum values 300 and 133 from /statistics/version in row order.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

/**
 * 设备版本统计
 */
public class StatisticsVersion {
    private Integer productId;
    private String version;
    private Integer deviceNum;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(Integer deviceNum) {
        this.deviceNum = deviceNum;
    }
}
