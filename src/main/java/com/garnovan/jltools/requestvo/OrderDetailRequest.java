/*
 * Serializable holder for one Long id. The one-argument constructor or setId fills it; the
 * no-argument constructor leaves it null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 订单详情
 */
public class OrderDetailRequest implements Serializable {

    private Long id;    //订单id

    public OrderDetailRequest() {
    }

    public OrderDetailRequest(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
