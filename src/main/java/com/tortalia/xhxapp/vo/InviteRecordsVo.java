package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A friend the user invited: phone and the time of the invitation.
 */
public class InviteRecordsVo implements Serializable {

    private String phone;
    private Long createTime;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

}
