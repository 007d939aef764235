package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 商品（wares）详情
 */
public class GoodsDetailsRequest implements Serializable {

    private Integer id;    //商品id

    public GoodsDetailsRequest() {
    }

    public GoodsDetailsRequest(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
