/*
 * Bundles a wallet object from the shared tools library with the list of balance transaction rows,
 * so both travel in one serializable response; either may be null until set.
 */
package com.tortalia.xhxapp.vo;

import com.garnovan.jltools.requestvo.MyWalletRequest;

import java.io.Serializable;
import java.util.List;

public class BalanceVo implements Serializable {

	private MyWalletRequest userWallet;
	private List<BalanceDealRecordsVo> balanceDealRecords;

	public MyWalletRequest getUserWallet() {
		return userWallet;
	}
	public void setUserWallet(MyWalletRequest userWallet) {
		this.userWallet = userWallet;
	}
	public List<BalanceDealRecordsVo> getBalanceDealRecords() {
		return balanceDealRecords;
	}
	public void setBalanceDealRecords(List<BalanceDealRecordsVo> balanceDealRecords) {
		this.balanceDealRecords = balanceDealRecords;
	}

}
