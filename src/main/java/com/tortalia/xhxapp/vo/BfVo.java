package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A bank the user can pick when adding a bank card.
 */
public class BfVo implements Serializable {

    private Long id;
    private String bankName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

}
