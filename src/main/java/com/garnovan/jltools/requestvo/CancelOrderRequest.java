package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 取消订单
 */
public class CancelOrderRequest implements Serializable {

    private Long id;    //订单id

    public CancelOrderRequest() {
    }

    public CancelOrderRequest(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
