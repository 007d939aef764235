/*
 * Serializable holder for one phone number String. The one-argument constructor or setPhone sets
 * it; it is null after the no-argument constructor.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 发送短信验证码
 */
public class SendSmsCodeRequest implements Serializable {

    private String phone;    //手机号

    public SendSmsCodeRequest() {
    }

    public SendSmsCodeRequest(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
