/*
 * Bundles a balance, two tip strings and the default card as a nested DefaultCardVo, all null
 * until set.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class PutDefaultCardVo implements Serializable{

    private Double banlance;

    private String simpleTip;

    private String textTip;

    /**
     * DefaultCardVo is Serializable too, so serializing this object carries the nested card along;
     * a null card is written as null.
     */
    private DefaultCardVo defaultCard;

    public String getTextTip() {
        return textTip;
    }

    public void setTextTip(String textTip) {
        this.textTip = textTip;
    }

    public Double getBanlance() {
        return banlance;
    }

    public void setBanlance(Double banlance) {
        this.banlance = banlance;
    }

    public String getSimpleTip() {
        return simpleTip;
    }

    public void setSimpleTip(String simpleTip) {
        this.simpleTip = simpleTip;
    }

    public DefaultCardVo getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(DefaultCardVo defaultCard) {
        this.defaultCard = defaultCard;
    }
}
