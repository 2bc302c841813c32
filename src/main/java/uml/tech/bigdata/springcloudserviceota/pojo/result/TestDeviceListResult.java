/*
 * List reply for /test/list; total drops to 0 once /test/del/all has removed the product's
 * devices.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.result;

import java.util.List;

import uml.tech.bigdata.springcloudserviceota.domain.TestDevice;

/**
 * 测试设备列表结果
 */
public class TestDeviceListResult extends Result<List<TestDevice>> {
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
