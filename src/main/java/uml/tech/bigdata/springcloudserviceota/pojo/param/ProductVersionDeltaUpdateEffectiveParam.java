/*
 * Carries required product and delta ids and an isEffective code that defaults to 1 when no value
 * is supplied.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

public class ProductVersionDeltaUpdateEffectiveParam {

	@NotNull
	private Integer productId;

	@NotNull
	private Integer deltaId;
	/**
	 *  1 上线 2 下线
	 */
	private Integer isEffective  = 1;


	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getDeltaId() {
		return deltaId;
	}

	public void setDeltaId(Integer deltaId) {
		this.deltaId = deltaId;
	}

	/**
	 * isEffective has no validation constraint, so values other than 1 or 2, or an explicit null,
	 * are stored as given.
	 */
	public Integer getIsEffective() {
		return isEffective;
	}

	public void setIsEffective(Integer isEffective) {
		this.isEffective = isEffective;
	}
}
