package com.garnovan.pictureviewer;

import java.io.Serializable;

/**
 * A picture for PictureViewerNewActivity: its address and the on-screen bounds of the thumbnail it
 * was opened from.
 */
public class ImageLoactionBean implements Serializable {

    private String url;
    private int x;
    private int y;
    private int w;
    private int h;

    public ImageLoactionBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}
