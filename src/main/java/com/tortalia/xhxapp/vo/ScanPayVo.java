/*
 * Groups a started payment with its WeChat parameters: the outer fields identify the payment, and
 * the nested ScanPayTo carries the values a client hands on to WeChat. All members are plain
 * accessors; nothing is built, checked or signed here.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A started WeChat payment (goPay): the pay record id, the order number and the WeChat pay parameters.
 */
public class ScanPayVo implements Serializable {

    private Long id;
    private String orderNo;
    /**
     * Null until set; the outer bean can exist without it, so check it before reading any WeChat
     * value.
     */
    private ScanPayTo scanPayTo;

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

    public ScanPayTo getScanPayTo() {
        return scanPayTo;
    }

    public void setScanPayTo(ScanPayTo scanPayTo) {
        this.scanPayTo = scanPayTo;
    }

    /**
     * The parameters of a WeChat app payment as the server signed them.
     */
    public static class ScanPayTo implements Serializable {

        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Held as a string like every other payment value, so it is passed on as received rather
         * than parsed into a number.
         */
        private String timeStamp;
        /**
         * The signature covers the other values as received, so altering any of them after the
         * reply arrives would make it no longer match.
         */
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }

}
