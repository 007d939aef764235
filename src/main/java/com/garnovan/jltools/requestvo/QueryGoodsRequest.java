/*
 * Serializable holder for one Long id. The one-argument constructor or setId fills it; the
 * no-argument constructor leaves it null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 商品/卡券详情
 */
public class QueryGoodsRequest implements Serializable {

    private Long id;    //商品id

    public QueryGoodsRequest() {
    }

    public QueryGoodsRequest(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
