package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 二级行业
 */
public class ListIndustry2Request implements Serializable {

    private Long industryId;    //一级行业id

    public ListIndustry2Request() {
    }

    public ListIndustry2Request(Long industryId) {
        this.industryId = industryId;
    }

    public Long getIndustryId() {
        return industryId;
    }

    public void setIndustryId(Long industryId) {
        this.industryId = industryId;
    }
}
