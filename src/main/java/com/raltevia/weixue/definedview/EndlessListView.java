/*
 * Gives a ListView the same page-by-page loading: an idle scroll state with the last row visible
 * triggers one loadMore call for the next page index. Two flags keep this to one request at a time
 * and let the caller stop paging, and the caller resets them through completeLoadMore or
 * setLoadMoreCallback.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *
 * 用法：
 * 
 * .......... 在onCreate初始化
 * 
 * 
 * mListView.setLoadMoreCallback(0,
 * loadMoreCallback);
 * 
 * .......... adapter.notifyDataSetChanged();
 * 
 * mListView.completeLoadMore(false);
 * 
 */
public class EndlessListView extends ListView
{

    private AtomicBoolean mCanLoadMore;
    private AtomicBoolean mIsLoadingMore;
    /**
     * Last page index handed to the callback; incremented just before each request.
     */
    private AtomicInteger mPageIndex;
    private LoadMoreCallback mCallback;

    public EndlessListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public EndlessListView(Context context)
    {
        super(context);
        init();
    }

    public EndlessListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        mCanLoadMore = new AtomicBoolean(true);
        mIsLoadingMore = new AtomicBoolean(false);
        mPageIndex = new AtomicInteger(0);
        setOnScrollListener(new LoadMoreScrollListener());
    }

    public int getCurrentIndex()
    {
        return mPageIndex.get();
    }

    public void setLoadMoreCallback(int startPageIndex,
            LoadMoreCallback loadMoreCallback)
    {
        // Negative starts clamp to 0, so the first request is for page 1; resetting both flags
        // lets paging restart after a refresh.
        mPageIndex.set(startPageIndex < 0 ? 0 : startPageIndex);
        mCallback = loadMoreCallback;
        mIsLoadingMore.set(false);
        mCanLoadMore.set(true);
    }

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback)
    {
        setLoadMoreCallback(0, loadMoreCallback);
    }

    public void completeLoadMore(boolean canLoadMore)
    {
        // Clears the busy flag; false here blocks any further request until setLoadMoreCallback
        // runs again.
        mCanLoadMore.set(canLoadMore);
        mIsLoadingMore.set(false);
    }

    private class LoadMoreScrollListener implements OnScrollListener
    {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE)
            {
                // ListView counts header and footer views in getCount, so with a footer the footer
                // itself must be the last visible view for a request to fire.
                if (mCallback != null
                        && view.getLastVisiblePosition() == view.getCount() - 1
                        && mCanLoadMore.get() && !mIsLoadingMore.get())
                {
                    // Marked busy before calling out, so a callback that finishes synchronously
                    // and calls completeLoadMore leaves the flag cleared.
                    mIsLoadingMore.set(true);
                    mCallback.loadMore(mPageIndex.incrementAndGet());
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount)
        {
        }
    }

    public interface LoadMoreCallback
    {
        public void loadMore(int pageIndex);
    }
}
