/*
 * Carries the order data for one finished bargain: the bargain id, shop and goods, four text
 * fields of rules, two counts and three prices. The accessors only store and return values, and
 * nothing checks a field or derives one from another.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * The order a finished bargain leads to (kanjiaWaitPay): goods, use rules, prices and the bargain id
 * that goPay takes.
 */
public class KanjiaWaitPayVo implements Serializable {

    /**
     * The id to send on when paying; boxed, so it is null until set.
     */
    private Long kanjiaId;
    private String shopName;
    private String goodsName;
    private String goodsPic;
    /**
     * These four are free text kept as given; nothing here parses them.
     */
    private String useDateExplain;
    private String festivalExplain;
    private String allowTime;
    private String refundRule;
    private String phone;
    /**
     * goodsNum and buyNum are separate boxed counts; nothing here relates them.
     */
    private Integer goodsNum;
    private Integer buyNum;
    /**
     * Three separate prices: totalPrice isn't computed from singlePrice and buyNum, nor payPrice
     * from totalPrice, so shown values are exactly those set.
     */
    private Double singlePrice;
    private Double totalPrice;
    private Double payPrice;

    public Long getKanjiaId() {
        return kanjiaId;
    }

    public void setKanjiaId(Long kanjiaId) {
        this.kanjiaId = kanjiaId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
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

    public String getAllowTime() {
        return allowTime;
    }

    public void setAllowTime(String allowTime) {
        this.allowTime = allowTime;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public Double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(Double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Double payPrice) {
        this.payPrice = payPrice;
    }

}
