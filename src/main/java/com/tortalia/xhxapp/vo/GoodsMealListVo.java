/*
 * Holds one meal row of a goods item, with its name, price, count and unit, as a serializable bean
 * that GoodsVo keeps in a list. The price stays text while the count is a nullable Integer, so
 * callers must check for null before unboxing it.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class GoodsMealListVo implements Serializable {

    private String goodsMealName;
    private String goodsMealPrice;
    private Integer goodsMealNum;
    private String goodsMealUnit;

    public String getGoodsMealUnit() {
        return goodsMealUnit;
    }

    public void setGoodsMealUnit(String goodsMealUnit) {
        this.goodsMealUnit = goodsMealUnit;
    }

    public Integer getGoodsMealNum() {
        return goodsMealNum;
    }

    public void setGoodsMealNum(Integer goodsMealNum) {
        this.goodsMealNum = goodsMealNum;
    }

    public String getGoodsMealName() {
        return goodsMealName;
    }

    public void setGoodsMealName(String goodsMealName) {
        this.goodsMealName = goodsMealName;
    }

    public String getGoodsMealPrice() {
        return goodsMealPrice;
    }

    public void setGoodsMealPrice(String goodsMealPrice) {
        this.goodsMealPrice = goodsMealPrice;
    }
}
