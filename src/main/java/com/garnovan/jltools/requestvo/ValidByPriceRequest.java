/*
 * Pairs a branch shop id with a payment amount held as text for one price check.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class ValidByPriceRequest  implements Serializable{
	
    private Long shopId; 		//分店编号
	private String payPrice;  	//支付金额
	public ValidByPriceRequest() {
	}
	/**
	 * shopId comes first; payPrice is kept as the given String without parsing, so any text is
	 * accepted.
	 */
	public ValidByPriceRequest(Long shopId,String payPrice) {
		this.shopId = shopId;
		this.payPrice = payPrice;
	}
	public String getPayPrice() {
        return payPrice;
    }
	public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }
	public Long getShopId() {
		return shopId;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
}
