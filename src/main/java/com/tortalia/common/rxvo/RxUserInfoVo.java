/*
 * Serializable bean for the logged-in user's account and profile. Plain getters and setters read
 * and write each field one at a time. UpdataUserInfoVo overwrites all the editable profile fields
 * in one call, and cuts the province and city inputs down to a single segment each. The id, token,
 * phone, invite phone, create time, merchant id and bind flags are left alone by that method, so
 * they keep what the setters last stored.
 */
package com.tortalia.common.rxvo;

import java.io.Serializable;

/**
 * 登录用户，登录/注册接口返回，缓存在 ACache（XhxBaseApp.saveUserInfo），token 随每个请求发送。
 */
public class RxUserInfoVo implements Serializable {

    private Long id;
    /**
     * 登录后服务端发放的 token
     */
    private String token;
    private String phone;
    private String headImg;
    private String nickName;
    private String invitePhone;
    private Long createTime;
    private String userIntro;
    private String gender;
    private String birthday;
    private String userPro;
    private String userCity;
    private String constellation;
    private String occupation;
    private Long mercId;
    /**
     * Primitive flags, so they read false until set, unlike the Long and String fields, which stay
     * null.
     */
    private boolean bindWx;
    private boolean bindAli;

    /**
     * Leaves every object field null and both bind flags false until the setters fill them.
     */
    public RxUserInfoVo() {
    }

    /**
     * 用资料页上的内容重设用户资料。城市那一栏显示为 "省 市"，
     * 省取 userPro 参数的第一段，市取 userCity 参数的最后一段。
     */
    public void UpdataUserInfoVo(String birthday, String constellation, String gender, String headImg,
                                 String nickName, String occupation, String userPro, String userIntro,
                                 String userCity) {
        // These seven fields are copied as given, null included, so passing null clears the stored
        // value.
        this.birthday = birthday;
        this.constellation = constellation;
        this.gender = gender;
        this.headImg = headImg;
        this.nickName = nickName;
        this.occupation = occupation;
        // Trims, then splits on single spaces and keeps the first piece. For example, "广东 深圳"
        // becomes "广东", and "  广东 深圳 " also becomes "广东" because the trim runs first. With extra
        // spaces, as in "广东  深圳", the first piece is still "广东".
        this.userPro = userPro == null ? null : userPro.trim().split(" ")[0];
        this.userIntro = userIntro;
        // Keeps the text after the last space of the trimmed input. "广东 深圳" gives "深圳". With no
        // space, lastIndexOf returns -1, so the cut starts at 0 and the whole trimmed string is
        // kept: "深圳" stays "深圳".
        this.userCity = userCity == null ? null : userCity.trim().substring(userCity.trim().lastIndexOf(' ') + 1).trim();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInvitePhone() {
        return invitePhone;
    }

    public void setInvitePhone(String invitePhone) {
        this.invitePhone = invitePhone;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getUserIntro() {
        return userIntro;
    }

    public void setUserIntro(String userIntro) {
        this.userIntro = userIntro;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUserPro() {
        return userPro;
    }

    public void setUserPro(String userPro) {
        this.userPro = userPro;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public Long getMercId() {
        return mercId;
    }

    public void setMercId(Long mercId) {
        this.mercId = mercId;
    }

    public boolean getBindWx() {
        return bindWx;
    }

    public void setBindWx(boolean bindWx) {
        this.bindWx = bindWx;
    }

    public boolean getBindAli() {
        return bindAli;
    }

    public void setBindAli(boolean bindAli) {
        this.bindAli = bindAli;
    }
}
