package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 会员卡待支付里选择的商品及数量
 */
public class GoodsVo implements Serializable {

    private Long id;    //商品id
    private Integer num;    //数量

    public GoodsVo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
