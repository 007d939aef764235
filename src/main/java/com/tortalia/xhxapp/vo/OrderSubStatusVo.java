/*
 * Plain serializable bean with one getter and setter per field and nothing between them; no value
 * is checked or converted on set.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * The status part of an order's details: number, pay status and creation time.
 */
public class OrderSubStatusVo implements Serializable {

    private String orderNo;
    /**
     * Boxed, so it stays null until set; unboxing it to int before a null check would throw
     * NullPointerException.
     */
    private Integer orderPayStatus;
    private Long createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(Integer orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

}
