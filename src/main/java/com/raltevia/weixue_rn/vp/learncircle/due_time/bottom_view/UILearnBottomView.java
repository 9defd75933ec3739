/*
 * A LinearLayout that inflates the course bottom-bar layout and returns its WxButton and TextView,
 * so callers set text, state and clicks themselves. All four constructors call initView; initView
 * receives attrs and defStyleAttr but never reads them.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.bottom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

/**
 * 学圈模块-课程-多种情况的底部定制化布局
 * 此布局已经集成了wxButton
 */
public class UILearnBottomView extends LinearLayout {

    private WxButton wxButton;
    private TextView wxText;

    public UILearnBottomView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UILearnBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UILearnBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UILearnBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Inflating into this view attaches the layout as children, so the lookups can find them. A
     * getter returns null if the layout has no view with that id.
     */
    private void initView(Context con, AttributeSet attrs, int defStyleAttr) {
        View.inflate(con, R.layout.ui_course_learn_basic_view, this);
        wxButton = findViewById(R.id.wx_button);
        wxText = findViewById(R.id.wx_text);
    }


    public WxButton getWxButton() {
        return wxButton;
    }

    public TextView getWxText() {
        return wxText;
    }
}
