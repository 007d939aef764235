/*
 * Holds one gift entry with its name, info, price, true price, spec, pictures and quantity. It
 * overlaps GiftVo but keeps the count in number and adds giftTruePrice.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

public class GiftListVo implements Serializable {

	private String giftInfo;// 内容
	private String giftName;// 赠送物品名称
	/**
	 * giftPics is a single String while giftPicList below holds a list. Nothing here splits one
	 * into the other, so each must be set on its own.
	 */
	private String giftPics;// 赠送物品图片
	private String giftPrice;// 赠送物品价格
	private Long id;// Id
	/**
	 * Specs follow the same pattern as the pictures: giftSpec and giftSpecList are independent
	 * fields with no derivation between them.
	 */
	private String giftSpec;// 赠送物品规格
	private String giftTruePrice;// 赠送物品真实价格
	/**
	 * This is a boxed Integer, so an unset quantity reads as null, not 0.
	 */
	private Integer number;// 数量
	private List<String> giftSpecList;

	private List<String> giftPicList;

	public Integer getNumber() {
		return number;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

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

	public String getGiftTruePrice() {
		return giftTruePrice;
	}

	public void setGiftTruePrice(String giftTruePrice) {
		this.giftTruePrice = giftTruePrice;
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
