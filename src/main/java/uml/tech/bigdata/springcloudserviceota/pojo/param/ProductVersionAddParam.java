/*
 * Body for /version/add; only productId is validated, so the name, number and remarks may arrive
 * null. The tests add versions such as v1 with 1.0.0 under product 501.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 产品版本新增
 */
public class ProductVersionAddParam {
    @NotNull
    private Integer productId;
    // 版本名称
    private String versionName;
    // 版本号
    private String versionNumber;
    // 备注
    private String remarks;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
