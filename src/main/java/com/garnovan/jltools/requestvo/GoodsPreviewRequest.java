/*
 * Carries a goods preview request in one of two forms: by an existing goods id alone, or by the
 * full wares details (shop, group, info, name, price, spec and pictures). The two constructors
 * fill disjoint sets of fields, so whichever form is not used keeps its fields null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;
import java.util.List;

/**
 * Only constructors with parameters are declared, so the compiler adds no no-argument constructor,
 * and every instance must come from one of the two forms.
 */
public class GoodsPreviewRequest implements Serializable {
    //Goods的id
    private Long goodsId;
    /**
     * Long, while waresGroupId next to it is an Integer; callers passing ids must match each type.
     */
    private Long shopId;
    private Integer waresGroupId;
    private String waresInfo;
    private String waresName;
    private Double waresPrice;
    private String waresSpec;
    private List<String> waresPicList;

    /**
     * goodsId is not set here and stays null. waresPicList is stored as the caller's reference, so
     * later edits to that list show here.
     */
    public GoodsPreviewRequest(Long shopId, Integer waresGroupId, String waresInfo,
                               String waresName, Double waresPrice,
                               String waresSpec, List<String> waresPicList) {
        this.shopId = shopId;
        this.waresGroupId = waresGroupId;
        this.waresInfo = waresInfo;
        this.waresName = waresName;
        this.waresPrice = waresPrice;
        this.waresSpec = waresSpec;
        this.waresPicList = waresPicList;
    }

    /**
     * Sets only goodsId; shopId and every wares field stay null.
     */
    public GoodsPreviewRequest(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Integer getWaresGroupId() {
        return waresGroupId;
    }

    public void setWaresGroupId(Integer waresGroupId) {
        this.waresGroupId = waresGroupId;
    }

    public String getWaresInfo() {
        return waresInfo;
    }

    public void setWaresInfo(String waresInfo) {
        this.waresInfo = waresInfo;
    }

    public String getWaresName() {
        return waresName;
    }

    public void setWaresName(String waresName) {
        this.waresName = waresName;
    }

    public Double getWaresPrice() {
        return waresPrice;
    }

    public void setWaresPrice(Double waresPrice) {
        this.waresPrice = waresPrice;
    }

    public String getWaresSpec() {
        return waresSpec;
    }

    public void setWaresSpec(String waresSpec) {
        this.waresSpec = waresSpec;
    }

    public List<String> getWaresPicList() {
        return waresPicList;
    }

    public void setWaresPicList(List<String> waresPicList) {
        this.waresPicList = waresPicList;
    }
}
