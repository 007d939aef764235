/*
 * Serializable bean describing one shop: identity and owner, industry classification, address and
 * coordinates, opening hours, images, ratings, review, activity and card texts, and nested lists
 * of activities, cards and wares. Every member is a plain field with a getter and setter, and
 * nothing is computed or validated. Each value is therefore whatever the last setter or
 * deserializer supplied. Wrapper-typed fields start as null, while the primitive goodsCount starts
 * at 0, so callers can tell an unset value from a zero only for the wrapper fields.
 */
package com.garnovan.jltools.vo;

import com.garnovan.jltools.requestvo.WaresVo;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺VO
 * 
 */
public class ShopVo implements Serializable {


    /**
     * Boxed Long, so it stays null until an id is assigned.
     */
    private Long id;

    /**
     * app所属行业ID --广发联盟-麻辣香锅
     */
    private Long industry1;
    /**
     * 具体所属行业ID --广发联盟-麻辣香锅-重庆麻辣香锅
     */
    private Long industry2;

    /**
     * Kept separately from industry2; no setter here looks up the name from the ID, so both must
     * be set together.
     */
    private String industry2Name;
    /**
     * 所在地区
     */
    private String addrArea;
    /**
     * 创建时间
     */
    private Long createTime;

    /**
     * 是否默认店铺
     */
    private Boolean defaultShop;
    /**
     * 所属行业 --广发联盟-麻辣香锅
     */
    private String industryName;

    private Long shopUserId;



    /**
     * 是否 允许使用链接互联设置活动
     */
    private Boolean enableAbonus;




    private String shopAddr;
    /**
     * 城市
     */
    private String shopAddrCity;
    /**
     * Latitude and longitude are boxed Doubles, so an unset coordinate is null rather than 0.0 and
     * must be checked before unboxing or arithmetic.
     */
    private Double shopAddrLat;
    private String shopAddrLocationName;
    private Double shopAddrLon;
    private String shopAddrPro;
    private String shopBusTime;
    /**
     * 店铺缩略图
     */
    private String shopIcon;

    /**
     * 店铺名称
     */
    private String shopName;

    private String shopServicePhone;


    /**
     * Boxed status code, null until set; the class attaches no meaning to its values.
     */
    private Integer shopStatus;


    /**商品数量*/
    private int goodsCount;

    /**
     * 人均消费
     */
    private Integer perCapitaConsume;
    /**
     * 店铺评分
     */
    private Float shopScore;

    /**
     * Each of these five texts is stored and returned as is; none is parsed or linked to the
     * mianfei or kanjia lists.
     */
    private String zhizunjinkainfo;//至尊金卡介绍
    private String youxiangkainfo;//优享卡介绍
    private String mianfeiquaninfo;//(免费领取)
    private String xianjinquaninfo;//（现金券规则）(不能使用代金券）
    private String kanjiaquaninfo;//砍价券规则（不能使用代金券）

    public String getZhizunjinkainfo() {
        return zhizunjinkainfo;
    }

    public void setZhizunjinkainfo(String zhizunjinkainfo) {
        this.zhizunjinkainfo = zhizunjinkainfo;
    }

    public String getMianfeiquaninfo() {
        return mianfeiquaninfo;
    }

    public void setMianfeiquaninfo(String mianfeiquaninfo) {
        this.mianfeiquaninfo = mianfeiquaninfo;
    }

    public String getXianjinquaninfo() {
        return xianjinquaninfo;
    }

    public void setXianjinquaninfo(String xianjinquaninfo) {
        this.xianjinquaninfo = xianjinquaninfo;
    }

    public String getKanjiaquaninfo() {
        return kanjiaquaninfo;
    }

    public void setKanjiaquaninfo(String kanjiaquaninfo) {
        this.kanjiaquaninfo = kanjiaquaninfo;
    }

    /**
     * Shares its element type with kanjia but is a separate list; filling one leaves the other
     * untouched. Both are stored by reference.
     */
    private List<ShopKanjiaVo> mianfei;

    public List<ShopKanjiaVo> getMianfei() {
        return mianfei;
    }

    public void setMianfei(List<ShopKanjiaVo> mianfei) {
        this.mianfei = mianfei;
    }



    /**
     * Returns 0 when never set, since the field is a primitive int rather than a wrapper.
     */
    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getYouxiangkainfo() {
        return youxiangkainfo;
    }

