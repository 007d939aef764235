package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 礼品详情
 */
public class GiftDetailsRequest implements Serializable {

    private Long id;    //礼品id

    public GiftDetailsRequest() {
    }

    public GiftDetailsRequest(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
