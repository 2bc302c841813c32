package uml.tech.bigdata.springcloudserviceota.domain;

/**
 * Carries a single version string under the property name targetVersion.
 */
public class TargetVersion {
    private String targetVersion;

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }
}
