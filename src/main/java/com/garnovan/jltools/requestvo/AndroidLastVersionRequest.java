/*
 * Holds an app id string and an Integer version code; unlike the other request types in this
 * package it is not Serializable and has no empty constructor, so both values are given at
 * creation.
 */
package com.garnovan.jltools.requestvo;

public class AndroidLastVersionRequest {
    private String androidAppId;
    private Integer androidVersionCode;

    public AndroidLastVersionRequest(String androidAppId, Integer androidVersionCode) {
        this.androidAppId = androidAppId;
        this.androidVersionCode = androidVersionCode;
    }

    public String getAndroidAppId() {
        return androidAppId;
    }

    public void setAndroidAppId(String androidAppId) {
        this.androidAppId = androidAppId;
    }

    public Integer getAndroidVersionCode() {
        return androidVersionCode;
    }

    public void setAndroidVersionCode(Integer androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }
}
