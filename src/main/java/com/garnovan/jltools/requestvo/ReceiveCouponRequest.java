/*
 * Serializable pair of Long ids, coupon first and order second, set by the two-argument
 * constructor or by the setters.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 支付成功后领取优惠券
 */
public class ReceiveCouponRequest implements Serializable {

    private Long couponId;    //券id
    private Long orderId;    //订单id

    public ReceiveCouponRequest() {
    }

    /**
     * Both parameters are Long, so swapping couponId and orderId compiles and silently carries the
     * wrong ids.
     */
    public ReceiveCouponRequest(Long couponId, Long orderId) {
        this.couponId = couponId;
        this.orderId = orderId;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
