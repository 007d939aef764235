/*
 * Serializable data holder for one member card in a shop's details: id, name, background picture,
 * card type, validity length and unit, and price, each with a plain getter and setter and no logic
 * of its own.
 */
package com.garnovan.jltools.vo;

import java.io.Serializable;

/**
 * A shop's member card as the shop detail page lists it.
 */
public class CardsVo implements Serializable {

    /**
     * All fields are boxed or String, so any of them stays null when the source data leaves it
     * out.
     */
    private Long id;
    private String cardName; // 卡名称
    private String cardPic; // 卡片背景
    private Integer cardType; // 卡种类型: 2 好卡, else 金卡
    /**
     * validNum and validType are read together as one period, so changing one without the other
     * changes the meaning.
     */
    private Integer validNum; // 有效期数值, 100 = 永久有效
    private String validType; // 有效期单位
    /**
     * The price is kept as text, not a number, so it must be parsed before any arithmetic or
     * comparison.
     */
    private String cardTruePrice; // 卡真实价格

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public Integer getValidNum() {
        return validNum;
    }

    public void setValidNum(Integer validNum) {
        this.validNum = validNum;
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

}
