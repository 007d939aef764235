/*
 * Holds an mm advert picture string plus separate tt and mm lists of MmttVo goods, each null until
 * set.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

public class HomeMmttVo implements Serializable{

    private String mmAdvertPic;

    private List<MmttVo> tt;

    private List<MmttVo> mm;

    public String getMmAdvertPic() {
        return mmAdvertPic;
    }

    public void setMmAdvertPic(String mmAdvertPic) {
        this.mmAdvertPic = mmAdvertPic;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's contents.
     */
    public List<MmttVo> getTt() {
        return tt;
    }

    public void setTt(List<MmttVo> tt) {
        this.tt = tt;
    }

    public List<MmttVo> getMm() {
        return mm;
    }

    public void setMm(List<MmttVo> mm) {
        this.mm = mm;
    }


}
