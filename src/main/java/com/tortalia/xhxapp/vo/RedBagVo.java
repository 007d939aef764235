/*
 * Pairs one red packet with its shop and the shop's position for placing it on the map; accessors
 * only, nothing computed.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A shop red packet shown on the map tab.
 */
public class RedBagVo implements Serializable {

    private Long id;
    /**
     * id identifies the red packet itself while shopId identifies its shop; the two are
     * independent values.
     */
    private Long shopId;
    private String shopName;
    private String shopIcon;
    private String shopMainImg;
    /**
     * Latitude and longitude are boxed Doubles with no range check, so code placing a marker needs
     * both non-null first.
     */
    private Double lat;
    private Double lon;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getShopMainImg() {
        return shopMainImg;
    }

    public void setShopMainImg(String shopMainImg) {
        this.shopMainImg = shopMainImg;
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

}
