/*
 * Serializable data holder for one coupon a shop offers. It holds the goods name, the original and
 * current price, date and holiday notes, and claim and bargain counts with their head images, all
 * with plain getters and setters. The only derived accessor, getGoodsPicsList, turns the stored
 * JSON text of picture paths into a list through the Json helper.
 */
package com.garnovan.jltools.vo;

import com.seldetix.xgtools.util.Json;

import java.io.Serializable;
import java.util.List;

/**
 * A free (mianfei) or bargain (kanjia) coupon offered by a shop, as listed in the shop's details.
 */
public class ShopKanjiaVo implements Serializable {

    private Long id;
    private String goodsName;
    private String goodsPics; // JSON array of picture paths
    /**
     * The two prices are separate Doubles, so either can be null; nothing here computes the
     * discount between them.
     */
    private Double goodsPrice; // 原价
    private Double goodsTruePrice; // 现价
    private String useDateExplain; // 可使用的日期说明
    private String festivalExplain; // 可使用的节假日说明
    /**
     * This count and mianfeiHeadImg are set independently, so nothing here makes the count equal
     * the number of images listed.
     */
    private Integer mianfeiTotalPeople; // 已领人数
    private String mianfeiHeadImg; // comma-separated head images of claimers
    /**
     * As with the free coupon, this count is not tied to the number of entries in kanjiaHeadImg.
     */
    private Integer kanjiaTotalPeople; // 砍价人数
    private String kanjiaHeadImg; // comma-separated head images of bargainers

    /** goodsPics parsed as a list of picture paths. */
    public List<String> getGoodsPicsList() {
        // The text is parsed again on every call and nothing is cached, so each call reflects the
        // current goodsPics. What comes back for null or malformed text depends on Json.str2List.
        return Json.str2List(goodsPics, String.class);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(String goodsPics) {
        this.goodsPics = goodsPics;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Double getGoodsTruePrice() {
        return goodsTruePrice;
    }

    public void setGoodsTruePrice(Double goodsTruePrice) {
        this.goodsTruePrice = goodsTruePrice;
    }

    public String getUseDateExplain() {
        return useDateExplain;
    }

    public void setUseDateExplain(String useDateExplain) {
        this.useDateExplain = useDateExplain;
    }

    public String getFestivalExplain() {
        return festivalExplain;
    }

    public void setFestivalExplain(String festivalExplain) {
        this.festivalExplain = festivalExplain;
    }

    public Integer getMianfeiTotalPeople() {
        return mianfeiTotalPeople;
    }

    public void setMianfeiTotalPeople(Integer mianfeiTotalPeople) {
        this.mianfeiTotalPeople = mianfeiTotalPeople;
    }

    public String getMianfeiHeadImg() {
        return mianfeiHeadImg;
    }

    public void setMianfeiHeadImg(String mianfeiHeadImg) {
        this.mianfeiHeadImg = mianfeiHeadImg;
    }

    public Integer getKanjiaTotalPeople() {
        return kanjiaTotalPeople;
    }

    public void setKanjiaTotalPeople(Integer kanjiaTotalPeople) {
        this.kanjiaTotalPeople = kanjiaTotalPeople;
    }

    public String getKanjiaHeadImg() {
        return kanjiaHeadImg;
    }

    public void setKanjiaHeadImg(String kanjiaHeadImg) {
        this.kanjiaHeadImg = kanjiaHeadImg;
    }

}
