package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 我的钱包（wallet 接口返回的数据）
 */
public class MyWalletRequest implements Serializable {

    /**
     * Boxed Double, so each total stays null until its setter runs, and unboxing a null one into
     * arithmetic throws NullPointerException.
     */
    private Double balance;    //余额
    private Double totalIncome;    //累计收入
    private Double totalPay;    //累计支出

    /**
     * The only constructor takes no arguments, so all three totals are filled through the setters.
     */
    public MyWalletRequest() {
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public Double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(Double totalPay) {
        this.totalPay = totalPay;
    }
}
