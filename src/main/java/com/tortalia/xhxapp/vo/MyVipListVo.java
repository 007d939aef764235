/*
 * Holds one card entry for a list view as a mutable bean: each private field is reached only
 * through its public get/set pair, and no method computes, validates or links values. Numeric
 * fields are boxed (Integer, Long), so a field that was never set reads back as null, not zero.
 * The class implements Serializable without declaring serialVersionUID, so Java derives that
 * identifier from the class shape. Adding, removing or retyping a field therefore changes it.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

public class MyVipListVo implements Serializable{

    /**
     * Integer wrapper: writing int n = vo.getValidNum() unboxes the value and throws
     * NullPointerException while the field is still null, so check it before doing arithmetic.
     */
    private Integer validNum;
    private String cardName;
    private String cardTypeName;
    private String validType;
    private Integer cardType;
    private Long id;
    private String cardNo;
    private Long userCardId;
    private String cardTip;
    private String useDateExplain;
    /**
     * beginTime and endTime are stored exactly as set. Nothing here orders or compares them, so an
     * endTime earlier than beginTime is accepted.
     */
    private Long beginTime;
    private Long endTime;
    /**
     * Kept separately from cardTip: setting one never fills or changes the other, so callers that
     * need both must set both.
     */
    private List<String> cardTipList;
    /**
     * cardBalance, singleLimit and cardTruePrice are text, so arithmetic needs parsing first. For
     * example, new BigDecimal("12.50") works, but it throws NumberFormatException on non-numeric
     * text and NullPointerException on null.
     */
    private String cardBalance;
    private String useModeExplain;
    private String singleLimit;
    private String cardTruePrice;
    private String useDoorsill;
    private String festivalExplain;
    private String cardPic;
    private String shopAddrCity;
    private String shopAddrPro;
    private String shopIcon;
    private String shopName;
    private String shopAddr;
    private String allowTime;
    private String addrArea;

    public String getAddrArea() {
        return addrArea;
    }

    public void setAddrArea(String addrArea) {
        this.addrArea = addrArea;
    }

    public String getAllowTime() {
        return allowTime;
    }

    public void setAllowTime(String allowTime) {
        this.allowTime = allowTime;
    }

    /**
     * cardType is an Integer code and cardTypeName is text. They are set independently, and
     * nothing here keeps the name matching the code.
     */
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

    public String getFestivalExplain() {
        return festivalExplain;
    }

    public void setFestivalExplain(String festivalExplain) {
        this.festivalExplain = festivalExplain;
    }

    public String getCardTruePrice() {
        return cardTruePrice;
    }

    public void setCardTruePrice(String cardTruePrice) {
        this.cardTruePrice = cardTruePrice;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUseDateExplain() {
        return useDateExplain;
    }

    public void setUseDateExplain(String useDateExplain) {
        this.useDateExplain = useDateExplain;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public String getUseDoorsill() {
        return useDoorsill;
    }

    public void setUseDoorsill(String useDoorsill) {
        this.useDoorsill = useDoorsill;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public String getShopAddrCity() {
        return shopAddrCity;
    }

    public void setShopAddrCity(String shopAddrCity) {
        this.shopAddrCity = shopAddrCity;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public String getShopAddrPro() {
        return shopAddrPro;
    }

    public void setShopAddrPro(String shopAddrPro) {
        this.shopAddrPro = shopAddrPro;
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

    public Integer getValidNum() {
        return validNum;
    }

    public void setValidNum(Integer validNum) {
        this.validNum = validNum;
    }

    public String getCardTip() {
        return cardTip;
    }

    public void setCardTip(String cardTip) {
        this.cardTip = cardTip;
    }

    /**
     * Independent of cardBalance above: the two fields share no storage, and neither setter
     * touches the other.
     */
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * Declared after its accessors, which Java permits; where a field sits in the source has no
     * effect on the getter and setter that use it.
     */
    private Integer buyNum;

    public String getApplyRangeTypeName() {
        return applyRangeTypeName;
    }

    public void setApplyRangeTypeName(String applyRangeTypeName) {
        this.applyRangeTypeName = applyRangeTypeName;
    }

    /**
     * Like buyNum and balance, this field sits below its accessors. It is a plain String with no
     * link to cardTypeName or cardType.
     */
    private String applyRangeTypeName;


    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUseModeExplain() {
        return useModeExplain;
    }

    public void setUseModeExplain(String useModeExplain) {
        this.useModeExplain = useModeExplain;
    }

    public List<String> getCardTipList() {
        return cardTipList;
    }

    /**
     * Stores the caller's List reference itself, and getCardTipList returns that same instance.
     * Later changes to the list from either side show up in this object.
     */
    public void setCardTipList(List<String> cardTipList) {
        this.cardTipList = cardTipList;
    }

    public Long getUserCardId() {
        return userCardId;
    }

    public void setUserCardId(Long userCardId) {
        this.userCardId = userCardId;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }
}
