package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * B端商品列表（客户端未调用，没有字段）
 */
public class BListRequest implements Serializable {

    public BListRequest() {
    }
}
