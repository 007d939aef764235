/*
 * Serializable item with five values, filled only through setters, since the sole constructor
 * takes no arguments.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 店铺商品（wares 列表接口返回的一项）
 */
public class WaresVo implements Serializable {

    /**
     * Integer here, while QueryGoodsRequest carries a goods id as Long.
     */
    private Integer id;    //商品id
    private String waresName;    //商品名
    /**
     * Kept as raw text, so callers must parse the JSON themselves to reach individual picture
     * entries.
     */
    private String waresPics;    //商品图片，JSON 数组
    /**
     * Held as a String rather than a number, so it must be parsed before any arithmetic or
     * comparison.
     */
    private String waresPrice;    //价格
    private String waresInfo;    //商品介绍

    public WaresVo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getWaresName() {
        return waresName;
    }

    public void setWaresName(String waresName) {
        this.waresName = waresName;
    }

    public String getWaresPics() {
        return waresPics;
    }

    public void setWaresPics(String waresPics) {
        this.waresPics = waresPics;
    }

    public String getWaresPrice() {
        return waresPrice;
    }

    public void setWaresPrice(String waresPrice) {
        this.waresPrice = waresPrice;
    }

    public String getWaresInfo() {
        return waresInfo;
    }

    public void setWaresInfo(String waresInfo) {
        this.waresInfo = waresInfo;
    }
}
