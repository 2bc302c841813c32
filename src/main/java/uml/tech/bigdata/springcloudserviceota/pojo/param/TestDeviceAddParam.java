/*
 * Body for /test/add; productId must be present and mid must hold a non-whitespace character,
 * while remark is optional and may stay null. The tests add mids m1 and m2 to product 502 this
 * way.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 测试设备新增
 */
public class TestDeviceAddParam {
    @NotNull
    private Integer productId;
    // 设备 MID
    @NotBlank
    private String mid;
    // 备注
    private String remark;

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
