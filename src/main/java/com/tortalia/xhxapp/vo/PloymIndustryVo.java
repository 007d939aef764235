package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A shop industry shown as a tab on the nearby list; id -1 stands for all industries.
 */
public class PloymIndustryVo implements Serializable {

    private Long id;
    private String indName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIndName() {
        return indName;
    }

    public void setIndName(String indName) {
        this.indName = indName;
    }

}
