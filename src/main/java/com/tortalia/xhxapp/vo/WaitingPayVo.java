/*
 * Backs the payment screen of an unpaid member card order and carries its token to the pay call;
 * accessors only, nothing computed.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A member card order waiting for payment (cardWaitPay): shop and card, phone, count, price and the
 * pay token that cardPay takes.
 */
public class WaitingPayVo implements Serializable {

    private String shopIcon;
    private String cardName;
    private String cardPic;
    private String phone;
    /**
     * payNum and payPrice are independent; the price is not derived here from the count.
     */
    private Integer payNum;
    /**
     * A binary Double, so decimal prices such as 0.1 are held only approximately; display code has
     * to format it.
     */
    private Double payPrice;
    /**
     * Opaque string kept as received and returned unchanged; null until set.
     */
    private String payToken;

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getPayNum() {
        return payNum;
    }

    public void setPayNum(Integer payNum) {
        this.payNum = payNum;
    }

    public Double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

}
