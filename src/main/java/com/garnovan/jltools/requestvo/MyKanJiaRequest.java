package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 我的砍价，分页
 */
public class MyKanJiaRequest implements Serializable {

    private Integer status;    //0:进行中 1:已失效
    private Integer pageNo;
    private Integer pageSize;

    public MyKanJiaRequest() {
    }

    public MyKanJiaRequest(Integer status, Integer pageNo, Integer pageSize) {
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
