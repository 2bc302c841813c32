/*
 * Plain bean pairing an Integer id with a device type name; both fields start null, and the
 * accessors only read or replace them.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

/**
 * 设备类型
 */
public class DeviceType {
    private Integer id;
    private String deviceTypeName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }
}
