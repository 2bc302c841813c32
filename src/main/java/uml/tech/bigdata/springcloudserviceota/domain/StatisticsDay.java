/*
 * Bean for one day of counters for a product, as listed by /statistics/day; the tests filter it by
 * productId and check the statDate values in order.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

/**
 * 按日统计
 */
public class StatisticsDay {
    private Integer productId;
    /**
     * Kept as text, so nothing here parses or validates the date.
     */
    private String statDate;
    /**
     * The four counters are boxed, so a missing count stays null instead of 0, and nothing here
     * checks how they relate to each other.
     */
    private Integer checkNum;
    private Integer downloadNum;
    private Integer upgradeNum;
    private Integer failNum;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public Integer getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(Integer checkNum) {
        this.checkNum = checkNum;
    }

    public Integer getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(Integer downloadNum) {
        this.downloadNum = downloadNum;
    }

    public Integer getUpgradeNum() {
        return upgradeNum;
    }

    public void setUpgradeNum(Integer upgradeNum) {
        this.upgradeNum = upgradeNum;
    }

    public Integer getFailNum() {
        return failNum;
    }

    public void setFailNum(Integer failNum) {
        this.failNum = failNum;
    }
}
