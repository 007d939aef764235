package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 商品详情（客户端未调用，没有字段）
 */
public class GoodsDetailRequest implements Serializable {

    public GoodsDetailRequest() {
    }
}
