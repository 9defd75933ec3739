/*
 * Holds the two strings of one row beside a pie chart: setPieChartTip puts first in the row's left
 * text and secord in its right text.
 */
package com.raltevia.weixue_rn.wxui.chart;

/**
 * 饼状图右边 文本的内容
 */
public class WxPieItemModel {
    private String first;
    private String secord;


    public WxPieItemModel(String first, String secord) {
        this.first = first;
        this.secord = secord;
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
