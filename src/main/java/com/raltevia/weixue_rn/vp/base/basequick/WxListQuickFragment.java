/*
 * Base list fragment that binds the layout's RecyclerView and SwipeRefreshLayout to a
 * BaseQuickAdapter, which may be plain or draggable, and hands each item to doConvert. init finds
 * both views, builds the adapter and layout manager, then takes one of two setup paths chosen by
 * isUserControl: overridable hook methods, or the values held in mBaseControl. Pull-to-refresh and
 * load-more requests go to the presenter. The presenter sends results back through setList,
 * noMoreData, loadMoreFalied and setCurrentPage, and setList decides whether to append or replace
 * the data and whether load-more should end.
 */
package com.raltevia.weixue_rn.vp.base.basequick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SwipeRefreshTool;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPage;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.wxui.emptyview.CustomLoadMoreView;
import com.raltevia.weixue_rn.wxui.emptyview.WxQuickEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.找到系统的 rc
 * 2.初始化系统的渲染器
 * 3.初始化presenter
 * 4.设置下拉刷新
 * 5.设置上拉加载
 */

public abstract class WxListQuickFragment<M, V extends WxListQuickView<M>, P extends WxListQuickPresenter<V>> extends WxFragment<M, V, P> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, WxListQuickView<M> {
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter<M, BaseViewHolder> commonAdapter;
    /**
     * Only created in the control path when the adapter type is 2; getAdapter prefers
     * commonAdapter when both exist.
     */
    protected BaseItemDraggableAdapter dragAdapter;
    protected BaseQuickControl mBaseControl;

    protected View mFootView;
    protected View mHeadView;
    protected View mHeadViewWithList;
    /**
     * Picks the setup path in init and the empty-view handling in setList and loadMoreEndGone, so
     * a subclass must set it before init runs.
     */
    protected boolean isUserControl = false;
    protected WxQuickEmptyView mEmptyLayout;
    private View mEmptyView;
    /**
     * Filled by setCurrentPage; onLoadMoreRequested passes this value to the presenter, and it is
     * 0 until the first HttpPage arrives.
     */
    private int currentPage;
    private int totalPage;
    /**
     * In control mode, the first empty refresh result installs the empty view once, then this
     * becomes true so later empty results do not install it again.
     */
    protected boolean isSetEmptyViewAfterData = false;


    /**
     * The order matters: mBaseControl must exist before initMainAdapter reads its adapter type,
     * and the adapter must exist before either setup path calls getAdapter().
     */
    @Override
    protected void init() {
        super.init();

        // getLayoutResId normally builds the control already, so this only fills it in when that
        // did not happen.
        if (mBaseControl == null) {
            mBaseControl = initWxQuickParams().getQuickControl();
        }

        mRecyclerView = (RecyclerView) dom(R.id.wxrecyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) dom(R.id.swipe_refresh_layout);
        // The layout must contain both ids, otherwise init fails here instead of later with a less
        // clear error.
        if (mRecyclerView == null || mSwipeRefreshLayout == null) throw new NullPointerException(" 请检查布局是否正确");

        SwipeRefreshTool.setSwipeLayoutColor(getContext(), mSwipeRefreshLayout, R.color.green2);

        initMainAdapter();
        initLayoutManger();
        if (!isUserControl) {
            initRecyclerView();
        } else {
            initControlRecyclerView();
        }
    }

    /**
     * The position passed is helper.getAdapterPosition(), the holder's adapter position, so header
     * views added to the adapter count toward it.
     */
    protected abstract void doConvert(BaseViewHolder helper, M item, int position);

