/*
 * Collects a shop's bank card details for one request: cardBank, cardBankChild and
 * cardBankChildCode, cardPro and cardCity, the card number, two card pictures, and the holder's id
 * number, two id pictures, name and phone, tied to a shopId. The fourteen-argument constructor
 * covers only that group. id, yunpayId, agentId, checkStatus and yunpaySignContactId can only be
 * set through setters. Every field is a reference type, so anything not set remains null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class ShopCardRequest implements Serializable{
	
    private String cardBank;
    private String cardBankChild;
    private String cardBankChildCode;
    private String cardCity;
    /**
     * The card number is kept as a String, so leading zeros and digit runs longer than a long can
     * hold are stored exactly.
     */
    private String cardNo;
    private String cardPic1;
    private String cardPic2;
    private String cardPro;
    /**
     * Kept as text like cardNo, so an id number containing a letter is stored unchanged.
     */
    private String cardUserIdno;
    private String cardUserIdpic1;
    private String cardUserIdpic2;
    private String cardUserName;
    private String cardUserPhone;
    private Long shopId;
	/**
	 * id is a separate Long from shopId; the constructor leaves it null, so an object built by the
	 * constructor alone carries no id.
	 */
	private Long id;
	
	/**
	 * These four fields are set only through setters; the constructor leaves all of them null.
	 */
	private String  yunpayId;
	/**
	 * agentId is an Integer while shopId and id are Long, so values cannot move between them
	 * without a conversion.
	 */
	private Integer agentId;
	/**
	 * Held as a String rather than a number, so this class accepts any text as a status.
	 */
	private String  checkStatus;
	private String  yunpaySignContactId;
    
    public ShopCardRequest() {
	}

	/**
	 * Parameters follow the field declaration order, which is alphabetical. Thirteen of the
	 * fourteen are Strings, so passing cardNo in the cardCity slot, for example, compiles without
	 * error.
	 */
	public ShopCardRequest(String cardBank, String cardBankChild,
			String cardBankChildCode, String cardCity, String cardNo,
			String cardPic1, String cardPic2, String cardPro,
			String cardUserIdno, String cardUserIdpic1, String cardUserIdpic2,
			String cardUserName, String cardUserPhone, Long shopId) {
		this.cardBank = cardBank;
		this.cardBankChild = cardBankChild;
		this.cardBankChildCode = cardBankChildCode;
		this.cardCity = cardCity;
		this.cardNo = cardNo;
		this.cardPic1 = cardPic1;
		this.cardPic2 = cardPic2;
		this.cardPro = cardPro;
		this.cardUserIdno = cardUserIdno;
		this.cardUserIdpic1 = cardUserIdpic1;
		this.cardUserIdpic2 = cardUserIdpic2;
		this.cardUserName = cardUserName;
		this.cardUserPhone = cardUserPhone;
		this.shopId = shopId;
	}
	
	/**
	 * The setters below run one at a time with no cross-field checks, so a half-filled object is
	 * possible between calls.
	 */
	public String getYunpaySignContactId() {
		return yunpaySignContactId;
	}

	public void setYunpaySignContactId(String yunpaySignContactId) {
		this.yunpaySignContactId = yunpaySignContactId;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public Integer getAgentId() {
		return agentId;
	}

	public void setAgentId(Integer agentId) {
		this.agentId = agentId;
	}

	public String getYunpayId() {
		return yunpayId;
	}

	public void setYunpayId(String yunpayId) {
		this.yunpayId = yunpayId;
	}

	public String getCardBank() {
    	return cardBank;
	}
	public void setCardBank(String cardBank) {
    	this.cardBank = cardBank;
	}
	public String getCardBankChild() {
    	return cardBankChild;
	}
	public void setCardBankChild(String cardBankChild) {
    	this.cardBankChild = cardBankChild;
	}
	public String getCardBankChildCode() {
    	return cardBankChildCode;
	}
	public void setCardBankChildCode(String cardBankChildCode) {
    	this.cardBankChildCode = cardBankChildCode;
	}
	public String getCardCity() {
    	return cardCity;
	}
	public void setCardCity(String cardCity) {
    	this.cardCity = cardCity;
	}
	public String getCardNo() {
    	return cardNo;
	}
	public void setCardNo(String cardNo) {
    	this.cardNo = cardNo;
	}
	public String getCardPic1() {
    	return cardPic1;
	}
	public void setCardPic1(String cardPic1) {
    	this.cardPic1 = cardPic1;
	}
	public String getCardPic2() {
    	return cardPic2;
	}
	public void setCardPic2(String cardPic2) {
    	this.cardPic2 = cardPic2;
	}
	public String getCardPro() {
    	return cardPro;
	}
	public void setCardPro(String cardPro) {
    	this.cardPro = cardPro;
	}
	public String getCardUserIdno() {
    	return cardUserIdno;
	}
	public void setCardUserIdno(String cardUserIdno) {
    	this.cardUserIdno = cardUserIdno;
	}
	public String getCardUserIdpic1() {
    	return cardUserIdpic1;
	}
	public void setCardUserIdpic1(String cardUserIdpic1) {
    	this.cardUserIdpic1 = cardUserIdpic1;
	}
	public String getCardUserIdpic2() {
    	return cardUserIdpic2;
	}
	public void setCardUserIdpic2(String cardUserIdpic2) {
    	this.cardUserIdpic2 = cardUserIdpic2;
	}
	public String getCardUserName() {
    	return cardUserName;
	}
	public void setCardUserName(String cardUserName) {
    	this.cardUserName = cardUserName;
	}
	public String getCardUserPhone() {
    	return cardUserPhone;
	}
	public void setCardUserPhone(String cardUserPhone) {
    	this.cardUserPhone = cardUserPhone;
	}
	public Long getShopId() {
		return shopId;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
}
