/*
 * Configures a RecyclerView with a freshly built layout manager, replacing any it had: vertical or
 * horizontal linear, grid, two-column staggered grid, or a left-packed chip flow. Every method
 * ends with setHasFixedSize(true), telling RecyclerView that adapter content changes do not alter
 * the view's own size so it can skip re-measuring itself. The methods keep no state between calls,
 * so each can be called again to switch a list to another layout.
 */
package com.raltevia.common.tool.recycleview;

import android.content.Context;
import android.view.Gravity;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

public class RecyclerViewUtils {
    /**
     * 设置reyclerview.
     *
     * @param recyclerView
     * @param context
     */
    public static void initRecyclerView(RecyclerView recyclerView, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

    }

    public static void initRecyclerView(RecyclerView recyclerView, Context context,int Orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Orientation must be LinearLayoutManager.HORIZONTAL or VERTICAL; any other int makes
        // setOrientation throw IllegalArgumentException.
        linearLayoutManager.setOrientation(Orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

    }


    public static void InitScrollRecyclerView(RecyclerView recyclerView, Context context) {
        ScrollSpeedLinearLayoutManger linearLayoutManger = new ScrollSpeedLinearLayoutManger(context);
        linearLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        // Called before the manager is attached, scrollToPosition only records a pending position
        // that the first layout applies, so the list opens at item 0.
        linearLayoutManger.scrollToPosition(0);
        recyclerView.setLayoutManager(linearLayoutManger);
        recyclerView.setHasFixedSize(true);
    }

    public static void InitGridRecyclerView(RecyclerView recyclerView, Context context,int Span) {
        // Span is the column count of this vertical grid: 3 lays items out three per row, and a
        // value below 1 makes GridLayoutManager throw IllegalArgumentException.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,Span);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
    }

    public static void initHorizotalRecyclerView(RecyclerView recyclerView, Context context) {
        // Same setup as InitScrollRecyclerView with the same manager class, but laid out
        // horizontally.
        ScrollSpeedLinearLayoutManger linearLayoutManger = new ScrollSpeedLinearLayoutManger(context);
        linearLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManger.scrollToPosition(0);
        recyclerView.setLayoutManager(linearLayoutManger);
        recyclerView.setHasFixedSize(true);
    }

    public static void initFlowRecyclerView(RecyclerView recyclerView, Context context) {
        // Wraps items into rows, top-aligned within each row and at most four per row; the
        // resolver returns Gravity.LEFT for every position i, so each row is packed from the left.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(context)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(4)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int i) {
                        return Gravity.LEFT;
                    }
                })
                .build();
        recyclerView.setLayoutManager(chipsLayoutManager);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * 关闭嵌套滑动
     *
     * @param recyclerView
     */
    public static void setNestedScrollFalse(RecyclerView recyclerView) {
        // With nested scrolling off, scroll gestures on this list are no longer shared with a
        // nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    /**
     * 瀑布流列表
     * @param recyclerView
     * @param context
     */
    public static void initStaggeredGridLayoutRecyclerView(RecyclerView recyclerView, Context context) {
        // The column count is fixed at two and vertical, unlike InitGridRecyclerView, which takes
        // the span as a parameter.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);
    }
    public static void initFlowRecyclerViewWithOutMax(RecyclerView recyclerView, Context context) {
        // Same chip flow as initFlowRecyclerView except that no per-row item cap is set.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(context)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int i) {
                        return Gravity.LEFT;
                    }
                })
                .build();
        recyclerView.setLayoutManager(chipsLayoutManager);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Applies the same configuration as InitScrollRecyclerView: a vertical
     * ScrollSpeedLinearLayoutManger starting at item 0.
     */
    public static void initScrollRecyclerView(RecyclerView sendTypeView, Context mContext) {
        ScrollSpeedLinearLayoutManger linearLayoutManger = new ScrollSpeedLinearLayoutManger(mContext);
        linearLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManger.scrollToPosition(0);
        sendTypeView.setLayoutManager(linearLayoutManger);
        sendTypeView.setHasFixedSize(true);
    }
}
