/*
 * Describes one shop product with its group, name, info, price, spec, pictures and status, all
 * stored as given with no validation.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoVo implements Serializable {

	/**
	 * createTime is a String here, while CardRecordsVo and BalanceDealRecordsVo keep createTime as
	 * a Long. Callers cannot treat this one as a number without parsing it.
	 */
	private String createTime;// 创建时间
	private Integer dataStatus;// 商品状态
	/**
	 * id is an Integer while shopId is a Long, so an id above 2147483647 cannot be stored here
	 * even though a shop id that large can.
	 */
	private Integer id;// id
	private Long shopId;// ID
	private Integer waresGroupId;// 商品分组Id
	private String waresInfo;// 商品详情
	private String waresName;// 商品名称
	/**
	 * waresPics is one String and waresPicList a List, and the class never splits the first into
	 * the second.
	 */
	private String waresPics;// 商品图片
	private Double waresPrice;// 商品价格
	private String waresSpec;// 商品规格
	/**
	 * waresGroupName and groupName are separate fields, and no accessor fills one from the other.
	 */
	private String waresGroupName;// 商品组名称
	private String groupName;// 分组名称

	private List<String> waresPicList;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public Long getShopId() {
		return shopId;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public Integer getWaresGroupId() {
		return waresGroupId;
	}

	public void setWaresGroupId(Integer waresGroupId) {
		this.waresGroupId = waresGroupId;
	}

	public String getWaresInfo() {
		return waresInfo;
	}

	public void setWaresInfo(String waresInfo) {
		this.waresInfo = waresInfo;
	}

	public String getWaresName() {
		return waresName;
	}

	public void setWaresName(String waresName) {
		this.waresName = waresName;
	}

	public Double getWaresPrice() {
		return waresPrice;
	}

	public void setWaresPrice(Double waresPrice) {
		this.waresPrice = waresPrice;
	}

	public String getWaresSpec() {
		return waresSpec;
	}

	public void setWaresSpec(String waresSpec) {
		this.waresSpec = waresSpec;
	}

	public List<String> getWaresPicList() {
		return waresPicList;
	}

	public void setWaresPicList(List<String> waresPicList) {
		this.waresPicList = waresPicList;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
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

	public String getWaresPics() {
		return waresPics;
	}

	public void setWaresPics(String waresPics) {
		this.waresPics = waresPics;
	}

}
