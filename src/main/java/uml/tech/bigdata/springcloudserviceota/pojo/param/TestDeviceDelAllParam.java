/*
 * Holds one product id, marked @NotNull so validation rejects a request without it.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

public class TestDeviceDelAllParam {


	@NotNull
	private Integer productId;

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

}
