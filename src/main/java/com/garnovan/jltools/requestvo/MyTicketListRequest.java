package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 我的卡券/会员卡/帮助列表，分页
 */
public class MyTicketListRequest implements Serializable {

    private Long shopId;    //店铺id
    private Integer goodsType;    //商品类型
    private Integer acType;    //券类型 1:现金券
    private Integer valid;    //是否可用 1:可用 0:已失效
    private Integer pageNo;
    private Integer pageSize;

    public MyTicketListRequest() {
    }

    public MyTicketListRequest(Integer pageNo, Integer pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public MyTicketListRequest(Integer valid, Integer pageNo, Integer pageSize) {
        this.valid = valid;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public MyTicketListRequest(Integer acType, Integer valid, Integer pageNo, Integer pageSize) {
        this.acType = acType;
        this.valid = valid;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public MyTicketListRequest(Long shopId, Integer goodsType, Integer valid, Integer pageNo, Integer pageSize) {
        this.shopId = shopId;
        this.goodsType = goodsType;
        this.valid = valid;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getAcType() {
        return acType;
    }

    public void setAcType(Integer acType) {
        this.acType = acType;
    }

    public Integer getValid() {
        return valid;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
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
