package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * One report reason on the report screen and whether it is ticked.
 */
public class ReportVo implements Serializable {

    private String name;
    private boolean is;

    public ReportVo() {
    }

    public ReportVo(String name, boolean is) {
        this.name = name;
        this.is = is;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

}
