/*
 * Adapts a list of CityBean items to a picker column, using each item's getN() as its text. Each
 * index lookup checks the range first; out of range, getItem and getItemObj give null and getValue
 * gives an empty string.
 */
package com.garnovan.pikerview.city;

import com.garnovan.pikerview.PikerViewAdapter;

import java.util.List;

public class CityPakerAdapter implements PikerViewAdapter {

    private List<? extends CityBean> cityBeen;

    public CityPakerAdapter(List<? extends CityBean> cityBeen) {
        this.cityBeen = cityBeen;
    }

    public List<? extends CityBean> getcityBeen() {
        return cityBeen;
    }

    /**
     * CitySelectWindow calls this with the current province's cities before reattaching the
     * adapter to the city column.
     */
    public void setCityBeen(List<CityBean> cityBeen) {
        this.cityBeen = cityBeen;
    }

    @Override
    public int getItemsCount() {
        return cityBeen.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < cityBeen.size()) {
            return cityBeen.get(index).getN();
        }
        return null;
    }

    public CityBean getItemObj(int index) {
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
