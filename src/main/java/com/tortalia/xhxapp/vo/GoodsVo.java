/*
 * Carries the full detail of one goods item: prices, pictures, tags, meal rows, shop location and
 * rules, card and ticket data, usage limits and counts. It is a plain mutable bean. Each accessor
 * stores or returns the field as is, and no code turns the raw strings goodsPics, goodsTip or
 * goodsMeal into their list forms, so whoever fills it sets both. HotStyleDetailsVo nests one
 * instance next to a shop and a user list. Unlike GoodsListVo and HotStyleVo, prices and
 * coordinates here are Double.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Each list field keeps the reference it was given. Serializing an instance therefore needs
 * serializable list implementations, and the meal rows themselves are GoodsMealListVo, which is
 * Serializable.
 */
public class GoodsVo implements Serializable{

    private String priceExplain;
    private Long goodsId;  //商品id
    private String goodsName;  //商品名字
    /**
     * Binary floating point, so sums are not exact. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, which makes exact equality checks on totals fail. Null until set.
     */
    private Double goodsPrice;  //商品原价
    private Double goodsTruePrice;  //商品在平台上的价格
    private String goodsPics;  //商品图片，多张
    /**
     * A second picture list besides goodsPicsList, with the raw goodsPics string as a third form;
     * nothing here links the three.
     */
    private List<String> goodsPicss;  //商品图片，多张
    private Long goodsNum;  //商品数量
    private String goodsTip;  //供应商提供的商品标签
    /**
     * Kept apart from goodsTip: setting the raw tag string leaves this list unchanged.
     */
    private List<String> goodsTipList;
    private List<String> goodsPicsList;
    private String goodsMeal;
    /**
     * Holds the caller's list reference, so adding a row through the list returned by
     * getGoodsMealList changes this object.
     */
    private List<GoodsMealListVo> goodsMealList;
    private String shopName;
    /**
     * Longitude and latitude are Double here but String in HotStyleVo, so mapping between the two
     * needs parsing or formatting.
     */
    private Double shopAddrLon; //店铺经度
    private Double shopAddrLat; //店铺纬度
    private Long shopId;
    private String shopIcon;

    /**
     * Returns null until setPriceExplain is called, like every getter in this class.
     */
    public String getPriceExplain() {
        return priceExplain;
    }

    public void setPriceExplain(String priceExplain) {
        this.priceExplain = priceExplain;
    }

    private String kanjiaHeadImg;
    private String shopAddr; //店铺地址
    private String useRule;  //使用规则
    private String refundRule;  //退款规则
    private String dealRule;  //供应商生意规则
    private String shopMainPic;  //供应商主图
    private String ticketNo; //卡券码
    private String cardTypeName;
    private String cardNo;
    private String industryName;  //经营范围，一级
    private String goodsInfo;
    /**
     * Boxed, so it can be null, and unboxing it in arithmetic while null throws
     * NullPointerException; countKanjia is a separate field with no link to it.
     */
    private Integer kanjiaTotalPeople;
    private String giveUserPhone;//转赠手机号
    /**
     * Start and end are stored independently, and nothing checks their order or that both are set.
     */
    private Long useStartTime;   //使用开始时间
    private Long useEndTime;//使用结束日期
    private Integer applyRangeType;  //使用范围类型
    private Integer buyNum;  //购买数量
    private Integer useType;  //卡券使用类型
    private String userHeadImgStr;  //砍砍团，头像
    private String allowTime;    //兑换时间
    private String useDateExplain;    //使用日期说明
    private String festivalExplain;    //节假日说明
    private String useModeExplain;      //兑换方式
    private String applyRangeTypeName;  //使用范围
    private String industry2Name;  //经营范围，二级
    private String goodsTypeName;  //商品类型名
    private Long id;
    private Integer countKanjia;
    /**
     * A Double threshold, subject to the same floating-point rounding as the prices when compared
     * against them.
     */
    private Double useDoorsill;
    private Integer goodsType;

    public String getUserHeadImgStr() {
        return userHeadImgStr;
    }

