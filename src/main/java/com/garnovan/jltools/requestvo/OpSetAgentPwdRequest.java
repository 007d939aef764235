/*
 * Empty Serializable type with no state and only a no-argument constructor.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 运营商设置代理商密码（客户端未调用，没有字段）
 */
public class OpSetAgentPwdRequest implements Serializable {

    public OpSetAgentPwdRequest() {
    }
}
