package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 发起砍价
 */
public class AddKanJiaRequest implements Serializable {

    private Long goodsId;    //商品id

    public AddKanJiaRequest() {
    }

    public AddKanJiaRequest(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }
}
