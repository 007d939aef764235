/*
 * Holds one shop comment for display; every field passes through its accessors untouched, and the
 * image list is the only collection.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a shop: the user, score, text, images, time and the shop's reply.
 */
public class OtherListVo implements Serializable {

    private String userHeadImg;
    private String userNickName;
    /**
     * Boxed score with no range check, so any integer or null can be stored.
     */
    private Integer score;
    private String contentWords;
    /**
     * The setter keeps the given list reference and the getter returns that same object, so a
     * change made through one holder is seen by every other; it may also be null.
     */
    private List<String> contentImageList;
    private Long contentTime;
    /**
     * Stays null unless set; nothing here ties it to the comment text or requires one to exist.
     */
    private String replyWords;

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

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getContentWords() {
        return contentWords;
    }

    public void setContentWords(String contentWords) {
        this.contentWords = contentWords;
    }

    public List<String> getContentImageList() {
        return contentImageList;
    }

    public void setContentImageList(List<String> contentImageList) {
        this.contentImageList = contentImageList;
    }

    public Long getContentTime() {
        return contentTime;
    }

    public void setContentTime(Long contentTime) {
        this.contentTime = contentTime;
    }

    public String getReplyWords() {
        return replyWords;
    }

    public void setReplyWords(String replyWords) {
        this.replyWords = replyWords;
    }

}
