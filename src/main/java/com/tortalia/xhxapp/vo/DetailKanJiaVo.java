/*
 * Holds one bargain's state, from its goods and prices to its helpers. The accessors only store
 * and return fields; no method derives a price, a count or a status.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A bargain in progress (addKanJia / detailKanJia): goods, prices, helper counts, end time,
 * pay status and the users who helped.
 */
public class DetailKanJiaVo implements Serializable {

    private Long id;
    private String shopName;
    private String goodsName;
    /**
     * A single String, unlike the List of pictures in MyKanjiaVo; nothing here splits it.
     */
    private String goodsPics;
    /**
     * Three separate Doubles; the class doesn't keep any order or relation among them.
     */
    private Double goodsPrice;
    private Double goodsTruePrice;
    private Double currentPrice;
    /**
     * Both counts are boxed: a progress ratio must check for null and for a targetNum of 0. With 3
     * of 10, integer division gives 0, while 3.0 / 10 gives 0.3.
     */
    private Integer currentNum;
    private Integer targetNum;
    private Integer goodsNum;
    private Integer buyNum;
    private Integer payStatus;
    /**
     * Boxed Long, so it is null when absent.
     */
    private Long endTime;
    /**
     * The getter returns the stored list itself, so changes made through it change this object. It
     * is null until set.
     */
    private List<KanjiaUsersVo> kanjiaUsers;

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

    public String getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(String goodsPics) {
        this.goodsPics = goodsPics;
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

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public List<KanjiaUsersVo> getKanjiaUsers() {
        return kanjiaUsers;
    }

    public void setKanjiaUsers(List<KanjiaUsersVo> kanjiaUsers) {
        this.kanjiaUsers = kanjiaUsers;
    }

}
