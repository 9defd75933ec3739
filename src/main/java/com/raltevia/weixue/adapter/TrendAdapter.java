package com.raltevia.weixue.adapter;

/**
 * 趋势图（TrendView）的数据：逗号分隔的各点数值、一个随数据或坐标变化的配置串，以及横轴第 i 个刻度的文字
 */
public abstract class TrendAdapter {

    public abstract String getData();

    public abstract String getConfig();

    public abstract String getLabel(int index);
}
