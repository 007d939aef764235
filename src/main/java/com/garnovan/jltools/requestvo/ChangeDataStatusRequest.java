package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 修改数据状态（客户端未调用，没有字段）
 */
public class ChangeDataStatusRequest implements Serializable {

    public ChangeDataStatusRequest() {
    }
}
