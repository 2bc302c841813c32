/*
 * Carries one origin version string as a bean for JSON binding, with no checks on its value.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

public class OriginVersion {
    private String originVersion;

    public String getOriginVersion() {
        return originVersion;
    }

    public void setOriginVersion(String originVersion) {
        this.originVersion = originVersion;
    }
}
