/*
 * Holds the four values of one share; every accessor passes its value through unchanged and none
 * is checked.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * What a WeChat share shows (shareContent): title, description, image path and the page url.
 */
public class ShareContentVo implements Serializable {

    private String title;
    private String description;
    /**
     * A path string held as given; loading the picture is left to the code that builds the share.
     */
    private String image;
    private String webpageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

}
