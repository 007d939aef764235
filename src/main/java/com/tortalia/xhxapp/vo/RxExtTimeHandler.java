/*
 * Carries one boolean flag named time that starts true until setTime changes it.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class RxExtTimeHandler implements Serializable{

    private boolean time = true;

    public boolean isTime() {
        return time;
    }

    public void setTime(boolean time) {
        this.time = time;
    }

}
