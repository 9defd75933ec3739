/*
 * Base activity that shows a paged list in the recycler view found by R.id.wxrecyclerview and
 * feeds it from a WxListPresenter. init finds the view, builds an EasyAdapter whose row binding
 * goes to doConvert, sets the layout manager, then wires pull-to-refresh, load-more and a header
 * that holds the empty-state views. Refresh and load-more callbacks ask the presenter for data.
 * The presenter's results come back through setList, which closes the loading indicators, shows or
 * hides the empty layout, and replaces or appends adapter rows.
 */
package com.raltevia.weixue_rn.vp.base;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.raltevia.common.base.BaseListView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public abstract class WxListActivtiy<M, V extends BaseListView<M>, P extends WxListPresenter<V>> extends WxActivtiy<M, V, P> implements XRecyclerView.LoadingListener, BaseListView<M> {

    /**
     * Declared as a plain RecyclerView; the refresh, load-more, header and no-more features apply
     * only when the found view is a WxRecyclerView.
     */
    protected RecyclerView mRecyclerView;
    protected EasyAdapter<M, ViewHolder> adapter;
    protected WxTextView emptyButton;
    protected View headView;
    protected WxTextView emptyTv;
    protected ImageView emptyImageView;
    /**
     * The empty-state widgets are looked up inside the header view, so they stay null when
     * setHeadView returns null.
     */
    protected View emptyLayout;

    public void setEmptyText(String emptyText) {
        if (emptyTv != null) {
            emptyTv.setText(emptyText);
        }
    }

    @Override
    public abstract P createPresenter();

    /**
     * The default header is the shared empty-state layout; returning null skips the header and
     * leaves every empty widget null.
     */
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.empty_view_layout, null);
    }

    @Override
    public void setList(List list, boolean isLoadMore) {
        // Returns early until init has created the adapter and found the recycler view, so calls
        // made before that are dropped.
        if (adapter == null) {
            return;
        }
        if (mRecyclerView == null) {
            return;
        }
        // Runs before the indicators close and the rows change, and it judges emptiness from the
        // incoming list, not from the adapter's data.
        showIsEmptyByList(list, isLoadMore);
        if (mRecyclerView instanceof WxRecyclerView) {
            ((WxRecyclerView) mRecyclerView).loadMoreComplete();
            ((WxRecyclerView) mRecyclerView).refreshComplete();
        }
        // Load-more appends while a refresh replaces: 10 shown rows plus a load-more page of 10
        // gives 20, but a refresh with 10 gives 10.
        if (isLoadMore) {
            adapter.addList(list);
        } else {
            adapter.putList(list);
        }
    }

    @Override
    public List getList() {
        if (adapter != null) {
            return adapter.getListData();
        } else {
            return new ArrayList();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only a fresh load decides the empty state, because after an empty load-more page the earlier
     * rows are still shown.
     */
    protected void showIsEmptyByList(List list, boolean isLoadMore) {
        if (!isLoadMore && emptyLayout != null) {
            // The empty layout is visible when Pub.isListExists reports no list, and hidden
            // otherwise.
            UIUtil.setVisibility(emptyLayout, !Pub.isListExists(list));
        }
    }

    @Override
    public void noMoreData() {
        if (mRecyclerView == null) {
            return;
        }
        if (mRecyclerView instanceof WxRecyclerView) {
            ((WxRecyclerView) mRecyclerView).setNoMore(true);
        }
    }

    @Override
    @Deprecated
    public void loadMoreFalied() {

    }

    @Override
    @Deprecated
    public void closeSwipeRefresh() {

    }

    @Override
    public void setList(List list) {
        setList(list, false);
    }

    @Override
    @Deprecated
    public void setCurrentPage(Object classNamePrefix) {

    }

    /**
     * Used by onRefresh before page one is requested again; it does nothing when the view is a
     * plain RecyclerView.
     */
    private void reset() {
        if (getWxRecyclerView() == null) {
            return;
        }
        getWxRecyclerView().reset();
    }

    protected WxRecyclerView getWxRecyclerView() {
        if (mRecyclerView instanceof WxRecyclerView) {
            return (WxRecyclerView) mRecyclerView;
        } else {
            return null;
        }
    }

    protected boolean noXRecyleView() {
        return false;
    }


    /**
     * Order matters: initRecyclerView attaches the adapter only if initMainAdapter has already
     * built it, and the layout manager is set before that.
     */
    @Override
    protected void init() {
        super.init();
        mRecyclerView = dom(R.id.wxrecyclerview);
        initMainAdapter();
        initLayoutManger();
        initRecyclerView();
    }

    protected void initRecyclerView() {
        if (mRecyclerView == null) {
            return;
        }
        if (getWxRecyclerView() != null) {
            // One listener serves both callbacks and is registered if either feature is on; each
            // enable flag is then applied on its own.
            if (setLoadEnable() || setRefreshEnable()) {
                getWxRecyclerView().setLoadingListener(this);
            }
            getWxRecyclerView().setPullRefreshEnabled(setRefreshEnable());
            getWxRecyclerView().setLoadingMoreEnabled(setLoadEnable());
            // The header is inflated and its empty views found before addHeaderView, so
            // setEmpterView and later setList calls can use them.
            headView = setHeadView();
            if (headView != null) {
                execHeadView();
                getWxRecyclerView().addHeaderView(headView);
            }
            setEmpterView();
        }
        // The adapter is attached to any RecyclerView, even when none of the WxRecyclerView setup
        // above ran.
        if (adapter != null) {
            mRecyclerView.setAdapter(adapter);
        }
    }

    protected boolean setLoadEnable() {
        return true;
    }

    protected boolean setRefreshEnable() {
        return true;
    }

    protected void execHeadView() {
        if (headView == null) {
            return;
        }
        findEmptyView();
    }

    protected void findEmptyView() {
        emptyLayout = domHeadView(R.id.empty_layout);
        emptyTv = domHeadView(R.id.empty_text);
        emptyImageView = domHeadView(R.id.empty_image_view);
        emptyButton = domHeadView(R.id.empty_button);
    }

    protected void setEmpterView() {
    }

    /**
     * Pull-to-refresh asks the presenter for a fresh load, which by default sets the page back to
     * 1.
     */
    @Override
    public void onRefresh() {
        reset();
        getPresenter().doListHttp(false);
    }

    /**
     * Returns null when there is no header or the id is not inside it; the cast to T is unchecked.
     */
    protected final <T extends View> T domHeadView(int viewId) {
        if (headView == null) {
            return null;
        }
        return (T) headView.findViewById(viewId);
    }

    protected void initLayoutManger() {
        RecyclerViewUtils.initRecyclerView(mRecyclerView, getContext());
    }

    protected void initMainAdapter() {
        adapter = new EasyAdapter<M, ViewHolder>(getContext(), setItemResoureId()) {
            @Override
            public void convert(ViewHolder holder, M data, int position) {
                doConvert(holder, data, position);
            }
        };
    }

    protected abstract int setItemResoureId();

    protected abstract void doConvert(ViewHolder holder, M data, int position);

    /**
     * Unlike domHeadView, a missing header throws a NullPointerException here instead of returning
     * null.
     */
    public <T extends View> T findHead(int viewId) {
        if (headView == null) {
            throw new NullPointerException("headViewNullError!有设置setHeadViewID吗");
        }
        return (T) headView.findViewById(viewId);
    }

    /**
     * Load-more is passed to the presenter, which by default advances the page and then requests
     * with isLoadMore true.
     */
    @Override
    public void onLoadMore() {
        if (getPresenter() != null && getPresenter() instanceof WxListPresenter) {
            ((WxListPresenter) getPresenter()).loadMore();
        }
    }
}
