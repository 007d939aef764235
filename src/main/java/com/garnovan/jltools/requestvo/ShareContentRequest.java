/*
 * Names what to share through a shareType code plus the key of one item of that type.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 分享文案
 */
public class ShareContentRequest implements Serializable {
	
	private Integer shareType; 		//分享类型
	private Long shareTypeId;		//分享类型主键
	
	public ShareContentRequest() {
	}

	/**
	 * Both values are stored as given, and null is accepted for either.
	 */
	public ShareContentRequest(Integer shareType, Long shareTypeId) {
		this.shareType = shareType;
		this.shareTypeId = shareTypeId;
	}

	public Integer getShareType() {
		return shareType;
	}

	public void setShareType(Integer shareType) {
		this.shareType = shareType;
	}

	public Long getShareTypeId() {
		return shareTypeId;
	}

	public void setShareTypeId(Long shareTypeId) {
		this.shareTypeId = shareTypeId;
	}	
}
