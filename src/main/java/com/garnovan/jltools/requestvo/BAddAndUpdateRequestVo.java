/*
 * Serializable bean holding the goods fields listed in the sample above, plus an id. It has only
 * the implicit empty constructor, so every field starts null and is filled through setters.
 * Nothing here validates fields or links them to one another, and both lists are held by
 * reference.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;
import java.util.ArrayList;

public class BAddAndUpdateRequestVo implements Serializable {
    /**
     * allowTime : string
     * applyRangeType : 0
     * consumeGive : 0
     * dealRule : string
     * expiredRule : string
     * festival : 0
     * goodsInfo : string
     * goodsName : string
     * goodsNum : 0
     * goodsPicList : ["string"]
     * goodsPrice : string
     * goodsTipList : ["string"]
     * goodsTruePrice : 0
     * goodsType : 0
     * offLinePayGive : 0
     * refundRule : string
     * remark : string
     * shopId : 0
     * useDateExplain : string
     * useDoorsill : 0
     * useEndTime : 0
     * useModeExplain : string
     * useStartTime : 0
     */

    private String allowTime;
    /**
     * Integer fields here are boxed, so a field that was never set reads as null rather than the 0
     * shown in the sample.
     */
    private Integer applyRangeType;
    private Integer consumeGive;
    private String dealRule;
    private String expiredRule;
    private Integer festival;
    private String goodsInfo;
    private String goodsName;
    private Long goodsNum;
    /**
     * goodsPicList and goodsTipList have no default, so each is null, not empty, until its setter
     * runs.
     */
    private ArrayList<String> goodsPicList;
    /**
     * goodsPrice is held as a String while goodsTruePrice below is a Double; the two are never
     * compared or converted here.
     */
    private String goodsPrice;
    private ArrayList<String> goodsTipList;
    private Double goodsTruePrice;
    private Integer goodsType;
    private Integer offLinePayGive;
    private String refundRule;
    private String remark;
    private Long shopId;
    private String useDateExplain;
    private Integer useDoorsill;
    /**
     * useEndTime and useStartTime are independent Longs; any order between them is left to the
     * caller.
     */
    private Long useEndTime;
    private String useModeExplain;
    private Long useStartTime;
    /**
     * id is not in the sample list; it stays null until setId is called.
     */
    private Long id;

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getAllowTime() {
        return allowTime;
    }

    public void setAllowTime(String allowTime) {
        this.allowTime = allowTime;
    }

    public Integer getApplyRangeType() {
        return applyRangeType;
    }

    public void setApplyRangeType(Integer applyRangeType) {
        this.applyRangeType = applyRangeType;
    }

    public Integer getConsumeGive() {
        return consumeGive;
    }

    public void setConsumeGive(Integer consumeGive) {
        this.consumeGive = consumeGive;
    }

    public String getDealRule() {
        return dealRule;
    }

    public void setDealRule(String dealRule) {
        this.dealRule = dealRule;
    }

    public String getExpiredRule() {
        return expiredRule;
    }

    public void setExpiredRule(String expiredRule) {
        this.expiredRule = expiredRule;
    }

    public Integer getFestival() {
        return festival;
    }

    public void setFestival(Integer festival) {
        this.festival = festival;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Long goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this request's contents.
     */
    public ArrayList<String> getGoodsPicList() {
        return goodsPicList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up here.
     */
    public void setGoodsPicList(ArrayList<String> goodsPicList) {
        this.goodsPicList = goodsPicList;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Returns null, not 0.0, if never set; unboxing that into a double throws
     * NullPointerException.
     */
    public Double getGoodsTruePrice() {
        return goodsTruePrice;
    }

    public void setGoodsTruePrice(Double goodsTruePrice) {
        this.goodsTruePrice = goodsTruePrice;
    }

    /**
     * Shares its list the same way as getGoodsPicList: the stored list itself is returned.
     */
    public ArrayList<String> getGoodsTipList() {
        return goodsTipList;
    }

    /**
     * Stores the given list by reference, and null is accepted.
     */
    public void setGoodsTipList(ArrayList<String> goodsTipList) {
        this.goodsTipList = goodsTipList;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getOffLinePayGive() {
        return offLinePayGive;
    }

    public void setOffLinePayGive(Integer offLinePayGive) {
        this.offLinePayGive = offLinePayGive;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getUseDateExplain() {
        return useDateExplain;
    }

    public void setUseDateExplain(String useDateExplain) {
        this.useDateExplain = useDateExplain;
    }

    /**
     * A boxed Integer with no default; reading it into an int throws NullPointerException if it
     * was never set.
     */
    public Integer getUseDoorsill() {
        return useDoorsill;
    }

    public void setUseDoorsill(Integer useDoorsill) {
        this.useDoorsill = useDoorsill;
    }

    public Long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(Long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUseModeExplain() {
        return useModeExplain;
    }

    public void setUseModeExplain(String useModeExplain) {
        this.useModeExplain = useModeExplain;
    }

    public Long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(Long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which leaves the bean with no id.
     */
    public void setId(Long id) {
        this.id = id;
    }
}
