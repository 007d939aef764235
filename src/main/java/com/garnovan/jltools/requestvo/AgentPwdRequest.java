package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 修改代理商密码（客户端未调用，没有字段）
 */
public class AgentPwdRequest implements Serializable {

    public AgentPwdRequest() {
    }
}
