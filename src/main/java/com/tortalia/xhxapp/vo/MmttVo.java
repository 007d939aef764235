/*
 * Describes one goods item with its flash-sale timing, stock and sales counts, prices, shop,
 * location and usage fields, exposed through plain get/set pairs.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * 商品详情
 */
public class MmttVo implements Serializable{

    //主键
    private Long id;

    //商品名称
    private String gName;

    //商品分类
    private String gAttr;

    //商品秒杀时间
    private Long acStartTime;

    //商品秒杀截止时间
    private Long acEndTime;

    //商品明天的数量
    private Integer acMmNum;

    //商品秒杀的正常销售量
    private Integer acMmBuyNum;

    //商品秒杀的疯抢的销售量
    private Integer acTtBuyNum;

    /**
     * Integer like the other counts, so it is null when unset; unboxing it in arithmetic without a
     * check throws NullPointerException.
     */
    private Integer acTtLessNum;

    //商品原价
    private Double  gPrice;

    //商品秒杀的金额
    private Double acPrice;

    //商品简介
    private String gIntro;

    //店名
    private String shopName;

    //商品图片
    private String gPics;

    //商品提示
    private String gTip;

    //商品所在的纬度
    private Double  shopAddrLat;

    //商品所在的经度
    private Double  shopAddrLon;

    //商品所在圈名
    private String  groupName;

    /**
     * Nullable Long; compare with equals, not ==, since == on two Long objects compares references
     * outside the small cached range.
     */
    private Long  shopId;

    private String shopIcon;

    /**
     * The explicit false matches Java's default; the pair isOpen/setOpen exposes it as bean
     * property open, and nothing else in this class reads or changes it.
     */
    private boolean isOpen = false;

    private String gCategreyName;

    private Long gajrId;

    //使用时间
    private Long useTime;

    /**
     * Primitive int, so an unset status reads 0; its other values are not defined in this class.
     */
    private int useStatus;

    /**
     * Kept as free text; nothing here parses it or checks it against acExcludeDate.
     */
    private String acAllowTime;//可使用日期

    private String acExcludeDate;//不可使用日期
    //供货商和使用时间
    private String useTimeAndSupply;

    private String goodsToken;

    public Long getGajrId() {
        return gajrId;
    }

    public void setGajrId(Long gajrId) {
        this.gajrId = gajrId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    /**
     * Accessors for g-prefixed fields keep the lowercase g, as in getgTip and setgName; renaming
     * them to the getGTip style changes the bean property names that come from the method names.
     */
    public String getgTip() {
        return gTip;
    }

    public void setgTip(String gTip) {
        this.gTip = gTip;
    }

    public String getgPics() {
        return gPics;
    }

    public void setgPics(String gPics) {
        this.gPics = gPics;
    }

    /**
     * Start and end are stored independently; nothing here checks that acEndTime comes after
     * acStartTime, so callers comparing them must handle either order and null.
     */
    public Long getAcEndTime() {
        return acEndTime;
    }

    public void setAcEndTime(Long acEndTime) {
        this.acEndTime = acEndTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAcTtLessNum() {
        return acTtLessNum;
    }

    public void setAcTtLessNum(Integer acTtLessNum) {
        this.acTtLessNum = acTtLessNum;
    }

    public Long getAcStartTime() {
        return acStartTime;
    }

    public void setAcStartTime(Long acStartTime) {
        this.acStartTime = acStartTime;
    }

    /**
     * Latitude and longitude are set independently, so one can be present while the other is null.
     */
    public Double getShopAddrLat() {
        return shopAddrLat;
    }

    public void setShopAddrLat(Double shopAddrLat) {
        this.shopAddrLat = shopAddrLat;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public Integer getAcTtBuyNum() {
        return acTtBuyNum;
    }

    public void setAcTtBuyNum(Integer acTtBuyNum) {
        this.acTtBuyNum = acTtBuyNum;
    }

    public Integer getAcMmBuyNum() {
        return acMmBuyNum;
    }

    public void setAcMmBuyNum(Integer acMmBuyNum) {
        this.acMmBuyNum = acMmBuyNum;
    }

    public Integer getAcMmNum() {
        return acMmNum;
    }

    public void setAcMmNum(Integer acMmNum) {
        this.acMmNum = acMmNum;
    }

    /**
     * Prices are Double, so both may be null, and summing binary floating point values can show
     * 0.1 + 0.2 as 0.30000000000000004.
     */
    public Double getgPrice() {
        return gPrice;
    }

    public void setgPrice(Double gPrice) {
        this.gPrice = gPrice;
    }

    public Double getShopAddrLon() {
        return shopAddrLon;
    }

    public void setShopAddrLon(Double shopAddrLon) {
        this.shopAddrLon = shopAddrLon;
    }

    public String getgAttr() {
        return gAttr;
    }

    public void setgAttr(String gAttr) {
        this.gAttr = gAttr;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getgIntro() {
        return gIntro;
    }

    public void setgIntro(String gIntro) {
        this.gIntro = gIntro;
    }

    public Double getAcPrice() {
        return acPrice;
    }

    public void setAcPrice(Double acPrice) {
        this.acPrice = acPrice;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getgCategreyName() {
        return gCategreyName;
    }

    public void setgCategreyName(String gCategreyName) {
        this.gCategreyName = gCategreyName;
    }

    /**
     * Returns the primitive directly, so it never yields null, unlike the Integer counts.
     */
    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public String getAcAllowTime() {
        return acAllowTime;
    }

    public void setAcAllowTime(String acAllowTime) {
        this.acAllowTime = acAllowTime;
    }

    public String getAcExcludeDate() {
        return acExcludeDate;
    }

    public void setAcExcludeDate(String acExcludeDate) {
        this.acExcludeDate = acExcludeDate;
    }

    public String getUseTimeAndSupply() {
        return useTimeAndSupply;
    }

    public void setUseTimeAndSupply(String useTimeAndSupply) {
        this.useTimeAndSupply = useTimeAndSupply;
    }

    public Long getUseTime() {
        return useTime;
    }

    public void setUseTime(Long useTime) {
        this.useTime = useTime;
    }

    public String getGoodsToken() {
        return goodsToken;
    }

    public void setGoodsToken(String goodsToken) {
        this.goodsToken = goodsToken;
    }


    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Assigns without this. because the parameter is named open, which does not shadow the field
     * isOpen.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }
}
