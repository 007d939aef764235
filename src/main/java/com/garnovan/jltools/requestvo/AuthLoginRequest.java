/*
 * Serializable pair of an Integer apiType and a String authStr, set together by the two-argument
 * constructor or one at a time through setters; unset fields stay null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class AuthLoginRequest implements Serializable {


    private Integer apiType;
    private String authStr;


    public AuthLoginRequest() {
    }

    public AuthLoginRequest(Integer apiType, String authStr) {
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
