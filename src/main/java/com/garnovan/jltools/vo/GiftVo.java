/*
 * Serializable bean carrying one gift's id, name, prices, counts, pictures and specifications,
 * with only plain getters and setters and no computation. Prices are kept as strings. Pictures and
 * specs each exist in two independent forms, a single string and a list, and the class never keeps
 * the two in step.
 */
package com.garnovan.jltools.vo;

import java.io.Serializable;
import java.util.List;

public class GiftVo implements Serializable{
    private Long id;
    private Long giftId;
    private String giftName;//礼品名称
    private String giftPrice;//价格
    private Integer giftNum;//数量
    /**
     * Held as text like the unit price; nothing here derives it from giftPrice and giftNum.
     */
    private String giftTruePrice;//单个总价
    private String giftPics;
    private String giftInfo;
    /**
     * Separate from giftNum; the two counts are set and read independently.
     */
    private Integer number;
    private List<String> giftPicList;
    private List<String> giftSpecList;
    private String giftSpec;//规格信息

    public List<String> getGiftPicList() {
        return giftPicList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this object.
     */
    public void setGiftPicList(List<String> giftPicList) {
        this.giftPicList = giftPicList;
    }

    public String getGiftSpec() {
        return giftSpec;
    }

    public void setGiftSpec(String giftSpec) {
        this.giftSpec = giftSpec;
    }

    public List<String> getGiftSpecList() {
        return giftSpecList;
    }

    /**
     * Not derived from giftSpec; set both if readers use either.
     */
    public void setGiftSpecList(List<String> giftSpecList) {
        this.giftSpecList = giftSpecList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGiftPics() {
        return giftPics;
    }

    public void setGiftPics(String giftPics) {
        this.giftPics = giftPics;
    }

    public String getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(String giftInfo) {
        this.giftInfo = giftInfo;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Long getGiftId() {
        return giftId;
    }

    public void setGiftId(Long giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public Integer getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(Integer giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftTruePrice() {
        return giftTruePrice;
    }

    public void setGiftTruePrice(String giftTruePrice) {
        this.giftTruePrice = giftTruePrice;
    }
}
