/*
 * Holds the data for one tip row: the two strings shown side by side, whether the dot is visible,
 * and an optional dot background resource consumed by setPieChartTip.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.land_imporve.pie_chart;

public class WxPieItemModel {
    /**
     * Defaults to true, so the two-string constructor yields a visible dot.
     */
    private boolean isShowDot = true;
    /**
     * Left at 0 by the two- and three-argument constructors, which setPieChartTip treats as no
     * custom background.
     */
    private int secondColor;
    private String first;
    private String secord;

    public WxPieItemModel(String first, String secord) {
        this.first = first;
        this.secord = secord;
    }

    public WxPieItemModel(boolean isShowDot, int secondColor, String first, String secord) {
        this.isShowDot = isShowDot;
        this.secondColor = secondColor;
        this.first = first;
        this.secord = secord;
    }

    public WxPieItemModel(boolean isShowDot, String first, String secord) {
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
