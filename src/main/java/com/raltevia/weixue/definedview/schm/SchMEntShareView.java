/*
 * Paged list of an enterprise's shares. The constructor loads page 1, and each scroll near the end
 * loads the next page through ShareService until the last page is reached. mLoading and mLoadOver
 * gate the requests, so only one runs at a time and none runs after the last page or after
 * onDestory. Each response refills the adapter from mShareList, the object handed to the service
 * call, and reload starts over at page 1 with a new one.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.net.http.params.RequestParams;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareList;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.share.ShareService;

import java.util.List;

/**
 * 企业号的分享列表：按页加载该企业的分享（/msi/list_ent_share.php），滚到底加载下一页。
 * 有标题的页面（withTitle）把分享人的主页入口关掉
 */
public class SchMEntShareView extends LinearLayout {

    private final Activity mActivity;
    private final String mEntId;
    private final ShareService mShareService;
    private final NewShareAdapter mAdapter = new NewShareAdapter();
    private ShareList mShareList = new ShareList();
    private int mPageNum;
    private boolean mLoading;
    private boolean mLoadOver;

    public SchMEntShareView(Activity activity, String entId) {
        this(activity, entId, false);
    }

    public SchMEntShareView(Activity activity, String entId, boolean withTitle) {
        super(activity);
        mActivity = activity;
        mEntId = entId;
        mShareService = new ShareService(activity);
        mShareService.setEntId(entId);
        mAdapter.setEnterpriseId(entId);
        mAdapter.disallowGoToProfilePage(withTitle);
        ListView list = new ListView(activity);
        list.setAdapter(mAdapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // A load starts only when none is running, pages remain, the list already
                // overflows the screen, and the last visible row is within two of the end. With 20
                // rows and 8 visible, scrolling to first = 10 triggers it.
                if (!mLoading && !mLoadOver && total > visible && first + visible >= total - 2) {
                    load();
                }
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        load();
    }

    private void load() {
        mLoading = true;
        RequestParams params = new RequestParams();
        // The page number is incremented before the request, so the first call asks for page 1.
        params.put("page_num", (++mPageNum) + "");
        params.put("ent_id", mEntId);
        mShareService.getShareForPage(mShareList, mPageNum, params, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... data) {
                mLoading = false;
                // With total_page 3, the response for page 3 ends further loading.
                if (mPageNum >= mShareList.getTotal_page()) {
                    mLoadOver = true;
                }
                if (mShareList.getShare() != null && mShareList.getShare().size() > 0) {
                    // The adapter is replaced with everything mShareList holds after the call, not
                    // just the new page.
                    mAdapter.replaceAll(mShareList.getShare());
                }
            }
        }, mActivity, null, "/msi/list_ent_share.php", true);
    }

    public List<Share> getShares() {
        return mAdapter.getData();
    }

    public void notifiChange() {
        mAdapter.notifyDataSetChanged();
    }

    /** 页面关闭后不再翻页加载 */
    public void onDestory() {
        mLoadOver = true;
    }

    /** 从第一页重新加载 */
    public void reload() {
        mPageNum = 0;
        mLoadOver = false;
        mShareList = new ShareList();
        mAdapter.clear();
        load();
    }
}
