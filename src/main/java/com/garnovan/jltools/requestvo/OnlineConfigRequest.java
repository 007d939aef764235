/*
 * Wraps one cnKey string as a serializable request, set through the one-argument constructor or
 * the setter and otherwise null.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 参数配置
 */
public class OnlineConfigRequest implements Serializable {
	private String cnKey;

	public OnlineConfigRequest() {
	}
	
	public OnlineConfigRequest(String cnKey) {
		this.cnKey = cnKey;
	}

	public String getCnKey() {
		return cnKey;
	}

	public void setCnKey(String cnKey) {
		this.cnKey = cnKey;
	}
}
