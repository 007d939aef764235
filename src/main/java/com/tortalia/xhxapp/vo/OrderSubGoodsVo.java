/*
 * Describes the goods part of an order's detail as a serializable bean: each field is read and
 * written through its own getter and setter, with no checks or derived values. The text fields
 * hold descriptive rules and dates as given. The only numbers are the Long id and the Double unit
 * price.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class OrderSubGoodsVo implements Serializable {

    //规定时间
    private String allowTime;
    //特殊日期说明
    private String festivalExplain;
    //商品名称
    private String goodsName;
    //商品小图标
    private String goodsPic;
    //商品大图轮播
    private String goodsPics;
    //商品ID
    private Long id;
    //退款规则
    private String refundRule;
    //商品单价
    private Double singlePrice;
    //使用日期说明
    private String useDateExplain;

    public String getAllowTime() {
        return allowTime;
    }

    public void setAllowTime(String allowTime) {
        this.allowTime = allowTime;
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

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    /**
     * goodsPics is a single String kept next to goodsPic, and no method here splits it into
     * separate items.
     */
    public String getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(String goodsPics) {
        this.goodsPics = goodsPics;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    /**
     * Returns the boxed unit price, which is null until set. Multiplying it by a count unboxes it
     * first and yields a binary double, not an exact decimal: 0.1 * 3 gives 0.30000000000000004.
     */
    public Double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(Double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getUseDateExplain() {
        return useDateExplain;
    }

    public void setUseDateExplain(String useDateExplain) {
        this.useDateExplain = useDateExplain;
    }
}