    public void setYouxiangkainfo(String youxiangkainfo) {
        this.youxiangkainfo = youxiangkainfo;
    }

    /**
     * Boxed, so null when unset, unlike goodsCount.
     */
    private Integer buyNum;//购买人数



    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * Reads goodsInfo, which is declared further down; Java allows a method to use an instance
     * field before its textual declaration.
     */
    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    //商家介绍
    private String shopIntro;

    public String getShopIntro() {
        return shopIntro;
    }

    public void setShopIntro(String shopIntro) {
        this.shopIntro = shopIntro;
    }


    //商品信息
    private String goodsInfo;

    /**
     * 默认配置中的显示中的 线上 线下 优惠 砍价
     */
    private List<CardsVo> cards;

    /**
     * 超市类: 当前活动 (卡券 线下 线上 抵扣 砍价)
     */
    private List<ShopKanjiaVo> kanjia;



    /**
     * Serializing a ShopVo also serializes every element of waresVos, cards, kanjia and mianfei,
     * so their element types must be Serializable or writing the object fails.
     */
    private List<WaresVo> waresVos;//各类的商品

    public List<WaresVo> getWaresVos() {
        return waresVos;
    }

    /**
     * Stores the list reference itself, so callers that keep mutating the list change this shop's
     * view of it.
     */
    public void setWaresVos(List<WaresVo> waresVos) {
        this.waresVos = waresVos;
    }

    public List<CardsVo> getCards() {
        return cards;
    }

    public void setCards(List<CardsVo> cards) {
        this.cards = cards;
    }

    public String getAddrArea() {
        return addrArea;
    }

    public void setAddrArea(String addrArea) {
        this.addrArea = addrArea;
    }


