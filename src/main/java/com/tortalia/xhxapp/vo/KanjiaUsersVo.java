/*
 * Carries one helper's details for a bargain; each accessor only stores or returns its field.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A user who helped cut the price of a bargain: head image, phone, time, text and the amount cut.
 */
public class KanjiaUsersVo implements Serializable {

    private String userHeadImg;
    private String userPhone;
    /**
     * Boxed Long, null if not set.
     */
    private Long startTime;
    private String describeInfo;
    /**
     * Double amounts pick up binary rounding when summed: 0.1 + 0.2 gives 0.30000000000000004, so
     * round before showing a total.
     */
    private Double discountAmount;

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getDescribeInfo() {
        return describeInfo;
    }

    public void setDescribeInfo(String describeInfo) {
        this.describeInfo = describeInfo;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

}
