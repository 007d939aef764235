/*
 * Serializable type with no fields; its sole constructor takes no arguments.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 评价列表（客户端未调用，没有字段）
 */
public class QueryEvaluationRequest implements Serializable {

    public QueryEvaluationRequest() {
    }
}
