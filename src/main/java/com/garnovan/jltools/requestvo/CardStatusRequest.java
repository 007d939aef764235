package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 会员卡/卡券的记录查询，分页
 */
public class CardStatusRequest implements Serializable {

    private Long id;    //卡或卡券id
    private Integer pageNo;
    private Integer pageSize;

    public CardStatusRequest() {
    }

    public CardStatusRequest(Long id) {
        this.id = id;
    }

    public CardStatusRequest(Integer pageNo, Integer pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public CardStatusRequest(Long id, Integer pageNo, Integer pageSize) {
        this.id = id;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
