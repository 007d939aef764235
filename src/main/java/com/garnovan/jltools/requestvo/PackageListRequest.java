/*
 * Describes one package line as a name, a count, a price and a unit; with only the implicit
 * constructor, each stays null until its setter runs.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class PackageListRequest implements Serializable{
	
    private String goodsMealName;
    /**
     * No link between count, price and unit is enforced, so a zero or negative goodsMealNum is
     * stored as given.
     */
    private Integer goodsMealNum;
    private Double goodsMealPrice;
    private String goodsMealUnit;
   
    public String getGoodsMealName() {
        return goodsMealName;
    }
    public void setGoodsMealName(String goodsMealName) {
        this.goodsMealName = goodsMealName;
    }
    public Double getGoodsMealPrice() {
        return goodsMealPrice;
    }
    public void setGoodsMealPrice(Double goodsMealPrice) {
        this.goodsMealPrice = goodsMealPrice;
    }
    public Integer getGoodsMealNum() {
    	return goodsMealNum;
	}
    public void setGoodsMealNum(Integer goodsMealNum) {
    	this.goodsMealNum = goodsMealNum;
	}
    public String getGoodsMealUnit() {
    	return goodsMealUnit;
	}
    public void setGoodsMealUnit(String goodsMealUnit) {
    	this.goodsMealUnit = goodsMealUnit;
	}
}
