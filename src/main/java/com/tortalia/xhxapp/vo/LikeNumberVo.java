package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A user who liked a dynamic, as listed under it: i is the user id, n the nick name.
 */
public class LikeNumberVo implements Serializable {

    private Long i;
    private String n;

    public LikeNumberVo() {
    }

    public LikeNumberVo(Long i, String n) {
        this.i = i;
        this.n = n;
    }

    public Long getI() {
        return i;
    }

    public void setI(Long i) {
        this.i = i;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

}
