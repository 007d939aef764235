/*
 * Describes a goods listing query: city and coordinates for location, two industry levels, sort
 * type, shop, goods type, keyword and paging. Two constructors cover a full query and a
 * location-and-paging one. Every field is boxed, so any filter left unset stays null, and nothing
 * here validates or defaults the values.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class GoodsListRequest implements Serializable {
    private String shopAddrCity;//地址
    /**
     * Latitude and longitude are boxed Doubles, so a query without coordinates can leave them
     * null. No range is checked here.
     */
    private Double lat;//纬度
    private Double lon;//经度
    private Integer industryId;//行业
    private Integer industry2Id;//二级行业
    private Integer sortType;//排序类型
    private Long shopId;//商户id
    private Integer goodsType;//商品类型
    private String keyWord;//搜索关键字
    /**
     * No default page or size is applied; a caller that never sets these leaves them null.
     */
    private Integer pageNo;//第几页
    private Integer pageSize;//每页多少条

    public GoodsListRequest() {

    }

    /**
     * The parameter order puts goodsType before industryId, unlike the field order. Four Integer
     * parameters sit next to each other, so a swapped argument compiles without error.
     */
    public GoodsListRequest(String shopAddrCity, Double lat, Double lon, Integer goodsType, Integer industryId, Integer industry2Id, Integer sortType, Long shopId, String keyWord, Integer pageNo, Integer pageSize) {
        this.shopAddrCity = shopAddrCity;
        this.lat = lat;
        this.lon = lon;
        this.goodsType = goodsType;
        this.industryId = industryId;
        this.industry2Id = industry2Id;
        this.sortType = sortType;
        this.shopId = shopId;
        this.keyWord = keyWord;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * Sets only location, goods type and paging; industryId, industry2Id, sortType, shopId and
     * keyWord stay null.
     */
    public GoodsListRequest(String shopAddrCity, Double lat, Double lon, Integer goodsType, Integer pageNo, Integer pageSize) {
        this.shopAddrCity = shopAddrCity;
        this.lat = lat;
        this.lon = lon;
        this.goodsType = goodsType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public Integer getIndustry2Id() {
        return industry2Id;
    }

    public void setIndustry2Id(Integer industry2Id) {
        this.industry2Id = industry2Id;
    }

    public Integer getIndustryId() {
        return industryId;
    }

    public void setIndustryId(Integer industryId) {
        this.industryId = industryId;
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

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }
}
