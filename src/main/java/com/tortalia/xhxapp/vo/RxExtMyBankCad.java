/*
 * Carries one Boolean refresh flag that must be given to the only constructor and may be null.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class RxExtMyBankCad implements Serializable{
    private Boolean isRefresh;

    public RxExtMyBankCad(Boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public Boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(Boolean refresh) {
        isRefresh = refresh;
    }
}
