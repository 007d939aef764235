/*
 * Adapts a list of AreaBean items to a picker column, using each item's getN() as its text. Each
 * index lookup checks the range first; out of range, getItem and getItemObj give null and getValue
 * gives an empty string.
 */
package com.garnovan.pikerview.city;

import com.garnovan.pikerview.PikerViewAdapter;

import java.util.List;

public class AreaAdapter implements PikerViewAdapter {

    private List<? extends AreaBean> areaBean;

    public AreaAdapter(List<? extends AreaBean> areaBean) {
        this.areaBean = areaBean;
    }

    public List<? extends AreaBean> getareaBean() {
        return areaBean;
    }

    /**
     * Replaces the list wholesale; CitySelectWindow calls this to swap in a city's areas before
     * reattaching the adapter.
     */
    public void setCityBeen(List<AreaBean> areaBean) {
        this.areaBean = areaBean;
    }

    @Override
    public int getItemsCount() {
        return areaBean.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < areaBean.size()) {
            return areaBean.get(index).getN();
        }
        return null;
    }

    public AreaBean getItemObj(int index) {
        if (index >= 0 && index < areaBean.size()) {
            return areaBean.get(index);
        }
        return null;
    }

    public String getValue(int index) {
        if (index >= 0 && index < areaBean.size()) {
            return areaBean.get(index).getN();
        }
        return "";
    }

    @Override
    public int getMaximumLength() {
        return 10000;
    }

}
