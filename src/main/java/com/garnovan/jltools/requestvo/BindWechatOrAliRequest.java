/*
 * Serializable pair of an Integer apiType and a String authStr, shaped like the login request
 * types; the two-argument constructor sets both fields, and the empty one leaves both null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class BindWechatOrAliRequest implements Serializable {


    private Integer apiType;
    private String authStr;


    public BindWechatOrAliRequest() {
    }

    public BindWechatOrAliRequest(Integer apiType, String authStr) {
        this.apiType = apiType;
        this.authStr = authStr;
    }

    public Integer getApiType() {
        return apiType;
    }

    public void setApiType(Integer apiType) {
        this.apiType = apiType;
    }

    public String getAuthStr() {
        return authStr;
    }

    public void setAuthStr(String authStr) {
        this.authStr = authStr;
    }
}
