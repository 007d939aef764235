package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * One entry of the home page banner (pubContent): type 1 opens url, 2 the earn-cash page,
 * 3 the shop typeId; showImg is the image path.
 */
public class HomeVo implements Serializable {

    private Integer type;
    private String url;
    private Long typeId;
    private String showImg;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

}
