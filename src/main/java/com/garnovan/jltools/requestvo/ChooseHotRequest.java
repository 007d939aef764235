/*
 * Serializable query bean holding a goodsType, a noEqualShopId, and a page number and size. Its
 * only constructor takes all four values, so no empty instance can be made, though any argument
 * may be null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class ChooseHotRequest implements Serializable {
    private Integer goodsType;
    /**
     * noEqualShopId : 0
     * pageNo : 0
     * pageSize : 0
     */

    private Long noEqualShopId;
    private Integer pageNo;
    private Integer pageSize;

    /**
     * pageNo and pageSize are adjacent Integer parameters, so swapping them compiles: (1, 5L, 20,
     * 1) stores pageNo 20 and pageSize 1 instead of pageNo 1 and pageSize 20.
     */
    public ChooseHotRequest(Integer goodsType, Long noEqualShopId, Integer pageNo, Integer pageSize) {
        this.goodsType = goodsType;
        this.noEqualShopId = noEqualShopId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Long getNoEqualShopId() {
        return noEqualShopId;
    }

    public void setNoEqualShopId(Long noEqualShopId) {
        this.noEqualShopId = noEqualShopId;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
