/*
 * Serializable data holder for one user voucher that can pay toward an amount. It holds the
 * voucher's face value, spending threshold, usable time window, date, holiday and time-slot notes
 * and range name, plus a client-only selection flag. It has getters and setters only, and no
 * checks between fields.
 */
package com.garnovan.jltools.vo;

import java.io.Serializable;

/**
 * A voucher of the user that can be used for a payment of a given amount at a shop; isSeleced is
 * the selection state kept on the client.
 */
public class ValidByPriceVo implements Serializable {

    private Long id; // 用户券id
    private String goodsName;
    /**
     * Face value and threshold are boxed Doubles and may be null; no rule here relates them to
     * each other or to a payment amount.
     */
    private Double goodsPrice; // 券面值
    private Double useDoorsill; // 使用门槛
    /**
     * Start and end are raw Long values; nothing in this class checks that start comes before end
     * or says what unit they use.
     */
    private Long useStartTime;
    private Long useEndTime;
    private String useDateExplain; // 可使用的日期说明
    private String festivalExplain; // 可使用的节假日说明
    private String allowTime; // 适用时段
    private String applyRangeTypeName; // 适用范围类型名称
    /**
     * This is a primitive boolean, so unlike the boxed fields it starts as false and is never
     * null.
     */
    private boolean isSeleced;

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

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Double getUseDoorsill() {
        return useDoorsill;
    }

    public void setUseDoorsill(Double useDoorsill) {
        this.useDoorsill = useDoorsill;
    }

    public Long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(Long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public Long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(Long useEndTime) {
        this.useEndTime = useEndTime;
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

    public String getAllowTime() {
        return allowTime;
    }

    public void setAllowTime(String allowTime) {
        this.allowTime = allowTime;
    }

    public String getApplyRangeTypeName() {
        return applyRangeTypeName;
    }

    public void setApplyRangeTypeName(String applyRangeTypeName) {
        this.applyRangeTypeName = applyRangeTypeName;
    }

    public boolean isSeleced() {
        return isSeleced;
    }

    /**
     * The setter is named setIsSeleced while the getter is isSeleced(), so code that looks these
     * up by name must use exactly these spellings.
     */
    public void setIsSeleced(boolean isSeleced) {
        this.isSeleced = isSeleced;
    }
}
