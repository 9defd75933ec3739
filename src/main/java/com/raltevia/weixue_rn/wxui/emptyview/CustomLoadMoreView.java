/*
 * Load-more footer for the BaseRecyclerViewAdapterHelper adapter library: it names the
 * view_load_more layout and the child ids the base LoadMoreView shows for the loading, failed and
 * finished states.
 */
package com.raltevia.weixue_rn.wxui.emptyview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raltevia.weixue_rn.R;

/**
 * 列表底部"加载更多"（view_load_more 布局）
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
