/*
 * Holds the inputs of a paged shop listing query: a keyWord filter, a city, a sort choice, a lat
 * and lon pair, page size and number, two industry codes and the haveHY and haveXJ flags held as
 * Integer. Four constructors fill larger and larger subsets of these fields, and setters can fill
 * the rest afterwards. Every field is a reference type, so a field the caller never sets stays
 * null instead of taking a primitive default. Nothing here checks ranges or how fields relate.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 分页查询
 */
public class ListShopRequest implements Serializable {
	private String keyWord;				//店铺名
	private String shopAddrCity;		//地点
	private Integer sortType;			//排序类型
	/**
	 * Each constructor that takes lat also takes lon in the next position, and both are Double, so
	 * swapped arguments compile without error.
	 */
	private Double lat;					//纬
	private Double lon;					//经
	/**
	 * pageSize and pageNo are stored unchecked, so zero, negative or null values pass through as
	 * given.
	 */
	private Integer pageSize;
	private Integer pageNo;
	private Integer industry;
	private Integer industry2;
	private Integer haveHY;//是否有回佣活动
	private Integer haveXJ;//是否有现金券
	public ListShopRequest() {
	}
	
	/**
	 * Sets only the location, sort and paging fields; keyWord, industry, industry2, haveHY and
	 * haveXJ stay null.
	 */
	public ListShopRequest(String shopAddrCity, Integer sortType,Double lat, Double lon,Integer pageSize, Integer pageNo) {
		this.shopAddrCity = shopAddrCity;
		this.sortType = sortType;
		this.lat = lat;
		this.lon = lon;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
	}

	/**
	 * Same as the six-argument form plus keyWord; both industry fields and both flags stay null.
	 */
	public ListShopRequest(String keyWord, String shopAddrCity, Integer sortType, Double lat, Double lon, Integer pageSize, Integer pageNo) {
		this.keyWord = keyWord;
		this.shopAddrCity = shopAddrCity;
		this.sortType = sortType;
		this.lat = lat;
		this.lon = lon;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
	}

	/**
	 * Adds industry and industry2 to the location and paging set, leaving keyWord, haveHY and
	 * haveXJ null.
	 */
	public ListShopRequest(String shopAddrCity, Integer sortType, Double lat, Double lon, Integer pageSize, Integer pageNo,Integer industry,Integer industry2) {
		this.shopAddrCity = shopAddrCity;
		this.sortType = sortType;
		this.lat = lat;
		this.lon = lon;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
		this.industry = industry;
		this.industry2 = industry2;
	}

	/**
	 * Sets all eleven fields, with parameters in the same order as the field declarations.
	 */
	public ListShopRequest(String keyWord, String shopAddrCity, Integer sortType, Double lat, Double lon, Integer pageSize, Integer pageNo,
			Integer industry, Integer industry2, Integer haveHY, Integer haveXJ) {
		this.keyWord = keyWord;
		this.shopAddrCity = shopAddrCity;
		this.sortType = sortType;
		this.lat = lat;
		this.lon = lon;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
		this.industry = industry;
		this.industry2 = industry2;
		this.haveHY = haveHY;
		this.haveXJ = haveXJ;
	}

	public Integer getHaveHY() {
		return haveHY;
	}

	public void setHaveHY(Integer haveHY) {
		this.haveHY = haveHY;
	}

	public Integer getHaveXJ() {
		return haveXJ;
	}

	public void setHaveXJ(Integer haveXJ) {
		this.haveXJ = haveXJ;
	}

	public Integer getIndustry() {
		return industry;
	}

	public void setIndustry(Integer industry) {
		this.industry = industry;
	}

	public Integer getIndustry2() {
		return industry2;
	}

	public void setIndustry2(Integer industry2) {
		this.industry2 = industry2;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLon() {
		return lon;
	}

	public void setLon(Double lon) {
		this.lon = lon;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getShopAddrCity() {
		return shopAddrCity;
	}

	public void setShopAddrCity(String shopAddrCity) {
		this.shopAddrCity = shopAddrCity;
	}

	public Integer getSortType() {
		return sortType;
	}

	public void setSortType(Integer sortType) {
		this.sortType = sortType;
	}
}
