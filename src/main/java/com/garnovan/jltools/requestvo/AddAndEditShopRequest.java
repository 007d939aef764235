/*
 * Serializable bean of a shop's address, industry and naming fields. The fourteen-argument
 * constructor sets every field except shopUserId, which only its setter can fill. The empty
 * constructor leaves every field null except enableAbonus. Getters and setters pass values through
 * with no checks.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class AddAndEditShopRequest implements Serializable {

    private String addrArea;
    /**
     * The only field with an initializer, so a bean made by the empty constructor reports false
     * here rather than null; the full constructor and the setter overwrite it, and either can
     * store null.
     */
    private  Boolean enableAbonus=false;
    private Long id;
    private Long industry1;
    private Long industry2;
    private String industry2Name;
    private String industryName;
    private String shopAddr;
    private String shopAddrCity;


    /**
     * shopAddrLat and shopAddrLon are boxed Doubles and stay null until they are set.
     */
    private Double shopAddrLat;
    private String shopAddrLocationName;
    private Double shopAddrLon;
    private String shopAddrPro;
    private String shopName;

    /**
     * Not a constructor parameter; it stays null unless setShopUserId is called.
     */
    private Long shopUserId;



    public AddAndEditShopRequest() {
    }

    /**
     * Parameter order is not field order: industryName comes before industry2Name, and shopAddrLat
     * and shopAddrLon follow shopName. Parameters of the same type sit in runs and compile in any
     * order: industry1 and industry2, the six Strings from industryName to shopName, and the two
     * Doubles. Passing shopAddrLon first, for example, would store it as shopAddrLat.
     */
    public AddAndEditShopRequest(Long id,  Boolean enableAbonus, String addrArea, Long industry1, Long industry2, String industryName, String industry2Name, String shopAddr, String shopAddrCity, String shopAddrPro, String shopName, Double shopAddrLat, Double shopAddrLon, String shopAddrLocationName) {
        this.id = id;
        this.enableAbonus = enableAbonus;
        this.addrArea = addrArea;
        this.industry1 = industry1;
        this.industry2 = industry2;
        this.industryName = industryName;
        this.industry2Name = industry2Name;
        this.shopAddr = shopAddr;
        this.shopAddrCity = shopAddrCity;
        this.shopAddrPro = shopAddrPro;
        this.shopName = shopName;
        this.shopAddrLat = shopAddrLat;
        this.shopAddrLon = shopAddrLon;
        this.shopAddrLocationName = shopAddrLocationName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddrArea() {
        return addrArea;
    }

    public void setAddrArea(String addrArea) {
        this.addrArea = addrArea;
    }

    public Long getIndustry1() {
        return industry1;
    }

    public void setIndustry1(Long industry1) {
        this.industry1 = industry1;
    }

    public Long getIndustry2() {
        return industry2;
    }

    public void setIndustry2(Long industry2) {
        this.industry2 = industry2;
    }

    public String getIndustry2Name() {
        return industry2Name;
    }

    public void setIndustry2Name(String industry2Name) {
        this.industry2Name = industry2Name;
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

    public String getShopAddrLocationName() {
        return shopAddrLocationName;
    }

    public void setShopAddrLocationName(String shopAddrLocationName) {
        this.shopAddrLocationName = shopAddrLocationName;
    }

    public Double getShopAddrLon() {
        return shopAddrLon;
    }

    public void setShopAddrLon(Double shopAddrLon) {
        this.shopAddrLon = shopAddrLon;
    }

    public String getShopAddrPro() {
        return shopAddrPro;
    }

    public void setShopAddrPro(String shopAddrPro) {
        this.shopAddrPro = shopAddrPro;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Long getShopUserId() {
        return shopUserId;
    }

    public void setShopUserId(Long shopUserId) {
        this.shopUserId = shopUserId;
    }

    /**
     * Returns false for a bean made by the empty constructor, but can return null once null has
     * been passed in.
     */
    public Boolean getEnableAbonus() {
        return enableAbonus;
    }

    /**
     * Accepts null, which replaces the false default.
     */
    public void setEnableAbonus(Boolean enableAbonus) {
        this.enableAbonus = enableAbonus;
    }
}
