/*
 * Serializable query holding an optional status filter and a page position. The three-argument
 * constructor sets all of them together; otherwise each is set through its setter.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 订单列表，分页
 */
public class OrderListRequest implements Serializable {

    private Integer status;    //订单状态，空为全部
    /**
     * No default or range check is applied here, so pageNo and pageSize stay null until set.
     */
    private Integer pageNo;
    private Integer pageSize;

    public OrderListRequest() {
    }

    /**
     * Argument order is status, pageNo, pageSize, unlike ProductManagementRequest, whose
     * constructors take pageSize before pageNo.
     */
    public OrderListRequest(Integer status, Integer pageNo, Integer pageSize) {
        this.status = status;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
