/*
 * Carries one bought coupon's values unchanged between setters and getters; no field is checked,
 * defaulted or derived from another.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * The coupon an order bought: id, type, code, use state and times.
 */
public class OrderSubTicketVo implements Serializable {

    private Long id;
    private Integer goodsType;
    private String ticketNo;
    /**
     * Use state is a bare Integer code; this bean gives no meaning to its values and accepts any
     * of them, or null.
     */
    private Integer useType;
    /**
     * useEndTime and useTime are separate Longs with no order enforced between them; either may be
     * null when unset.
     */
    private Long useEndTime;
    private Long useTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public Integer getUseType() {
        return useType;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public Long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(Long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public Long getUseTime() {
        return useTime;
    }

    public void setUseTime(Long useTime) {
        this.useTime = useTime;
    }

}
