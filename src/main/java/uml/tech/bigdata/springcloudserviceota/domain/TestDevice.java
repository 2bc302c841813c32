/*
 * Bean for one test device of a product. /test/list returns these in the order they were added or
 * uploaded, and update and delete pick a row by its id.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

/**
 * 测试版设备
 */
public class TestDevice {
    private Integer id;
    private Integer productId;
    private String mid;
    private String remark;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
