/*
 * Holds one bank card row tied to a shop, with names, icons, card number fields, phone and three
 * Boolean flags, in a Serializable object.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class MyBankCradVo implements Serializable{

    private Long id;
    /**
     * Not present in DefaultCardVo; no code here converts between the two card classes, so fields
     * must be copied one by one.
     */
    private Long shopId;
    private String bankName;
    private String bankIcon;
    private String bankWaterIcon;
    /**
     * Boolean wrappers, unlike DefaultCardVo's primitives, so each flag has three states: true,
     * false, or null when never set.
     */
    private Boolean defaultCard;
    private Boolean privateCard;
    private String cardNo;//卡户名 个人
    private String cardUserName;  //卡户名 公户
    private String cardNoStr;  //卡号
    private String cardUserPhone;
    private String shopName;
    private Boolean applyCard;

    /**
     * cardNoStr is kept apart from cardNo and neither setter updates the other.
     */
    public String getCardNoStr() {
        return cardNoStr;
    }

    public void setCardNoStr(String cardNoStr) {
        this.cardNoStr = cardNoStr;
    }

    public String getCardUserName() {
        return cardUserName;
    }

    public void setCardUserName(String cardUserName) {
        this.cardUserName = cardUserName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardUserPhone() {
        return cardUserPhone;
    }

    public void setCardUserPhone(String cardUserPhone) {
        this.cardUserPhone = cardUserPhone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getBankWaterIcon() {
        return bankWaterIcon;
    }

    public void setBankWaterIcon(String bankWaterIcon) {
        this.bankWaterIcon = bankWaterIcon;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Boolean wrapper getters use the get prefix, so the bean property names still read applyCard,
     * privateCard and defaultCard.
     */
    public Boolean getApplyCard() {
        return applyCard;
    }

    public void setApplyCard(Boolean applyCard) {
        this.applyCard = applyCard;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public Boolean getPrivateCard() {
        return privateCard;
    }

    public void setPrivateCard(Boolean privateCard) {
        this.privateCard = privateCard;
    }

    /**
     * Returns the wrapper; writing if (vo.getDefaultCard()) unboxes it and throws
     * NullPointerException when the value is null, so compare with Boolean.TRUE.equals instead.
     */
    public Boolean getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(Boolean defaultCard) {
        this.defaultCard = defaultCard;
    }
}
