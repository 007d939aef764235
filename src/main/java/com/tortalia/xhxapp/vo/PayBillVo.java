/*
 * Carries the data of a bill payment screen: wallet balance and offline voucher total as text, a
 * list of stored-value card balances, usage notes and tips, and the shop id, worker id and shop
 * name. Fields are read and written directly through the accessors with no validation, and each
 * stays null until set.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

public class PayBillVo implements Serializable {
    /**
     * 钱包余额
     */
    private String balance;
    /**
     * 线下券金额
     */
    private String xianjinTotal;
    /**
     * 储值卡
     */
    private List<CardBalanceVo> cardBalances;
    /**
     * 须知
     */
    private String useRule;
    /**
     * 提示
     */
    private String tips;
    /**
     * 门店ID
     */
    private Long shopId;
    /**
     * 技师ID
     */
    private Long shopWorkerId;
    /**
     * 门店名
     */
    private String shopName;

    /**
     * The balance is a String, so any sum or comparison needs the caller to parse it first.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getXianjinTotal() {
        return xianjinTotal;
    }

    public void setXianjinTotal(String xianjinTotal) {
        this.xianjinTotal = xianjinTotal;
    }

    /**
     * Returns the stored list itself, and null means none was set, which is not the same as an
     * empty list.
     */
    public List<CardBalanceVo> getCardBalances() {
        return cardBalances;
    }

    public void setCardBalances(List<CardBalanceVo> cardBalances) {
        this.cardBalances = cardBalances;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getShopWorkerId() {
        return shopWorkerId;
    }

    public void setShopWorkerId(Long shopWorkerId) {
        this.shopWorkerId = shopWorkerId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
