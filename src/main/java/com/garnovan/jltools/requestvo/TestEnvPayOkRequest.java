/*
 * Serializable holder for one merchant order number. It is kept as a String rather than a numeric
 * id like the other single-id requests here, and is set by the constructor or the setter.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 测试环境直接把支付状态改为成功
 */
public class TestEnvPayOkRequest implements Serializable {

    private String outTradeNo;    //商户订单号

    public TestEnvPayOkRequest() {
    }

    public TestEnvPayOkRequest(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
