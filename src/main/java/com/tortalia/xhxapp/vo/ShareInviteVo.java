/*
 * Holds what an invite-sharing view needs: the inviter's head image, the invite code and the
 * reward text, all Strings that stay null until set.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class ShareInviteVo implements Serializable {
    /**
     * 头像
     */
    private String headImg;
    /**
     * 邀请码
     */
    private String inviteId;
    /**
     * 奖励
     */
    private String reward;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * The invite code is a String, so leading zeros and letters are kept exactly as given.
     */
    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
