/*
 * Holds one user card's balance figures as display strings, plus two UI flags and a background
 * picture. Every field is set and read through accessors with no checks.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class CardBalanceVo implements Serializable {

	private String balance;// 卡余额
	private String cardName;// 卡名
	private String formatBalance;// 卡余额
	private String singleLimit;//单次金额限制
	private String validBalance;//有效额度
	private String validBalance1;//有效期
	private Long userCardId;// 用户卡id

	/**
	 * Both flags are primitive booleans, so each starts false rather than null when nothing sets
	 * it.
	 */
	private boolean isBalance;
	private boolean isChecked;

	private String cardPic;//卡片背景

	public String getCardPic() {
		return cardPic;
	}

	public void setCardPic(String cardPic) {
		this.cardPic = cardPic;
	}

	/**
	 * The flag's accessors reuse the name balance. The boolean overload of setBalance writes
	 * isBalance, while the String overload writes the balance text, so the argument type alone
	 * picks which field changes.
	 */
	public boolean isBalance() {
		return isBalance;
	}

	public void setBalance(boolean balance) {
		isBalance = balance;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getFormatBalance() {
		return formatBalance;
	}

	public void setFormatBalance(String formatBalance) {
		this.formatBalance = formatBalance;
	}

	public String getSingleLimit() {
		return singleLimit;
	}

	public void setSingleLimit(String singleLimit) {
		this.singleLimit = singleLimit;
	}

	public Long getUserCardId() {
		return userCardId;
	}

	public void setUserCardId(Long userCardId) {
		this.userCardId = userCardId;
	}

	public String getValidBalance() {
		return validBalance;
	}

	public void setValidBalance(String validBalance) {
		this.validBalance = validBalance;
	}

	public String getValidBalance1() {
		return validBalance1;
	}

	public void setValidBalance1(String validBalance1) {
		this.validBalance1 = validBalance1;
	}
}
