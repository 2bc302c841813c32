/*
 * Carries a product id and an mid, both strings marked @NotBlank, so bean validation rejects null,
 * empty or whitespace-only values.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotBlank;

public class ActiveSdkParam {

	@NotBlank
	private String productId;


	@NotBlank
	private String mid;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}
}
