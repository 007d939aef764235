/*
 * Carries one goods entry for a list view, such as a ticket that was bought, handed to another
 * user or used. It combines goods, shop, price, transfer and usage-window data in a mutable bean.
 * Each field starts as null and is stored and returned as given by plain getters and setters, with
 * no validation, conversion or derived values. Prices are text here, so any arithmetic needs
 * parsing by the caller. The picture string and the picture list are independent fields, so
 * setting one never changes the other.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance succeeds only if the list passed to setGoodsPicsList is serializable,
 * because that reference is kept exactly as given.
 */
public class GoodsListVo implements Serializable{


    private Long goodsId;  //商品id
    private String applyRangeTypeName;  //使用范围
    private String goodsName;  //商品名字
    /**
     * Original and platform prices are strings here, while GoodsVo holds the same two values as
     * Double, so copying between the two classes needs parsing one way and formatting the other.
     */
    private String goodsPrice;  //商品原价
    private String goodsTruePrice;  //商品在平台上的价格
    private String goodsPics;  //商品图片，多张
    /**
     * Not built from goodsPics: the caller fills both, and an instance may carry one without the
     * other.
     */
    private List<String> goodsPicsList;  //商品图片，多张
    /**
     * A Long count, where HotStyleVo keeps its goods count as Integer.
     */
    private Long goodsNum;  //商品数量
    private String shopName;
    private String shopIcon;
    private String phone;
    private Long shopId;
    private Integer goodsType;
    private String goodsTypeName;
    /**
     * Also text, so comparing it with goodsTruePrice means parsing both first.
     */
    private String payPrice;  //实际支付
    private Long id;
    /**
     * Boxed, so it stays null until set, and unboxing it to a long while null throws
     * NullPointerException.
     */
    private Long receiveTime;//转赠时间
    private String allowTime;//兑换时间
    private String ticketNo;
    /**
     * receiveUserPhone, giveUserPhone and phone are three separate values, and nothing here ties
     * any one of them to another.
     */
    private String receiveUserPhone; //转赠手机号
    private String giveUserPhone;//转赠手机号
    private String festivalExplain;    //节假日说明
    private String useDateExplain;    //使用日期说明
    /**
     * Null until set, like every other boxed time field here.
     */
    private Long useTime;

    public Long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveUserPhone() {
        return receiveUserPhone;
    }

    public void setReceiveUserPhone(String receiveUserPhone) {
        this.receiveUserPhone = receiveUserPhone;
    }

    public Long getUseTime() {
        return useTime;
    }

    public void setUseTime(Long useTime) {
        this.useTime = useTime;
    }

    /**
     * Declared in the middle of the accessors but behaves like the other fields: null until
     * setUserId is called.
     */
    private Long userId;
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }




    /**
     * Start and end are stored independently, so nothing checks that the start is not after the
     * end or that either is present.
     */
    private Long useStartTime;
    private Long useEndTime;
    /**
     * The numeric code and applyRangeTypeName are kept side by side with no mapping between them,
     * so a producer must set both to keep them consistent.
     */
    private Integer applyRangeType;
    private Integer buyNum;
    private Integer useType;

    public String getAllowTime() {
        return allowTime;
    }

    public void setAllowTime(String allowTime) {
        this.allowTime = allowTime;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGiveUserPhone() {
        return giveUserPhone;
    }

    public void setGiveUserPhone(String giveUserPhone) {
        this.giveUserPhone = giveUserPhone;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Integer getApplyRangeType() {
        return applyRangeType;
    }

    public void setApplyRangeType(Integer applyRangeType) {
        this.applyRangeType = applyRangeType;
    }

    public String getApplyRangeTypeName() {
        return applyRangeTypeName;
    }

    public void setApplyRangeTypeName(String applyRangeTypeName) {
        this.applyRangeTypeName = applyRangeTypeName;
    }

    public Integer getUseType() {
        return useType;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(Long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public Long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(Long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public String getFestivalExplain() {
        return festivalExplain;
    }

    public void setFestivalExplain(String festivalExplain) {
        this.festivalExplain = festivalExplain;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Long goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(String goodsPics) {
        this.goodsPics = goodsPics;
    }

    public List<String> getGoodsPicsList() {
        return goodsPicsList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getGoodsPicsList.
     */
    public void setGoodsPicsList(List<String> goodsPicsList) {
        this.goodsPicsList = goodsPicsList;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsTruePrice() {
        return goodsTruePrice;
    }

    public void setGoodsTruePrice(String goodsTruePrice) {
        this.goodsTruePrice = goodsTruePrice;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUseDateExplain() {
        return useDateExplain;
    }

    public void setUseDateExplain(String useDateExplain) {
        this.useDateExplain = useDateExplain;
    }
}
