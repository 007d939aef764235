package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 删除代理商（客户端未调用，没有字段）
 */
public class DelAgentRequest implements Serializable {

    public DelAgentRequest() {
    }
}
