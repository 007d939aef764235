package com.seldetix.autoplayimage;

/**
 * One banner page: the picture shown and the text shown under it.
 */
public class BannerImageBean {

    private String name;
    private String picUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
