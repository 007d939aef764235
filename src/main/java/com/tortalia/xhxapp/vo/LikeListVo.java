/*
 * Holds one liking user's id, time, head image, nick name and intro. Either constructor may fill
 * it, and every accessor only copies its field.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A user who liked a dynamic, in the likes tab of the dynamic page.
 */
public class LikeListVo implements Serializable {

    private Long userId;
    /**
     * A Long here, while CommentVo and HeadlineVo hold their times as String.
     */
    private Long createTime;
    private String userHeadImg;
    private String userNickName;
    private String userIntro;

    /**
     * Leaves every field null for filling through the setters.
     */
    public LikeListVo() {
    }

    /**
     * Takes the five values in field order; swapping userNickName and userIntro, both Strings,
     * still compiles, so callers must keep the order.
     */
    public LikeListVo(Long userId, Long createTime, String userHeadImg, String userNickName, String userIntro) {
        this.userId = userId;
        this.createTime = createTime;
        this.userHeadImg = userHeadImg;
        this.userNickName = userNickName;
        this.userIntro = userIntro;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserIntro() {
        return userIntro;
    }

    public void setUserIntro(String userIntro) {
        this.userIntro = userIntro;
    }

}
