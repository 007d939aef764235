/*
 * Serializable holder for one Long id. The one-argument constructor or setId fills it; the
 * no-argument constructor leaves it null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 支付结果
 */
public class PayResultRequest implements Serializable {

    private Long id;    //支付id

    public PayResultRequest() {
    }

    public PayResultRequest(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
