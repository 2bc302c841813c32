/*
 * Gathers the settings edited for one version's upgrade strategy: the product and delta it
 * targets, which devices may upgrade, forced and free-install time windows, download conditions
 * and prompt messages. Only productId and deltaId are required. All other fields but the two force
 * time strings start with a default, so a partly filled request still yields a full set of values.
 * Most flags and numeric settings are held as strings and stored exactly as given, with no
 * parsing, range or format check here.
 */
package uml.tech.bigdata.springcloudserviceota.pojo.param;

import java.util.Arrays;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 升级策略控制台编辑页
 */

public class ProductVersionDeltaUpdateParam {

    // 绑定下载开启 no
    private String bindDownload = "no";

    // 绑定下载信息
    private String bindDownloadMessage = "";
    @NotNull
    // 版本的主键
    private Integer deltaId;

    // 是否指定imei升级1全IMEI，2是指定imei ，3 是黑名单
    private Integer flag = 1;

    // 是否强制升级0不强制，1强制 默认0
    private String force = "0";

    // 是否强制下载0不强制，1强制 默认0
    private String forceDownload = "0";

    // 强制类型：0为定时，1为永久 默认 2
    private String forceType = "2";

    // 强制升级日期
    private List<String> forceUpgradeDate = Arrays.asList("00:00", "23:59");

    // 免费安装是否开启 0为关闭，1为开启 ，默认为0
    private String freeInstall = "0";

    // 免费安装升级日期
    private List<String> freeInstallUpgradeDate = Arrays.asList("00:00", "23:59");

    // 第n台手机开始升级 0为关闭，n为开启，freeInstall为1时生效 ''
    private String grayReleaseConfig = "";

    // 地区升级
    private String isAreaUpdate = "0";

    // 是否开启imei网关,是就填1，不是0
    private String isImei = "0";

    // 是否开启上报开关
    private Boolean isMidUpload = false;

    /**
     * This is the only other required field. Every remaining field either keeps its initial
     * default or stays null when left unset.
     */
    @NotNull
    private Integer productId;

    /**
     * Defaults to "0". As a String, like the other flag fields, it is not limited to "0" or "1" by
     * anything in this class.
     */
    private String rebootUpgrade = "0";

    // 升级提醒时间
    private String remind = "1440";

    /**
     * Defaults to "1". No constraint checks other values.
     */
    private String serverType = "1";

    // 电池电量小于多少(%)时，不自动下载
    private String thirdBattery = "30";

    // 分别提示：电池电量提示
    private String thirdBatteryMessage = "电量不足，请充电后重试！";

    // 检测周期
    private String thirdCheckCycle = "1500";

    // 小于多少(MB)不自动下载
    private String thirdStorageSize = "0.00";

    // 分别提示：存储空间提示
    private String thirdStorageSizeMessage = "存储空间不足";

    // 非wifi联网不自动下载
    private String thirdWIFI = "1";

    // 分别提示：非wifi提示
    private String thirdWIFIMessage = "仅wifi下载";

    // 优联是否联网
    private String ucloudlink = "1";

    // 升级设备数量
    private String upgradeNums = "0";

    // 是否设备升级数量
    private String upgradeNumsFlag = "0";

    // 省
    private String checkedProvinceIds = "";

    // 是否黑名单
    private Integer isMidBlack = 0;

    // 指定时间强制升级开始时间
    private String forceStartTime ;

    // 指定时间强制升级结束时间
    private String forceEndTime ;

    // 是否强制开启上报开关
    private Boolean isForceMidUpload = false;

    public String getBindDownload() {
        return bindDownload;
    }

    public void setBindDownload(String bindDownload) {
        this.bindDownload = bindDownload;
    }

    public String getBindDownloadMessage() {
        return bindDownloadMessage;
    }

    public void setBindDownloadMessage(String bindDownloadMessage) {
        this.bindDownloadMessage = bindDownloadMessage;
    }

    public Integer getDeltaId() {
        return deltaId;
    }

    public void setDeltaId(Integer deltaId) {
        this.deltaId = deltaId;
    }

    public Integer getFlag() {
        return flag;
    }

    /**
     * Nothing limits flag to 1, 2 or 3, and an explicit null replaces the default of 1.
     */
    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getForceDownload() {
        return forceDownload;
    }

    public void setForceDownload(String forceDownload) {
        this.forceDownload = forceDownload;
    }

    public String getForceType() {
        return forceType;
    }

    public void setForceType(String forceType) {
        this.forceType = forceType;
    }

    /**
     * Unless replaced through the setter, this returns the fixed-size list built by Arrays.asList
     * with the two entries "00:00" and "23:59". Calling set on it works, but add or remove throws
     * UnsupportedOperationException.
     */
    public List<String> getForceUpgradeDate() {
        return forceUpgradeDate;
    }

    /**
     * Stores the given list reference as is, so later changes made through the caller's list are
     * visible here. No check is made on its size or time format.
     */
    public void setForceUpgradeDate(List<String> forceUpgradeDate) {
        this.forceUpgradeDate = forceUpgradeDate;
    }

