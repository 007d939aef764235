/*
 * Maps one calendar field (year, month, day of month, hour, minute or second, chosen by type) onto
 * the rows of a picker wheel. getItemsCount sizes the wheel, getItem builds each row's label,
 * getItemValue turns a row index into the field value, and getCurrentIndex does the reverse from
 * the shared Calendar. The day count and the current index read that Calendar live, so its owner
 * must update it before asking.
 */
package com.garnovan.pikerview.date;

import com.garnovan.pikerview.PikerViewAdapter;

import java.util.Calendar;

public class TimeAdapter implements PikerViewAdapter {

	/**
	 * 最小年份
	 */
	public int minYear = 2000;
	/**
	 * 最大年份
	 */
	public int maxYear = 2020;
	/**
	 * 日历算法因子
	 */
	private Calendar calendar;
	/**
	 * 列表类型
	 */
	private int type;

	private boolean showUnit = true;

	public TimeAdapter(Calendar calendar, int type, boolean showUnit, int minYear, int maxYear) {
		super();
		this.calendar = calendar;
		this.type = type;
		this.showUnit = showUnit;
		this.minYear = minYear;
		this.maxYear = maxYear;
	}

	@Override
	public int getItemsCount() {
		if (type == Calendar.YEAR) {
			// The range is inclusive: minYear 2000 and maxYear 2020 give 21 rows.
			return maxYear + 1 - minYear;
		}
		if (type == Calendar.MONTH) {
			return 12;
		}
		if (type == Calendar.DAY_OF_MONTH) {
			// Follows the calendar's current month, e.g. 29 rows for February of a leap year.
			int day =calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			return day;
		}
		if (type == Calendar.HOUR_OF_DAY) {//注意24小时是HOUR_OF_DAY而如果是12小时是HOUR
			return 24;
		}
		if (type == Calendar.MINUTE) {
			return 60;
		}
		if (type == Calendar.SECOND) {
			return 60;
		}
		return 0;
	}

	/**
	 * 获取显示值对应的时间
	 */
	public int getItemValue(int item) {
		if (type == Calendar.YEAR) {
			return minYear + item;
		}
		if (type == Calendar.MONTH) {
			// Calendar months are zero-based, so row 0 is January as Calendar stores it.
			return item ;
		}
		if (type == Calendar.DAY_OF_MONTH) {
			return item +1;
		}
		if (type == Calendar.HOUR_OF_DAY) {
			return item;
		}
		if (type == Calendar.MINUTE) {
			return item;
		}
		if (type == Calendar.SECOND) {
			return item;
		}
		return 0;
	}

	/**
	 * 获取当前时间对于的Index
	 */
	public int getCurrentIndex() {
		if (type == Calendar.YEAR) {
			// Inverse of getItemValue: year 2015 with minYear 2000 is row 15.
			return  calendar.get(type) - minYear ;
		}
		if (type == Calendar.DAY_OF_MONTH) {
			return  calendar.get(type) - 1 ;
		}
		return calendar.get(type);
	}

	@Override
	public String getItem(int item) {
		if (type == Calendar.YEAR) {
			return (minYear + item) + (showUnit?"年":"");
		}
		if (type == Calendar.MONTH) {
			// Month and day labels add 1, so row 0 reads "1".
			return (item + 1) + (showUnit?"月":"");
		}
		if (type == Calendar.DAY_OF_MONTH) {
			return (item+1)+ (showUnit?"日":"");
		}
		if (type == Calendar.HOUR_OF_DAY) {
			return getFormatStr(item)+ (showUnit?"时":"") ;
		}
		if (type == Calendar.MINUTE) {
			return getFormatStr(item) + (showUnit?"分":"");
		}
		if (type == Calendar.SECOND) {
			return getFormatStr(item) + (showUnit?"秒":"");
		}
		return "";
	}

	public String getFormatStr(int item){
		// Pads to two digits: 7 becomes "07", while 45 stays "45".
		if(item<10){
			return "0"+item;
		}
		return item+"";
	}

	@Override
	public int getMaximumLength() {
		return 10;
	}

}
