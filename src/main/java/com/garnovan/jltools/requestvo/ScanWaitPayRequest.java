/*
 * Bundles a shop id, a worker id, a list of user ticket ids and a price string into one
 * serializable request, filled by one four-argument constructor or by setters.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;
import java.util.List;

public class ScanWaitPayRequest implements Serializable {
	private Long shopId;				//店铺Id
	private Long shopWorkerId;					//店员Id
	/**
	 * The list reference is stored and returned without copying, so changes made through the
	 * caller's list or through getUserTicketIds show up in this object.
	 */
	private List<Long> userTicketIds;   //消费券Id列表
	/**
	 * Kept as text; this class does no parsing or format check on it.
	 */
	private String payPrice; 			//可抵扣的现金金额

	public ScanWaitPayRequest() {
	}

	public ScanWaitPayRequest(Long shopId, Long shopWorkerId,
			List<Long> userTicketIds ,String payPrice) {
		this.shopId = shopId;
		this.shopWorkerId = shopWorkerId;
		this.userTicketIds = userTicketIds;
		this.payPrice = payPrice;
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

	public List<Long> getUserTicketIds() {
		return userTicketIds;
	}

	public void setUserTicketIds(List<Long> userTicketIds) {
		this.userTicketIds = userTicketIds;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}

}
