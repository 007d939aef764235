package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 商品上下架（客户端未调用，没有字段）
 */
public class GoodsShelvesRequest implements Serializable {

    public GoodsShelvesRequest() {
    }
}
