package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 银行支行（客户端未调用，没有字段）
 */
public class ListBankChildRequest implements Serializable {

    public ListBankChildRequest() {
    }
}
