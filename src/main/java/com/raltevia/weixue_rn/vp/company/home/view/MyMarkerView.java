/*
 * A chart marker view that adds nothing to MarkerView; it only passes the context and the layout
 * resource through.
 */
package com.raltevia.weixue_rn.vp.company.home.view;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * 图表选中值时显示的标记（布局 custom_marker_view）
 */
public class MyMarkerView extends MarkerView {
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
