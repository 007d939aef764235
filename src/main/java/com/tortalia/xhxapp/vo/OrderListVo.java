/*
 * Carries one order row as a flat mutable bean: every field has a matching public getter and
 * setter that read or assign it directly, with no validation, defaults or derived values. All
 * numeric and boolean fields use wrapper types, so an unset field reads as null. Amounts are split
 * across types, some Integer and some Double. No method converts between them or checks that the
 * parts add up to a total. It implements Serializable without a declared serialVersionUID, so its
 * serialized identity tracks the field list.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class OrderListVo implements Serializable{
    /**
     * balanceAmount, payFee and payServiceFee are Integer, while payAmount and the other amounts
     * are Double. Mixing them in arithmetic unboxes both and widens the int, so 5 + 12.5 gives
     * 17.5. A null on either side throws NullPointerException.
     */
    private Integer balanceAmount;
    private String chanelOrderId;
    private Integer chanelPayMethod;
    private String chanelPayMethodId;
    /**
     * createTime, payTime and reciveTime are Long values stored as given; nothing here checks
     * their order or range.
     */
    private Long createTime;
    private Long id;
    /**
     * Boolean wrapper with a get-prefixed getter, which is the JavaBean form for a wrapper type,
     * so bean tools map it to the property orderAbound. Writing if (vo.getOrderAbound()) throws
     * NullPointerException while the field is null.
     */
    private Boolean orderAbound;
    private Integer orderChanel;
    private String orderNo;
    /**
     * Status and type fields are bare Integer codes; no constants or checks here limit which
     * values they may hold.
     */
    private Integer orderPayStatus;
    private Integer orderReciveStatus;
    private Integer orderRefundType;
    private String orderRemark;
    private String orderSummary;
    private Integer orderType;
    private Integer orderYunpayType;
    /**
     * A Double holds a binary approximation, so summing amounts can drift: 0.1 + 0.2 gives
     * 0.30000000000000004. Compare such results with a tolerance rather than ==.
     */
    private Double payAmount;
    private Integer payFee;
    private Integer payServiceFee;
    private Long payTime;
    private String payerIcon;
    private Long payerId;
    private String payerName;
    private String payerYunpayId;
    private Double reciveAmount;
    private Integer reciveMethod;
    private Long reciveTime;
    private Double scoreAmount;
    /**
     * The shop2 fields are separate from the shop fields below; setting one group never changes
     * the other.
     */
    private Long shop2Id;
    private String shop2Name;
    private String shop2YunpayId;
    private Long shopAgentId;
    private Long shopCorporatorId;
    private String shopIcon;
    private Long shopId;
    private String shopName;
    private Long shopOpratorId;
    private Long shopUserId;
    private Long shopWorkerId;
    private String shopWorkerName;
    private String shopYunpayId;
    private Double ticketAmount;
    /**
     * totalAmount is stored as set, not computed from payAmount, ticketAmount, scoreAmount or
     * reciveAmount, so it can disagree with them.
     */
    private Double totalAmount;
    private String yitongId;
    private String yunpayChildAccount;

    public Integer getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Integer balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getChanelOrderId() {
        return chanelOrderId;
    }

    public void setChanelOrderId(String chanelOrderId) {
        this.chanelOrderId = chanelOrderId;
    }

    public Integer getChanelPayMethod() {
        return chanelPayMethod;
    }

    public void setChanelPayMethod(Integer chanelPayMethod) {
        this.chanelPayMethod = chanelPayMethod;
    }

    public String getChanelPayMethodId() {
        return chanelPayMethodId;
    }

    public void setChanelPayMethodId(String chanelPayMethodId) {
        this.chanelPayMethodId = chanelPayMethodId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored Boolean as is, so callers get null, not false, when the field was never
     * set.
     */
    public Boolean getOrderAbound() {
        return orderAbound;
    }

    public void setOrderAbound(Boolean orderAbound) {
        this.orderAbound = orderAbound;
    }

    public Integer getOrderChanel() {
        return orderChanel;
    }

    public void setOrderChanel(Integer orderChanel) {
        this.orderChanel = orderChanel;
    }

    /**
     * orderNo is text while id is a Long. The two are independent fields, and neither setter
     * updates the other.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(Integer orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public Integer getOrderReciveStatus() {
        return orderReciveStatus;
    }

    public void setOrderReciveStatus(Integer orderReciveStatus) {
        this.orderReciveStatus = orderReciveStatus;
    }

    public Integer getOrderRefundType() {
        return orderRefundType;
    }

    public void setOrderRefundType(Integer orderRefundType) {
        this.orderRefundType = orderRefundType;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(String orderSummary) {
        this.orderSummary = orderSummary;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getOrderYunpayType() {
        return orderYunpayType;
    }

    public void setOrderYunpayType(Integer orderYunpayType) {
        this.orderYunpayType = orderYunpayType;
    }

    /**
     * Returns the boxed value. Assigning it to a double local unboxes it and throws
     * NullPointerException when payAmount is null.
     */
    public Double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getPayFee() {
        return payFee;
    }

    public void setPayFee(Integer payFee) {
        this.payFee = payFee;
    }

    public Integer getPayServiceFee() {
        return payServiceFee;
    }

    public void setPayServiceFee(Integer payServiceFee) {
        this.payServiceFee = payServiceFee;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public String getPayerIcon() {
        return payerIcon;
    }

    public void setPayerIcon(String payerIcon) {
        this.payerIcon = payerIcon;
    }

    /**
     * payerId is a Long, so comparing two boxed ids with == tests reference identity.
     * Long.valueOf(1000L) == Long.valueOf(1000L) can be false, while equals compares the values.
     */
    public Long getPayerId() {
        return payerId;
    }

    public void setPayerId(Long payerId) {
        this.payerId = payerId;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayerYunpayId() {
        return payerYunpayId;
    }

    public void setPayerYunpayId(String payerYunpayId) {
        this.payerYunpayId = payerYunpayId;
    }

    public Double getReciveAmount() {
        return reciveAmount;
    }

    public void setReciveAmount(Double reciveAmount) {
        this.reciveAmount = reciveAmount;
    }

    public Integer getReciveMethod() {
        return reciveMethod;
    }

    public void setReciveMethod(Integer reciveMethod) {
        this.reciveMethod = reciveMethod;
    }

    public Long getReciveTime() {
        return reciveTime;
    }

    public void setReciveTime(Long reciveTime) {
        this.reciveTime = reciveTime;
    }

    public Double getScoreAmount() {
        return scoreAmount;
    }

    public void setScoreAmount(Double scoreAmount) {
        this.scoreAmount = scoreAmount;
    }

    /**
     * Like the other ids, shop2Id stays null until set, so code that reads it for a lookup must
     * handle null.
     */
    public Long getShop2Id() {
        return shop2Id;
    }

    public void setShop2Id(Long shop2Id) {
        this.shop2Id = shop2Id;
    }

    public String getShop2Name() {
        return shop2Name;
    }

    public void setShop2Name(String shop2Name) {
        this.shop2Name = shop2Name;
    }

    public String getShop2YunpayId() {
        return shop2YunpayId;
    }

    public void setShop2YunpayId(String shop2YunpayId) {
        this.shop2YunpayId = shop2YunpayId;
    }

    public Long getShopAgentId() {
        return shopAgentId;
    }

    public void setShopAgentId(Long shopAgentId) {
        this.shopAgentId = shopAgentId;
    }

    public Long getShopCorporatorId() {
        return shopCorporatorId;
    }

    public void setShopCorporatorId(Long shopCorporatorId) {
        this.shopCorporatorId = shopCorporatorId;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    /**
     * shopId, shopUserId, shopWorkerId, shopOpratorId, shopAgentId and shopCorporatorId are
     * independent Longs; no method ties them to one shop.
     */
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

    public Long getShopOpratorId() {
        return shopOpratorId;
    }

    public void setShopOpratorId(Long shopOpratorId) {
        this.shopOpratorId = shopOpratorId;
    }

    public Long getShopUserId() {
        return shopUserId;
    }

    public void setShopUserId(Long shopUserId) {
        this.shopUserId = shopUserId;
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

    public String getShopYunpayId() {
        return shopYunpayId;
    }

    public void setShopYunpayId(String shopYunpayId) {
        this.shopYunpayId = shopYunpayId;
    }

    public Double getTicketAmount() {
        return ticketAmount;
    }

    public void setTicketAmount(Double ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    /**
     * Returns the stored total unchanged. It is not recalculated when the component amounts change
     * through their setters.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getYitongId() {
        return yitongId;
    }

    public void setYitongId(String yitongId) {
        this.yitongId = yitongId;
    }

    /**
     * The last property pair of the bean. Like all the others, it assigns the argument directly,
     * so passing null clears the field.
     */
    public String getYunpayChildAccount() {
        return yunpayChildAccount;
    }

    public void setYunpayChildAccount(String yunpayChildAccount) {
        this.yunpayChildAccount = yunpayChildAccount;
    }
}
