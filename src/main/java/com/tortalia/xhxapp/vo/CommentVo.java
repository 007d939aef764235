/*
 * Carries one comment's ids, author details, text and time; no method formats, parses or checks
 * any of them.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * One comment on a dynamic; parentUserNickName is set when it answers another comment.
 */
public class CommentVo implements Serializable {

    /**
     * id is the comment's own id, kept apart from userId, the author's.
     */
    private Long id;
    private Long userId;
    private String userHeadImg;
    private String userNickName;
    /**
     * Only the answered user's nick name is kept, with no id, so nothing here links a reply back
     * to the comment it answers.
     */
    private String parentUserNickName;
    private String content;
    /**
     * createTime is a String here, while LikeListVo and InviteRecordsVo hold theirs as Long; it is
     * passed through as given, never parsed.
     */
    private String createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public String getParentUserNickName() {
        return parentUserNickName;
    }

    public void setParentUserNickName(String parentUserNickName) {
        this.parentUserNickName = parentUserNickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
