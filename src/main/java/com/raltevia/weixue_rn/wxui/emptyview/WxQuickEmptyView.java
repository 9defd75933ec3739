/*
 * Inflates an empty-state layout, keeps references to its icon container and two text views, and
 * exposes them through getters and setters. The public constructor uses empty_view_layout_quick,
 * while the protected one lets a subclass supply another layout.
 */
package com.raltevia.weixue_rn.wxui.emptyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * 列表的空数据页：图标、两行提示，点击可回调（如刷新）
 */
public class WxQuickEmptyView {
    protected final View emptyView;
    private final LinearLayout llIcon;
    private final WxTextView firstText;
    private final WxTextView secondText;

    public WxQuickEmptyView(Context context, ViewGroup parent) {
        this(context, parent, R.layout.empty_view_layout_quick);
    }

    protected WxQuickEmptyView(Context context, ViewGroup parent, int layoutResId) {
        // Inflated without attaching, with parent used only for layout params, so the caller must
        // add getEmptyView to a container.
        emptyView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        // Any layout passed in must contain ll_icon, empty_text and second_empty_text, and those
        // views must have the field types declared here.
        llIcon = emptyView.findViewById(R.id.ll_icon);
        firstText = emptyView.findViewById(R.id.empty_text);
        secondText = emptyView.findViewById(R.id.second_empty_text);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public LinearLayout getLlIcon() {
        return llIcon;
    }

    public WxTextView getWxFirstTextView() {
        return firstText;
    }

    public WxTextView getWxSecondTextView() {
        return secondText;
    }

    public void setWxFirstTextView(String text) {
        firstText.setText(text);
    }

    public void setWxSecondTextView(String text) {
        secondText.setText(text);
    }

    public void setVisibility(int visibility) {
        emptyView.setVisibility(visibility);
    }

    public void setBackgroundColor(int color) {
        emptyView.setBackgroundColor(color);
    }

    public void setOnEmptyViewClickListener(final OnEmptyViewClickListener listener) {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be non-null; each call
                // replaces the previous click handler.
                listener.onClick();
            }
        });
    }

    public interface OnEmptyViewClickListener {
        void onClick();
    }
}
