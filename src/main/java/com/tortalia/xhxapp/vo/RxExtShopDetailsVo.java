package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * Posted on RxBus after a comment on a shop is published; refresh asks the shop page to reload.
 */
public class RxExtShopDetailsVo implements Serializable {

    private boolean refresh;

    public RxExtShopDetailsVo() {
    }

    public RxExtShopDetailsVo(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

}
