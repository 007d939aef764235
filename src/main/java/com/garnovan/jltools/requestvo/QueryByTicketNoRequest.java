/*
 * Pairs a shop id with a ticket number for one lookup; the ticket number stays text, so leading
 * zeros and letters survive unchanged.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 扫码验证
 */
public class QueryByTicketNoRequest implements Serializable {
    private Long shopId;
    private String ticketNo;
    public QueryByTicketNoRequest() {
    }

    public QueryByTicketNoRequest(Long shopId,String ticketNo) {
        this.shopId = shopId;
        this.ticketNo = ticketNo;
    }
	
	public Long getShopId() {
		return shopId;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
	public String getTicketNo() {
		return ticketNo;
	}
	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}
}
