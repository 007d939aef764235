/*
 * Serializable bean of seven worker fields, each boxed or a String, so a field never set stays
 * null instead of taking a primitive default. It is filled either all at once by the
 * seven-argument constructor or field by field through setters, and the getters return the stored
 * values as they are.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class AddAndEditRequest implements Serializable {
    private Boolean allowMutiLogin;
    private Long id;
    private Long shopId;
    private String workerName;
    private Long workerNum;
    private String workerPwd;
    private String workerPic;


    /**
     * Leaves every field null.
     */
    public AddAndEditRequest() {
    }

    /**
     * Parameter order is not field order: allowMutiLogin comes sixth, after workerPwd. workerName,
     * workerPwd and workerPic are all String, so passing them in the wrong order compiles and
     * stores each value in another field.
     */
    public AddAndEditRequest(Long id, Long shopId, String workerName, Long workerNum, String workerPwd, Boolean allowMutiLogin,String workerPic) {
        this.id = id;
        this.shopId = shopId;
        this.workerName = workerName;
        this.workerNum = workerNum;
        this.workerPwd = workerPwd;
        this.allowMutiLogin = allowMutiLogin;
        this.workerPic = workerPic;
    }

    public Boolean getAllowMutiLogin() {
        return allowMutiLogin;
    }

    public void setAllowMutiLogin(Boolean allowMutiLogin) {
        this.allowMutiLogin = allowMutiLogin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public Long getWorkerNum() {
        return workerNum;
    }

    public void setWorkerNum(Long workerNum) {
        this.workerNum = workerNum;
    }

    public String getWorkerPic() {
        return workerPic;
    }

    public void setWorkerPic(String workerPic) {
        this.workerPic = workerPic;
    }

    public String getWorkerPwd() {
        return workerPwd;
    }

    public void setWorkerPwd(String workerPwd) {
        this.workerPwd = workerPwd;
    }
}
