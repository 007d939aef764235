/*
 * Bundles seven lists into one Serializable object: banners, industry classifications, four MmttVo
 * goods lists split by mm/tt and city/nearby, and shop details.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

public class HomeHeadVo implements Serializable{

    /**
     * Every list starts null, not empty, and stays null if never set, so readers should check
     * before iterating.
     */
    private List<listBannerVo> banners;
    private List<ClassificationVo> xhxShopIndustrys;
    /**
     * The four MmttVo lists share one element type; only the field chosen tells mm from tt and
     * city from nearby.
     */
    private List<MmttVo> mmCityGoods;
    private List<MmttVo> ttCityGoods;
    private List<MmttVo> mmNearbyGoods;
    private List<MmttVo> ttNearbyGoods;
    private List<ShopDetailsVo> shopPayOrderMonths;

    public List<listBannerVo> getBanners() {
        return banners;
    }

    /**
     * Setters keep the caller's list reference as is, so later changes to that list show through
     * the getters.
     */
    public void setBanners(List<listBannerVo> banners) {
        this.banners = banners;
    }

    public List<ClassificationVo> getXhxShopIndustrys() {
        return xhxShopIndustrys;
    }

    public void setXhxShopIndustrys(List<ClassificationVo> xhxShopIndustrys) {
        this.xhxShopIndustrys = xhxShopIndustrys;
    }

    public List<MmttVo> getMmCityGoods() {
        return mmCityGoods;
    }

    public void setMmCityGoods(List<MmttVo> mmCityGoods) {
        this.mmCityGoods = mmCityGoods;
    }

    public List<MmttVo> getTtCityGoods() {
        return ttCityGoods;
    }

    public void setTtCityGoods(List<MmttVo> ttCityGoods) {
        this.ttCityGoods = ttCityGoods;
    }

    public List<MmttVo> getMmNearbyGoods() {
        return mmNearbyGoods;
    }

    public void setMmNearbyGoods(List<MmttVo> mmNearbyGoods) {
        this.mmNearbyGoods = mmNearbyGoods;
    }

    public List<MmttVo> getTtNearbyGoods() {
        return ttNearbyGoods;
    }

    public void setTtNearbyGoods(List<MmttVo> ttNearbyGoods) {
        this.ttNearbyGoods = ttNearbyGoods;
    }

    public List<ShopDetailsVo> getShopPayOrderMonths() {
        return shopPayOrderMonths;
    }

    public void setShopPayOrderMonths(List<ShopDetailsVo> shopPayOrderMonths) {
        this.shopPayOrderMonths = shopPayOrderMonths;
    }
}
