/*
 * Carries one balance transaction row: the amount moved, the balance after it, the channel, the
 * counterparty text, a direction flag and the creation time. All fields are nullable wrappers set
 * through plain accessors.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class BalanceDealRecordsVo implements Serializable {

	private Double balance;
	/**
	 * The class never derives balanceFormat from balance, so whoever fills the object must set
	 * each one. The same holds for dealMoney and dealMoneyFormat.
	 */
	private Double balanceFormat;
	private Long createTime;
	private String dealChannel;
	private Double dealMoney;
	private Double dealMoneyFormat;
	private String dealObject;
	/**
	 * This incomePay is an Integer, while CardRecordsVo keeps its incomePay as a String.
	 */
	private Integer incomePay;

	public Double getBalance() {
		return balance;
	}
	public void setBalance(Double balance) {
		this.balance = balance;
	}
	public Double getBalanceFormat() {
		return balanceFormat;
	}
	public void setBalanceFormat(Double balanceFormat) {
		this.balanceFormat = balanceFormat;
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
	public Double getDealMoney() {
		return dealMoney;
	}
	public void setDealMoney(Double dealMoney) {
		this.dealMoney = dealMoney;
	}
	public Double getDealMoneyFormat() {
		return dealMoneyFormat;
	}
	public void setDealMoneyFormat(Double dealMoneyFormat) {
		this.dealMoneyFormat = dealMoneyFormat;
	}
	public String getDealObject() {
		return dealObject;
	}
	public void setDealObject(String dealObject) {
		this.dealObject = dealObject;
	}
	public Integer getIncomePay() {
		return incomePay;
	}
	public void setIncomePay(Integer incomePay) {
		this.incomePay = incomePay;
	}
}
