/*
 * Holds a CommentVo, a comment id and five Boolean flags, with two constructors that differ only
 * in setting the home flag.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class RxExtHeadlineVo implements Serializable {

    private CommentVo commentVo;
    //评论成功的评论ID
    private Long cmNumber;

    //是否回复
    private Boolean isHf = false;

    //进行点赞
    private Boolean isLike;

    /**
     * isLike, isDel, refresh and isHome start null; only isHf starts false, so it alone can be
     * unboxed before a setter runs.
     */
    private Boolean isDel;

    private Boolean refresh;

    private Boolean isHome;

    public RxExtHeadlineVo(){

    }

    /**
     * Sets only isHome; the other fields keep their starting values.
     */
    public RxExtHeadlineVo(Boolean isHome){
        this.isHome = isHome;
    }

    /**
     * Accessors drop the is prefix of the fields (getHome, getLike, getDel, getHf), so bean
     * property names are home, like, del and hf.
     */
    public Boolean getHome() {
        return isHome;
    }

    public void setHome(Boolean home) {
        isHome = home;
    }

    public Boolean getRefresh() {
        return refresh;
    }

    public void setRefresh(Boolean refresh) {
        this.refresh = refresh;
    }

    public Boolean getLike() {
        return isLike;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }

    public Long getCmNumber() {
        return cmNumber;
    }

    public void setCmNumber(Long cmNumber) {
        this.cmNumber = cmNumber;
    }

    public Boolean getHf() {
        return isHf;
    }

    public void setHf(Boolean hf) {
        isHf = hf;
    }

    public CommentVo getCommentVo() {
        return commentVo;
    }

    public void setCommentVo(CommentVo commentVo) {
        this.commentVo = commentVo;
    }

    public Boolean getDel() {
        return isDel;
    }

    public void setDel(Boolean del) {
        isDel = del;
    }
}
