/*
 * Holds the state of a pending scan-to-pay order: the order and pay amounts, the account balance,
 * the balance usable with a coupon, the coupon ratio, selected ticket ids, card balances, the pay
 * token, and the user, shop and worker details. Amounts are boxed Double and ids boxed Long, so
 * any of them may be null until set. The accessors copy nothing and check nothing.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

public class ScanWaitPayVo implements Serializable {
    /**
     * 提示
     */
    private String tips;
    /**
     * 储值卡列表
     */
    private List<CardBalanceVo> cardBalances;
    /**
     * 卡券
     */
    private List<Long> userTicketIds;
    /**
     * 账户余额
     */
    private Double balance;
    /**
     * 卡券金额比例
     */
    private Double couponPrice;
    /**
     * 订单金额
     */
    private Double orderPrice;
    /**
     * 支付金额
     */
    private Double payPrice;
    /**
     * 支付token
     */
    private String payToken;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 门店ID
     */
    private Long shopId;
    /**
     * 门店名称
     */
    private String shopName;
    /**
     * 技师id
     */
    private Long shopWorkerId;
    /**
     * 技师名称
     */
    private String shopWorkerName;
    /**
     * 用户id
     */
    private Long userId;
    /**
     * 用户卡券id
     */
    private Long userTicketId;
    /**
     * 储值金额不参与卡券时灰色，参与卡券时正常
     */
    private Double validBalance;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<CardBalanceVo> getCardBalances() {
        return cardBalances;
    }

    public void setCardBalances(List<CardBalanceVo> cardBalances) {
        this.cardBalances = cardBalances;
    }

    /**
     * userTicketIds holds a list of ticket ids while userTicketId holds a single one. They are
     * separate fields, and setting one never updates the other.
     */
    public List<Long> getUserTicketIds() {
        return userTicketIds;
    }

    public void setUserTicketIds(List<Long> userTicketIds) {
        this.userTicketIds = userTicketIds;
    }

    /**
     * Amounts are Double, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     * Round or format them before showing or comparing.
     */
    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * orderPrice and payPrice are stored separately. Neither is derived from the other or from
     * couponPrice here, so the caller must set both.
     */
    public Double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(Double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Long getShopWorkerId() {
        return shopWorkerId;
    }

    public void setShopWorkerId(Long shopWorkerId) {
        this.shopWorkerId = shopWorkerId;
    }

    public String getShopWorkerName() {
        return shopWorkerName;
    }

    public void setShopWorkerName(String shopWorkerName) {
        this.shopWorkerName = shopWorkerName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserTicketId() {
        return userTicketId;
    }

    public void setUserTicketId(Long userTicketId) {
        this.userTicketId = userTicketId;
    }

    /**
     * validBalance is kept apart from balance. Per its field note, the stored balance is shown
     * greyed out when it does not join the coupon and normal when it does.
     */
    public Double getValidBalance() {
        return validBalance;
    }

    public void setValidBalance(Double validBalance) {
        this.validBalance = validBalance;
    }
}
