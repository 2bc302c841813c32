/*
 * Bean for one province row; /delta/info returns a list of these. After an update naming two ids
 * in checkedProvinceIds, the tests see three rows with the first and third checked.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

/**
 * 省份，checked 为该差分包是否选中此省份
 */
public class Province {
    private Integer id;
    private String provinceName;
    private Boolean checked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
