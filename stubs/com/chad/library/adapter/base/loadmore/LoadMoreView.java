// Stand-in for BaseRecyclerViewAdapterHelper 2.x LoadMoreView: the load-more footer's layout and its loading, fail and end views.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    public void convert(BaseViewHolder holder, int status) {
        // STATUS_DEFAULT shows the loading view here, whereas the library hides all three views at
        // STATUS_DEFAULT.
        boolean loading = status == STATUS_DEFAULT || status == STATUS_LOADING;
        show(holder, getLoadingViewId(), loading);
        show(holder, getLoadFailViewId(), status == STATUS_FAIL);
        show(holder, getLoadEndViewId(), status == STATUS_END);
    }

    private static void show(BaseViewHolder holder, int id, boolean visible) {
        if (id != 0 && holder.getView(id) != null) holder.getView(id).setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
