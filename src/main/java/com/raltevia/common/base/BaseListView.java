/*
 * Extends BaseView with the calls a paged list screen needs: replacing or appending rows, tracking
 * the current page, and ending the refresh and load-more states.
 */
package com.raltevia.common.base;

import java.util.List;

/**
 * 列表界面：设置数据、分页状态、结束刷新
 */
public interface BaseListView<M> extends BaseView<M> {

    void setList(List list);

    void setList(List list, boolean isLoadMore);

    List getList();

    void notifyDataSetChanged();

    /**
     * 当前页信息
     */
    void setCurrentPage(Object page);

    void noMoreData();

    void loadMoreFalied();

    void closeSwipeRefresh();
}
