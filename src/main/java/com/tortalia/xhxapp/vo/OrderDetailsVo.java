/*
 * Groups an order's detail into nested value objects plus a few scalar fields, each reached by a
 * plain getter/setter pair. Setters store the object reference they are given, so a nested object
 * changed after being set is seen through this one. Any part left unset reads as null. Serializing
 * an instance with Java serialization requires every non-null nested object to be Serializable as
 * well.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class OrderDetailsVo implements Serializable {

    private OrderSubTicketVo orderSubTicket;
    private OrderSubStatusVo orderSubStatus;
    private OrderSubTipVo orderSubTip;
    private OrderSubDetailVo orderSubDetail;
    private OrderSubGoodsVo orderSubGoods;
    private OrderSubShopVo orderSubShop;
    /**
     * evaluationId is a Long wrapper, so it stays null until set, and unboxing it to long in that
     * state throws NullPointerException.
     */
    private Long evaluationId;
    /**
     * Free text kept apart from the nested objects; no method here derives it from them.
     */
    private String warn;

    private Long id;//订单ID
    private OrderSubUserCardVo orderSubUserCard;
    private OrderSubCardVo orderSubCard;

    /**
     * Returns the stored reference itself, not a copy, so editing the returned OrderSubCardVo
     * edits this detail's card.
     */
    public OrderSubCardVo getOrderSubCard() {
        return orderSubCard;
    }

    public void setOrderSubCard(OrderSubCardVo orderSubCard) {
        this.orderSubCard = orderSubCard;
    }

    public OrderSubUserCardVo getOrderSubUserCard() {
        return orderSubUserCard;
    }

    public void setOrderSubUserCard(OrderSubUserCardVo orderSubUserCard) {
        this.orderSubUserCard = orderSubUserCard;
    }

    public Long getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(Long evaluationId) {
        this.evaluationId = evaluationId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public OrderSubDetailVo getOrderSubDetail() {
        return orderSubDetail;
    }

    public void setOrderSubDetail(OrderSubDetailVo orderSubDetail) {
        this.orderSubDetail = orderSubDetail;
    }

    public OrderSubGoodsVo getOrderSubGoods() {
        return orderSubGoods;
    }

    public void setOrderSubGoods(OrderSubGoodsVo orderSubGoods) {
        this.orderSubGoods = orderSubGoods;
    }

    public OrderSubShopVo getOrderSubShop() {
        return orderSubShop;
    }

    public void setOrderSubShop(OrderSubShopVo orderSubShop) {
        this.orderSubShop = orderSubShop;
    }

    public OrderSubStatusVo getOrderSubStatus() {
        return orderSubStatus;
    }

    public void setOrderSubStatus(OrderSubStatusVo orderSubStatus) {
        this.orderSubStatus = orderSubStatus;
    }

    public OrderSubTicketVo getOrderSubTicket() {
        return orderSubTicket;
    }

    public void setOrderSubTicket(OrderSubTicketVo orderSubTicket) {
        this.orderSubTicket = orderSubTicket;
    }

    public OrderSubTipVo getOrderSubTip() {
        return orderSubTip;
    }

    public void setOrderSubTip(OrderSubTipVo orderSubTip) {
        this.orderSubTip = orderSubTip;
    }



    public String getWarn() {
        return warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }
}
