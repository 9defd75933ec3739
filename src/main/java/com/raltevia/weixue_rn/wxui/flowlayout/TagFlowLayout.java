/*
 * Fills the flow layout from a TagAdapter. setAdapter attaches this layout to the adapter and
 * builds the tags, and every later onChanged call removes all child views and asks getView for
 * each position again.
 */
package com.raltevia.weixue_rn.wxui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签流式布局：标签由 TagAdapter 生成
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onChanged();
    }

    void onChanged() {
        removeAllViews();
        addTags(adapter);
    }

    /**
     * The type parameter captures the adapter's wildcard, so getItem's result can be passed to
     * getView.
     */
    private <T> void addTags(TagAdapter<T> tagAdapter) {
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            addView(tagAdapter.getView(this, i, tagAdapter.getItem(i)));
        }
    }
}
