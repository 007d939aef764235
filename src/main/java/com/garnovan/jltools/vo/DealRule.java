/*
 * Serializable value holding a deal rule: a time limit in hours and a target number of completed
 * deals, both nullable Integers.
 */
package com.garnovan.jltools.vo;

import java.io.Serializable;

/**
 * 交易规则
 * 
 */
public class DealRule implements Serializable {
	/**
	 * 完成时限小时数
	 */
	private Integer hours;
	/**
	 * 完成交易笔数
	 */
	private Integer targetNum;
	public DealRule() {
		super();
	}
	/**
	 * Stores both values as given; the no-arg constructor leaves them null.
	 */
	public DealRule(Integer hours, Integer targetNum) {
		super();
		this.hours = hours;
		this.targetNum = targetNum;
	}
	public Integer getHours() {
		return hours;
	}
	public void setHours(Integer hours) {
		this.hours = hours;
	}
	public Integer getTargetNum() {
		return targetNum;
	}
	public void setTargetNum(Integer targetNum) {
		this.targetNum = targetNum;
	}
	
	
}
