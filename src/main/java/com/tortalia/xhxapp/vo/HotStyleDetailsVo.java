/*
 * Bundles one shop, one goods detail and a list of users into a single serializable response. Each
 * part is set and read on its own and may be null.
 */
package com.tortalia.xhxapp.vo;

import com.garnovan.jltools.vo.ShopVo;

import java.io.Serializable;
import java.util.List;

public class HotStyleDetailsVo implements Serializable{

    private ShopVo shop;
    private GoodsVo goods;
    /**
     * Keeps the caller's list reference as given.
     */
    private List<KanjiaUsersVo> kanjiaUsers;

    public ShopVo getShop() {
        return shop;
    }

    public void setShop(ShopVo shop) {
        this.shop = shop;
    }

    public GoodsVo getGoods() {
        return goods;
    }

    public void setGoods(GoodsVo goods) {
        this.goods = goods;
    }

    public List<KanjiaUsersVo> getKanjiaUsers() {
        return kanjiaUsers;
    }

    public void setKanjiaUsers(List<KanjiaUsersVo> kanjiaUsers) {
        this.kanjiaUsers = kanjiaUsers;
    }
}
