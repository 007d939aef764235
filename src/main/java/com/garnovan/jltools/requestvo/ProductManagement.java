/*
 * Carries a shop id with an optional waresGroupName and Integer id, built through three
 * constructors that each add one more field to the previous one.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 商品管理
 */
public class ProductManagement implements Serializable {
	
	private Long shopId;
	private String waresGroupName; //操作名称
	private Integer id;            //操作类型组id
	
	public ProductManagement() {
	}

	/**
	 * Sets only shopId, leaving waresGroupName and id null.
	 */
	public ProductManagement(Long shopId){
		this.shopId = shopId;
	}
	public ProductManagement(Long shopId,String waresGroupName) {
		this.shopId = shopId;
		this.waresGroupName =waresGroupName;
	}
	/**
	 * id is an Integer while shopId is a Long, so the two cannot be passed in each other's slots
	 * without a conversion.
	 */
	public ProductManagement(Long shopId,String waresGroupName,Integer id) {
		this.shopId = shopId;
		this.waresGroupName =waresGroupName;
		this.id=id;
	}
	
	public String getWaresGroupName() {
		return waresGroupName;
	}
	public void setWaresGroupName(String waresGroupName) {
		this.waresGroupName = waresGroupName;
	}
	public Long getShopId() {
		return shopId;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
}
