// Stand-in for ChipsLayoutManager's SpacingItemDecoration: half the horizontal and vertical spacing on each side of every item.
package com.beloo.widget.chipslayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = mHorizontalSpacing / 2;
        outRect.right = mHorizontalSpacing / 2;
        outRect.top = mVerticalSpacing / 2;
        outRect.bottom = mVerticalSpacing / 2;
    }
}