    /**
     * Subclasses override this to configure the list; it is called again on every getLayoutResId,
     * which replaces mBaseControl each time.
     */
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder();
    }

    /**
     * The unchecked cast lets callers choose the adapter type they need. When neither adapter
     * exists, types 1 and 2 return null and any other type throws.
     */
    public <T extends BaseQuickAdapter> T getAdapter() {
        if (commonAdapter != null) return (T) commonAdapter;
        if (dragAdapter != null) return (T) dragAdapter;

        if (mBaseControl == null) return null;

        switch (mBaseControl.getmAdpaterType()) {
            case 1:
                return (T) commonAdapter;
            case 2:
                return (T) dragAdapter;
            default:
                throw new NullPointerException("not getAdapter ");
        }
    }

    /**
     * A value of 0 means no header, because inflateView returns null for 0.
     */
    protected int setHeadViewId() {
        return 0;
    }

    /**
     * Used only by initRecyclerView to decide whether the header stays visible while the empty
     * view shows.
     */
    protected boolean setHeaderAndEmpty() {
        return true;
    }

    /**
     * Returns null without an adapter, unlike getList, which returns an empty list.
     */
    public List<M> getData() {
        if (getAdapter() != null)
            return getAdapter().getData();
        else return null;
    }

    /**
     * Control-driven setup: refresh, load-more, header, footer and empty view all follow
     * mBaseControl. mHeadViewWithList is only inflated here; setList attaches it later.
     */
    private void initControlRecyclerView() {
        if (mRecyclerView == null) return;

        if (getAdapter() != null) {
            getAdapter().setHeaderAndEmpty(mBaseControl.isHeadAndEmpty());

            getAdapter().setLoadMoreView(new CustomLoadMoreView());
            mRecyclerView.setAdapter(getAdapter());
        }
        if (mRecyclerView != null) {
            if (!mBaseControl.isRefreshEnable()) {
                mSwipeRefreshLayout.setEnabled(false);
            } else {
                // When refresh is enabled the spinner starts at once and keeps running until
                // setList or closeSwipeRefresh stops it.
                mSwipeRefreshLayout.setRefreshing(mBaseControl.isRefreshEnable());
                mSwipeRefreshLayout.setOnRefreshListener(this);
            }

            if (mBaseControl.isLoadEnable()) {
                getAdapter().setOnLoadMoreListener(this, mRecyclerView);
            }
            getAdapter().setEnableLoadMore(mBaseControl.isLoadEnable());
            mHeadView = inflateView(mBaseControl.getHeadviewId());
            mHeadViewWithList = inflateView(mBaseControl.getHeadViewWithListId());
            mFootView = setFootView();
            // The exec hooks run before the views are added to the adapter, so subclasses can bind
            // header content first.
            execHeadView();
            execFootView();
            execHeadViewWithList();

            mBaseControl.isHeadAndEmpty();

            if (mHeadView != null) {
                getAdapter().addHeaderView(mHeadView);
            }
            if (mBaseControl.isUserEmptyView()) {
                // isShowEmptyInit decides whether the first empty view is a blank placeholder
                // (true) or the full icon-and-text version (false).
                setEmptyView(mBaseControl.isShowEmptyInit());
            }
            if (mFootView != null) {
                getAdapter().addFooterView(mFootView);
            }
        }
    }


    /**
     * Fired by the swipe gesture and by empty-view clicks; onRefreshForce differs only in passing
     * true as the second flag.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().doListHttpGoError(false, false);
    }

    @Override
    public void onRefreshForce() {
        getPresenter().doListHttpGoError(false, true);
    }

    /**
     * Hook for footer setup; the base version does nothing.
     */
    protected void execFootView() {
        if (mFootView == null) return;
    }


    /**
     * Builds a fresh control on every call, and its layout must provide the two ids that init
     * checks for.
     */
    @Override
    protected int getLayoutResId() {
        mBaseControl = initWxQuickParams().getQuickControl();
        return mBaseControl.getLayoutResId();
    }

    /**
     * Also read by setList in both modes when a full page arrives, not just by initRecyclerView.
     */
    protected boolean setLoadEnable() {
        return true;
    }

    protected boolean setRefreshEnable() {
        return true;
    }

    /**
     * When a header exists and the control keeps header and empty view together, the empty view
     * waits for two pre-draw passes. The first reads the header size and the second reads the
     * RecyclerView size. It is then installed with WRAP_CONTENT height so it sits below the
     * header. If either height is 0, no empty view is installed.
     */
    protected void setEmptyView(boolean isInit) {
        boolean isDoEmpty = false;
        if (mHeadView != null && mBaseControl.isHeadAndEmpty()) {
            isDoEmpty = true;
        }
        if (isDoEmpty) {
            //后调先执行,获取HeadView宽高
            mHeadView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Each listener removes itself first, so it runs only once; returning true
                    // lets the frame draw.
                    mHeadView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int width = mHeadView.getWidth();
                    final int height = mHeadView.getHeight();

                    mRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                            int mRvHeight = mRecyclerView.getHeight();
                            if (mRvHeight > 0) {
                                if (height > 0) {
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    initmEmptyLayout(isInit);

                                    mEmptyView.setLayoutParams(layoutParams);
                                }
                            }
                            return true;
                        }
                    });
                    return true;
                }
            });
        } else {
            // Without a header, the empty view fills the whole list area.
            initmEmptyLayout(isInit);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mEmptyView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds a new empty layout on every call and hands it to the adapter. With isInit true, the
     * icon and both texts are hidden and no click listener is set. With false, they show and a
     * click triggers onRefresh.
     */
    private void initmEmptyLayout(boolean isInit) {
        allocEmptyView();
        mEmptyView = mEmptyLayout.getEmptyView();
        getAdapter().setEmptyView(mEmptyView);
        if (!isInit)
            mEmptyLayout.setOnEmptyViewClickListener(new WxQuickEmptyView.OnEmptyViewClickListener() {
                @Override
                public void onClick() {
                    onRefresh();
                }
            });

        if (isInit) {
            mEmptyLayout.getLlIcon().setVisibility(View.INVISIBLE);
            mEmptyLayout.getWxFirstTextView().setVisibility(View.INVISIBLE);
            mEmptyLayout.getWxSecondTextView().setVisibility(View.INVISIBLE);
        } else {
            mEmptyLayout.getLlIcon().setVisibility(View.VISIBLE);
            mEmptyLayout.getWxFirstTextView().setVisibility(View.VISIBLE);
            mEmptyLayout.getWxSecondTextView().setVisibility(View.VISIBLE);
        }
        // Called last so that subclass changes see the final visibility state.
        execEmptyView();
    }

    /**
     * Override to supply a different empty view; it runs each time the empty view is installed,
     * replacing mEmptyLayout.
     */
    protected void allocEmptyView() {
        mEmptyLayout = new WxQuickEmptyView(getContext(), mRecyclerView);
    }

    protected void execEmptyView() {
    }

    /**
     * A nonzero setItemResoureId wins in either mode. Otherwise an adapter is built only in
     * control mode, for type 1 or 2, so a subclass must supply one of these sources.
     */
    protected void initMainAdapter() {
        if (setItemResoureId() != 0) {
            commonAdapter = new BaseQuickAdapter<M, BaseViewHolder>(setItemResoureId()) {
                @Override
                protected void convert(BaseViewHolder helper, M item) {
                    WxListQuickFragment.this.doConvert(helper, item, helper.getAdapterPosition());
                }
            };
        } else {

            if (isUserControl) {
                switch (mBaseControl.getmAdpaterType()) {
                    case 1:
                        commonAdapter = new BaseQuickAdapter<M, BaseViewHolder>(mBaseControl.getItemResourceId()) {
                            @Override
                            protected void convert(BaseViewHolder helper, M item) {
                                WxListQuickFragment.this.doConvert(helper, item, helper.getAdapterPosition());
                            }
                        };
                        break;
                    case 2:
                        dragAdapter = new BaseItemDraggableAdapter<M, BaseViewHolder>(mBaseControl.getItemResourceId(), new ArrayList()) {
                            @Override
                            protected void convert(BaseViewHolder helper, M item) {
                                WxListQuickFragment.this.doConvert(helper, item, helper.getAdapterPosition());
                            }
                        };
                        // The callback wraps the adapter, and the helper must be attached to
                        // mRecyclerView (already found in init) and passed to enableDragItem for
                        // dragging to work; items can be swiped toward the start or end.
                        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(dragAdapter);
                        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
                        itemTouchHelper.attachToRecyclerView(mRecyclerView);
                        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

                        dragAdapter.enableDragItem(itemTouchHelper);
                        break;
                }
            }
        }
    }

    protected int setItemResoureId() {
        return 0;
    }

    /**
     * Hook-driven setup: setLoadEnable, setRefreshEnable, setHeadViewId/setHeadView, setFootView
     * and addHeadViewWithList decide each part. The empty view is always installed, and clicking
     * it refreshes.
     */
    protected void initRecyclerView() {
        if (mRecyclerView == null) return;

        if (getAdapter() != null) {
            if (setHeaderAndEmpty()) {
                getAdapter().setHeaderAndEmpty(true);
            } else {
                getAdapter().setHeaderAndEmpty(false);
            }

            getAdapter().setLoadMoreView(new CustomLoadMoreView());
            mRecyclerView.setAdapter(getAdapter());
        }
        if (mRecyclerView != null) {
            if (setLoadEnable() || setRefreshEnable()) {
                mSwipeRefreshLayout.setRefreshing(true);
                mSwipeRefreshLayout.setOnRefreshListener(this);
                getAdapter().setOnLoadMoreListener(this, mRecyclerView);
            }
            if (!setRefreshEnable()) {
                mSwipeRefreshLayout.setEnabled(false);
            } else {
                mSwipeRefreshLayout.setRefreshing(setRefreshEnable());
            }

            getAdapter().setEnableLoadMore(setLoadEnable());
            mHeadView = inflateView(setHeadViewId());
            // An inflated id takes priority; setHeadView is asked only when setHeadViewId gives 0.
            if (mHeadView == null) {
                //需要装饰HeadView时
                mHeadView = setHeadView();
            }

            mHeadViewWithList = inflateView(addHeadViewWithList());
            mFootView = setFootView();
            execHeadView();
            if (mHeadView != null) {
                getAdapter().addHeaderView(mHeadView);
            }
            if (mFootView != null) {
                getAdapter().addFooterView(mFootView);
            }

            setEmptyView();
            // The no-argument setEmptyView does not call this hook itself, so it is called here.
            execEmptyView();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Switches the adapter's load-more footer to its failed state.
     */
    @Override
    public void loadMoreFalied() {
        BaseQuickAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Ends load-more through loadMoreEndGone, then re-enables it and stops any running refresh
     * spinner.
     */
    @Override
    public void noMoreData() {
        if (mRecyclerView != null && getAdapter() != null) {
            loadMoreEndGone();

            getAdapter().setEnableLoadMore(true);

            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    protected WxQuickEmptyView getmEmptyLayout() {
        return mEmptyLayout;
    }

    @Override
    public void setList(List list) {
        setList(list, false);
    }

    @Override
    public void setList(List list, boolean isLoadMore) {
        setList(list, isLoadMore, false);
    }

    /**
     * A null list counts as size 0. Load-more appends only non-empty pages. A refresh replaces the
     * data when it is non-empty. An empty refresh clears the old data only when the control's
     * isUserEmptyView is on: always in hook mode, the first time in control mode, and afterwards
     * only when userControl is true.
     */
    @Override
    public void setList(List list, boolean isLoadMore, boolean userControl) {
        if (getAdapter() != null && mRecyclerView != null) {
            int size = list == null ? 0 : list.size();
            if (isLoadMore) {
                if (size > 0) {
                    getAdapter().addData(list);
                }
            } else {
                if (size > 0) {
                    // The parent check attaches the list header only once, since a view already in
                    // a parent cannot be added again; it goes after the existing headers.
                    if (mHeadViewWithList != null && mHeadViewWithList.getParent() == null) {
                        int headerLayoutCount = getAdapter().getHeaderLayoutCount();
                        getAdapter().addHeaderView(mHeadViewWithList, headerLayoutCount);
                    }
                    getAdapter().setNewData(list);
                } else {
                    if (mBaseControl.isUserEmptyView()) {
                        if (isUserControl && !isSetEmptyViewAfterData) {
                            setEmptyView(false);
                            isSetEmptyViewAfterData = true;
                            getAdapter().setNewData(list);
                        } else if (!isUserControl){
                            getAdapter().setNewData(list);
                        } else if (userControl) {
                            getAdapter().setNewData(list);
                        }
                    }
                }
            }


            if (!isLoadMore) {
                // With getPrePage() 10, a refresh returning 7 items ends load-more, while 10 items
                // completes it and leaves load-more as setLoadEnable() decides.
                if (size < getPrePage()) {
                    //第一页如果不够一页就不显示没有更多数据布局
                    loadMoreEndGone();
                    getAdapter().setEnableLoadMore(true);
                } else {
                    getAdapter().loadMoreComplete();
                    getAdapter().setEnableLoadMore(setLoadEnable());
                }
                // Only a refresh stops the spinner; the load-more branch leaves it unchanged.
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                if (size < getPrePage()) {
                    loadMoreEndGone();
                    getAdapter().setEnableLoadMore(true);
                } else getAdapter().loadMoreComplete();

            }
        }
    }

    /**
     * The page-size threshold that setList compares against; override it when the server uses a
     * different page size.
     */
    protected int getPrePage() {
        return Pub.prePage;
    }


    /**
     * Never returns null, unlike getData.
     */
    @Override
    public List getList() {
        if (getAdapter() != null)
            return getAdapter().getData();
        else return new ArrayList();
    }

    protected View setFootView() {
        return null;
    }

    protected View setHeadView() {
        return null;
    }

    /**
     * Layout id for a header that setList adds only once the first non-empty refresh arrives; 0
     * means none.
     */
    protected int addHeadViewWithList() {
        return 0;
    }

    /**
     * Called only by the control path.
     */
    protected void execHeadViewWithList() {
    }

    /**
     * Hook mode always hides the end-of-list footer; control mode lets isLoadEndGone decide.
     */
    public void loadMoreEndGone() {
        if (getAdapter() != null)
            if (isUserControl) {
                getAdapter().loadMoreEnd(mBaseControl.isLoadEndGone());
            } else {
                getAdapter().loadMoreEnd(true);
            }
    }


    @Override
    public void closeSwipeRefresh() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Override to use a layout manager other than the one RecyclerViewUtils sets up.
     */
    protected void initLayoutManger() {
        RecyclerViewUtils.initRecyclerView(mRecyclerView, getContext());
    }

    /**
     * Called by the adapter as the list nears its end; requests go out only when the presenter is
     * a WxListPresenter.
     */
    @Override
    public void onLoadMoreRequested() {
        if (getPresenter() != null && getPresenter() instanceof WxListPresenter) {
            getPresenter().loadMore(currentPage);
        }
    }

    /**
     * Data that is not an HttpPage is ignored, so the previous values stay in place.
     */
    @Override
    public void setCurrentPage(Object data) {
        if (data instanceof HttpPage) {
            HttpPage page = (HttpPage) data;
            currentPage = page.getCurrent_page();
            totalPage = page.getTotal();
        }
    }

    protected void execHeadView() {
        if (mHeadView == null) return;
    }

    /**
     * Inflates against the RecyclerView's parent without attaching, so the layout params are built
     * for that parent; mRecyclerView must already be set.
     */
    protected View inflateView(int id) {
        if (id == 0) return null;
        return LayoutInflater.from(getContext()).inflate(id, (ViewGroup) mRecyclerView.getParent(), false);
    }

    /**
     * Returns null when there is no header or the id is not found in it.
     */
    protected final <T extends View> T domHeadView(int id) {
        if (mHeadView == null) {
            return null;
        }
        return mHeadView.findViewById(id);
    }


    /**
     * Does nothing when either the header or the view with that id is missing.
     */
    protected final void domHeadViewOnClickListener(int id, View.OnClickListener onClickListener) {
        if (mHeadView == null) {
            return;
        }
        View view = mHeadView.findViewById(id);
        if (view == null) {
            return;
        }
        view.setOnClickListener(onClickListener);
    }

    /**
     * Hook-mode empty view: the whole view is clickable and triggers a refresh. Unlike
     * initmEmptyLayout, it sets no layout params and does not call execEmptyView.
     */
    protected void setEmptyView() {
        allocEmptyView();
        mEmptyView = mEmptyLayout.getEmptyView();
        getAdapter().setEmptyView(mEmptyView);
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    @Override
    public abstract P createPresenter();

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * Holds the last HttpPage getTotal() value, and is 0 until setCurrentPage receives one.
     */
    public int getTotalPage() {
        return totalPage;
    }
}
