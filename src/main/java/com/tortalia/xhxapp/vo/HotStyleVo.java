/*
 * Holds a summary of one featured goods item and its shop for a list view. It covers identity,
 * shop name, address and coordinates, pictures, prices, type and range names, counts and a
 * validity window. Values are stored and returned as set, with no checks or conversion. Prices and
 * coordinates are strings here and goodsNum is an Integer, which differs from GoodsVo, so mapping
 * between the two classes needs parsing and attention to range.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

public class HotStyleVo implements Serializable{

    private Long id;
    private String shopName;
    private String shopAddr;
    /**
     * Start and end are kept independently, and no code checks that one precedes the other.
     */
    private Long useStartTime;
    private Long useEndTime;
    /**
     * An Integer, while GoodsVo uses a Long. Copying a Long count here needs narrowing: for
     * example, 2147483648L cast to int becomes -2147483648.
     */
    private Integer goodsNum;
    /**
     * A separate count from goodsNum and buyNum; nothing in this class relates the three.
     */
    private Integer number;
    private String goodsPics;
    /**
     * Text rather than a number, so distance calculations must parse it first, and a null or
     * non-numeric value fails there rather than here.
     */
    private String shopAddrLat;
    private String shopAddrLon;
    private String shopMainPic;
    private String goodsTruePrice;
    private String goodsPrice;
    private String goodsTypeName;
    private String goodsName;
    private String applyRangeTypeName;
    private Integer buyNum;

    public Long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(Long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public Long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(Long useStartTime) {
        this.useStartTime = useStartTime;
    }

    /**
     * Declared partway through the class, but it is an ordinary field. It is not derived from the
     * goodsPics string, so both need setting.
     */
    private List<String> goodsPicss;
    private Integer goodsType;
    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getShopAddrLat() {
        return shopAddrLat;
    }

    public void setShopAddrLat(String shopAddrLat) {
        this.shopAddrLat = shopAddrLat;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getShopAddrLon() {
        return shopAddrLon;
    }

    public void setShopAddrLon(String shopAddrLon) {
        this.shopAddrLon = shopAddrLon;
    }

    public String getApplyRangeTypeName() {
        return applyRangeTypeName;
    }

    public void setApplyRangeTypeName(String applyRangeTypeName) {
        this.applyRangeTypeName = applyRangeTypeName;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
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

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(String goodsPics) {
        this.goodsPics = goodsPics;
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

    public String getGoodsTruePrice() {
        return goodsTruePrice;
    }

    public void setGoodsTruePrice(String goodsTruePrice) {
        this.goodsTruePrice = goodsTruePrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<String> getGoodsPicss() {
        return goodsPicss;
    }

    /**
     * Stores the given list reference itself, not a copy.
     */
    public void setGoodsPicss(List<String> goodsPicss) {
        this.goodsPicss = goodsPicss;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }
}
