/*
 * Display data for one blocked user; getters and setters only.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A user the current user has blocked.
 */
public class ShieldVo implements Serializable {

    /**
     * Boxed id of the blocked user, null until set; the other two fields are the picture and name
     * shown for it.
     */
    private Long id;
    private String headImg;
    private String nickName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
