package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 回复评价（客户端未调用，没有字段）
 */
public class EvaluationReplyRequest implements Serializable {

    public EvaluationReplyRequest() {
    }
}
