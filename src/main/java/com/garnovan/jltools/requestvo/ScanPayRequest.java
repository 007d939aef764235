/*
 * Carries a pay token, a balance flag held as Integer and a user card id for one scan payment
 * request, with two constructors that differ only in whether the card id is set.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 扫码支付
 */
public class ScanPayRequest implements Serializable {
    private String payToken;
    private Integer useBanlace; // 是否使用余额
    private Long userCardId;

    public ScanPayRequest() {
    }

    public ScanPayRequest(String payToken, Integer useBanlace, Long userCardId) {
        // super() calls Object's constructor, which Java would also do implicitly, so it adds no
        // behaviour.
        super();
        this.payToken = payToken;
        this.useBanlace = useBanlace;
        this.userCardId = userCardId;
    }

    /**
     * Leaves userCardId null; the three-argument form is the only constructor that sets it.
     */
    public ScanPayRequest(String payToken, Integer useBanlace) {
        super();
        this.payToken = payToken;
        this.useBanlace = useBanlace;
    }


    public Long getUserCardId() {
        return userCardId;
    }

    public void setUserCardId(Long userCardId) {
        this.userCardId = userCardId;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public Integer getUseBanlace() {
        return useBanlace;
    }

    public void setUseBanlace(Integer useBanlace) {
        this.useBanlace = useBanlace;
    }
}
