/*
 * Describes one platform by name, letter, numeric id and system string; a plain bean whose fields
 * stay null until set, since nothing here gives defaults or checks values.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

public class Platform {

    private String platformName;
    private String platformLetter;
    /**
     * Boxed Integer, so an absent id stays null rather than 0.
     */
    private Integer platformId;
    private String system;

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformLetter() {
        return platformLetter;
    }

    public void setPlatformLetter(String platformLetter) {
        this.platformLetter = platformLetter;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
