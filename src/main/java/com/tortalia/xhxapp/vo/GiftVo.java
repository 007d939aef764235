/*
 * Describes a gift attached to a card, and is the type CardDetailsVo uses for its giftList. Prices
 * are text, pictures and specs come both as a raw String and as a List, and no accessor converts
 * between the two forms.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 赠品
 */
public class GiftVo implements Serializable {

    /**
     * These lists are stored and returned as the very references passed in. Changing a list
     * obtained from a getter therefore changes this object too.
     */
    private List<String> giftPicList;
    private List<String> giftSpecList;

    private String giftInfo;// 内容
    private String giftName;// 赠送物品名称
    /**
     * The quantity is named giftNum here but number in GiftListVo, so code mapping between the two
     * classes must rename it.
     */
    private Integer giftNum;// 赠送物品数量
    private String giftPics;// 赠送物品图片
    private String giftPrice;// 赠送物品价格
    private Long id;// Id
    private String giftSpec;// 赠送物品规格

    public List<String> getGiftPicList() {
        return giftPicList;
    }

    public void setGiftPicList(List<String> giftPicList) {
        this.giftPicList = giftPicList;
    }

    public String getGiftSpec() {
        return giftSpec;
    }

    public void setGiftSpec(String giftSpec) {
        this.giftSpec = giftSpec;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public List<String> getGiftSpecList() {
        return giftSpecList;
    }

    public void setGiftSpecList(List<String> giftSpecList) {
        this.giftSpecList = giftSpecList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(Integer giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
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
}
