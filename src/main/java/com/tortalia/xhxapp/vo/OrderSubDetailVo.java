/*
 * Holds one order's number, phone, goods, times, five amounts and four code fields, all boxed. The
 * accessors only copy values, so any field not set is null. No amount is computed or checked here.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * The payment part of an order's details; amounts are in cents.
 */
public class OrderSubDetailVo implements Serializable {

    private String orderNo;
    private String phone;
    private String goodsName;
    /**
     * Boxed Longs, null when absent.
     */
    private Long createTime;
    private Long payTime;
    /**
     * Whole cents as Long: 1250 shown as 1250 / 100.0 gives 12.5, while 1250 / 100 in long
     * arithmetic gives 12 and drops the cents.
     */
    private Long totalAmount;
    /**
     * The four part amounts are stored apart; nothing here checks that they sum to totalAmount.
     */
    private Long payAmount;
    private Long ticketAmount;
    private Long balanceAmount;
    private Long cardAmount;
    /**
     * Four code fields, each boxed; unboxing a null one throws.
     */
    private Integer orderType;
    private Integer orderYunpayType;
    private Integer orderPayStatus;
    /**
     * The field is chanelPayMethod, with the getter getChanelPayMethod; renaming either one
     * changes the bean property name.
     */
    private Integer chanelPayMethod;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }

    public Long getTicketAmount() {
        return ticketAmount;
    }

    public void setTicketAmount(Long ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    public Long getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Long balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Long getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(Long cardAmount) {
        this.cardAmount = cardAmount;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getOrderYunpayType() {
        return orderYunpayType;
    }

    public void setOrderYunpayType(Integer orderYunpayType) {
        this.orderYunpayType = orderYunpayType;
    }

    public Integer getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(Integer orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public Integer getChanelPayMethod() {
        return chanelPayMethod;
    }

    public void setChanelPayMethod(Integer chanelPayMethod) {
        this.chanelPayMethod = chanelPayMethod;
    }

}
