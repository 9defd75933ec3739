// Stand-in for XRecyclerView: a RecyclerView with a pull-to-refresh header row, header views and a load-more footer, reporting refresh and load-more to its LoadingListener.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * The refresh header and load-more footer are plain text rows in this stub, unlike the
     * library's arrow header and spinner footer.
     */
    private final TextView mRefreshHeader;
    private final TextView mFootView;
    private final int mRefreshHeight;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private boolean mRefreshing;
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "没有更多了";
    private float mLastY = -1;
    private WrapAdapter mWrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mFootView = new TextView(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setPadding(0, mRefreshHeight / 4, 0, mRefreshHeight / 4);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFootView.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) mFootView.setVisibility(GONE);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    /**
     * The style is ignored in this stub, unlike the library, which uses it to pick the animated
     * indicator in the refresh header.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The style is ignored in this stub, unlike the library, which uses it to pick the animated
     * indicator in the load-more footer.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setFootViewText(String loading, String noMore) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        if (!isNoMore) mFootView.setVisibility(GONE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setText(mNoMoreHint);
        mFootView.setVisibility(noMore && mNoMoreHint != null && !mNoMoreHint.isEmpty() ? VISIBLE : GONE);
    }

    public void refreshComplete() {
        mRefreshing = false;
        setRefreshHeaderHeight(0);
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    private int headersCount() {
        return 1 + mHeaderViews.size();
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        mRefreshHeader.setLayoutParams(lp);
        mRefreshHeader.setText(mRefreshing ? "正在刷新..." : height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled || isNoMore || mRefreshing) return;
        LayoutManager lm = getLayoutManager();
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = lastPositions.length == 0 ? -1 : lastPositions[0];
            for (int position : lastPositions) last = Math.max(last, position);
        } else {
            return;
        }
        if (lm.getItemCount() > headersCount() + 1 && last >= lm.getItemCount() - 1) {
            isLoadingData = true;
            mFootView.setText(mLoadingHint);
            mFootView.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) mLastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && !mRefreshing && mRefreshHeader.getParent() != null && mRefreshHeader.getTop() >= 0) {
                    int height = mRefreshHeader.getLayoutParams().height + (int) (deltaY / 2);
                    setRefreshHeaderHeight(height);
                    if (height > 0) return false;
                }
                break;
            default:
                mLastY = -1;
                if (pullRefreshEnabled && !mRefreshing && mRefreshHeader.getLayoutParams().height >= mRefreshHeight) {
                    mRefreshing = true;
                    setRefreshHeaderHeight(mRefreshHeight);
                    if (mLoadingListener != null) mLoadingListener.onRefresh();
                } else if (!mRefreshing) {
                    setRefreshHeaderHeight(0);
                }
        }
        return super.onTouchEvent(ev);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headersCount(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headersCount(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headersCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headersCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + headersCount(), toPosition + headersCount());
                }
            });
        }

        private boolean isInner(int position) {
            return position >= headersCount() && position < headersCount() + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headersCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position < headersCount()) return TYPE_HEADER_BASE + position - 1;
            if (isInner(position)) return adapter.getItemViewType(position - headersCount());
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            return isInner(position) ? adapter.getItemId(position - headersCount()) : NO_ID;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) view = mRefreshHeader;
            else if (viewType == TYPE_FOOTER) view = mFootView;
            else if (viewType >= TYPE_HEADER_BASE && viewType - TYPE_HEADER_BASE < mHeaderViews.size()) view = mHeaderViews.get(viewType - TYPE_HEADER_BASE);
            else return adapter.onCreateViewHolder(parent, viewType);
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isInner(position)) adapter.onBindViewHolder(holder, position - headersCount());
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isInner(position) ? 1 : grid.getSpanCount();
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }
}
