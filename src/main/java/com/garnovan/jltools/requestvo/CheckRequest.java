/*
 * Serializable pair of a Long shopId and a String ticketNo, set together by the two-argument
 * constructor or one at a time through setters; fields left unset stay null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class CheckRequest implements Serializable {

    private Long shopId;
    private String ticketNo;

    public CheckRequest() {
    }

    public CheckRequest(Long shopId, String ticketNo) {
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
