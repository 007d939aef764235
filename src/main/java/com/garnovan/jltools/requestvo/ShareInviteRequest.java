/*
 * Serializable holder for one Long user id. The one-argument constructor or setUserId sets it; it
 * is null after the no-argument constructor.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 邀请分享
 */
public class ShareInviteRequest implements Serializable {

    private Long userId;    //当前用户id

    public ShareInviteRequest() {
    }

    public ShareInviteRequest(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
