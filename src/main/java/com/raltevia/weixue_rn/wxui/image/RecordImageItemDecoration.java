/*
 * Gives every grid item 4dp of space on each side, converted to pixels once. Adjacent items
 * therefore sit 8dp apart, and edge items sit 4dp from the edge. Example: density 2.75 gives 11px.
 */
package com.raltevia.weixue_rn.wxui.image;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片网格的间距
 */
public class RecordImageItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public RecordImageItemDecoration(Context context) {
        this.space = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
