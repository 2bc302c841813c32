/*
 * Pairs a system id with its sosName; a plain bean whose fields stay null until set.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

public class SystemOs {
    private Integer id;
    private String sosName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSosName() {
        return sosName;
    }

    public void setSosName(String sosName) {
        this.sosName = sosName;
    }

}
