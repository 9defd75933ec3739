/*
 * Fragment counterpart of the list activity base. It finds the recycler view by
 * R.id.wxrecyclerview, builds an EasyAdapter that binds rows through doConvert, and wires refresh,
 * load-more and an empty-state header when the view is a WxRecyclerView. Refresh and load-more go
 * to the WxListPresenter, whose results return through setList to close the loading indicators,
 * switch the empty layout, and replace or append rows. It also adds a second empty text, insertion
 * of a single item and click wiring for views inside the header.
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

@Deprecated
public abstract class WxListFragment<M, V extends BaseListView<M>, P extends WxListPresenter<V>> extends WxFragment<M, V, P> implements XRecyclerView.LoadingListener, BaseListView<M> {

    protected RecyclerView mRecyclerView;
    protected View headView;
    protected EasyAdapter<M, ViewHolder> adapter;
    protected ImageView emptyImageView;
    /**
     * All three are found in the header by findEmptyView and stay null when there is no header,
     * which is why each setter checks for null first.
     */
    protected WxTextView emptyTv, emptyButton, secondTv;
    protected View emptyLayout;

    public void setEmptyText(String emptyText) {
        if (emptyTv != null) {
            emptyTv.setText(emptyText);
        }
    }

    /**
     * Ignored when the header has no view with the second_empty_text id.
     */
    public void setEmptySecondText(String secondText) {
        if (secondTv != null) {
            secondTv.setText(secondText);
        }
    }

    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.empty_view_layout, null);
    }

    /**
     * Dropped until init has built the adapter and found the recycler view.
     */
    @Override
    public void setList(List list, boolean isLoadMore) {
        if (adapter == null) {
            return;
        }
        if (mRecyclerView == null) {
            return;
        }
        // The empty layout is set from the incoming list before the adapter rows change.
        showIsEmptyByList(list, isLoadMore);
        if (mRecyclerView instanceof WxRecyclerView) {
            ((WxRecyclerView) mRecyclerView).loadMoreComplete();
            ((WxRecyclerView) mRecyclerView).refreshComplete();
        }
        // Example: 10 shown rows and a load-more page of 10 gives 20 rows, while a refresh with 10
        // gives 10.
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
     * Hides the empty layout first, because the list now has a row; init must already have built
     * the adapter.
     */
    protected void addItem(M data) {
        UIUtil.setVisibility(emptyLayout, false);
        adapter.add(data);
    }

    /**
     * An empty load-more page does not bring back the empty layout, because the earlier rows are
     * still shown.
     */
    protected void showIsEmptyByList(List list, boolean isLoadMore) {
        if (!isLoadMore && emptyLayout != null) {
            UIUtil.setVisibility(emptyLayout, !Pub.isListExists(list));
        }
    }

    @Override
    public void noMoreData() {
        if (mRecyclerView == null) {
            return;
        }
        // Only a WxRecyclerView can show the no-more state; any other view ignores the call.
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
     * Public, so code outside onRefresh can call it; it does nothing unless the view is a
     * WxRecyclerView.
     */
    public void reset() {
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
     * The adapter is built before initRecyclerView, which attaches it only if it already exists.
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
            // A single listener is registered if either refresh or load-more is on; the two enable
            // flags are then set separately.
            if (setLoadEnable() || setRefreshEnable()) {
                getWxRecyclerView().setLoadingListener(this);
            }
            getWxRecyclerView().setPullRefreshEnabled(setRefreshEnable());
            getWxRecyclerView().setLoadingMoreEnabled(setLoadEnable());
            // The header and its empty views exist before setEmpterView runs, so overrides can
            // fill them in.
            headView = setHeadView();
            if (headView != null) {
                execHeadView();
                getWxRecyclerView().addHeaderView(headView);
            }
            setEmpterView();
        }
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

    protected void findEmptyView() {
        emptyLayout = domHeadView(R.id.empty_layout);
        emptyTv = domHeadView(R.id.empty_text);
        secondTv = domHeadView(R.id.second_empty_text);
        emptyImageView = domHeadView(R.id.empty_image_view);
        emptyButton = domHeadView(R.id.empty_button);
    }

    protected void execHeadView() {
        if (headView == null) {
            return;
        }
        findEmptyView();
    }

    protected void setEmpterView() {
    }

    /**
     * Resets the view, then asks the presenter for a fresh first page; getPresenter must not
     * return null here.
     */
    @Override
    public void onRefresh() {
        reset();
        getPresenter().doListHttp(false);
    }

    /**
     * Returns null when there is no header or no matching id; the cast is unchecked, so a wrong
     * type fails in the caller.
     */
    protected final <T extends View> T domHeadView(int viewId) {
        if (headView == null) {
            return null;
        }
        return (T) headView.findViewById(viewId);
    }

    /**
     * Skips quietly when the header or the view is absent, so it can run against layouts that lack
     * that view.
     */
    protected final void domHeadViewOnClickListener(int viewId, View.OnClickListener clickListener) {
        if (headView == null) {
            return;
        }
        View v = headView.findViewById(viewId);

        if (v == null) {
            return;
        }
        v.setOnClickListener(clickListener);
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
     * Throws when no header exists, unlike domHeadView, which returns null.
     */
    public <T extends View> T findHead(int viewId) {
        if (headView == null) {
            throw new NullPointerException("headViewNullError!有设置setHeadViewID吗");
        }
        return (T) headView.findViewById(viewId);
    }

    @Override
    public void onLoadMore() {
        // Passes load-more to the presenter, which by default moves to the next page and requests
        // with isLoadMore true.
        if (getPresenter() != null && getPresenter() instanceof WxListPresenter) {
            ((WxListPresenter) getPresenter()).loadMore();
        }
    }
}
