package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A started WeChat payment for a member card (cardPay): the pay record id, the order number and the
 * WeChat pay parameters.
 */
public class CardPayVo implements Serializable {

    private Long id;
    private String orderNo;
    private ScanPayVo.ScanPayTo scanPayTo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ScanPayVo.ScanPayTo getScanPayTo() {
        return scanPayTo;
    }

    public void setScanPayTo(ScanPayVo.ScanPayTo scanPayTo) {
        this.scanPayTo = scanPayTo;
    }

}
