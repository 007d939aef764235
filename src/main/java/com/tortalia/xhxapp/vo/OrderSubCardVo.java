/*
 * Holds the card part of an order's detail as a serializable bean whose getters and setters read
 * and assign the fields directly. Several fields share names and types with those in MyVipListVo,
 * but nothing here copies values between the two.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class OrderSubCardVo implements Serializable {

    private String cardName;
    private Long id;
    /**
     * shopId is a Long that stays null until set, and it is not checked against any shop object.
     */
    private Long shopId;
    private Integer cardType;
    private String cardTypeName;
    private String validType;
    private Integer validNum;
    /**
     * The price is text, so numeric use needs parsing. For example, new BigDecimal("9.90") works,
     * but parsing throws NumberFormatException on non-numeric text.
     */
    private String cardTruePrice;
    private String cardPic;

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getValidType() {
        return validType;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }

    public String getCardTruePrice() {
        return cardTruePrice;
    }

    public void setCardTruePrice(String cardTruePrice) {
        this.cardTruePrice = cardTruePrice;
    }

    /**
     * Returns the boxed count; unboxing a null count throws NullPointerException.
     */
    public Integer getValidNum() {
        return validNum;
    }

    public void setValidNum(Integer validNum) {
        this.validNum = validNum;
    }
}