    public void setUserHeadImgStr(String userHeadImgStr) {
        this.userHeadImgStr = userHeadImgStr;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Integer getKanjiaTotalPeople() {
        return kanjiaTotalPeople;
    }

    public void setKanjiaTotalPeople(Integer kanjiaTotalPeople) {
        this.kanjiaTotalPeople = kanjiaTotalPeople;
    }

    public List<String> getGoodsPicss() {
        return goodsPicss;
    }

    public void setGoodsPicss(List<String> goodsPicss) {
        this.goodsPicss = goodsPicss;
    }

    public String getKanjiaHeadImg() {
        return kanjiaHeadImg;
    }

    public void setKanjiaHeadImg(String kanjiaHeadImg) {
        this.kanjiaHeadImg = kanjiaHeadImg;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getGiveUserPhone() {
        return giveUserPhone;
    }

    public void setGiveUserPhone(String giveUserPhone) {
        this.giveUserPhone = giveUserPhone;
    }

    public List<GoodsMealListVo> getGoodsMealList() {
        return goodsMealList;
    }

    public void setGoodsMealList(List<GoodsMealListVo> goodsMealList) {
        this.goodsMealList = goodsMealList;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getDealRule() {
        return dealRule;
    }

    public void setDealRule(String dealRule) {
        this.dealRule = dealRule;
    }

    public String getIndustry2Name() {
        return industry2Name;
    }

    public void setIndustry2Name(String industry2Name) {
        this.industry2Name = industry2Name;
    }

    public List<String> getGoodsPicsList() {
        return goodsPicsList;
    }

    public void setGoodsPicsList(List<String> goodsPicsList) {
        this.goodsPicsList = goodsPicsList;
    }

    public String getGoodsMeal() {
        return goodsMeal;
    }

    public void setGoodsMeal(String goodsMeal) {
        this.goodsMeal = goodsMeal;
    }

    public String getGoodsTip() {
        return goodsTip;
    }

    public void setGoodsTip(String goodsTip) {
        this.goodsTip = goodsTip;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    /**
     * May return null, so callers unboxing it to a double must check first.
     */
    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Double getShopAddrLon() {
        return shopAddrLon;
    }

    public void setShopAddrLon(Double shopAddrLon) {
        this.shopAddrLon = shopAddrLon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Double getShopAddrLat() {
        return shopAddrLat;
    }

    public void setShopAddrLat(Double shopAddrLat) {
        this.shopAddrLat = shopAddrLat;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(String goodsPics) {
        this.goodsPics = goodsPics;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    public String getShopMainPic() {
        return shopMainPic;
    }

    public void setShopMainPic(String shopMainPic) {
        this.shopMainPic = shopMainPic;
    }

    public Double getGoodsTruePrice() {
        return goodsTruePrice;
    }

    public void setGoodsTruePrice(Double goodsTruePrice) {
        this.goodsTruePrice = goodsTruePrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public String getApplyRangeTypeName() {
        return applyRangeTypeName;
    }

    public void setApplyRangeTypeName(String applyRangeTypeName) {
        this.applyRangeTypeName = applyRangeTypeName;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getAllowTime() {
        return allowTime;
    }

    public void setAllowTime(String allowTime) {
        this.allowTime = allowTime;
    }

    public Long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(Long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public Long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(Long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUseDateExplain() {
        return useDateExplain;
    }

    public void setUseDateExplain(String useDateExplain) {
        this.useDateExplain = useDateExplain;
    }

    public String getFestivalExplain() {
        return festivalExplain;
    }

    public void setFestivalExplain(String festivalExplain) {
        this.festivalExplain = festivalExplain;
    }

    public String getUseModeExplain() {
        return useModeExplain;
    }

    public void setUseModeExplain(String useModeExplain) {
        this.useModeExplain = useModeExplain;
    }

    public List<String> getGoodsTipList() {
        return goodsTipList;
    }

    public void setGoodsTipList(List<String> goodsTipList) {
        this.goodsTipList = goodsTipList;
    }

    public Integer getApplyRangeType() {
        return applyRangeType;
    }

    /**
     * A plain int argument binds to this overload and is autoboxed, so this setter can never clear
     * the field.
     */
    public void setApplyRangeType(int applyRangeType) {
        this.applyRangeType = applyRangeType;
    }

    /**
     * Takes a boxed value and accepts null, so this is the overload that can reset the field; a
     * bare null literal is sent here, since an int cannot hold null.
     */
    public void setApplyRangeType(Integer applyRangeType) {
        this.applyRangeType = applyRangeType;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Integer getUseType() {
        return useType;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public Integer getCountKanjia() {
        return countKanjia;
    }

    public void setCountKanjia(Integer countKanjia) {
        this.countKanjia = countKanjia;
    }

    public Double getUseDoorsill() {
        return useDoorsill;
    }

    public void setUseDoorsill(Double useDoorsill) {
        this.useDoorsill = useDoorsill;
    }

    public Long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Long goodsNum) {
        this.goodsNum = goodsNum;
    }
}
