/*
 * Base activity for a paged, pull-to-refresh list shown in a RecyclerView through the
 * BaseQuickAdapter family. getLayoutResId builds a BaseQuickControl from initWxQuickParams. init
 * then finds the views, creates one adapter by the control's adapter type, and wires refresh,
 * load-more, headers, footer and empty view. That wiring comes either from the control
 * (isUserControl) or from the overridable set* hooks. Refresh and load-more requests go to the
 * presenter, which answers through setCurrentPage and setList. setList compares the stored
 * currentPage and lastPage, so the page info must be set before the list it describes.
 */
package com.raltevia.weixue_rn.vp.base.basequick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPage;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.wxui.emptyview.CustomLoadMoreView;
import com.raltevia.weixue_rn.wxui.emptyview.WxQuickEmptyView;

import java.util.ArrayList;
import java.util.List;

public abstract class WxListQuickActivity<M, V extends WxListQuickView<M>, P extends WxListQuickPresenter<V>>
        extends WxActivtiy<M, V, P> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, WxListQuickView<M> {

    /**
     * Simple name of the concrete subclass, so each screen gets its own log tag.
     */
    protected String TAG = getClass().getSimpleName();
    protected RecyclerView                   mRecyclerView;
    protected View                           mHeadView;
    /**
     * Header that is attached only when the first non-empty replacing list arrives in setList, not
     * during setup.
     */
    protected View                          mHeadViewWithList;

    protected View                           mFootView;
    /**
     * Created by initmEmptyLayout and handed to the adapter; it stays null until setEmptyView has
     * built it.
     */
    private   View                           mEmptyView;
    protected WxQuickEmptyView               mEmptyLayout;
    protected SwipeRefreshLayout             mSwipeRefreshLayout;

    /**
     * Only one of the three adapter fields is filled by initMainAdapter, chosen by the control's
     * adapter type; getAdapter returns the first non-null one.
     */
    protected BaseQuickAdapter<M, BaseViewHolder> commonAdapter;

    protected BaseItemDraggableAdapter dragAdapter;

    protected BaseMultiItemQuickAdapter multiAdapter;

    /**
     * Copied from an HttpPage in setCurrentPage; both start at 0, so before any page info arrives
     * 0 >= 0 makes setList treat the list as finished.
     */
    private int currentPage;
    private int lastPage;
    protected BaseQuickControl mBaseControl;
    /**
     * Set to true the first time an empty replacing list arrives under user control; after that,
     * empty results leave the data alone unless forced.
     */
    protected       boolean isSetEmptyViewAfterData      = false;//加载完数据是否隐藏空数据原有默认View后变成列表自身空数据View
    /**
     * True selects the control-driven setup and item layout; false selects the set* hook methods.
     */
    protected boolean isUserControl = true;

    /**
     * Footer view used by both setup paths; null means no footer is added.
     */
    protected View setFootView() {
        return null;
    }

    /**
     * Used only by the hook-driven setup, and only when setHeadViewId inflates nothing.
     */
    protected View setHeadView() {
        return null;
    }

    /**
     * A value of 0 means no header, because inflateView returns null for 0.
     */
    protected int setHeadViewId() {
        return 0;
    }

    /**
     * Called by every adapter variant for each bound item with the holder's adapter position; for
     * the multi-type adapter the item is cast to M unchecked.
     */
    protected abstract void doConvert(BaseViewHolder holder, M M, int position);

    @Override
    protected void init() {
        super.init();
        // getLayoutResId also builds the control, so it is built here only if it is still missing.
        if (mBaseControl == null) {
            mBaseControl = initWxQuickParams().getQuickControl();
        }
        // 请依照此Id写布局xml。
        LinearLayout toolbar = dom(R.id.ll_root);
        mRecyclerView = dom(R.id.wxrecyclerview);
        if (null != toolbar) {
            // The background colour is applied to the root and the list only when the root layout
            // exists.
            toolbar.setBackgroundColor(mBaseControl.getLayoutBackGroundColor());
            if (mRecyclerView != null) mRecyclerView.setBackgroundColor(mBaseControl.getLayoutBackGroundColor());
        }

        mSwipeRefreshLayout = dom(R.id.swipe_refresh_layout);
        // Both the list and the refresh layout are required; a layout without these ids fails here
        // rather than later.
        if (mRecyclerView == null || mSwipeRefreshLayout == null){
            throw new NullPointerException(" 请检查布局是否正确");
        }
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(),R.color.green2));
        // The adapter must be built after mRecyclerView is found, because the drag type attaches
        // an ItemTouchHelper to it, and before either setup path, which reads getAdapter.
        initMainAdapter();
        initLayoutManger();
        if(!isUserControl){
            initRecyclerView();
        }else {
            initControlRecyclerView();
        }
    }

    /**
     * Subclasses override this to configure the builder; the default is a control from an
     * unconfigured builder.
     */
    protected BaseQuickControl.Builder initWxQuickParams(){
        return new BaseQuickControl.Builder();
    }

    /**
     * Returns null when no adapter exists, unlike getList, which returns an empty list.
     */
    public List<M> getData(){
        if (getAdapter() != null){
            return getAdapter().getData();
        }
        return null;
    }

    /**
     * Returns the first non-null adapter field, cast unchecked to the caller's type. With all
     * three null, adapter types 1 to 3 still return null and any other type throws, so callers
     * must handle a null result.
     */
    public <T extends BaseQuickAdapter>  T getAdapter() {
        if (commonAdapter != null) return (T) commonAdapter;
        if (dragAdapter != null) return (T) dragAdapter;
        if (multiAdapter != null) return (T) multiAdapter;
        // 1 = 普通, 2 = 拖动, 3 = 多类型
        switch (mBaseControl.getmAdpaterType()){
            case 1:
                return (T) commonAdapter;
            case 2:
                return (T) dragAdapter;
            case 3:
                return (T) multiAdapter;
            default:
                throw new NullPointerException("not getAdapter ");
        }
    }

    /**
     * Adapter options are set before setAdapter. The head view is added before setEmptyView, which
     * measures it when headers and the empty view share the list.
     */
    private void initControlRecyclerView() {

        if (null == mRecyclerView) {
            return;
        }

        if (null != getAdapter()) {
            getAdapter().setHeaderAndEmpty(mBaseControl.isHeadAndEmpty());
            getAdapter().setLoadMoreView(new CustomLoadMoreView());
            mRecyclerView.setAdapter(getAdapter());
        }

        if (null != mRecyclerView) {
            if(!mBaseControl.isRefreshEnable()){
                mSwipeRefreshLayout.setEnabled(false);
            }else {
                // Shows the spinner from the start; it stays until setList, noMoreData or
                // closeSwipeRefresh turns it off.
                mSwipeRefreshLayout.setRefreshing(mBaseControl.isRefreshEnable());
                mSwipeRefreshLayout.setOnRefreshListener(this);
            }
            if (null == getAdapter()) {
                return;
            }
            // The load-more listener is registered only when loading is enabled, while the enabled
            // flag is set in both cases.
            if(mBaseControl.isLoadEnable()){
                getAdapter().setOnLoadMoreListener(this, mRecyclerView);
            }
            getAdapter().setEnableLoadMore(mBaseControl.isLoadEnable());
            mHeadView = inflateView(mBaseControl.getHeadviewId());
            mHeadViewWithList = inflateView(mBaseControl.getHeadViewWithListId());
            mFootView = setFootView();
            execHeadView();
            execFootView();
            execHeadViewWithList();
            if (mHeadView != null) getAdapter().addHeaderView(mHeadView);
            if(mBaseControl.isUserEmptyView()){
                setEmptyView(mBaseControl.isShowEmptyInit());
            }
            if (mFootView != null){
                if (!mBaseControl.isHeadAndEmpty()){
                    getAdapter().addFooterView(mFootView);
                }else getAdapter().addFooterView(mFootView);
            }
        }
    }

    /**
     * Override point called at the end of initmEmptyLayout, after the empty view has been handed
     * to the adapter, so a subclass can change its content.
     */
    protected void execEmptyView() {
        if (mEmptyView == null){
            return;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (getAdapter() == null){
            return;
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Marks the end of paging, hidden or shown according to the control. It then re-enables
     * load-more and stops any running refresh spinner.
     */
    @Override
    public void noMoreData() {
        if (mRecyclerView == null){
            return;
        }
        if (getAdapter() == null){
            return;
        }
        loadMoreEndGone();
        getAdapter().setEnableLoadMore(true);
        if (mSwipeRefreshLayout != null){
            if (mSwipeRefreshLayout.isRefreshing()){
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * For type 1 the hook's item layout is used first, and the control's non-zero layout replaces
     * it under user control. If both are 0, commonAdapter stays null. Types other than 1 to 3
     * create no adapter.
     */
    protected void initMainAdapter(){
        switch (mBaseControl.getmAdpaterType()){
            case 1:
                if(setItemResoureId() != 0){
                    commonAdapter = new BaseQuickAdapter<M, BaseViewHolder>(setItemResoureId()) {
                        @Override
                        protected void convert(BaseViewHolder helper, M item) {
                            doConvert(helper, item, helper.getAdapterPosition());
                        }
                    };
                }
                if (isUserControl && mBaseControl.getItemResourceId() != 0){
                    commonAdapter = new BaseQuickAdapter<M, BaseViewHolder>(mBaseControl.getItemResourceId()) {
                        @Override
                        protected void convert(BaseViewHolder helper, M item) {
                            doConvert(helper, item, helper.getAdapterPosition());
                        }
                    };
                }
                break;
            case 2:
                // The drag adapter starts with an empty list; an ItemTouchHelper on the list
                // enables swiping to start and end and dragging items.
                dragAdapter = new BaseItemDraggableAdapter<M, BaseViewHolder>(mBaseControl.getItemResourceId(), new ArrayList<M>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, M item) {
                        doConvert(helper, item, helper.getAdapterPosition());
                    }
                };
                final ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(dragAdapter);
                final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
                mItemTouchHelper.attachToRecyclerView(mRecyclerView);
                mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
                dragAdapter.enableDragItem(mItemTouchHelper);
                break;
            case 3:
                // The multi-type adapter takes the control's layout ids per item type and starts
                // empty.
                multiAdapter =  new WxBaseMutltiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mBaseControl.getItemResourceIds(), new ArrayList<MultiItemEntity>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
                        doConvert(helper, (M) item, helper.getAdapterPosition());
                    }
                };
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
         // The empty view's click also comes here; onRefreshForce makes the same call with the
         // second flag set to true.
         getPresenter().doListHttpGoError(false,false);
    }

    @Override
    public void onRefreshForce() {
        getPresenter().doListHttpGoError(false,true);
    }

    @Override
    public void setList(List list, boolean isAppend) {
        setList(list,isAppend,false);
    }

    @Override
    public void setList(List list) {
        setList(list,false);
    }

    @Override
    public void setList(List list, boolean isAppend, boolean isForce) {
        // Append adds only non-empty lists. Replace picks a path by whether the list is empty,
        // then both modes settle the load-more state from the page numbers.
        if (getAdapter() == null | mRecyclerView == null){
            return;
        }
        int size = list == null ? 0 : list.size();
        if (isAppend) {
            if (size > 0) {
                getAdapter().addData(list);
            }
        } else {
            if (size <= 0) {
                // Example under user control: the first empty result builds a visible empty view,
                // sets the flag and clears the data. A second empty result changes nothing unless
                // isForce is true, which clears the data.
                if(isUserControl && !isSetEmptyViewAfterData){
                    setEmptyView(false);
                    isSetEmptyViewAfterData = true;
                    getAdapter().setNewData(list);
                }else if(!isUserControl){
                    getAdapter().setNewData(list);
                }else {
                    if(isForce){ //如果是 强制刷新
                        getAdapter().setNewData(list);
                    }
                }
            }else {
               // A null parent means the header is not yet attached, so later refreshes do not add
               // it twice; it goes after any existing headers.
               if(null != mHeadViewWithList && mHeadViewWithList.getParent() == null){
                   int headerLayoutCount = getAdapter().getHeaderLayoutCount();
                   getAdapter().addHeaderView(mHeadViewWithList,headerLayoutCount);
               }
               getAdapter().setNewData(list);
            }
        }
        if (!isAppend) {
            // Example: current 3 and last 3 ends paging; current 1 and last 3 completes this load
            // and re-enables load-more from the control or the hook.
            if (currentPage >= lastPage) {
                loadMoreEndGone();
                getAdapter().setEnableLoadMore(true);
            } else {
                getAdapter().loadMoreComplete();
                if(isUserControl){
                     getAdapter().setEnableLoadMore(mBaseControl.isLoadEnable());
                }else {
                    getAdapter().setEnableLoadMore(setLoadEnable());
                }
            }
            // Only a replacing list stops the refresh spinner; appends leave it alone.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (currentPage >= lastPage) {
                loadMoreEndGone();
                getAdapter().setEnableLoadMore(true);
            } else {
                getAdapter().loadMoreComplete();
            }
        }
    }

    @Override
    public List getList() {
        if (getAdapter() != null){
            return getAdapter().getData();
        }
        // Never null, so callers can iterate without a check.
        return new ArrayList();
    }

    public void loadMoreEndGone() {
        if (getAdapter() == null){
            return;
        }
        // A true flag from the control hides the end footer; false leaves the no-more-data footer
        // visible.
        getAdapter().loadMoreEnd(mBaseControl.isLoadEndGone());
    }

    @Override
    public void closeSwipeRefresh() {
        if (mSwipeRefreshLayout != null){
            if (mSwipeRefreshLayout.isRefreshing()){
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void loadMoreFalied() {
        BaseQuickAdapter adapter = getAdapter();
        if (adapter == null){
            return;
        }
        // Puts the adapter's load-more footer into its failed state.
        adapter.loadMoreFail();
    }

    /**
     * An id of 0 yields null. The layout is inflated against the list's parent for layout params
     * but not attached, so the adapter can add it as a header or footer.
     */
    protected View inflateView(int id) {
        if (id == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(id, (ViewGroup) mRecyclerView
                        .getParent(), false);
    }

    /**
     * Throws when no head view exists; getmHeadView and domHeadView return null instead.
     */
    protected View getHeadView() {
        if (null == mHeadView) {
            throw new NullPointerException("方法调用执行出错了？");
        }
        return mHeadView;
    }

    /**
     * Called after the footer is created and before it is added, so an override can bind its child
     * views.
     */
    protected void execFootView() {
        if (null == mFootView) {
            return;
        }
    }

    /**
     * Called after inflation and before the head view is added to the adapter.
     */
    protected void execHeadView() {
        if (null == mHeadView) {
            return;
        }
    }

    protected void initLayoutManger() {
        RecyclerViewUtils.initRecyclerView(mRecyclerView, getContext());
    }

    @Override
    public final void onLoadMoreRequested() {
        if (null != getPresenter() && getPresenter() instanceof WxListPresenter) {
            getPresenter().loadMore(currentPage);
        }
    }

    public abstract P createPresenter();



    @Override
    public void setCurrentPage(Object currentPage) {
        // Objects other than HttpPage are ignored, and the previous page numbers stay in place.
        if (currentPage instanceof HttpPage) {
            HttpPage page = (HttpPage) currentPage;
            this.currentPage = page.getCurrent_page();
            this.lastPage = page.getLast_page();
        }
    }

    /**
     * 设置空视图
     * isShowEmptyInit 是否一开始就隐藏原有空数据提示
     * setHeadAndEmpty == true注意事项	如果此视图需要和HeadView一起使用 则需要外部手动调用execEmptyView来定义自己的空布局
     *
     */
    protected void setEmptyView(boolean isShowEmptyInit) {
        //设置空数据(以listview头部为中心) 必须在addHeadView后
        if (mHeadView != null && mBaseControl.isHeadAndEmpty()) {
            // Waits for the head view's first pre-draw so its height is known. The listener
            // removes itself so it runs once, then waits the same way for the list.
            mHeadView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mHeadView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int width = mHeadView.getWidth();
                    final int height = mHeadView.getHeight();
                    mRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                            int wantHeight = mRecyclerView.getHeight();
                            // If either height is 0, no empty view is built on this path.
                            if(wantHeight > 0 && height > 0){
                                // Wrap-content height lets the empty view sit below the header
                                // instead of filling the list.
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT);
                                initmEmptyLayout(isShowEmptyInit);
                                mEmptyView.setLayoutParams(params);
                            }
                            // Returning true lets this frame draw as planned.
                            return true;
                        }
                    });

                    return true;
                }
            });
        } else {
            initmEmptyLayout(isShowEmptyInit);
            // Without a shared header the empty view fills the whole list area.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mEmptyView.setLayoutParams(params);
        }
    }

    /**
     * Each call builds a new empty view and replaces the adapter's previous one.
     */
    private void initmEmptyLayout(boolean isShowEmptyInit) {
        mEmptyLayout = new WxQuickEmptyView(getContext(),mRecyclerView);
        mEmptyView = mEmptyLayout.getEmptyView();
        getAdapter().setEmptyView(mEmptyView);
        // Only a visible empty view gets a click that triggers onRefresh.
        if (!isShowEmptyInit){
            mEmptyLayout.setOnEmptyViewClickListener(new WxQuickEmptyView.OnEmptyViewClickListener() {
                @Override
                public void onClick() {
                    WxListQuickActivity.this.onRefresh();
                }
            });
        }
        if(isShowEmptyInit){
            // INVISIBLE keeps the space of the icon and both texts while hiding them, so the
            // layout does not shift when they are shown later.
            mEmptyLayout.getLlIcon().setVisibility(View.INVISIBLE);
            mEmptyLayout.getWxFirstTextView().setVisibility(View.INVISIBLE);
            mEmptyLayout.getWxSecondTextView().setVisibility(View.INVISIBLE);
        }else {
            mEmptyLayout.getLlIcon().setVisibility(View.VISIBLE);
            mEmptyLayout.getWxFirstTextView().setVisibility(View.VISIBLE);
            mEmptyLayout.getWxSecondTextView().setVisibility(View.VISIBLE);
        }
        execEmptyView();
    }


    public View getmHeadView() {
        return mHeadView;
    }

    public View getmHeadViewWithList() {
        return mHeadViewWithList;
    }

    public View getmFootView() {
        return mFootView;
    }

    public View getmEmptyView() {
        return mEmptyView;
    }

    public WxQuickEmptyView getmEmptyLayout() {
        return mEmptyLayout;
    }

    public SwipeRefreshLayout getmSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }


    /**
     * Returns null when there is no head view, instead of throwing.
     */
    protected final <T extends View> T domHeadView(int id) {
        if(mHeadView == null){
            return null;
        }
        return (T) mHeadView.findViewById(id);
    }



    /**
     * The hooks below apply only when isUserControl is false.
     */
    protected boolean setHeaderAndEmpty(){
        return true;
    }

    protected boolean setLoadEnable(){
        return true;
    }

    protected boolean setRefreshEnable(){
        return true;
    }

    protected int setItemResoureId(){
        return 0;
    }

    protected boolean setUseEmpty(){
        return true;
    }

    @Override
    protected  int getLayoutResId(){
        // Builds a new control from initWxQuickParams on each call, replacing any earlier one,
        // before returning the layout id.
        mBaseControl = initWxQuickParams().getQuickControl();
        return mBaseControl.getLayoutResId();
    }

    /**
     * Layout id for the header that setList adds with the first non-empty list; 0 means none.
     */
    protected int addHeadViewWithList(){
        return 0;
    }

    public String setAppTitle(){
        return  mBaseControl.getAppTitle();
    }

    /**
     * Hook-driven setup. If either loading or refreshing is enabled, the spinner starts and both
     * listeners are registered.
     */
    protected void initRecyclerView() {

        if (null == mRecyclerView) {
            return;
        }

        if (null != getAdapter()) {
            getAdapter().setHeaderAndEmpty(setHeaderAndEmpty());
            getAdapter().setLoadMoreView(new CustomLoadMoreView());
            mRecyclerView.setAdapter(getAdapter());
        }

        if (null != mRecyclerView) {
            if(setLoadEnable() || setRefreshEnable()) {
                mSwipeRefreshLayout.setRefreshing(true);
                mSwipeRefreshLayout.setOnRefreshListener(this);
                getAdapter().setOnLoadMoreListener(this, mRecyclerView);
            }
            if(!setRefreshEnable()){
                mSwipeRefreshLayout.setEnabled(false);
            }else {
                mSwipeRefreshLayout.setRefreshing(setRefreshEnable());
            }
            getAdapter().setEnableLoadMore(setLoadEnable());
            // A layout id takes priority, and setHeadView supplies the view only when no id is
            // given.
            mHeadView = inflateView(setHeadViewId());
            if(mHeadView == null){
                mHeadView = setHeadView();
            }
            mHeadViewWithList = inflateView(addHeadViewWithList());
            mFootView = setFootView();
            execHeadView();
            execFootView();
            execHeadViewWithList();
            if (mHeadView != null) getAdapter().addHeaderView(mHeadView);
            if (mFootView != null){
                if (!setHeaderAndEmpty()){
                    getAdapter().addFooterView(mFootView);
                }else getAdapter().addFooterView(mFootView);
            }
        }
    }

    /**
     * Called after mHeadViewWithList is inflated and before setList attaches it, so an override
     * can bind its child views.
     */
    protected void execHeadViewWithList() {
        if (mHeadViewWithList == null){
            return;
        }
    }
}
