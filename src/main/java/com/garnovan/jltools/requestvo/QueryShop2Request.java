/*
 * Serializable holder for one Long id. The one-argument constructor or setId fills it; the
 * no-argument constructor leaves it null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 店铺详情/店铺会员卡
 */
public class QueryShop2Request implements Serializable {

    private Long id;    //店铺id

    public QueryShop2Request() {
    }

    public QueryShop2Request(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
