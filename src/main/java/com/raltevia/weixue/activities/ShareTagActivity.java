/*
 * Shows a paged, pull-to-refresh list of shares, loading either a collection feed or a tag feed
 * depending on whether the launching intent carried a Tag, and for a tag feed with an enterprise
 * id, that enterprise's knowledge list. Each load increments pageNum, sends it as page_num and
 * lets a service fill the shared mShareList. Each callback then ends the refresh animations,
 * clears isLoading, sets isLoadOver once pageNum reaches the total page count, and replaces the
 * adapter data with mShareList while caching it under the tag key. Scrolling near the bottom
 * requests the next page, and a header pull clears the list and restarts from page 1. The activity
 * also listens on ShareFragment.observable: it opens a tag popup for events aimed at it while
 * visible, and it drops removed shares.
 */
package com.raltevia.weixue.activities;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareList;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntKMService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.core.TagRegistry;

@InjectedActivity
@ContentLayout(value = R.layout.share)
public class ShareTagActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    /**
     * Used in three places: as the key for cached data in ApplicationInfo, as the key removed from
     * TagRegistry on destroy, and as the value compared with an event's "4003" entry, so only
     * popups addressed to this screen open.
     */
    private String tag = "ShareTagActivity";

    private Tag shareTag;

    /**
     * Set once in initData; the scroll listener and header refresh test shareTag directly instead.
     */
    private boolean isTag;

    @ViewInject(value = R.id.function_menu_left)
    private LinearLayout titleView;

    @ViewInject(value = R.id.share_pull_refresh_view)
    private PullToRefreshView pullToRefreshView;

    @ViewInject(value = R.id.shareList)
    private ListView shareLV;

    private NewShareAdapter shareAdapter;

    private EmptyDataView emptyDataView;

    ShareService shareService;

    /**
     * isLoading stops repeated onScroll calls from starting overlapping requests; isLoadOver stops
     * paging after the last page; pageNum counts pages already requested and starts at 0.
     */
    private boolean isLoading;
    private boolean isLoadOver;
    private int pageNum;

    /**
     * A single container is passed into every service call and read back in the callbacks, so all
     * load paths share it.
     */
    private ShareList mShareList = new ShareList();

    private TagPopWindow window;

    private Share share;

    /**
     * True only between onResume and onPause; update uses it so the tag popup never opens over
     * another screen.
     */
    private boolean isShow;

    private String titleName = "";

    private String entId = "";

    EntKMService mEntKMService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Services must exist before initData, because initData starts the first load immediately.
        init();
    }

    private void init() {
        shareService = new ShareService(this);
        mEntKMService = new EntKMService(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Paired with the unregister in onDestroy; registration is what makes update receive
        // events.
        ShareFragment.observable.register(this);
        emptyDataView = new EmptyDataView(this);
        TitleBarUtils.showBack(this, true);
        // 默认标题，后面会改变
        TitleBarUtils.setTitle(this, "标签收藏列表");

    }

    private void initData() {
        this.titleName = getIntent().getStringExtra("title");
        this.shareTag = (Tag) getIntent().getSerializableExtra("tag");
        this.entId = getIntent().getStringExtra("ent_id");
        if (!StringUtils.isEmpty(this.titleName)) {
            TitleBarUtils.setTitle( this, this.titleName);
        }
        shareAdapter = new NewShareAdapter();
        // A missing "tag" extra leaves shareTag null, so the screen falls back to the collection
        // feed at /msi/list_share_collect.php.
        isTag = (shareTag != null);
        shareLV.setAdapter(shareAdapter);
        if (isTag) {
            loadDataFromTag();
        } else {
            loadData();
        }
    }

    private void initListener() {
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        shareLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Worked example: first visible 8, visible 5, total 15 gives 13 >= 13 and 15 > 5,
                // so the next page loads. Requiring total > visible keeps a list that already fits
                // on screen from paging by itself.
                if (!isLoading && !isLoadOver && (firstVisibleItem + visibleItemCount >= totalItemCount - 2 && totalItemCount > visibleItemCount)) {

                    if (shareTag != null) {
                        loadDataFromTag();
                        shareAdapter.notifyDataSetChanged();
                    } else {
                        loadData();
                        shareAdapter.notifyDataSetChanged();
                    }

                } else if (isLoadOver && firstVisibleItem + visibleItemCount == totalItemCount) {

                }
            }
        });
    }

    private void loadData() {

        isLoading = true;
        RequestParams params = new RequestParams();
        // page_num is computed before the increment, so the sent value and the pageNum given to
        // the service are the same page; the first call sends "1".
        params.put("page_num", pageNum + 1 + "");
        pageNum++;
        shareService.getShareForPage(mShareList, pageNum, params, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objs) {
                pullToRefreshView.onHeaderRefreshComplete(true);
                pullToRefreshView.onFooterRefreshComplete(false);
                isLoading = false;
                // Example: with total_page 3, pageNum is 3 after the third request, so isLoadOver
                // turns true and scrolling stops requesting more.
                if (pageNum >= mShareList.getTotal_page()) {
                    isLoadOver = true;
                }
                if (mShareList != null && mShareList.getShare() != null
                        && mShareList.getShare().size() > 0) {
                    // The adapter is given the whole list each time, and the cache for this tag
                    // key is cleared before being refilled, so it mirrors what is displayed.
                    shareAdapter.replaceAll(mShareList.getShare());
                    ApplicationInfo.getInstance()
                            .clear(tag)
                            .saveTempData(tag, shareAdapter.getData());
                }
            }

        }, this, emptyDataView, "/msi/list_share_collect.php", true);
    }

    private void loadDataFromTag() {
        isLoading = true;
        RequestParams params = new RequestParams();
        params.put("page_num", pageNum + 1 + "");
        pageNum++;
        // A tag id of 0 sends no tag_id parameter at all.
        if (shareTag.getTag_id() != 0) {
            params.put("tag_id", shareTag.getTag_id() + "");
        }
        // 有企业id时展示该企业下的知识
        if (!StringUtils.isEmpty(entId)) {
            params.put("ent_id", entId);
            mEntKMService.getEntKnowledgeList(this, mShareList, params, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... objs) {
                    pullToRefreshView.onHeaderRefreshComplete(true);
                    pullToRefreshView.onFooterRefreshComplete(false);
                    isLoading = false;
                    if (pageNum >= mShareList.getTotal_page()) {
                        isLoadOver = true;
                    }
                    if (mShareList != null && mShareList.getShare() != null
                            && mShareList.getShare().size() > 0) {
                        shareAdapter.replaceAll(mShareList.getShare());
                        ApplicationInfo.getInstance()
                                .clear(tag)
                                .saveTempData(tag, shareAdapter.getData());
                        shareAdapter.notifyDataSetChanged();
                    }
                }

            }, emptyDataView);
        } else {
            shareService.getShareForPage(mShareList, pageNum, params, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... objs) {
                    pullToRefreshView.onHeaderRefreshComplete(true);
                    pullToRefreshView.onFooterRefreshComplete(false);
                    isLoading = false;
                    if (pageNum >= mShareList.getTotal_page()) {
                        isLoadOver = true;
                    }
                    if (mShareList != null && mShareList.getShare() != null
                            && mShareList.getShare().size() > 0) {
                        shareAdapter.replaceAll(mShareList.getShare());
                        ApplicationInfo.getInstance()
                                .clear(tag)
                                .saveTempData(tag, shareAdapter.getData());
                        shareAdapter.notifyDataSetChanged();
                    }
                }

            }, this, emptyDataView, "/msi/list_user_tag_share.php", true);
        }

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Emptying the list and setting pageNum to 0 makes the next load request page 1 and start
        // the display over.
        if (mShareList.getShare() != null && mShareList.getShare().size() > 0) {
            mShareList.getShare().clear();
        }
        pageNum = 0;
        isLoadOver = false;

        if (shareTag != null) {
            loadDataFromTag();
        } else {
            loadData();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        ShareFragment.observable.unregister(this);
        TagRegistry.remove(tag);
    }

    @Override
    protected void onResume() {
        isShow = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isShow = false;
        super.onPause();
    }

    @Override
    public void update(EventMessage msg) {

        String mark = msg.getEventId();

        // The popup opens only when the screen is visible, the event id equals key "2001", and the
        // event's "4003" value equals this screen's tag.
        if (isShow && EventKeys.key("2001").equals(mark) && tag.equals(msg.get("4003"))) {
            share = (Share) msg.get("share");

            TagPopWindow window = new TagPopWindow.Builder()
                    .context(this)
                    .share(share)
                    .callBack(new TagPopWindow.TagCallBack() {
                        @Override
                        public void saveSucced(TagPopWindow window) {
                            if (shareAdapter != null) {
                                shareAdapter.notifyDataSetChanged();
                            }
                        }
                    })
                    .build();
            window.init();
            // The popup is anchored to the title bar's left menu view.
            window.show(titleView);

        }

        // Removal is not gated on isShow, so a share removed elsewhere is already gone when the
        // user returns here.
        if (EventKeys.key("2002").equals(mark) && shareAdapter != null) {
            Share share = (Share) msg.get("share");
            // contains and remove depend on how Share defines equality.
            if (share != null && shareAdapter.getData().contains(share)) {
                shareAdapter.getData().remove(share);
            }
            shareAdapter.notifyDataSetChanged();
        }

    }


}
