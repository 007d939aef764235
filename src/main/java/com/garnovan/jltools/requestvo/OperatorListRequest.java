/*
 * Stateless Serializable type with no fields and a single no-argument constructor.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 列表查询（客户端未调用，没有字段）
 */
public class OperatorListRequest implements Serializable {

    public OperatorListRequest() {
    }
}
