/*
 * Boots the Spring application from this package, enabling component scanning and
 * auto-configuration for the controllers and config beans below.
 */
package uml.tech.bigdata.springcloudserviceota;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SpringcloudServiceOtaApplication {

    public static void main(String[] args) {
        SpringApplication.run(SpringcloudServiceOtaApplication.class, args);
    }

}
