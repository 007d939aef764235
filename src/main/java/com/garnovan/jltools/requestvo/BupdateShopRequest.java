/*
 * Serializable bean of a shop's editable profile: industry codes and names, address fields,
 * shopBusTime, icon, intro text, two string lists, name and service phone. Compared with
 * AddAndEditShopRequest it has no enableAbonus or shopUserId but adds these profile fields. The
 * twenty-argument constructor sets every field, and the empty one leaves them all null. Values,
 * lists included, are stored and returned as given.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;
import java.util.ArrayList;

public class BupdateShopRequest implements Serializable {
    /**
     * id : 0
     * industry1 : 0
     * industry2 : 0
     * industry2Name : string
     * industryName : string
     * perCapitaConsume : 0
     * shopAddr : string
     * shopAddrCity : string
     * addrArea : string
     * shopAddrLat : 0
     * shopAddrLon : 0
     * shopAddrPro : string
     * shopAddrLocationName : string
     * shopBusTime : string
     * shopExtServices : ["string"]
     * shopIcon : string
     * shopIntro : string
     * shopIntroPics : ["string"]
     * shopName : string
     * shopServicePhone : string
     */

    private Long id;
    private Long industry1;
    private Long industry2;
    private String industryName;
    private String industry2Name;
    /**
     * A boxed Integer, so it can be null and holds whole numbers only.
     */
    private Integer perCapitaConsume;
    private String shopAddr;
    private String shopAddrCity;
    private String addrArea;
    /**
     * shopAddrLat and shopAddrLon are boxed Doubles declared apart, with shopAddrLocationName
     * between them, so field order here differs from constructor order.
     */
    private Double shopAddrLat;
    private String shopAddrLocationName;
    private Double shopAddrLon;
    private String shopAddrPro;
    private String shopBusTime;
    private String shopIcon;
    private String shopIntro;
    /**
     * shopExtServices and shopIntroPics have no default and stay null, not empty, until they are
     * set.
     */
    private ArrayList<String> shopExtServices;
    private ArrayList<String> shopIntroPics;
    private String shopName;
    private String shopServicePhone;

    public BupdateShopRequest() {
    }

    /**
     * Parameters follow the sample list above, except that industryName comes before
     * industry2Name. Long, String and Double parameters sit in runs of the same type, so swaps
     * compile: passing shopAddrLon before shopAddrLat, for instance, stores each value in the
     * other's field.
     */
    public BupdateShopRequest(Long id, Long industry1, Long industry2, String industryName, String industry2Name, Integer perCapitaConsume, String shopAddr, String shopAddrCity, String addrArea, Double shopAddrLat, Double shopAddrLon, String shopAddrPro, String shopAddrLocationName, String shopBusTime, ArrayList<String> shopExtServices, String shopIcon, String shopIntro, ArrayList<String> shopIntroPics, String shopName, String shopServicePhone) {
        this.id = id;
        this.industry1 = industry1;
        this.industry2 = industry2;
        this.industryName = industryName;
        this.industry2Name = industry2Name;
        this.perCapitaConsume = perCapitaConsume;
        this.shopAddr = shopAddr;
        this.shopAddrCity = shopAddrCity;
        this.addrArea = addrArea;
        this.shopAddrLat = shopAddrLat;
        this.shopAddrLon = shopAddrLon;
        this.shopAddrPro = shopAddrPro;
        this.shopAddrLocationName = shopAddrLocationName;
        this.shopBusTime = shopBusTime;
        // Stores the caller's lists themselves, so changes made to them after construction show up
        // in this request.
        this.shopExtServices = shopExtServices;
        this.shopIcon = shopIcon;
        this.shopIntro = shopIntro;
        this.shopIntroPics = shopIntroPics;
        this.shopName = shopName;
        this.shopServicePhone = shopServicePhone;

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Returns null when unset; assigning that to an int throws NullPointerException.
     */
    public Integer getPerCapitaConsume() {
        return perCapitaConsume;
    }

    public void setPerCapitaConsume(Integer perCapitaConsume) {
        this.perCapitaConsume = perCapitaConsume;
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

    public String getAddrArea() {
        return addrArea;
    }

    public void setAddrArea(String addrArea) {
        this.addrArea = addrArea;
    }

    /**
     * Returns null if never set; unboxing that into a double throws NullPointerException.
     */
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

    public String getShopAddrPro() {
        return shopAddrPro;
    }

    public void setShopAddrPro(String shopAddrPro) {
        this.shopAddrPro = shopAddrPro;
    }

    public String getShopBusTime() {
        return shopBusTime;
    }

    public void setShopBusTime(String shopBusTime) {
        this.shopBusTime = shopBusTime;
    }

    /**
     * Returns the stored list itself, so edits to the result change this request.
     */
    public ArrayList<String> getShopExtServices() {
        return shopExtServices;
    }

    /**
     * Replaces the reference with the given list without copying it, and null is accepted.
     */
    public void setShopExtServices(ArrayList<String> shopExtServices) {
        this.shopExtServices = shopExtServices;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getShopIntro() {
        return shopIntro;
    }

    public void setShopIntro(String shopIntro) {
        this.shopIntro = shopIntro;
    }

    public String getShopAddrLocationName() {
        return shopAddrLocationName;
    }

    public void setShopAddrLocationName(String shopAddrLocationName) {
        this.shopAddrLocationName = shopAddrLocationName;
    }

    /**
     * Like getShopExtServices, this returns the stored list itself.
     */
    public ArrayList<String> getShopIntroPics() {
        return shopIntroPics;
    }

    /**
     * Stores the reference the same way setShopExtServices does.
     */
    public void setShopIntroPics(ArrayList<String> shopIntroPics) {
        this.shopIntroPics = shopIntroPics;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopServicePhone() {
        return shopServicePhone;
    }

    public void setShopServicePhone(String shopServicePhone) {
        this.shopServicePhone = shopServicePhone;
    }
}
