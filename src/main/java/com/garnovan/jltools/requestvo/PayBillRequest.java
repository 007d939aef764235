/*
 * Pairs a branch shop id with a worker number in one serializable request.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class PayBillRequest implements Serializable{
	
	private Long shopWorkerId;				//工号
	private Long shopId;						//分店Id	
	public PayBillRequest() {
	}
	/**
	 * shopId comes first although shopWorkerId is declared first; both are Long, so swapped
	 * arguments still compile.
	 */
	public PayBillRequest(Long shopId,Long shopWorkerId) {
		this.shopId = shopId;
		this.shopWorkerId = shopWorkerId;
	}

	public Long getShopId() {
		return shopId;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
	public Long getShopWorkerId() {
		return shopWorkerId;
	}
	public void setShopWorkerId(Long shopWorkerId) {
		this.shopWorkerId = shopWorkerId;
	}
}
