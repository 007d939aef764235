package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 第三方授权后绑定手机号注册
 */
public class AuthorizationRegistryRequest implements Serializable {

    private String authStr;    //授权串
    private String code;    //短信验证码
    private Integer inviteId;    //邀请人id，可为空
    private String phone;    //手机号

    public AuthorizationRegistryRequest() {
    }

    public AuthorizationRegistryRequest(String authStr, String code, Integer inviteId, String phone) {
        this.authStr = authStr;
        this.code = code;
        this.inviteId = inviteId;
        this.phone = phone;
    }

    public String getAuthStr() {
        return authStr;
    }

    public void setAuthStr(String authStr) {
        this.authStr = authStr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getInviteId() {
        return inviteId;
    }

    public void setInviteId(Integer inviteId) {
        this.inviteId = inviteId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
