package uml.tech.bigdata.springcloudserviceota.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 差分包列表
 */
public class ProductVersionDeltaListParam {
    // 页码，从 1 开始
    private Integer pageNum = 1;
    // 每页条数
    private Integer pageSize = 10;
    @NotNull
    private Integer productId;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
