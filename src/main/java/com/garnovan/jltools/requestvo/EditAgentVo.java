/*
 * Holds an agent's identity details for an edit: location, ID number, two ID photos, phone, name
 * and the phone of the agent above. Two constructors fill the same seven core fields, and one of
 * them also sets id. upPhone is filled only through its setter.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class EditAgentVo implements Serializable {

    //城市
    private String city;
    //编号
    private Long id;
    //证件号
    private String idNo;
    //身份证正面
    private String idPic1;
    //身份证反面
    private String idPic2;
    //手机号
    private String phone;
    //上级手机号
    private String upPhone;
    //省
    private String pro;
    //名字
    private String trueName;

    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public EditAgentVo() {

    }

    /**
     * Leaves id and upPhone null. All seven parameters are Strings, and their order (city, pro,
     * idNo, and so on) differs from the field order, so swapped arguments compile silently.
     */
    public EditAgentVo(String city, String pro, String idNo, String idPic1, String idPic2, String phone, String trueName) {
        this.city = city;
        this.pro = pro;
        this.idNo = idNo;
        this.idPic1 = idPic1;
        this.idPic2 = idPic2;
        this.phone = phone;
        this.trueName = trueName;
    }

    /**
     * Does the same as the seven-argument form and also sets id; upPhone still stays null.
     */
    public EditAgentVo(Long id, String city, String pro, String idNo, String idPic1, String idPic2, String phone, String trueName) {
        this.id = id;
        this.city = city;
        this.pro = pro;
        this.idNo = idNo;
        this.idPic1 = idPic1;
        this.idPic2 = idPic2;
        this.phone = phone;
        this.trueName = trueName;
    }

    public String getUpPhone() {
        return upPhone;
    }

    public void setUpPhone(String upPhone) {
        this.upPhone = upPhone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdPic1() {
        return idPic1;
    }

    public void setIdPic1(String idPic1) {
        this.idPic1 = idPic1;
    }

    public String getIdPic2() {
        return idPic2;
    }

    public void setIdPic2(String idPic2) {
        this.idPic2 = idPic2;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
