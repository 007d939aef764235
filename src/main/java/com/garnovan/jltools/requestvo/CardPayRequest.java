package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 会员卡支付
 */
public class CardPayRequest implements Serializable {

    private String payToken;    //待支付接口返回的支付令牌

    public CardPayRequest() {
    }

    public CardPayRequest(String payToken) {
        this.payToken = payToken;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}