    public String getFreeInstall() {
        return freeInstall;
    }

    public void setFreeInstall(String freeInstall) {
        this.freeInstall = freeInstall;
    }

    /**
     * Same default window and fixed-size Arrays.asList behaviour as forceUpgradeDate.
     */
    public List<String> getFreeInstallUpgradeDate() {
        return freeInstallUpgradeDate;
    }

    public void setFreeInstallUpgradeDate(List<String> freeInstallUpgradeDate) {
        this.freeInstallUpgradeDate = freeInstallUpgradeDate;
    }

    public String getGrayReleaseConfig() {
        return grayReleaseConfig;
    }

    public void setGrayReleaseConfig(String grayReleaseConfig) {
        this.grayReleaseConfig = grayReleaseConfig;
    }

    public String getIsAreaUpdate() {
        return isAreaUpdate;
    }

    public void setIsAreaUpdate(String isAreaUpdate) {
        this.isAreaUpdate = isAreaUpdate;
    }

    public String getIsImei() {
        return isImei;
    }

    public void setIsImei(String isImei) {
        this.isImei = isImei;
    }

    /**
     * The accessor pair is named getMidUpload/setMidUpload, so bean introspection sees a property
     * called midUpload, not isMidUpload. The Boolean wrapper also allows null.
     */
    public Boolean getMidUpload() {
        return isMidUpload;
    }

    public void setMidUpload(Boolean midUpload) {
        isMidUpload = midUpload;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getRebootUpgrade() {
        return rebootUpgrade;
    }

    public void setRebootUpgrade(String rebootUpgrade) {
        this.rebootUpgrade = rebootUpgrade;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    /**
     * Numeric settings such as thirdBattery are strings, for example "30". The class does no
     * parsing or range check, so a non-numeric string is stored unchanged.
     */
    public String getThirdBattery() {
        return thirdBattery;
    }

    public void setThirdBattery(String thirdBattery) {
        this.thirdBattery = thirdBattery;
    }

    public String getThirdBatteryMessage() {
        return thirdBatteryMessage;
    }

    public void setThirdBatteryMessage(String thirdBatteryMessage) {
        this.thirdBatteryMessage = thirdBatteryMessage;
    }

    public String getThirdCheckCycle() {
        return thirdCheckCycle;
    }

    public void setThirdCheckCycle(String thirdCheckCycle) {
        this.thirdCheckCycle = thirdCheckCycle;
    }

    public String getThirdStorageSize() {
        return thirdStorageSize;
    }

    public void setThirdStorageSize(String thirdStorageSize) {
        this.thirdStorageSize = thirdStorageSize;
    }

    public String getThirdStorageSizeMessage() {
        return thirdStorageSizeMessage;
    }

    public void setThirdStorageSizeMessage(String thirdStorageSizeMessage) {
        this.thirdStorageSizeMessage = thirdStorageSizeMessage;
    }

    public String getThirdWIFI() {
        return thirdWIFI;
    }

    public void setThirdWIFI(String thirdWIFI) {
        this.thirdWIFI = thirdWIFI;
    }

    public String getThirdWIFIMessage() {
        return thirdWIFIMessage;
    }

    public void setThirdWIFIMessage(String thirdWIFIMessage) {
        this.thirdWIFIMessage = thirdWIFIMessage;
    }

    public String getUcloudlink() {
        return ucloudlink;
    }

    public void setUcloudlink(String ucloudlink) {
        this.ucloudlink = ucloudlink;
    }

    public String getUpgradeNums() {
        return upgradeNums;
    }

    public void setUpgradeNums(String upgradeNums) {
        this.upgradeNums = upgradeNums;
    }

    public String getUpgradeNumsFlag() {
        return upgradeNumsFlag;
    }

    public void setUpgradeNumsFlag(String upgradeNumsFlag) {
        this.upgradeNumsFlag = upgradeNumsFlag;
    }

    public String getCheckedProvinceIds() {
        return checkedProvinceIds;
    }

    public void setCheckedProvinceIds(String checkedProvinceIds) {
        this.checkedProvinceIds = checkedProvinceIds;
    }

    public Integer getIsMidBlack() {
        return isMidBlack;
    }

    public void setIsMidBlack(Integer isMidBlack) {
        this.isMidBlack = isMidBlack;
    }

    /**
     * forceStartTime and forceEndTime are the only fields other than the ids with no initialiser,
     * so they are null unless set.
     */
    public String getForceStartTime() {
        return forceStartTime;
    }

    public void setForceStartTime(String forceStartTime) {
        this.forceStartTime = forceStartTime;
    }

    public String getForceEndTime() {
        return forceEndTime;
    }

    public void setForceEndTime(String forceEndTime) {
        this.forceEndTime = forceEndTime;
    }

    /**
     * As with midUpload, the accessors expose a property named forceMidUpload, and its Boolean
     * wrapper may be null.
     */
    public Boolean getForceMidUpload() {
        return isForceMidUpload;
    }

    public void setForceMidUpload(Boolean forceMidUpload) {
        isForceMidUpload = forceMidUpload;
    }
}
