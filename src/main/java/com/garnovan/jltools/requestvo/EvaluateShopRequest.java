package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 店铺的评价列表，分页
 */
public class EvaluateShopRequest implements Serializable {

    private Long shopId;    //店铺id
    private Integer pageSize;
    private Integer pageNo;

    public EvaluateShopRequest() {
    }

    public EvaluateShopRequest(Long shopId, Integer pageSize, Integer pageNo) {
        this.shopId = shopId;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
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
