/*
 * Adapts a list of TwoBean entries to PikerViewAdapter so a picker wheel can show each entry's
 * name by index. TwoSelectWindow uses one instance for each of its two wheels.
 */
package com.garnovan.pikerview.two;

import com.garnovan.pikerview.PikerViewAdapter;

import java.util.List;

public class TwoPakerAdapter implements PikerViewAdapter{
    /**
     * Stored by reference as given; it must be non-null before counting or before any lookup.
     */
    private List<? extends TwoBean> dataBeen;

    public TwoPakerAdapter(List<? extends TwoBean> cityBeen) {
        this.dataBeen = cityBeen;
    }

    public List<? extends TwoBean> getDataBeen() {
        return dataBeen;
    }

    public void setDataBeen(List<TwoBean> cityBeen) {
        this.dataBeen = cityBeen;
    }

    @Override
    public int getItemsCount() {
        return dataBeen.size();
    }

    @Override
    public String getItem(int index) {
        // Valid indexes run from 0 to size-1. Any other index gives null here and from getItemObj,
        // while getValue gives an empty string.
        if(index >= 0 && index < dataBeen.size()){
            return dataBeen.get(index).getName();
        }else {
            return null;
        }
    }

    public TwoBean getItemObj(int index){
        if(index >= 0 && index < dataBeen.size()){
            return dataBeen.get(index);
        }else {
            return null;
        }
    }

    public String getValue(int index) {
        if(index >= 0 && index < dataBeen.size()){
            return dataBeen.get(index).getName();
        }else {
            return "";
        }
    }

    @Override
    public int getMaximumLength() {
        // Fixed value that does not depend on the list size.
        return 10000;
    }
}
