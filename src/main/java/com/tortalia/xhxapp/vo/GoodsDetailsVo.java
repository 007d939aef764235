/*
 * Carries a goods detail response in two shapes at once. One shape is nested objects: goods, the
 * kanjiaUsers list and a ShopVo from the shared tools library. The other is a long run of flat
 * deal fields. Nothing links the two shapes, so the flat shop fields may differ from the nested
 * shop unless the filler keeps them in line. All fields are plain storage with unchecked
 * accessors.
 */
package com.tortalia.xhxapp.vo;

import com.garnovan.jltools.vo.ShopVo;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsVo implements Serializable {

    private GoodsVo goods;
	/**
	 * A nullable list, and the getter returns the stored reference, so callers should expect null
	 * when no users were set.
	 */
	private List<KanjiaUsersVo> kanjiaUsers;
    private ShopVo shop;   //商户信息

	public GoodsVo getGoods() {
		return goods;
	}

	public void setGoods(GoodsVo goods) {
		this.goods = goods;
	}

	public List<KanjiaUsersVo> getKanjiaUsers() {
		return kanjiaUsers;
	}

	public void setKanjiaUsers(List<KanjiaUsersVo> kanjiaUsers) {
		this.kanjiaUsers = kanjiaUsers;
	}

	public ShopVo getShop() {
		return shop;
	}

	public void setShop(ShopVo shop) {
		this.shop = shop;
	}

    // Flat fields of a flash-sale or group-buy deal, as goods/detail answers them for the deal screens.
    private Long id;
    /**
     * shopId, shopName and shopIcon sit beside the nested shop object, and the class never reads
     * one to fill the other.
     */
    private Long shopId;
    private String shopName;
    private String shopIcon;
    private String shopBusTime;
    /**
     * Accessors for the g-prefixed fields keep the lowercase g, as in getgName and setgName.
     * Renaming one of these fields therefore means renaming both its accessors in the same
     * spelling.
     */
    private String gName;
    private String gIntro;
    private String gPics;
    private String gAttr;
    private String gTip;
    private String gCategreyName;
    /**
     * Prices here are Doubles, unlike the String prices in the card and gift classes. They can be
     * computed with directly but carry binary floating-point rounding; for example, 0.1 plus 0.2
     * yields 0.30000000000000004.
     */
    private Double gPrice;
    private Double gTruePrice;
    private Double acPrice;
    private Integer acType;
    /**
     * acStartTime and acEndTime are nullable Longs, with no check that the start precedes the end.
     */
    private Long acStartTime;
    private Long acEndTime;
    private String acAllowTime;
    private String useTimeAndSupply;
    /**
     * The four ac counters are boxed Integers, so any of them may be null. Unboxing an unset one
     * into an int, as in a comparison, throws NullPointerException.
     */
    private Integer acMmNum;
    private Integer acMmBuyNum;
    private Integer acTtBuyNum;
    private Integer acTtLessNum;
    /**
     * This is a primitive int, so an unset joinStatus reads 0; the class gives no meaning to 0 or
     * any other value.
     */
    private int joinStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getShopBusTime() {
        return shopBusTime;
    }

    public void setShopBusTime(String shopBusTime) {
        this.shopBusTime = shopBusTime;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getgIntro() {
        return gIntro;
    }

    public void setgIntro(String gIntro) {
        this.gIntro = gIntro;
    }

    public String getgPics() {
        return gPics;
    }

    public void setgPics(String gPics) {
        this.gPics = gPics;
    }

    public String getgAttr() {
        return gAttr;
    }

    public void setgAttr(String gAttr) {
        this.gAttr = gAttr;
    }

    public String getgTip() {
        return gTip;
    }

    public void setgTip(String gTip) {
        this.gTip = gTip;
    }

    public String getgCategreyName() {
        return gCategreyName;
    }

    public void setgCategreyName(String gCategreyName) {
        this.gCategreyName = gCategreyName;
    }

    public Double getgPrice() {
        return gPrice;
    }

    public void setgPrice(Double gPrice) {
        this.gPrice = gPrice;
    }

    public Double getgTruePrice() {
        return gTruePrice;
    }

    public void setgTruePrice(Double gTruePrice) {
        this.gTruePrice = gTruePrice;
    }

    public Double getAcPrice() {
        return acPrice;
    }

    public void setAcPrice(Double acPrice) {
        this.acPrice = acPrice;
    }

    public Integer getAcType() {
        return acType;
    }

    public void setAcType(Integer acType) {
        this.acType = acType;
    }

    public Long getAcStartTime() {
        return acStartTime;
    }

    public void setAcStartTime(Long acStartTime) {
        this.acStartTime = acStartTime;
    }

    public Long getAcEndTime() {
        return acEndTime;
    }

    public void setAcEndTime(Long acEndTime) {
        this.acEndTime = acEndTime;
    }

    public String getAcAllowTime() {
        return acAllowTime;
    }

    public void setAcAllowTime(String acAllowTime) {
        this.acAllowTime = acAllowTime;
    }

    public String getUseTimeAndSupply() {
        return useTimeAndSupply;
    }

    public void setUseTimeAndSupply(String useTimeAndSupply) {
        this.useTimeAndSupply = useTimeAndSupply;
    }

    public Integer getAcMmNum() {
        return acMmNum;
    }

    public void setAcMmNum(Integer acMmNum) {
        this.acMmNum = acMmNum;
    }

    public Integer getAcMmBuyNum() {
        return acMmBuyNum;
    }

    public void setAcMmBuyNum(Integer acMmBuyNum) {
        this.acMmBuyNum = acMmBuyNum;
    }

    public Integer getAcTtBuyNum() {
        return acTtBuyNum;
    }

    public void setAcTtBuyNum(Integer acTtBuyNum) {
        this.acTtBuyNum = acTtBuyNum;
    }

    public Integer getAcTtLessNum() {
        return acTtLessNum;
    }

    public void setAcTtLessNum(Integer acTtLessNum) {
        this.acTtLessNum = acTtLessNum;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }
}
