/*
 * Carries one feed entry: author, content, type, place, time, like state and counts. Every field
 * is boxed, so any not set is null. The accessors only copy values, with no checks.
 */
package com.tortalia.xhxapp.vo;

import java.util.List;
import java.io.Serializable;

/**
 * One dynamic of the headline feed, as dyAndLike/dynamic returns it.
 */
public class HeadlineVo implements Serializable {

    private Long id;
    private Long userId;
    private String userHeadImg;
    private String userNickName;
    private String userIntro;
    private String content;
    /**
     * One String for all images; nothing in this class splits it into separate paths.
     */
    private String images;
    /**
     * dyTypeId and dyTypeDesc go with dyType, but nothing here checks that the three agree.
     */
    private Integer dyType;
    private Long dyTypeId;
    private String dyTypeDesc;
    private String address;
    /**
     * Kept as a String and passed through as given, unlike the Long times in other records of this
     * package.
     */
    private String createTime;
    /**
     * Boolean has three states; if (getLiked()) unboxes it and throws when it is null, so use
     * Boolean.TRUE.equals(getLiked()).
     */
    private Boolean liked;
    /**
     * likeCount is stored apart from likeUsers, and nothing keeps them in step: a list of 3 can
     * sit beside a count of 10.
     */
    private Long likeCount;
    /**
     * A Long like likeCount, null when absent.
     */
    private Long cmCount;
    /**
     * The getter hands back the stored list itself, not a copy.
     */
    private List<LikeNumberVo> likeUsers;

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

    public String getUserIntro() {
        return userIntro;
    }

    public void setUserIntro(String userIntro) {
        this.userIntro = userIntro;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public Integer getDyType() {
        return dyType;
    }

    public void setDyType(Integer dyType) {
        this.dyType = dyType;
    }

    public Long getDyTypeId() {
        return dyTypeId;
    }

    public void setDyTypeId(Long dyTypeId) {
        this.dyTypeId = dyTypeId;
    }

    public String getDyTypeDesc() {
        return dyTypeDesc;
    }

    public void setDyTypeDesc(String dyTypeDesc) {
        this.dyTypeDesc = dyTypeDesc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public Long getCmCount() {
        return cmCount;
    }

    public void setCmCount(Long cmCount) {
        this.cmCount = cmCount;
    }

    public List<LikeNumberVo> getLikeUsers() {
        return likeUsers;
    }

    public void setLikeUsers(List<LikeNumberVo> likeUsers) {
        this.likeUsers = likeUsers;
    }

}
