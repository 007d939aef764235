/*
 * Serializable pair of a phone number and a password held as plain Strings. The two-argument
 * constructor sets both together, or each setter sets one.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 手机号密码登录
 */
public class PwdLoginRequest implements Serializable {

    private String phone;    //手机号
    private String pwd;    //密码

    public PwdLoginRequest() {
    }

    /**
     * Order is phone, then pwd; both are Strings, so a swapped call still compiles.
     */
    public PwdLoginRequest(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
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
}
