/*
 * Gathers the fields for creating or editing a promoted goods item as one serializable bean: shop
 * and goods identity, original and actual price, a list of package entries, a usage window,
 * pictures, selling points and rule texts. Each field has a plain getter and setter with no checks
 * or derived values, so values pass through unchanged. Unset boxed fields stay null, and renewal
 * stays false.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateHotStyleRequest implements Serializable {

    //商家ID
    private Long shopId;
    //商品名称
    private String goodsName;
    //原商品价格
    private String goodsPrice;
    //实际价格
    private Double goodsTruePrice;
    //套餐列表
    private List<PackageListRequest> goodsMealList;
    /**
     * A primitive boolean, so it defaults to false and cannot be null. Its getter uses the
     * JavaBeans isX form rather than getX.
     */
    private boolean renewal;
    //商品类型
    private Integer goodsType;
    //是否赠送
    private Integer consumeGive;
    //推广量
    private Long goodsNum;
    /**
     * A boxed Integer with no range enforced here; it is null when never set.
     */
    private Integer offLinePayGive;
    //描述说明
    private String goodsInfo;
    //使用开始时间
    private Long useStartTime;
    //使用结束时间
    private Long useEndTime;
    //备注
    private String remark;
    //推广图片
    private ArrayList<String> goodsPicList;
    //推广卖点
    private ArrayList<String> goodsTipList;
    //使用门槛
    private Integer useDoorsill;
    //使用时间说明
    private String useDateExplain;
    //使用时段说明
    private String allowTime;
    //订单核对流程
    private String dealRule;
    //适用范围
    private Integer applyRangeType;

    /**
     * Boxed, so an unset value reads as null rather than 0. No allowed values are enforced.
     */
    private Integer festival;
    //退款规则
    private String refundRule;
    //过期规则
    private String expiredRule;

    /**
     * Null when never set; within this class only setId assigns it.
     */
    private Long id;
    //使用模式说明
    private String useModeExplain;
    //购买量
    private Integer buyNum;

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public boolean isRenewal() {
        return renewal;
    }

    public void setRenewal(boolean renewal) {
        this.renewal = renewal;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it alter this
     * request.
     */
    public List<PackageListRequest> getGoodsMealList() {
        return goodsMealList;
    }

    public void setGoodsMealList(List<PackageListRequest> goodsMealList) {
        this.goodsMealList = goodsMealList;
    }

    public String getAllowTime() {
        return allowTime;
    }

    public void setAllowTime(String allowTime) {
        this.allowTime = allowTime;
    }

    public Integer getApplyRangeType() {
        return applyRangeType;
    }

    public void setApplyRangeType(Integer applyRangeType) {
        this.applyRangeType = applyRangeType;
    }

    public Integer getConsumeGive() {
        return consumeGive;
    }

    public void setConsumeGive(Integer consumeGive) {
        this.consumeGive = consumeGive;
    }

    public String getDealRule() {
        return dealRule;
    }

    public void setDealRule(String dealRule) {
        this.dealRule = dealRule;
    }

    public String getExpiredRule() {
        return expiredRule;
    }

    public void setExpiredRule(String expiredRule) {
        this.expiredRule = expiredRule;
    }

    public Integer getFestival() {
        return festival;
    }

    public void setFestival(Integer festival) {
        this.festival = festival;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Long goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances. A
     * list from List.of or Arrays.asList must first be wrapped in new ArrayList.
     */
    public ArrayList<String> getGoodsPicList() {
        return goodsPicList;
    }

    public void setGoodsPicList(ArrayList<String> goodsPicList) {
        this.goodsPicList = goodsPicList;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * The actual price is a Double while goodsPrice stays text, so comparing the two needs a
     * parse. As a Double it can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public Double getGoodsTruePrice() {
        return goodsTruePrice;
    }

    public void setGoodsTruePrice(Double goodsTruePrice) {
        this.goodsTruePrice = goodsTruePrice;
    }

    public ArrayList<String> getGoodsTipList() {
        return goodsTipList;
    }

    public void setGoodsTipList(ArrayList<String> goodsTipList) {
        this.goodsTipList = goodsTipList;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getOffLinePayGive() {
        return offLinePayGive;
    }

    public void setOffLinePayGive(Integer offLinePayGive) {
        this.offLinePayGive = offLinePayGive;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getUseDateExplain() {
        return useDateExplain;
    }

    public void setUseDateExplain(String useDateExplain) {
        this.useDateExplain = useDateExplain;
    }

    public Integer getUseDoorsill() {
        return useDoorsill;
    }

    public void setUseDoorsill(Integer useDoorsill) {
        this.useDoorsill = useDoorsill;
    }

    /**
     * Start and end are independent boxed longs. Nothing here checks that the end comes after the
     * start, or that either one is set.
     */
    public Long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(Long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUseModeExplain() {
        return useModeExplain;
    }

    public void setUseModeExplain(String useModeExplain) {
        this.useModeExplain = useModeExplain;
    }

    public Long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(Long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
