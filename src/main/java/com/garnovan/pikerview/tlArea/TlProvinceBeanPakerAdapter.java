/*
 * Adapts a list of TlprovinceVo entries to PikerViewAdapter so a picker wheel can show province
 * names by index. It backs the first wheel of TlCitySelectWindow, which reads each province's city
 * list through getItemObj.
 */
package com.garnovan.pikerview.tlArea;

import com.garnovan.pikerview.PikerViewAdapter;

import java.util.List;

public class TlProvinceBeanPakerAdapter implements PikerViewAdapter {
    /**
     * Stored by reference as given; it must be non-null before counting or before any lookup.
     */
    private List<? extends TlprovinceVo> cityBeen;

    public TlProvinceBeanPakerAdapter(List<? extends TlprovinceVo> cityBeen) {
        this.cityBeen = cityBeen;
    }

    public List<? extends TlprovinceVo> getcityBeen() {
        return cityBeen;
    }

    public void setCityBeen(List<TlprovinceVo> cityBeen) {
        this.cityBeen = cityBeen;
    }

    @Override
    public int getItemsCount() {
        return cityBeen.size();
    }

    @Override
    public String getItem(int index) {
        // An out-of-range index gives null here and from getItemObj, while getValue gives an empty
        // string.
        if(index >= 0 && index < cityBeen.size()){
            return cityBeen.get(index).getProvince();
        }else {
            return null;
        }
    }

    public TlprovinceVo getItemObj(int index){
        if(index >= 0 && index < cityBeen.size()){
            return cityBeen.get(index);
        }else {
            return null;
        }
    }

    public String getValue(int index) {
        if(index >= 0 && index < cityBeen.size()){
            return cityBeen.get(index).getProvince();
        }else {
            return "";
        }
    }

    @Override
    public int getMaximumLength() {
        // Fixed value that does not depend on how many provinces are held.
        return 10000;
    }
}
