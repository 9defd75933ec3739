/*
 * Plain holder for one date's lunar data, filled through setters: the Gregorian Calendar, lunar
 * year, month and day, leap flag, month size, solar term, holidays, constellation, zodiac animal
 * and a day label. Only getShowContent derives anything from these values.
 */
package com.raltevia.weixue.definedview.calendar;

public class Lunar {
	/**
	 * 公历时间
	 */
	private java.util.Calendar cal;
	/**
	 * 农历年
	 */
	private int lYear;
	/**
	 * 农历月
	 */
	private int lMonth;
	/**
	 * 农历日
	 */
	private int lDay;
	/**
	 * 是否闰年
	 */
	private boolean leap;
	/**
	 * 农历大小月
	 */
	private String big_or_small = "";
	/**
	 * 节气
	 */
	private String solarTerm = "";
	/**
	 * 公历节日
	 */
	private String holday = "";
	/**
	 * 农历节日
	 */
	private String lunarHolday = "";
	/**
	 * 星座
	 */
	private String constellation = "";
	/**
	 * 生肖
	 */
	private String animal = "";

	/**
	 * Unlike the string fields above, this one starts as null rather than an empty string.
	 */
	private String lDayText;

	public String getShowContent(){
		// A non-empty solar term wins over the day label. If the term is empty and the label was
		// never set, "".equals(null) is false, so null is returned rather than "".
		if (!"".equals(solarTerm)){
			return solarTerm;
		}else if (!"".equals(lDayText)){
			return lDayText;
		}else{
			return "";
		}
	}

	public String getlDayText() {
		return lDayText;
	}

	public void setlDayText(String lDayText) {
		this.lDayText = lDayText;
	}

	public java.util.Calendar getCal() {
		return cal;
	}

	/**
	 * The Calendar is kept by reference, so later changes the caller makes through that object
	 * show here.
	 */
	public void setCal(java.util.Calendar cal) {
		this.cal = cal;
	}

	public int getlYear() {
		return lYear;
	}

	public void setlYear(int lYear) {
		this.lYear = lYear;
	}

	public int getlMonth() {
		return lMonth;
	}

	public void setlMonth(int lMonth) {
		this.lMonth = lMonth;
	}

	public int getlDay() {
		return lDay;
	}

	public void setlDay(int lDay) {
		this.lDay = lDay;
	}

	public boolean isLeap() {
		return leap;
	}

	public void setLeap(boolean leap) {
		this.leap = leap;
	}

	public String getBig_or_small() {
		return big_or_small;
	}

	public void setBig_or_small(String big_or_small) {
		this.big_or_small = big_or_small;
	}

	public String getSolarTerm() {
		return solarTerm;
	}

	public void setSolarTerm(String solarTerm) {
		this.solarTerm = solarTerm;
	}

	public String getHolday() {
		return holday;
	}

	public void setHolday(String holday) {
		this.holday = holday;
	}

	public String getLunarHolday() {
		return lunarHolday;
	}

	public void setLunarHolday(String lunarHolday) {
		this.lunarHolday = lunarHolday;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public String getAnimal() {
		return animal;
	}

	public void setAnimal(String animal) {
		this.animal = animal;
	}

}
