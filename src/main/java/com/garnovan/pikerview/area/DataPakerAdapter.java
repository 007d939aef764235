/*
 * Adapts a list of DataBean items to a picker column, using each item's getName() as its text.
 * Each index lookup checks the range first; out of range, getItem and getItemObj give null while
 * getValue gives an empty string.
 */
package com.garnovan.pikerview.area;

import com.garnovan.pikerview.PikerViewAdapter;

import java.util.List;

public class DataPakerAdapter implements PikerViewAdapter {

    private List<? extends DataBean> dataBeen;

    public DataPakerAdapter(List<? extends DataBean> dataBeen) {
        this.dataBeen = dataBeen;
    }

    public List<? extends DataBean> getDataBeen() {
        return dataBeen;
    }

    public void setDataBeen(List<DataBean> dataBeen) {
        this.dataBeen = dataBeen;
    }

    @Override
    public int getItemsCount() {
        // The list must be non-null; both the constructor and the setter store whatever reference
        // they are given, and DataSelectWindow passes each parent's getSub() list to the setter.
        return dataBeen.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < dataBeen.size()) {
            return dataBeen.get(index).getName();
        }
        return null;
    }

    public DataBean getItemObj(int index) {
        if (index >= 0 && index < dataBeen.size()) {
            return dataBeen.get(index);
        }
        return null;
    }

    public String getValue(int index) {
        if (index >= 0 && index < dataBeen.size()) {
            return dataBeen.get(index).getName();
        }
        return "";
    }

    @Override
    public int getMaximumLength() {
        return 10000;
    }

}
