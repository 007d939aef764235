/*
 * Describes the shop part of an order's detail as a serializable bean whose getters and setters
 * read and assign each field directly. Location is held twice: as address text split into
 * province, city and area parts, and as a pair of Double coordinates. No method keeps the two in
 * step.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class OrderSubShopVo implements Serializable{
    //地址区级
    private String addrArea;
    //商家ID
    private Long id;
    //地址
    private String shopAddr;
    //地址市级
    private String shopAddrCity;
    //纬度
    private Double shopAddrLat;
    //地址名
    private String shopAddrLocationName;
    //经度
    private Double shopAddrLon;
    //地址省级
    private String shopAddrPro;
    //服务电话
    private String shopServicePhone;
    //商家小图标
    private String shopIcon;

    public String getAddrArea() {
        return addrArea;
    }

    public void setAddrArea(String addrArea) {
        this.addrArea = addrArea;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Declared after the accessors that use it, which Java allows because field position does not
     * affect access from methods.
     */
    private String shopName;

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

    /**
     * Returns the boxed latitude. Passing it where a primitive double is expected throws
     * NullPointerException while it is unset, and no range such as -90 to 90 is enforced here.
     */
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

    /**
     * The phone is kept as a String, so leading zeros and separators stay as given, and no format
     * check is made.
     */
    public String getShopServicePhone() {
        return shopServicePhone;
    }

    public void setShopServicePhone(String shopServicePhone) {
        this.shopServicePhone = shopServicePhone;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }
}
