/*
 * Pairs a Baidu BDLocation result with an int autoRefreshId in one serializable object. The
 * two-argument constructor fills both, while the empty one leaves the id at 0 and the location
 * null for the setters to fill.
 */
package com.tortalia.xhxapp.vo;

import com.baidu.location.BDLocation;

import java.io.Serializable;

public class RxExtBDLocationVo implements Serializable{
    private int autoRefreshId;
    private BDLocation mBDLocation;

    public RxExtBDLocationVo(int autoRefreshId, BDLocation mBDLocation) {
        this.autoRefreshId = autoRefreshId;
        this.mBDLocation = mBDLocation;
    }

    public RxExtBDLocationVo() {
    }

    public int getAutoRefreshId() {
        return autoRefreshId;
    }

    public void setAutoRefreshId(int autoRefreshId) {
        this.autoRefreshId = autoRefreshId;
    }

    public BDLocation getmBDLocation() {
        return mBDLocation;
    }

    public void setmBDLocation(BDLocation mBDLocation) {
        this.mBDLocation = mBDLocation;
    }
}
