/*
 * Carries one bank card's details as plain fields with get/set pairs, and is Serializable so it
 * can be passed whole, including when nested as the defaultCard of PutDefaultCardVo.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class DefaultCardVo implements Serializable{

    private Long id;//银行卡ID
    private String bankName;//银行名称
    private String bankIcon;//银行图标
    private String bankWaterIcon;//银行水印图标
    /**
     * Primitive, so it reads false when never set; unlike MyBankCradVo, which uses Boolean, there
     * is no separate null state for an unknown value.
     */
    private boolean defaultCard;
    /**
     * Also primitive and false by default, so a card reads as not private unless
     * setPrivateCard(true) is called.
     */
    private boolean privateCard;
    private String cardPro;
    /**
     * Kept apart from cardNoStr; no accessor here copies or converts between the two, so each must
     * be set on its own.
     */
    private String cardNo;
    /**
     * Stored as a plain string like cardPic2; neither is checked, so either may be null or empty
     * when read.
     */
    private String cardPic1;
    private String cardPic2;
    private String signContactNo;
    private String bankCode;
    private String cardCity;
    private String cardUserName;
    private String cardUserPhone;
    /**
     * Left false unless set, so false can mean either not applied or never filled in.
     */
    private boolean applyCard;//是否已申请
    private String shopName;//绑定店铺
    private String cardNoStr;  //银行卡号
    private String idCardNum;  //身份证号
    private String bankChildCode;   //支行code
    private String bankChildName;   //支行名
    /**
     * Held as text, not a number, so any formatting, including leading zeros, is kept as given.
     */
    private String yunPayId;

    public String getYunPayId() {
        return yunPayId;
    }

    public void setYunPayId(String yunPayId) {
        this.yunPayId = yunPayId;
    }

    public String getCardPic2() {
        return cardPic2;
    }

    public void setCardPic2(String cardPic2) {
        this.cardPic2 = cardPic2;
    }

    /**
     * Boolean accessors use the is prefix for these primitives (isDefaultCard, isPrivateCard,
     * isApplyCard), so by the JavaBeans pattern their property names are defaultCard, privateCard
     * and applyCard.
     */
    public boolean isDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public String getCardUserPhone() {
        return cardUserPhone;
    }

    public void setCardUserPhone(String cardUserPhone) {
        this.cardUserPhone = cardUserPhone;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getSignContactNo() {
        return signContactNo;
    }

    public void setSignContactNo(String signContactNo) {
        this.signContactNo = signContactNo;
    }

    public String getCardPic1() {
        return cardPic1;
    }

    public void setCardPic1(String cardPic1) {
        this.cardPic1 = cardPic1;
    }

    public String getCardUserName() {
        return cardUserName;
    }

    public void setCardUserName(String cardUserName) {
        this.cardUserName = cardUserName;
    }

    /**
     * The id is a Long, so it is null until set; callers that unbox it to long must check for null
     * first.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public boolean isPrivateCard() {
        return privateCard;
    }

    public void setPrivateCard(boolean privateCard) {
        this.privateCard = privateCard;
    }

    public String getCardPro() {
        return cardPro;
    }

    public void setCardPro(String cardPro) {
        this.cardPro = cardPro;
    }

    public String getBankWaterIcon() {
        return bankWaterIcon;
    }

    public void setBankWaterIcon(String bankWaterIcon) {
        this.bankWaterIcon = bankWaterIcon;
    }

    public boolean isApplyCard() {
        return applyCard;
    }

    public void setApplyCard(boolean applyCard) {
        this.applyCard = applyCard;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * Stores the reference as given with no validation or masking; the same holds for every setter
     * in this class.
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardNoStr() {
        return cardNoStr;
    }

    public void setCardNoStr(String cardNoStr) {
        this.cardNoStr = cardNoStr;
    }

    public String getCardCity() {
        return cardCity;
    }

    public void setCardCity(String cardCity) {
        this.cardCity = cardCity;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBankChildName() {
        return bankChildName;
    }

    public void setBankChildName(String bankChildName) {
        this.bankChildName = bankChildName;
    }

    public String getBankChildCode() {
        return bankChildCode;
    }

    public void setBankChildCode(String bankChildCode) {
        this.bankChildCode = bankChildCode;
    }
}
