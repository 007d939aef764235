/*
 * Holds a shop's business licence details and its legal person's name, phone, ID number and two ID
 * photos, plus the shop type and shop id. The ten-argument constructor fills every field except
 * shopId, which only setShopId assigns. No field is validated or formatted here.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class LicenseInfoRequest implements Serializable {

    //商家类型
    private Integer shopType;
    //营业执照名字
    private String lcName;
    //营业执照号
    private String lcId;
    //营业执照地址
    private String lcComAddr;
    //营业执照图片
    private String lcPic;
    //法人姓名
    private String lcUserName;
    //法人电话
    private String lcUserPhone;
    //法人身份证号
    private String lcUserIdno;
    //法人身份证照片1
    private String lcUserIdPic1;
    //法人身份证照片2
    private String lcUserIdPic2;
    //商户id
    private Long shopId;

    /**
     * Leaves all fields null, for filling through setters.
     */
    public LicenseInfoRequest() {

    }

    /**
     * The parameters follow the field order. Because nine of them are consecutive Strings, two
     * swapped arguments, say lcId and lcName, compile without complaint. shopId is not among the
     * parameters.
     */
    public LicenseInfoRequest(Integer shopType, String lcName, String lcId,
                              String lcComAddr, String lcPic, String lcUserName,
                              String lcUserPhone, String lcUserIdno, String lcUserIdPic1, String lcUserIdPic2) {
        this.shopType = shopType;
        this.lcName = lcName;
        this.lcId = lcId;
        this.lcComAddr = lcComAddr;
        this.lcPic = lcPic;
        this.lcUserName = lcUserName;
        this.lcUserPhone = lcUserPhone;
        this.lcUserIdno = lcUserIdno;
        this.lcUserIdPic1 = lcUserIdPic1;
        this.lcUserIdPic2 = lcUserIdPic2;
    }

    public String getLcComAddr() {
        return lcComAddr;
    }

    public void setLcComAddr(String lcComAddr) {
        this.lcComAddr = lcComAddr;
    }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public String getLcName() {
        return lcName;
    }

    public void setLcName(String lcName) {
        this.lcName = lcName;
    }

    public String getLcPic() {
        return lcPic;
    }

    public void setLcPic(String lcPic) {
        this.lcPic = lcPic;
    }

    public String getLcUserIdPic1() {
        return lcUserIdPic1;
    }

    public void setLcUserIdPic1(String lcUserIdPic1) {
        this.lcUserIdPic1 = lcUserIdPic1;
    }

    public String getLcUserIdPic2() {
        return lcUserIdPic2;
    }

    public void setLcUserIdPic2(String lcUserIdPic2) {
        this.lcUserIdPic2 = lcUserIdPic2;
    }

    public String getLcUserIdno() {
        return lcUserIdno;
    }

    public void setLcUserIdno(String lcUserIdno) {
        this.lcUserIdno = lcUserIdno;
    }

    public String getLcUserName() {
        return lcUserName;
    }

    public void setLcUserName(String lcUserName) {
        this.lcUserName = lcUserName;
    }

    public String getLcUserPhone() {
        return lcUserPhone;
    }

    public void setLcUserPhone(String lcUserPhone) {
        this.lcUserPhone = lcUserPhone;
    }

    /**
     * Null for an instance built by either constructor until setShopId is called.
     */
    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns the shop type as set; no allowed codes are enforced here.
     */
    public Integer getShopType() {
        return shopType;
    }

    public void setShopType(Integer shopType) {
        this.shopType = shopType;
    }
}
