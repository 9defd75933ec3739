/*
 * Inflates one legend row for a pie chart: a marker view and two text views, which WxPieLayout
 * fills through setText and setViewBack.
 */
package com.raltevia.weixue_rn.wxui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 用于饼状图图标处理
 */
public class WxPieItemLayout extends FrameLayout{

    private TextView firstText;
    private TextView secordText;
    private View view;

    public WxPieItemLayout(Context context) {
        super(context);
        init(context);
    }

    public WxPieItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxPieItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        View.inflate(context, R.layout.wx_pieitem_layout, this);
        firstText = (TextView) UIUtil.dom(this,R.id.wx_pieitem_layout_first);
        secordText = (TextView) UIUtil.dom(this,R.id.wx_pieitem_layout_secord);
        view = UIUtil.dom(this,R.id.wx_pieitem_layout_view);
    }

    /**
     * 设置左右的文本内容
     * @param left
     * @param right
     */
    public void setText(String left,String right){
        // Null becomes an empty string, so a missing value clears the text instead of leaving the
        // previous one.
        left = left == null ? "":left;
        right = right == null ? "":right;
        firstText.setText(left);
        secordText.setText(right);
    }

    /**
     * 设置图标的背景资源
     */
    public void setViewBack(int color){
        // Only positive ids are applied, so 0 leaves the marker's layout-defined background. The
        // argument is a drawable resource id, not a colour value.
        if(color>0){
            view.setBackgroundResource(color);
        }

    }
}
