package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 商品分组（分组列表接口返回的一项）
 */
public class ProductManagementRequestVo implements Serializable {

    private Integer id;    //分组id
    private String waresGroupName;    //分组名

    public ProductManagementRequestVo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getWaresGroupName() {
        return waresGroupName;
    }

    public void setWaresGroupName(String waresGroupName) {
        this.waresGroupName = waresGroupName;
    }
}
