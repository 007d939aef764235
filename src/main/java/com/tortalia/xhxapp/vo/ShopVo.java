/*
 * Holds a flat summary of one shop: identity, address parts and coordinates, contact details and
 * several identifiers. It is a mutable Serializable bean, and each getter and setter reads or
 * writes one field directly.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so serialization derives one from the fields; changing them
 * breaks reading of earlier serialized forms.
 */
public class ShopVo implements Serializable{

	/**
	 * id is a boxed Long and stays null until setId is called.
	 */
	private Long id;
	
	private String shopUserName;
	
	private String shopBusTime;
	
	/**
	 * Accessors sit among the field declarations, which has no effect because Java resolves fields
	 * anywhere in the class body; every field still has exactly one getter and one setter.
	 */
	public String getShopBusTime() {
		return shopBusTime;
	}

	public void setShopBusTime(String shopBusTime) {
		this.shopBusTime = shopBusTime;
	}

	/**
	 * shopPerMoney is a nullable Integer here, while ShopDetailsVo stores it as a String.
	 */
	private Integer shopPerMoney;
	
	private String shopAddrGeoHash;
	

	
	private String shopAddrPro;
	

	/**
	 * Coordinates are boxed Doubles left null until set, so unboxing them without a check throws
	 * NullPointerException.
	 */
	private Double shopAddrLat;
	
	private Double shopAddrLon;
	
	private String shopAddrCity;
	
	private String shopAddrCounty;
	
	private String shopName;
	
	private String checkStr;
	
	private String shopServicePhone;
	
	public String getShopIntroPic() {
		return shopIntroPic;
	}

	public void setShopIntroPic(String shopIntroPic) {
		this.shopIntroPic = shopIntroPic;
	}
	
	private String industryName;
	
	public String getShopUserPhone() {
		return shopUserPhone;
	}

	public void setShopUserPhone(String shopUserPhone) {
		this.shopUserPhone = shopUserPhone;
	}
	public String getYsName() {
		return ysName;
	}

	public void setYsName(String ysName) {
		this.ysName = ysName;
	}
	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public String getYunpaySignContactNo() {
		return yunpaySignContactNo;
	}

	public void setYunpaySignContactNo(String yunpaySignContactNo) {
		this.yunpaySignContactNo = yunpaySignContactNo;
	}

	/**
	 * ysId, ysName, yunpayId and yunpaySignContactNo are plain Strings passed through unchanged;
	 * nothing in this class checks them or links them to each other.
	 */
	private String ysId;
	
	private String ysName;
	
	private String yunpayId;
	
	private String yunpaySignContactNo;
	
	private String shopAddr;
	
	private String shopIntro;
	
	private String shopMainPic;
	
	private String shopIcon;
	
	private String shopUserEmail;
	
	private String shopUserPhone;
	
	private String shopIntroPic;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getShopUserName() {
		return shopUserName;
	}

	public void setShopUserName(String shopUserName) {
		this.shopUserName = shopUserName;
	}

	public Integer getShopPerMoney() {
		return shopPerMoney;
	}

	public void setShopPerMoney(Integer shopPerMoney) {
		this.shopPerMoney = shopPerMoney;
	}

	public String getShopAddrGeoHash() {
		return shopAddrGeoHash;
	}

	public void setShopAddrGeoHash(String shopAddrGeoHash) {
		this.shopAddrGeoHash = shopAddrGeoHash;
	}

	public String getShopAddrCity() {
		return shopAddrCity;
	}

	public void setShopAddrCity(String shopAddrCity) {
		this.shopAddrCity = shopAddrCity;
	}

	public Double getShopAddrLat() {
		return shopAddrLat;
	}

	public void setShopAddrLat(Double shopAddrLat) {
		this.shopAddrLat = shopAddrLat;
	}

	public String getShopAddrPro() {
		return shopAddrPro;
	}


	public void setShopAddrPro(String shopAddrPro) {
		this.shopAddrPro = shopAddrPro;
	}


	public String getShopIntro() {
		return shopIntro;
	}


	public void setShopIntro(String shopIntro) {
		this.shopIntro = shopIntro;
	}


	public Double getShopAddrLon() {
		return shopAddrLon;
	}

	public void setShopAddrLon(Double shopAddrLon) {
		this.shopAddrLon = shopAddrLon;
	}

	public String getShopAddrCounty() {
		return shopAddrCounty;
	}

	public void setShopAddrCounty(String shopAddrCounty) {
		this.shopAddrCounty = shopAddrCounty;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getCheckStr() {
		return checkStr;
	}

	public void setCheckStr(String checkStr) {
		this.checkStr = checkStr;
	}

	public String getShopServicePhone() {
		return shopServicePhone;
	}

	public void setShopServicePhone(String shopServicePhone) {
		this.shopServicePhone = shopServicePhone;
	}

	public String getYsId() {
		return ysId;
	}

	public void setYsId(String ysId) {
		this.ysId = ysId;
	}

	public String getShopAddr() {
		return shopAddr;
	}

	public void setShopAddr(String shopAddr) {
		this.shopAddr = shopAddr;
	}

	public String getYunpayId() {
		return yunpayId;
	}

	public void setYunpayId(String yunpayId) {
		this.yunpayId = yunpayId;
	}

	public String getShopMainPic() {
		return shopMainPic;
	}

	public void setShopMainPic(String shopMainPic) {
		this.shopMainPic = shopMainPic;
	}

	public String getShopIcon() {
		return shopIcon;
	}

	public void setShopIcon(String shopIcon) {
		this.shopIcon = shopIcon;
	}

	public String getShopUserEmail() {
		return shopUserEmail;
	}

	public void setShopUserEmail(String shopUserEmail) {
		this.shopUserEmail = shopUserEmail;
	}
	
}
