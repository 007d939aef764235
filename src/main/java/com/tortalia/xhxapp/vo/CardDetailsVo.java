/*
 * Groups one card's details with its gift list and goods list for a single card detail response.
 * The gifts use GiftVo, not GiftListVo, and no field is filled by default.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

public class CardDetailsVo implements Serializable {

	private CardVo card;// 卡信息
	private List<GiftVo> giftList;// 赠送物品
	private List<GoodsListVo> goodsList;

	public List<GiftVo> getGiftList() {
		return giftList;
	}

	public void setGiftList(List<GiftVo> giftList) {
		this.giftList = giftList;
	}

	public List<GoodsListVo> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsListVo> goodsList) {
		this.goodsList = goodsList;
	}

	public CardVo getCard() {
		return card;
	}

	public void setCard(CardVo card) {
		this.card = card;
	}

}
