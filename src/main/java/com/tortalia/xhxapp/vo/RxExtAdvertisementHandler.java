/*
 * Carries one boolean flag that starts true until setTime changes it.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class RxExtAdvertisementHandler implements Serializable{

    private boolean isTime = true;

    public boolean isTime() {
        return isTime;
    }

    public void setTime(boolean time) {
        isTime = time;
    }
}
