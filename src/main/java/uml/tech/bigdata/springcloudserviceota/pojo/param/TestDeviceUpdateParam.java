/*
 * Update body for /test/update; the required id picks the device, and the inherited fields carry
 * the new values.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 测试设备修改：新增时的字段加上设备主键
 */
public class TestDeviceUpdateParam extends TestDeviceAddParam {
    @NotNull
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
