/*
 * Adapts a list of ProvinceBean items to a picker column, using each item's getN() as its text.
 * Each index lookup checks the range first; out of range, getItem and getItemObj give null and
 * getValue gives an empty string.
 */
package com.garnovan.pikerview.city;

import com.garnovan.pikerview.PikerViewAdapter;

import java.util.List;

public class ProvinceBeanPakerAdapter implements PikerViewAdapter {

    private List<? extends ProvinceBean> cityBeen;

    public ProvinceBeanPakerAdapter(List<? extends ProvinceBean> cityBeen) {
        this.cityBeen = cityBeen;
    }

    public List<? extends ProvinceBean> getcityBeen() {
        return cityBeen;
    }

    public void setCityBeen(List<ProvinceBean> cityBeen) {
        this.cityBeen = cityBeen;
    }

    @Override
    public int getItemsCount() {
        // The list must be non-null; CitySelectWindow passes in the province list it was
        // constructed with.
        return cityBeen.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < cityBeen.size()) {
            return cityBeen.get(index).getN();
        }
        return null;
    }

    public ProvinceBean getItemObj(int index) {
        if (index >= 0 && index < cityBeen.size()) {
            return cityBeen.get(index);
        }
        return null;
    }

    public String getValue(int index) {
        if (index >= 0 && index < cityBeen.size()) {
            return cityBeen.get(index).getN();
        }
        return "";
    }

    @Override
    public int getMaximumLength() {
        return 10000;
    }

}
