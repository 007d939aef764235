/*
 * Describes one banner; accessors only, and which of the two link fields matters depends on
 * linkType.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A banner: image, and where a tap leads (linkType 1 = shop linkId, 2 = page linkUrl).
 */
public class listBannerVo implements Serializable {

    private String imgUrl;
    /**
     * Boxed, so a null linkType matches neither 1 nor 2; comparing it with == against an int
     * literal would unbox it and throw NullPointerException.
     */
    private Integer linkType;
    private Long linkId;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public Long getLinkId() {
        return linkId;
    }

    public void setLinkId(Long linkId) {
        this.linkId = linkId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

}
