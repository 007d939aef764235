package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 余额收支记录，分页
 */
public class BalanceDealRecordRequest implements Serializable {

    private Integer dealType;    //收支类型 1:支出 2:收入 空:全部
    private Integer pageSize;
    private Integer pageNo;

    public BalanceDealRecordRequest() {
    }

    public BalanceDealRecordRequest(Integer dealType, Integer pageSize, Integer pageNo) {
        this.dealType = dealType;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }

    public Integer getDealType() {
        return dealType;
    }

    public void setDealType(Integer dealType) {
        this.dealType = dealType;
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
