/*
 * A plain data holder for one pie legend entry: two strings, whether a dot is shown, and a colour
 * for the second string.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.pie;

public class WxPieItemModel {
	/**
	 * This defaults to true, so only the constructors that take isShowDot can hide the dot.
	 */
	private boolean isShowDot = true;

	private String first;
	private String secord;
	/**
	 * This stays 0 unless it is set through the four-argument constructor or its setter.
	 */
	private int secondColor;

	public WxPieItemModel(String first,String secord){
		this.first = first;
		this.secord = secord;
	}

	public WxPieItemModel(boolean isShowDot,int secondColor,String first,String secord){
		this.isShowDot = isShowDot;
		this.secondColor = secondColor;
		this.first = first;
		this.secord = secord;
	}

	public WxPieItemModel(boolean isShowDot,String first,String secord){
		this.isShowDot = isShowDot;
		this.first = first;
		this.secord = secord;
	}

	public boolean isShowDot() {
		return isShowDot;
	}

	public void setShowDot(boolean showDot) {
		isShowDot = showDot;
	}

	public int getSecondColor() {
		return secondColor;
	}

	public void setSecondColor(int secondColor) {
		this.secondColor = secondColor;
	}

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecord() {
		return secord;
	}

	public void setSecord(String secord) {
		this.secord = secord;
	}
}
