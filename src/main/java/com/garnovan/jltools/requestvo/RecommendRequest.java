/*
 * Serializable holder of four values: a type code, shop and order ids, and an amount. The
 * four-argument constructor fills all of them; otherwise each is set separately, and unset ones
 * stay null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 支付成功后获取推荐位
 */
public class RecommendRequest implements Serializable {

    private Integer type;    //推荐位类型
    private Long shopId;    //店铺id
    private Long orderId;    //订单id
    private Double payAmount;    //实付金额

    public RecommendRequest() {
    }

    /**
     * payAmount is taken as a primitive double and boxed into the Double field. This constructor
     * therefore can never leave it null, while setPayAmount can.
     */
    public RecommendRequest(Integer type, Long shopId, Long orderId, double payAmount) {
        this.type = type;
        this.shopId = shopId;
        this.orderId = orderId;
        this.payAmount = payAmount;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }
}
