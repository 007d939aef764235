/*
 * Serializable holder for one bought member card; each getter returns exactly what its setter
 * stored, with no checks or conversions.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * The member card an order bought: id, type, number and validity.
 */
public class OrderSubUserCardVo implements Serializable {

    private Long id;
    private Integer cardType;
    /**
     * Kept beside cardType as its own string; nothing here keeps the two in agreement, so setting
     * one does not update the other.
     */
    private String cardTypeName;
    private String cardNo;
    /**
     * The validity window is two independent Longs; start is not checked to come before end, and
     * either may be null.
     */
    private Long useStartTime;
    private Long useEndTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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

}
