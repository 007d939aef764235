/*
 * Wraps one RxUserInfoVo passed to its only constructor; Java serialization of this wrapper
 * succeeds only when that object is itself Serializable or null.
 */
package com.tortalia.xhxapp.vo;

import com.tortalia.common.rxvo.RxUserInfoVo;

import java.io.Serializable;

public class RxExtUserInfoVo implements Serializable{

    private RxUserInfoVo rxUserInfoVo;

    public RxExtUserInfoVo(RxUserInfoVo rxUserInfoVo){
        this.rxUserInfoVo = rxUserInfoVo;
    }

    public RxUserInfoVo getRxUserInfoVo() {
        return rxUserInfoVo;
    }

    public void setRxUserInfoVo(RxUserInfoVo rxUserInfoVo) {
        this.rxUserInfoVo = rxUserInfoVo;
    }
}
