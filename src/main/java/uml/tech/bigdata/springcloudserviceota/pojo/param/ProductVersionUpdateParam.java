/*
 * Update body for /version/update that reuses the add fields; the required versionId selects the
 * version row to change.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 产品版本修改：新增时的字段加上版本主键
 */
public class ProductVersionUpdateParam extends ProductVersionAddParam {
    @NotNull
    private Integer versionId;

    public Integer getVersionId() {
        return versionId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }
}
