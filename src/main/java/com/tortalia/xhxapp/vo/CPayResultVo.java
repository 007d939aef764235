/*
 * Holds one payment's outcome as boxed values, so anything not set stays null. The getters and
 * setters only copy values in and out, with no checks.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * The result of a payment (payResult): order id, shop, amounts paid by each means and the pay status
 * (2 = paid).
 */
public class CPayResultVo implements Serializable {

    private Long id;
    private Long shopId;
    /**
     * Each means of payment keeps its own amount; nothing here adds them up or checks them against
     * a total.
     */
    private Double payAmount;
    private Double balanceAmount;
    private Double ticketAmount;
    /**
     * Boxed Integer: comparing it with the literal 2 unboxes it, and that throws if the value is
     * null, so check for null first.
     */
    private Integer orderPayStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Double getTicketAmount() {
        return ticketAmount;
    }

    public void setTicketAmount(Double ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    public Integer getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(Integer orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

}
