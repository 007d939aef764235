package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A recent shop activity shown in the home page ticker: shop id, shop name and the activity text.
 */
public class ShopActionVo implements Serializable {

    private Long id;
    private String shopName;
    private String info;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
