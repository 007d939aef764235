/*
 * Collects everything a card screen shows: the card's identity, type and price, its validity
 * window and usage rules, the issuing shop's name, icon and split address, and the holder's
 * remaining balance and count. Fields are independent, and no accessor validates, converts or
 * links one field to another. Consistency, for example between beginTime and endTime, rests on
 * whoever fills the object.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 卡
 */
public class CardVo implements Serializable {

	private String addrArea;// 商户地址（区）
	private String allowTime; // 适用时段
	private String applyRangeTypeName;// 适用范围类型名称
	/**
	 * This is a separate String from cardBalance, and the class never computes one from the other.
	 */
	private String balance; //余额进度条
	/**
	 * beginTime and endTime are boxed Longs and may be null; nothing here checks that the end
	 * comes after the start.
	 */
	private Long beginTime;// card生效时间
	private Integer buyNum;// 购买次数
	private String cardBalance;// 卡余额
	private String cardName;// 卡名称
	private String cardNo;// 卡编号
	private String cardPic;// 卡片背景
	/**
	 * The raw tip text and the cardTipList below are stored separately. No code here splits
	 * cardTip into the list, so a caller that sets only one leaves the other null.
	 */
	private String cardTip;// 注意,以后得进行解析
	private List<String> cardTipList;
	private String cardTruePrice;// 卡真实价格
	/**
	 * cardType is an Integer code, while validType further down is a String; they are separate
	 * fields and are never compared or synced here.
	 */
	private Integer cardType;// 卡种类型
	private String cardTypeName;// 卡类型名称
	/**
	 * A nullable status code; its values are not defined in this class.
	 */
	private Integer dataStatus;// 状态
	private Long endTime;// card失效时间
	private String festivalExplain;// 可使用的节假日说明
	/**
	 * id is kept apart from userCardId further down; both are nullable Longs and neither is filled
	 * from the other.
	 */
	private Long id;// id

	/**
	 * The address is split into province, city, area and a detail part, and no method joins them,
	 * so any full address is assembled by the caller.
	 */
	private String shopAddr;// 商户地址（框后面的）
	private String shopAddrCity;// 商户地址（市）
	private String shopAddrPro;// 商户地址（省）
	private String shopIcon;// 商户头像
	private String shopName;// 商户名称

	/**
	 * singleLimit and validQuota are preformatted Strings, in line with the other amounts in this
	 * class rather than numeric types.
	 */
	private String singleLimit;// 单次支付金额
	private String useDateExplain;// 可使用的日期说明
	private String useDoorsill;// 使用门槛
	private String useModeExplain;// 使用说明

	private Long userCardId; // 用户卡id
	private String validQuota;// 有效额度
	/**
	 * The only primitive field: validNum defaults to 0 instead of null when unset, so a zero count
	 * cannot be told apart from a missing one.
	 */
	private int validNum;// 有效次数
	private String validType;// 卡种类型

	public String getValidQuota() {
		return validQuota;
	}

	public void setValidQuota(String validQuota) {
		this.validQuota = validQuota;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public Long getUserCardId() {
		return userCardId;
	}

	public void setUserCardId(Long userCardId) {
		this.userCardId = userCardId;
	}

	public String getCardBalance() {
		return cardBalance;
	}

	public void setCardBalance(String cardBalance) {
		this.cardBalance = cardBalance;
	}

	public Long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public String getCardPic() {
		return cardPic;
	}

	public void setCardPic(String cardPic) {
		this.cardPic = cardPic;
	}

	public int getValidNum() {
		return validNum;
	}

	public void setValidNum(int validNum) {
		this.validNum = validNum;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardTruePrice() {
		return cardTruePrice;
	}

	public void setCardTruePrice(String cardTruePrice) {
		this.cardTruePrice = cardTruePrice;
	}

	public String getSingleLimit() {
		return singleLimit;
	}

	public void setSingleLimit(String singleLimit) {
		this.singleLimit = singleLimit;
	}

	public String getUseDateExplain() {
		return useDateExplain;
	}

	public void setUseDateExplain(String useDateExplain) {
		this.useDateExplain = useDateExplain;
	}

	public String getAllowTime() {
		return allowTime;
	}

	public void setAllowTime(String allowTime) {
		this.allowTime = allowTime;
	}

	public Integer getCardType() {
		return cardType;
	}

	public void setCardType(Integer cardType) {
		this.cardType = cardType;
	}

	public String getUseModeExplain() {
		return useModeExplain;
	}

	public void setUseModeExplain(String useModeExplain) {
		this.useModeExplain = useModeExplain;
	}

	public String getValidType() {
		return validType;
	}

	public void setValidType(String validType) {
		this.validType = validType;
	}

	public List<String> getCardTipList() {
		return cardTipList;
	}

	public void setCardTipList(List<String> cardTipList) {
		this.cardTipList = cardTipList;
	}

	public String getAddrArea() {
		return addrArea;
	}

	public void setAddrArea(String addrArea) {
		this.addrArea = addrArea;
	}

	public String getApplyRangeTypeName() {
		return applyRangeTypeName;
	}

	public void setApplyRangeTypeName(String applyRangeTypeName) {
		this.applyRangeTypeName = applyRangeTypeName;
	}

	public Integer getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(Integer buyNum) {
		this.buyNum = buyNum;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardTip() {
		return cardTip;
	}

	public void setCardTip(String cardTip) {
		this.cardTip = cardTip;
	}

	public String getCardTypeName() {
		return cardTypeName;
	}

	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}

	public String getFestivalExplain() {
		return festivalExplain;
	}

	public void setFestivalExplain(String festivalExplain) {
		this.festivalExplain = festivalExplain;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getShopAddr() {
		return shopAddr;
	}

	public void setShopAddr(String shopAddr) {
		this.shopAddr = shopAddr;
	}

	public String getShopAddrCity() {
		return shopAddrCity;
	}

	public void setShopAddrCity(String shopAddrCity) {
		this.shopAddrCity = shopAddrCity;
	}

	public String getShopAddrPro() {
		return shopAddrPro;
	}

	public void setShopAddrPro(String shopAddrPro) {
		this.shopAddrPro = shopAddrPro;
	}

	public String getShopIcon() {
		return shopIcon;
	}

	public void setShopIcon(String shopIcon) {
		this.shopIcon = shopIcon;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getUseDoorsill() {
		return useDoorsill;
	}

	public void setUseDoorsill(String useDoorsill) {
		this.useDoorsill = useDoorsill;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}
}
