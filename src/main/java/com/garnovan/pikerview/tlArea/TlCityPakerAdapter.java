/*
 * Adapts a list of TlprovinceVo's cities, held as TlCityVo entries, to the PikerViewAdapter
 * interface so a picker wheel can show city names by index. TlCitySelectWindow swaps the list
 * through setCityBeen whenever its province wheel changes.
 */
package com.garnovan.pikerview.tlArea;

import com.garnovan.pikerview.PikerViewAdapter;

import java.util.List;

public class TlCityPakerAdapter implements PikerViewAdapter{
    /**
     * Held by reference as given and never copied, so it must be non-null before getItemsCount or
     * any index lookup is called.
     */
    private List<? extends TlCityVo> cityBeen;

    public TlCityPakerAdapter(List<? extends TlCityVo> cityBeen) {
        this.cityBeen = cityBeen;
    }

    public List<? extends TlCityVo> getcityBeen() {
        return cityBeen;
    }

    public void setCityBeen(List<TlCityVo> cityBeen) {
        this.cityBeen = cityBeen;
    }

    @Override
    public int getItemsCount() {
        return cityBeen.size();
    }

    @Override
    public String getItem(int index) {
        // Valid indexes run from 0 to size-1. Any other index, such as -1 or size, gives null here
        // and from getItemObj, while getValue gives an empty string.
        if(index >= 0 && index < cityBeen.size()){
            return cityBeen.get(index).getName();
        }else {
            return null;
        }
    }

    public TlCityVo getItemObj(int index){
        if(index >= 0 && index < cityBeen.size()){
            return cityBeen.get(index);
        }else {
            return null;
        }
    }

    public String getValue(int index) {
        if(index >= 0 && index < cityBeen.size()){
            return cityBeen.get(index).getName();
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
