/*
 * Holds one recommended coupon for display; its getters and setters pass values through with no
 * checks.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A coupon recommended after a payment (recommend): coupon id, goods, shop and how many are left.
 */
public class RecommendVo implements Serializable {

    /**
     * The coupon's id, not a shop id; the shop is described only by name and icon.
     */
    private Long id;
    private String goodsName;
    private String shopName;
    private String shopIcon;
    /**
     * Boxed count with no lower bound checked, so a reader sees null until set and cannot assume
     * it is positive.
     */
    private Integer receiveNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public Integer getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(Integer receiveNum) {
        this.receiveNum = receiveNum;
    }

}
