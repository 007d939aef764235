/*
 * Holds the tip texts shown when an order is confirmed. There is either one tip shared by all
 * goods or one tip per item in goodsTipList, plus refund, festival, usage-date and usage-mode
 * explanations and a start and end time. It is a plain serializable bean: getters and setters read
 * and write the fields directly with no checks, and every field stays null until set.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述:订单确认提示语
 */
public class OrderSubTipVo implements Serializable {
    /**所有商品共用同一个提示语*/
    private String goodsTip;
    /**不同商品使用不同提示语*/
    private List<String> goodsTipList;
    /**
     * 允许退款
     */
    private String allowTime;
    /**
     * 节日指定
     */
    private String festivalExplain;
    /**
     * 生效时间
     */
    private Long useStartTime;
    /**
     * 失效时间
     */
    private Long useEndTime;
    /**
     * 使用时间
     */
    private String useDateExplain;
    /**
     * 使用方式
     */
    private String useModeExplain;

    /**
     * allowTime is kept as free text, not as a time value, so it is shown as given and never
     * compared or parsed here.
     */
    public String getAllowTime() {
        return allowTime;
    }

    public void setAllowTime(String allowTime) {
        this.allowTime = allowTime;
    }

    public String getFestivalExplain() {
        return festivalExplain;
    }

    public void setFestivalExplain(String festivalExplain) {
        this.festivalExplain = festivalExplain;
    }

    public String getGoodsTip() {
        return goodsTip;
    }

    public void setGoodsTip(String goodsTip) {
        this.goodsTip = goodsTip;
    }

    /**
     * Returns the list held in the field, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public List<String> getGoodsTipList() {
        return goodsTipList;
    }

    public void setGoodsTipList(List<String> goodsTipList) {
        this.goodsTipList = goodsTipList;
    }

    public String getUseDateExplain() {
        return useDateExplain;
    }

    public void setUseDateExplain(String useDateExplain) {
        this.useDateExplain = useDateExplain;
    }

    /**
     * Both times are boxed Long values, so an unset start or end reads as null rather than zero,
     * and unboxing it without a check throws.
     */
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
}
