/*
 * Holds an os code and a push token for one report; this class does not check which os values are
 * allowed.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 上报推送Token
 */
public class ReportPushTokenRequest implements Serializable {
	private Integer os; 	//手机系统
	private String pToken; 	//推送token

	public ReportPushTokenRequest() {
	}
	
	public ReportPushTokenRequest(Integer os,String pToken) {
		this.os =os ;
		this.pToken =pToken;
	}

	public Integer getOs() {
		return os;
	}

	public void setOs(Integer os) {
		this.os = os;
	}

	/**
	 * The accessors are named from the field with its first letter kept lowercase, as getpToken
	 * and setpToken.
	 */
	public String getpToken() {
		return pToken;
	}

	public void setpToken(String pToken) {
		this.pToken = pToken;
	}
}
