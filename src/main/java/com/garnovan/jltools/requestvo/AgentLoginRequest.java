package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 按城市查询首页店铺活动
 */
public class AgentLoginRequest implements Serializable {

    private String showCity;    //显示的城市

    public AgentLoginRequest() {
    }

    public AgentLoginRequest(String showCity) {
        this.showCity = showCity;
    }

    public String getShowCity() {
        return showCity;
    }

    public void setShowCity(String showCity) {
        this.showCity = showCity;
    }
}
