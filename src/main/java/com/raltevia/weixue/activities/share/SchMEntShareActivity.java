/*
 * Lists an enterprise's shares ("ENT" type) with pull-to-refresh and scroll-triggered paging, and
 * opens NewShareDetailActivity by share id when a row is tapped. The screen registers with
 * ShareFragment.observable on init and unregisters in onDestroy, so an ACTION_RELOAD_SHARE_LIST
 * event anywhere reloads it from page 1. pageNum, isLoading and isLoadOver coordinate paging.
 * loadData pre-increments pageNum and sets isLoading. Its callback clears isLoading, sets
 * isLoadOver once the last page is reached, and replaces the adapter contents with the whole of
 * mShareList's shares.
 */
package com.raltevia.weixue.activities.share;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.definedview.share.ShareCreateLayoutGrid;
import com.raltevia.weixue.entity.ShareList;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(R.layout.share)
public class SchMEntShareActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    private String tag = "SchMEntShareActivity";
    private NewShareAdapter shareAdapter;
    private ShareList mShareList = new ShareList();
    /**
     * The last page requested; 0 means none yet, so the first request after a reset is page 1.
     */
    private int pageNum;
    /**
     * True while a request is in flight; it blocks scroll loading and makes a pull-down return at
     * once.
     */
    private boolean isLoading;
    /**
     * Set once the last page has arrived; it stops scroll-triggered loading until a refresh or
     * reload resets it.
     */
    private boolean isLoadOver;
    private EmptyDataView emptyDataView;

    private ShareCreateLayoutGrid mShareCreateLayoutGrid;
    ShareService shareService;

    @ViewInject(R.id.shareList)
    private ListView shareLV;// 分享列表

    @ViewInject(R.id.share_pull_refresh_view)
    private PullToRefreshView pullToRefreshView;


    // 从上个界面传递过来的标题
    private String titleName = "";
    private String entID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    /**
     * Order matters: initView creates mShareCreateLayoutGrid, which initData needs for setEntID,
     * and initListener runs before the first load.
     */
    private void init() {

        ShareFragment.observable.register(this);

        shareService = new ShareService(this);
        shareService.setShareType("ENT");


        initView();
        initListener();
        initData();
    }

    private void initView() {

        mShareCreateLayoutGrid = new ShareCreateLayoutGrid(this);


        emptyDataView = new EmptyDataView(this);
        TitleBarUtils.showBack(this, true);
        TitleBarUtils.setTitle(this, "笔记");
        TitleBarUtils.setRightImage(R.drawable.top_add, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mShareCreateLayoutGrid.showPop(v);


            }
        });
    }

    private void initData() {


        // A non-empty "title" extra replaces the default title set in initView.
        titleName = getIntent().getStringExtra("title");


        entID = getIntent().getStringExtra("ent_id");
        mShareCreateLayoutGrid.setEntID(entID);




        if (!StringUtils.isEmpty(titleName)) {
            TitleBarUtils.setTitle(this, titleName);
        }

        shareAdapter = new NewShareAdapter();
        shareLV.setAdapter(shareAdapter);

        loadData();

    }

    private void initListener() {
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        shareLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the enterprise id along with the tapped share's id, so the detail screen
                // loads that share itself.
                NewShareDetailActivity.gotoShareDetail(view.getContext(), shareAdapter.getItem(position).getShareId(), entID);
            }
        });


        shareLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page loads when the list is within 2 rows of its end and is longer than
                // the screen. For example, 8 + 5 = 13 ≥ 14 − 2 triggers a load.
                if (!isLoading && !isLoadOver && firstVisibleItem + visibleItemCount >= totalItemCount - 2 && totalItemCount > visibleItemCount) {
                    // Sets isLoading immediately, so further scroll events do not start a second
                    // request for the same page.
                    loadData();
                    shareAdapter.notifyDataSetChanged();
                } else if (isLoadOver && firstVisibleItem + visibleItemCount == totalItemCount) {
                }

            }
        });
    }

    private void loadData() {
        isLoading = true;
        RequestParams requestParams = new RequestParams();

        // Pre-increment: after a reset to 0 this sends "1", and pageNum keeps that value for the
        // callback's last-page check.
        requestParams.put("page_num", (++pageNum) + "");
        requestParams.put("ent_id", entID);

        shareService.setShowProgressDialog(true);


        shareService.getShareForPage(mShareList, pageNum, requestParams, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... data) {
                        // Both refresh indicators are reset on every reply, whichever gesture
                        // started the load.
                        pullToRefreshView.onHeaderRefreshComplete(true);
                        pullToRefreshView.onFooterRefreshComplete(false);
                        isLoading = false;
                        // With 3 total pages, the reply to page 3 sets isLoadOver. A reported
                        // total of 0 also ends paging after page 1.
                        if (pageNum >= mShareList.getTotal_page()) {
                            isLoadOver = true;
                        }

                        // An empty result returns before this point, so the adapter and the cached
                        // data keep their previous contents.
                        if (mShareList == null || mShareList.getShare() == null || mShareList.getShare().size() <= 0) {
                            return;
                        }

                        shareAdapter.replaceAll(mShareList.getShare());

                        // Clears earlier data stored under this screen's tag and saves the
                        // adapter's current list in its place.
                        ApplicationInfo.getInstance().clear(tag).saveTempData(tag, shareAdapter.getData());
                    }
                }, this,

                emptyDataView, "/msi/list_ent_share.php", true);
    }

    /**
     * Unlike onHeaderRefresh, this reload does not check isLoading and clears the share list
     * without a null check.
     */
    private void reLoad() {
        shareService.isNetOk = NetworkUtils.isNetworkAvailable(this);
        pageNum = 0;
        isLoadOver = false;
        mShareList.getShare().clear();
        loadData();
    }



    /**
     * Left empty; paging is driven by the scroll listener instead.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull during a load only resets the indicator, so no second request starts.
        if (isLoading) {
            pullToRefreshView.onHeaderRefreshComplete(true);
            return;
        }
        if (mShareList.getShare() != null && mShareList.getShare().size() > 0) {
            mShareList.getShare().clear();
        }
        // The network state is recorded before each fresh load, as reLoad also does.
        shareService.isNetOk = NetworkUtils.isNetworkAvailable(this);
        pageNum = 0;
        isLoadOver = false;
        loadData();
    }


    @Override
    public void update(EventMessage message) {
        //这里可以通过message判断不同页面的更新信息
        String action = message.getAction();
        // Only the reload action is handled; other event actions are ignored.
        if (EventKeys.getKey("ACTION_RELOAD_SHARE_LIST").equals(action)) {
            reLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareFragment.observable.unregister(this);
        // Uses the same tag as the temporary-data cache written after each load.
        ImageLoader2.clear(tag);

    }
}
