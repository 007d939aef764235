/*
 * Carries the fields for creating or describing a gold card offer as one serializable bean: shop
 * details, usage, refund and expiry texts, prices, quantities, card identity, type codes with
 * their display names, and lists of gifts and goods. Each field has a plain getter and setter.
 * Nothing is checked, derived or kept in step, so whatever a caller sets is what a reader gets
 * back. Fields left unset read as null, except validNum, which is a primitive and reads as 0.
 */
package com.garnovan.jltools.requestvo;

import com.garnovan.jltools.vo.GiftVo;
import com.tortalia.xhxapp.vo.GoodsVo;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the serialization runtime
 * computes one from the class shape. Adding, removing or retyping a field changes that value, and
 * bytes written under the old shape can then no longer be read. Serializing an instance with
 * filled gift or goods lists also needs their element types to be serializable.
 */
public class CreateGlodCardRequest implements Serializable {

    //商家ID
    private Long shopId;
    //商家名称
    private String shopName;
    //商家门面图
    private String shopIcon;
    //商家所在省
    private String shopAddrPro;
    //商家所在城市
    private String shopAddrCity;
    //商家详细地址
    private String shopAddr;
    //使用时间说明
    private String useDateExplain;
    //使用模式说明
    private String useModeExplain;
    //可用的节日/说明
    private String festivalExplain;
    //节假日 0 否 1是
    private Integer festival;
    //允许的具体时间
    private String allowTime;
    //核对的金额门槛
    private String useDoorsill;
    //单次使用次数
    private String singleLimit;
    //过期规则
    private String expiredRule;
    //退款规则
    private String refundRule;
    //数量
    private int validNum;
    //已购买数量
    private Integer buyNum;
    //黄金卡编号
    private String cardNo;
    //黄金卡的名字
    private String cardName;
    //黄金卡描述
    private String cardTip;
    //黄金卡标签
    private List<String> cardTipList;
    //黄金卡图片
    private String cardPic;
    //黄金卡价格
    private String cardPrice;
    //黄金卡实际价格
    private String cardTruePrice;
    //黄金卡ID
    private Long id;
    //有效期类型
    private String validType;
    //适用范围
    private String applyRangeTypeName;
    //适用范围 1所有 2指定
    private Integer applyRangeType;
    //黄金卡类型 1自动兑换 2核销
    private Integer cardType;
    //黄金卡类型
    private String cardTypeName;
    //赠品列表
    private List<GiftVo> giftList;
    //商品列表
    private List<GoodsVo> goodsList;
    //发售区域
    private String addrArea;
    //黄金卡状态
    private Integer dataStatus;

    public Integer getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(Integer dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    /**
     * Returns a primitive int, so a request whose count was never set reads as 0 rather than null,
     * and a caller cannot tell zero from unset. The boxed buyNum, by contrast, does read as null.
     */
    public int getValidNum() {
        return validNum;
    }

    /**
     * Takes a primitive, so passing a null Integer here unboxes it at the call site and throws
     * NullPointerException.
     */
    public void setValidNum(int validNum) {
        this.validNum = validNum;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Both prices are held as text and returned unparsed, with no format, rounding or sign check.
     * For example "19.90" and "19.9" stay two different strings.
     */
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

    /**
     * Returns the code exactly as set. Nothing limits it to the 0 and 1 in the field note, and it
     * is null when never set.
     */
    public Integer getFestival() {
        return festival;
    }

    public void setFestival(Integer festival) {
        this.festival = festival;
    }

    /**
     * The range code and applyRangeTypeName are separate fields that nothing here keeps in
     * agreement. Setting one leaves the other unchanged, so a caller changing the range must set
     * both.
     */
    public Integer getApplyRangeType() {
        return applyRangeType;
    }

    public void setApplyRangeType(Integer applyRangeType) {
        this.applyRangeType = applyRangeType;
    }

    /**
     * Like the range pair, cardType and cardTypeName are set independently. A card switched to
     * type 2 still carries its old name until setCardTypeName is called too.
     */
    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getExpiredRule() {
        return expiredRule;
    }

    public void setExpiredRule(String expiredRule) {
        this.expiredRule = expiredRule;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this request's gift list.
     */
    public List<GiftVo> getGiftList() {
        return giftList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this request. A null argument is stored as given.
     */
    public void setGiftList(List<GiftVo> giftList) {
        this.giftList = giftList;
    }

    /**
     * Shares its list the same way as the gift list: the returned reference is the stored list.
     */
    public List<GoodsVo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsVo> goodsList) {
        this.goodsList = goodsList;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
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

    /**
     * The tag list and the single cardTip string are stored independently, and neither is built
     * from the other.
     */
    public List<String> getCardTipList() {
        return cardTipList;
    }

    public void setCardTipList(List<String> cardTipList) {
        this.cardTipList = cardTipList;
    }

    public String getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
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


    /**
     * Held as text here, whereas CreateHotStyleRequest keeps its useDoorsill as an Integer, so
     * code copying between the two must convert.
     */
    public String getUseDoorsill() {
        return useDoorsill;
    }

    public void setUseDoorsill(String useDoorsill) {
        this.useDoorsill = useDoorsill;
    }
}
