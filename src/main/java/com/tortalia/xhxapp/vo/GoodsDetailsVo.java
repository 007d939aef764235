package com.tortalia.xhxapp.vo;

import com.garnovan.jltools.vo.ShopVo;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail view bundling the goods, its kanjia users, and the shop; each is null until set.
 */
public class GoodsDetailsVo implements Serializable {

    private GoodsVo goods;
	/**
	 * The list is stored by reference, so changes made by the caller stay visible here.
	 */
	private List<KanjiaUsersVo> kanjiaUsers;
    private ShopVo shop;   //商户信息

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

	public ShopVo getShop() {
		return shop;
	}

	public void setShop(ShopVo shop) {
		this.shop = shop;
	}
}
