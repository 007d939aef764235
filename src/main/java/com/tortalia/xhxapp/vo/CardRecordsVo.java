/*
 * Describes one card transaction row, with money and balance kept as preformatted strings and the
 * time as a Long; setters store values as given.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class CardRecordsVo implements Serializable {

	private String balance;// 卡余额
	private Long createTime;// 创建时间
	private String dealChannel;// 支付渠道
	/**
	 * Unlike BalanceDealRecordsVo, amounts here are Strings, so any arithmetic needs the caller to
	 * parse them first.
	 */
	private String dealMoney;// 金额
	private String dealObject;// 支付卡
	private Integer dealType;// 0-余额支付
	private Long id;
	/**
	 * The codes are held as text, so a caller checking for expenditure must match the String "1",
	 * not the number 1.
	 */
	private String incomePay; // 收入类型， 0：收入， 1：支出， -1：冻结

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public String getDealChannel() {
		return dealChannel;
	}

	public void setDealChannel(String dealChannel) {
		this.dealChannel = dealChannel;
	}

	public String getDealMoney() {
		return dealMoney;
	}

	public void setDealMoney(String dealMoney) {
		this.dealMoney = dealMoney;
	}

	public String getDealObject() {
		return dealObject;
	}

	public void setDealObject(String dealObject) {
		this.dealObject = dealObject;
	}

	public Integer getDealType() {
		return dealType;
	}

	public void setDealType(Integer dealType) {
		this.dealType = dealType;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIncomePay() {
		return incomePay;
	}

	public void setIncomePay(String incomePay) {
		this.incomePay = incomePay;
	}
}
