/*
 * Holds the full detail data of one shop, including its address parts, coordinates and several
 * goods and service lists. It is a mutable Serializable bean whose getters and setters read and
 * write each field directly, with no checks or conversion.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and earlier serialized forms then fail to deserialize.
 */
public class ShopDetailsVo implements Serializable {
	
	private Long id;
	
	private Long userId;
	
	private String shopName;
	
	private String shopIntroPic;
	
	private String shopServicePhone;
	
	private String shopIntro;
	
	private String  industryName;
		
	private String shopAddr;
	
	private String shopMainPic;
	
	private String shopIcon;
	
	private String shopUserName;	
	
	/**
	 * shopPerMoney is a String here but an Integer in ShopVo, so copying between the two classes
	 * needs parsing or formatting.
	 */
	private String shopPerMoney; 
		
	/**
	 * countOrder is a boxed Long and stays null until set, not zero.
	 */
	private Long  countOrder;
	
	private String  shopAddrGeoHash;
	
	private String  shopAddrPro;
	
	private String  shopAddrCity;
	
	private String  shopAddrCounty;
	
	private String  shopBusTime;
	
	
	/**
	 * The coordinates are boxed Doubles and may be null; unboxing a null value into a double
	 * throws NullPointerException.
	 */
	private Double shopAddrLat;
		
	private Double shopAddrLon;
	
	/**
	 * dataStatus is a nullable Integer; compare it with equals, since == on Integer objects
	 * compares references outside the small cached range.
	 */
	private Integer dataStatus;
	
	/**
	 * The five lists may be null; for serialization to succeed, each non-null list and every
	 * element in it must be serializable.
	 */
	private List<MmttVo> ttGoods;
	
	private List<MmttVo> mmGoods;
	
	private List<GoodsDetailsVo> recommendationGoods;
	
	private List<GoodsGroupsVo> goodsGroups;
	
	private List<ShopServicesVo> extServices;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * List getters return the stored list itself rather than a copy, so changes made through the
	 * returned list alter this object.
	 */
	public List<MmttVo> getTtGoods() {
		return ttGoods;
	}

	public void setTtGoods(List<MmttVo> ttGoods) {
		this.ttGoods = ttGoods;
	}

	public List<MmttVo> getMmGoods() {
		return mmGoods;
	}
	

	public void setMmGoods(List<MmttVo> mmGoods) {
		this.mmGoods = mmGoods;
	}

	public List<GoodsDetailsVo> getRecommendationGoods() {
		return recommendationGoods;
	}

	public void setRecommendationGoods(List<GoodsDetailsVo> recommendationGoods) {
		this.recommendationGoods = recommendationGoods;
	}

	public List<GoodsGroupsVo> getGoodsGroups() {
		return goodsGroups;
	}

	public void setGoodsGroups(List<GoodsGroupsVo> goodsGroups) {
		this.goodsGroups = goodsGroups;
	}

	public List<ShopServicesVo> getExtServices() {
		return extServices;
	}

	public void setExtServices(List<ShopServicesVo> extServices) {
		this.extServices = extServices;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopIntroPic() {
		return shopIntroPic;
	}

	public void setShopIntroPic(String shopIntroPic) {
		this.shopIntroPic = shopIntroPic;
	}

	public String getShopServicePhone() {
		return shopServicePhone;
	}

	public void setShopServicePhone(String shopServicePhone) {
		this.shopServicePhone = shopServicePhone;
	}

	public String getShopIntro() {
		return shopIntro;
	}

	public void setShopIntro(String shopIntro) {
		this.shopIntro = shopIntro;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public String getShopAddr() {
		return shopAddr;
	}

	public void setShopAddr(String shopAddr) {
		this.shopAddr = shopAddr;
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

	public String getShopUserName() {
		return shopUserName;
	}

	public void setShopUserName(String shopUserName) {
		this.shopUserName = shopUserName;
	}

	public String getShopPerMoney() {
		return shopPerMoney;
	}

	public void setShopPerMoney(String shopPerMoney) {
		this.shopPerMoney = shopPerMoney;
	}

	public String getShopAddrGeoHash() {
		return shopAddrGeoHash;
	}

	public void setShopAddrGeoHash(String shopAddrGeoHash) {
		this.shopAddrGeoHash = shopAddrGeoHash;
	}

	public String getShopAddrPro() {
		return shopAddrPro;
	}

	public void setShopAddrPro(String shopAddrPro) {
		this.shopAddrPro = shopAddrPro;
	}

	public String getShopAddrCity() {
		return shopAddrCity;
	}

	public void setShopAddrCity(String shopAddrCity) {
		this.shopAddrCity = shopAddrCity;
	}

	public String getShopAddrCounty() {
		return shopAddrCounty;
	}

	public void setShopAddrCounty(String shopAddrCounty) {
		this.shopAddrCounty = shopAddrCounty;
	}

	public String getShopBusTime() {
		return shopBusTime;
	}

	public void setShopBusTime(String shopBusTime) {
		this.shopBusTime = shopBusTime;
	}

	public Double getShopAddrLat() {
		return shopAddrLat;
	}

	public void setShopAddrLat(Double shopAddrLat) {
		this.shopAddrLat = shopAddrLat;
	}

	public Double getShopAddrLon() {
		return shopAddrLon;
	}

	public void setShopAddrLon(Double shopAddrLon) {
		this.shopAddrLon = shopAddrLon;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public Long getCountOrder() {
		return countOrder;
	}

	public void setCountOrder(Long countOrder) {
		this.countOrder = countOrder;
	}
	
	
}
