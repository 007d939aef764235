/*
 * Describes one goods item nearing expiry: its end time, price, shop name and a day count.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class ExpireSoonGoodsVo implements Serializable {

    private Long useEndTime;
    private Double goodsPrice;
    /**
     * expireSoonDays is stored as given. The class does not compute it from useEndTime, so the two
     * can disagree if they are set separately.
     */
    private Integer expireSoonDays;
    private String shopName;

    public Integer getExpireSoonDays() {
        return expireSoonDays;
    }

    public void setExpireSoonDays(Integer expireSoonDays) {
        this.expireSoonDays = expireSoonDays;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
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
}