    /**
     * Stored as plain text next to waitCommintTip; the class does not keep the two in step or tie
     * either to shopStatus.
     */
    private String checkResult;

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }


    /**
     * Boxed Boolean that is null when unset; unboxing it directly in an if test throws
     * NullPointerException, so callers testing it must handle null first.
     */
    public Boolean getDefaultShop() {
        return defaultShop;
    }

    public void setDefaultShop(Boolean defaultShop) {
        this.defaultShop = defaultShop;
    }

    /**
     * The same null rule as defaultShop applies to this flag.
     */
    public Boolean getEnableAbonus() {
        return enableAbonus;
    }

    public void setEnableAbonus(Boolean enableAbonus) {
        this.enableAbonus = enableAbonus;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }



    /**
     * Parent industry ID; industry2 is the more specific ID, and the class does not check that it
     * belongs under this one.
     */
    public Long getIndustry1() {
        return industry1;
    }

    public void setIndustry1(Long industry1) {
        this.industry1 = industry1;
    }

    public Long getIndustry2() {
        return industry2;
    }

    public void setIndustry2(Long industry2) {
        this.industry2 = industry2;
    }


    public String getIndustry2Name() {
        return industry2Name;
    }

    public void setIndustry2Name(String industry2Name) {
        this.industry2Name = industry2Name;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }




    /**
     * Null until set; the class assigns no meaning to its values.
     */
    private Integer setup;

    public Integer getSetup() {
        return setup;
    }

    public void setSetup(Integer setup) {
        this.setup = setup;
    }



    /**
     * 店铺地址详情
     */
    public String getShopAddr() {
        return shopAddr;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    /**
     * 店铺所在城市
     */
    public String getShopAddrCity() {
        return shopAddrCity;
    }

    public void setShopAddrCity(String shopAddrCity) {
        this.shopAddrCity = shopAddrCity;
    }

    public Double getShopAddrLat() {
        return shopAddrLat;
    }

    public void setShopAddrLat(Double shopAddrLat) {
        this.shopAddrLat = shopAddrLat;
    }

    public String getShopAddrLocationName() {
        return shopAddrLocationName;
    }

    public void setShopAddrLocationName(String shopAddrLocationName) {
        this.shopAddrLocationName = shopAddrLocationName;
    }

    public Double getShopAddrLon() {
        return shopAddrLon;
    }

    public void setShopAddrLon(Double shopAddrLon) {
        this.shopAddrLon = shopAddrLon;
    }

    public String getShopAddrPro() {
        return shopAddrPro;
    }

    public void setShopAddrPro(String shopAddrPro) {
        this.shopAddrPro = shopAddrPro;
    }

    /**
     * 店铺营业时间
     */
    public String getShopBusTime() {
        return shopBusTime;
    }

    public void setShopBusTime(String shopBusTime) {
        this.shopBusTime = shopBusTime;
    }

    /**
     * 店铺缩略图
     * @return
     */
    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    /**
     * 店铺大图
     */
    private String shopMainPic;

    /**
     * Large picture separate from shopIcon; the two are never derived from each other.
     */
    public String getShopMainPic() {
        return shopMainPic;
    }

    public void setShopMainPic(String shopMainPic) {
        this.shopMainPic = shopMainPic;
    }

    /**
     * 店铺名称
     */
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    /**
     * 店铺状态
     */
    public Integer getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(Integer shopStatus) {
        this.shopStatus = shopStatus;
    }


    /**
     * 审核未通过时，返回给商家的审核未通过原因文字提示
     */
    private String waitCommintTip;

    public String getWaitCommintTip() {
        return waitCommintTip;
    }

    public void setWaitCommintTip(String waitCommintTip) {
        this.waitCommintTip = waitCommintTip;
    }



    /**
     * Holds the protocol URL as a plain string; no format check is applied on set.
     */
    private String xhxProtocol;
    /**
     * 线下消费协议URL
     */
    public String getXhxProtocol() {
        return xhxProtocol;
    }

    public void setXhxProtocol(String xhxProtocol) {
        this.xhxProtocol = xhxProtocol;
    }



    /**
     * Phone number stored as a String, which keeps leading zeros and symbols that a numeric type
     * would lose.
     */
    private String yunpaySignContactNo;
    /**
     * 线下消费银行卡预留手机号码
     */
    public String getYunpaySignContactNo() {
        return yunpaySignContactNo;
    }

    public void setYunpaySignContactNo(String yunpaySignContactNo) {
        this.yunpaySignContactNo = yunpaySignContactNo;
    }


    /**
     * 店铺客服电话
     */
    public String getShopServicePhone() {
        return shopServicePhone;
    }

    public void setShopServicePhone(String shopServicePhone) {
        this.shopServicePhone = shopServicePhone;
    }


    /**
     * Boxed Long with no conversion on get or set, so its unit is whatever the producer used.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getShopUserId() {
        return shopUserId;
    }

    public void setShopUserId(Long shopUserId) {
        this.shopUserId = shopUserId;
    }

    /**
     * 当前活动
     */
    private String currentActive;

    public String getCurrentActive() {
        return currentActive;
    }

    public void setCurrentActive(String currentActive) {
        this.currentActive = currentActive;
    }

    public Integer getPerCapitaConsume() {
        return perCapitaConsume;
    }

    public void setPerCapitaConsume(Integer perCapitaConsume) {
        this.perCapitaConsume = perCapitaConsume;
    }


    /**
     * Float score, null when unset; the setter enforces no range.
     */
    public Float getShopScore() {
        return shopScore;
    }

    public void setShopScore(Float shopScore) {
        this.shopScore = shopScore;
    }

    public List<ShopKanjiaVo> getKanjia() {
        return kanjia;
    }

    public void setKanjia(List<ShopKanjiaVo> kanjia) {
        this.kanjia = kanjia;
    }

    /**
     * Stored by reference like the other lists, and null rather than empty when never set.
     */
    private List<String> shopExtServices;//其余服务

    public List<String> getShopExtServices() {
        return shopExtServices;
    }

    public void setShopExtServices(List<String> shopExtServices) {
        this.shopExtServices = shopExtServices;
    }

    private List<String> shopIntroPics;//商家介绍 图片列表


    public List<String> getShopIntroPics() {
        return shopIntroPics;
    }

    public void setShopIntroPics(List<String> shopIntroPics) {
        this.shopIntroPics = shopIntroPics;
    }



    /**
     * 店铺评论数
     */
    private Integer shopEvaluationNum;



    /**
     * Boxed count kept apart from shopScore; neither is recalculated from the other.
     */
    public Integer getShopEvaluationNum() {
        return shopEvaluationNum;
    }

    public void setShopEvaluationNum(Integer shopEvaluationNum) {
        this.shopEvaluationNum = shopEvaluationNum;
    }




}
