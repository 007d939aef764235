/*
 * Holds the same goods, price and count data as DetailKanJiaVo for one bargain in a list. It has
 * no end time or helper list, and its pictures are a List of Strings rather than one String. Every
 * accessor only stores or returns a field.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One of the user's bargains (myKanJia): goods, prices, helper counts and pay status.
 */
public class MyKanjiaVo implements Serializable {

    private Long id;
    private String shopName;
    private String goodsName;
    /**
     * Null and empty differ here: a null list has no size, so check for null before taking the
     * first picture.
     */
    private List<String> goodsPicsList;
    /**
     * As in DetailKanJiaVo, three unrelated Doubles; none is derived from another here.
     */
    private Double goodsPrice;
    private Double goodsTruePrice;
    private Double currentPrice;
    /**
     * Boxed counts: with 4 of 10, 4 / 10 in ints is 0, so use 4.0 / 10 = 0.4 for a ratio, and
     * guard a targetNum of 0.
     */
    private Integer currentNum;
    private Integer targetNum;
    /**
     * Two separate counts; nothing here relates them.
     */
    private Integer goodsNum;
    private Integer buyNum;
    /**
     * Compare with equals or after a null check; unboxing a null Integer throws.
     */
    private Integer payStatus;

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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<String> getGoodsPicsList() {
        return goodsPicsList;
    }

    public void setGoodsPicsList(List<String> goodsPicsList) {
        this.goodsPicsList = goodsPicsList;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Double getGoodsTruePrice() {
        return goodsTruePrice;
    }

    public void setGoodsTruePrice(Double goodsTruePrice) {
        this.goodsTruePrice = goodsTruePrice;
    }

    public Double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public Integer getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(Integer currentNum) {
        this.currentNum = currentNum;
    }

    public Integer getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(Integer targetNum) {
        this.targetNum = targetNum;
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

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

}
