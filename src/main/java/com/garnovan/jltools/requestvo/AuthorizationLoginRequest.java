/*
 * Serializable holder of the two fields shown in the sample above, with only the implicit empty
 * constructor, so both are filled through setters.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/***
 *  "apiType": 1,
 *     "authStr": "string",
 */
public class AuthorizationLoginRequest implements Serializable {
    private Integer apiType;
   private String authStr;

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
