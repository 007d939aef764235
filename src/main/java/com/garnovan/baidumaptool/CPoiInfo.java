/*
 * Wraps a search PoiInfo with a selected flag so the list can mark one row as chosen, and makes
 * the pair Parcelable.
 */
package com.garnovan.baidumaptool;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.PoiInfo;

public class CPoiInfo implements Parcelable {
    private boolean selected = false;
    private PoiInfo poiInfo;

    public CPoiInfo() {

    }

    /**
     * Reads fields in the order writeToParcel writes them: the flag as one byte (non-zero means
     * selected), then the PoiInfo. Change both methods together.
     */
    protected CPoiInfo(Parcel in) {
        selected = in.readByte() != 0;
        poiInfo = in.readParcelable(PoiInfo.class.getClassLoader());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeParcelable(poiInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CPoiInfo> CREATOR = new Creator<CPoiInfo>() {
        @Override
        public CPoiInfo createFromParcel(Parcel in) {
            return new CPoiInfo(in);
        }

        @Override
        public CPoiInfo[] newArray(int size) {
            return new CPoiInfo[size];
        }
    };
}
