/*
 * Carries the four String inputs of one shop owner registration: agentPhone, the owner's phone, a
 * phoneCode and a pwd.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 店主注册
 */
public class ShopUserRegisterRequest implements Serializable{
    private String agentPhone;
    private String phone;
    private String phoneCode;
    /**
     * pwd is stored and returned exactly as passed in; nothing in this class transforms it.
     */
    private String pwd;
	
	public ShopUserRegisterRequest() {
	}
	
	/**
	 * Parameter order matches field order; since all four are Strings, mixing up phone and
	 * agentPhone still compiles.
	 */
	public ShopUserRegisterRequest(String agentPhone, String phone,String phoneCode, String pwd) {
		this.agentPhone = agentPhone;
		this.phone = phone;
		this.phoneCode = phoneCode;
		this.pwd = pwd;
	}
	
	public String getAgentPhone() {
		return agentPhone;
	}
	public void setAgentPhone(String agentPhone) {
		this.agentPhone = agentPhone;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhoneCode() {
		return phoneCode;
	}
	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}
	public String getPwd() {
		return pwd;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
