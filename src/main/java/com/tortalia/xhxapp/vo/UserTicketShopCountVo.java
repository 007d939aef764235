/*
 * Groups one shop's share of the user's coupons; all fields pass through their accessors with no
 * checks or derived values.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * The user's coupons of one shop: shop, industry, coupon type and their total goods price.
 */
public class UserTicketShopCountVo implements Serializable {

    private Long shopId;
    private String shopName;
    private String industryName;
    /**
     * A second industry name kept beside industryName; nothing here relates the two or requires
     * both.
     */
    private String industry2Name;
    private Integer goodsType;
    /**
     * The total is a string, not a number, so it is shown as received; summing or comparing totals
     * would need parsing first, and nothing here rounds it.
     */
    private String totalGoodsPrice;

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIndustry2Name() {
        return industry2Name;
    }

    public void setIndustry2Name(String industry2Name) {
        this.industry2Name = industry2Name;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public String getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public void setTotalGoodsPrice(String totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }

}
