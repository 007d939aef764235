/*
 * Serializable holder of the four registration inputs. The four-argument constructor fills them
 * together, or the setters fill them one at a time; the no-argument constructor leaves every field
 * null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 手机号注册；无参构造的实例也用作注册成功的 RxBus 事件
 */
public class RegisterRequest implements Serializable {

    private String phone;    //手机号
    private String pwd;    //密码
    private String code;    //短信验证码
    /**
     * Integer here, while ShareInviteRequest carries its user id as Long.
     */
    private Integer recommendUserId;    //推荐人id，可为空

    public RegisterRequest() {
    }

    /**
     * Argument order is phone, pwd, code, then the referrer id. The first three are all Strings,
     * so swapping them still compiles.
     */
    public RegisterRequest(String phone, String pwd, String code, Integer recommendUserId) {
        this.phone = phone;
        this.pwd = pwd;
        this.code = code;
        this.recommendUserId = recommendUserId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getRecommendUserId() {
        return recommendUserId;
    }

    public void setRecommendUserId(Integer recommendUserId) {
        this.recommendUserId = recommendUserId;
    }
}
