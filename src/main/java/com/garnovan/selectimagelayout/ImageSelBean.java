package com.garnovan.selectimagelayout;

import java.io.Serializable;

/**
 * One tile of ImageSelView: sort orders the tiles (the add button has the largest), url is a local
 * path (or the add button's drawable id), httpUrl a remote picture not yet saved locally.
 */
public class ImageSelBean implements Serializable {

    private int sort;
    private String url;
    private String httpUrl;

    public ImageSelBean() {
    }

    public ImageSelBean(int sort, String url) {
        this.sort = sort;
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }
}
