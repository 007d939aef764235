/*
 * Holds a goods group's id, owning shop id and name, and implements Parcelable so Android can pass
 * it between components; writeToParcel and CREATOR must keep the same field order.
 */
package com.tortalia.xhxapp.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GoodsGroupsVo implements Serializable,Parcelable{
    private Long  id   ;
    private Long  shopId;
    private String groupName;

    public GoodsGroupsVo(){
    }

    public GoodsGroupsVo(Long id, Long shopId, String groupName) {
        this.id = id;
        this.shopId = shopId;
        this.groupName = groupName;
    }

    /**
     * Rebuilds an instance by reading id, shopId, then groupName, the same order writeToParcel
     * writes them; changing one order without the other shifts every value.
     */
    public static final Parcelable.Creator<GoodsGroupsVo> CREATOR = new Parcelable.Creator<GoodsGroupsVo>() {
        @Override
        public GoodsGroupsVo createFromParcel(Parcel source) {
            Long id = source.readLong();
            Long shopId =  source.readLong();
            String groupName = source.readString();
            return new GoodsGroupsVo(id,shopId,groupName);
        }

        @Override
        public GoodsGroupsVo[] newArray(int size) {
            return new GoodsGroupsVo[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only longs and a string, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive, so id and shopId are unboxed here and must be non-null or a
        // NullPointerException is thrown.
        dest.writeLong(id);
        dest.writeLong(shopId);
        dest.writeString(groupName);
    }
}
