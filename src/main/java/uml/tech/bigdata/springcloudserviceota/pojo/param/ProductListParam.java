/*
 * Paging base class inherited by the list parameters; a request that omits a field keeps its
 * default, and pageNum 2 with pageSize 1 selects the second row.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

/**
 * 产品列表
 */
public class ProductListParam {
    // 页码，从 1 开始
    private Integer pageNum = 1;
    // 每页条数
    private Integer pageSize = 10;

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
}
