/*
 * Holds one balance and three counts as boxed values, null until set; the accessors copy values
 * through with no checks.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * Counts and balance shown on the me tab.
 */
public class MyInfo implements Serializable {

    /**
     * Double, so a missing balance is null rather than 0.
     */
    private Double account;
    /**
     * Each count is boxed like dynamicCount; check for null before showing one as a number.
     */
    private Integer ttCount;
    private Integer mmCount;
    private Integer dynamicCount;

    public Double getAccount() {
        return account;
    }

    public void setAccount(Double account) {
        this.account = account;
    }

    public Integer getTtCount() {
        return ttCount;
    }

    public void setTtCount(Integer ttCount) {
        this.ttCount = ttCount;
    }

    public Integer getMmCount() {
        return mmCount;
    }

    public void setMmCount(Integer mmCount) {
        this.mmCount = mmCount;
    }

    public Integer getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(Integer dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

}
