/*
 * Holds one money record: ids, times, amount, display text, fee, type, status, shop data and a
 * location, each behind a get/set pair, in a Serializable object.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class MoneyRcordVo implements Serializable {

    //主键
    private Long id;
    //领取用户Id
    private Long reciverUserId;
    //开抢时间
    private Long createTime;
    //领取金额
    private double money;
    //展示文本
    private String displayText;
    //是否免服务费
    private Long fee;
    //积分类型(1.搜单抢单,2.店铺获得积分,3.店铺积分抢单积分)
    private int rbType;
    //领取时间
    private long reviceTime;
    //店铺名字
    private String shopName;
    private String shopIcon;
    //订单ID
    private Long orderId;
    //商家的主图
    private String shopMainImg;
    //领取状态;确认状态
    private int cStatus;
    //店铺Id
    private Long shopId;

    /**
     * lat and lon are nullable Doubles set independently; nothing here keeps them consistent with
     * geoHash.
     */
    private Double lat;
    private Double lon;

    private String geoHash;
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * money is a primitive double, so a missing amount reads 0.0 rather than null.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     * Returns the Long as stored; it may be null, so unboxing without a check throws
     * NullPointerException.
     */
    public Long getFee() {
        return fee;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }

    /**
     * An unset rbType reads 0, which is none of the types 1, 2 or 3 listed on the field, so 0
     * marks a record whose type was never set.
     */
    public int getRbType() {
        return rbType;
    }

    public void setRbType(int rbType) {
        this.rbType = rbType;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    /**
     * reviceTime is a primitive long and reads 0 when unset, while createTime is a Long and reads
     * null, so the two need different checks.
     */
    public long getReviceTime() {
        return reviceTime;
    }

    public void setReviceTime(long reviceTime) {
        this.reviceTime = reviceTime;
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

    public String getGeoHash() {
        return geoHash;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getReciverUserId() {
        return reciverUserId;
    }

    public void setReciverUserId(Long reciverUserId) {
        this.reciverUserId = reciverUserId;
    }

    public String getShopMainImg() {
        return shopMainImg;
    }

    public void setShopMainImg(String shopMainImg) {
        this.shopMainImg = shopMainImg;
    }

    /**
     * Named with a lowercase c after get to mirror the field cStatus; as an int it reads 0 when
     * unset.
     */
    public int getcStatus() {
        return cStatus;
    }

    public void setcStatus(int cStatus) {
        this.cStatus = cStatus;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }
}
