/*
 * Serializable query for one shop's goods, page by page, optionally narrowed to one goods group.
 * Two constructors differ only in whether the group id is given; the shorter one leaves
 * waresGroupId null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 店铺的商品列表，分页
 */
public class ProductManagementRequest implements Serializable {

    private Long shopId;    //店铺id
    /**
     * Integer, while shopId is Long, so the two ids are not interchangeable types.
     */
    private Integer waresGroupId;    //商品分组id，空为全部
    private Integer pageSize;
    private Integer pageNo;

    public ProductManagementRequest() {
    }

    /**
     * Order is shopId, pageSize, pageNo, with size before number. Both are Integer, so a swapped
     * call still compiles but asks for the wrong page.
     */
    public ProductManagementRequest(Long shopId, Integer pageSize, Integer pageNo) {
        this.shopId = shopId;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }

    /**
     * The group id sits second, between shopId and pageSize. Passing null here gives the same
     * state as the three-argument constructor.
     */
    public ProductManagementRequest(Long shopId, Integer waresGroupId, Integer pageSize, Integer pageNo) {
        this.shopId = shopId;
        this.waresGroupId = waresGroupId;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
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

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }
}
