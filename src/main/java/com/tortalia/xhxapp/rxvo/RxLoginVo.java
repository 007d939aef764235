package com.tortalia.xhxapp.rxvo;

import java.io.Serializable;

/**
 * Posted on RxBus when the user logs in (true), logs out (false) or changes the profile.
 */
public class RxLoginVo implements Serializable {

    private boolean login;

    public RxLoginVo() {
    }

    public RxLoginVo(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

}
