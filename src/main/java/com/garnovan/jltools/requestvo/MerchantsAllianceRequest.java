/*
 * Groups a shop's name and street address, its shopAddrPro, shopAddrCity and addrArea values, and
 * a contact person's name and phone into one serializable request. Only the implicit no-argument
 * constructor exists, so each field starts null and is filled through its setter. All seven fields
 * are plain Strings with no format checks, so a phone number keeps any leading zeros or symbols as
 * typed.
 */
package com.garnovan.jltools.requestvo;

import java.io.Serializable;

public class MerchantsAllianceRequest implements Serializable{
	private String addrArea;
    private String contactName;
    private String contactPhone;
    private String shopAddr;
    private String shopAddrCity;
    private String shopAddrPro;
    private String shopName;
    
	public String getAddrArea() {
		return addrArea;
	}
	public void setAddrArea(String addrArea) {
		this.addrArea = addrArea;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public String getShopAddr() {
		return shopAddr;
	}
	public void setShopAddr(String shopAddr) {
		this.shopAddr = shopAddr;
	}
	public String getShopAddrCity() {
		return shopAddrCity;
	}
	public void setShopAddrCity(String shopAddrCity) {
		this.shopAddrCity = shopAddrCity;
	}
	public String getShopAddrPro() {
		return shopAddrPro;
	}
	public void setShopAddrPro(String shopAddrPro) {
		this.shopAddrPro = shopAddrPro;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
}
