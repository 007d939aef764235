package com.garnovan.pikerview.area;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the two-level data picker: its name and the rows under it.
 */
public class DataBean implements Serializable {

    private String name;
    private List<DataBean> sub;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataBean> getSub() {
        return sub;
    }

    public void setSub(List<DataBean> sub) {
        this.sub = sub;
    }
}
