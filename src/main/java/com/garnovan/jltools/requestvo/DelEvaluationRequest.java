package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 删除评价（客户端未调用，没有字段）
 */
public class DelEvaluationRequest implements Serializable {

    public DelEvaluationRequest() {
    }
}
