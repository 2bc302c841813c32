/*
 * Login body for /base/token; @NotBlank rejects null, empty and whitespace-only values once
 * validated, while a wrong password yields body status 401 in the tests.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotBlank;

/**
 * 登录取 token
 */
public class GetTokenParam {
    @NotBlank
    private String username;
    @NotBlank
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
