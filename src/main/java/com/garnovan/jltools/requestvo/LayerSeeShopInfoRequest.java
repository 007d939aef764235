package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 查看店铺信息（客户端未调用，没有字段）
 */
public class LayerSeeShopInfoRequest implements Serializable {

    public LayerSeeShopInfoRequest() {
    }
}
