package com.garnovan.jltools.requestvo;

import java.io.Serializable;
import java.util.List;

/**
 * 购买会员卡，待支付；随 Intent 传给待支付页
 */
public class CardWaitPayRequest implements Serializable {

    private Long id;    //会员卡id
    private List<GoodsVo> goods;    //选择的爆款商品及数量

    public CardWaitPayRequest() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<GoodsVo> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsVo> goods) {
        this.goods = goods;
    }
}
