/*
 * Adds page-by-page loading to a GridView: when scrolling stops with the last item visible, the
 * scroll listener increments the page index and asks the callback for that page. A busy flag
 * blocks further requests until the caller calls completeLoadMore, which also records whether more
 * pages exist, so requests go out one at a time and stop after the final page.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class EndlessGridView extends GridView
{

    private AtomicBoolean mCanLoadMore;
    private AtomicBoolean mIsLoadingMore;
    /**
     * Index of the last page requested; it is incremented before each loadMore call.
     */
    private AtomicInteger mPageIndex;
    private LoadMoreCallback mCallback;

    public EndlessGridView(Context context)
    {
        super(context);
        init();
    }


    public EndlessGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public EndlessGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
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

    /**
     * Moves the index without touching the loading flags, so the next request asks for
     * currentIndex + 1.
     */
    public void setCurrentIndex(int currentIndex)
    {
        mPageIndex.set(currentIndex);
    }

    public void setLoadMoreCallback(int startPageIndex,
            LoadMoreCallback loadMoreCallback)
    {
        // Negative starts clamp to 0; with start 0 the first scroll to the end requests page 1.
        // Both flags are reset so a new callback is not blocked by an earlier pending load.
        mPageIndex.set(startPageIndex < 0 ? 0 : startPageIndex);
        mCallback = loadMoreCallback;
        mIsLoadingMore.set(false);
        mCanLoadMore.set(true);
    }

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback)
    {
        setLoadMoreCallback(0, loadMoreCallback);
    }

    /**
     * Must follow each loadMore; passing false stops requests until setLoadMoreCallback resets the
     * flags.
     */
    public void completeLoadMore(boolean canLoadMore)
    {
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
                // The position test holds only when the final item is on screen; an empty grid has
                // count 0 and last visible position -1, so it matches as well.
                if (mCallback != null
                        && view.getLastVisiblePosition() == view.getCount() - 1
                        && mCanLoadMore.get() && !mIsLoadingMore.get())
                {
                    // The busy flag is set before the callback, so a completeLoadMore made
                    // synchronously inside loadMore still clears it.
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
