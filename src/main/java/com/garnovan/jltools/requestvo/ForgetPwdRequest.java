package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 忘记密码，用短信验证码重设
 */
public class ForgetPwdRequest implements Serializable {

    private String code;    //短信验证码
    private String pwd;    //新密码
    private String phone;    //手机号

    public ForgetPwdRequest() {
    }

    public ForgetPwdRequest(String code, String pwd, String phone) {
        this.code = code;
        this.pwd = pwd;
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
