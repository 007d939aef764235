package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * The paging state of a list: page number (from 1) and page size.
 */
public class ReqPageVo implements Serializable {

    private int pageNo = 1;
    private int pageSize = 10;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
