package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 代理商完善信息（客户端未调用，没有字段）
 */
public class AgentUpdateUserinfoRequest implements Serializable {

    public AgentUpdateUserinfoRequest() {
    }
}
