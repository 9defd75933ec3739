/*
 * Shows one category of a club's shared posts (voice, video, document, note or favourites), chosen
 * by the "type" and "club" intent extras. init maps the type to a title and a prompt word, wires
 * the pull-to-refresh view and the adapter over postList's post list, then calls load for the
 * first page. Each service callback stops the refresh indicators, shows the total count with the
 * number in red, and on success caches the posts in ApplicationInfo under POST_LIST_TAG before
 * refreshing the list. The screen observes ShareFragment.observable so a deleted share is dropped
 * from the list, and onDestroy clears the cache and unregisters.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PostListAdapter;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.PostList;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;

/**
 * 学友圈详细数据（微学，收藏，文档，语音，视频，笔记）
 */
@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_detail_data_activity)
public class SchMRingDetailDataActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    @ViewInject(value = R.id.rootview)
    private RelativeLayout rootView;
    @ViewInject(value = R.id.totle_data_num)
    private TextView dataNumTV;
    /**
     * First %s is the total count, second is the prompt word: a total of 12 with "语音" gives
     * "共有12个语音".
     */
    private String dataNumFormat = "共有%s个%s";
    @ViewInject(value = R.id.school_mate_ring_detail_data_lv)
    private ListView activeLV;
    @ViewInject(value = R.id.school_mate_ring_detailed_ptrfv1)
    private PullToRefreshView pullToRefreshView;
    private ClubPostService service;
    private PostListAdapter dataAdapter;
    private Club currentClub;
    /**
     * ApplicationInfo key for the cached post list; load replaces the entry and onDestroy clears
     * it.
     */
    public static final String POST_LIST_TAG = "POST_LIST_TAG";
    private int currentPosition;
    private PostList postList = new PostList();
    private boolean isLoading;
    /**
     * Starts at 0 and is post-incremented in load, so the first request asks for page 0 and the
     * next for page 1.
     */
    private int page_num;
    private boolean isLoadOver;
    /**
     * Filled from the "type" extra in init and compared in load to pick which list to request.
     */
    private String dataType = "";
    private String title = "";
    private int detailedPageNum;
    private String promptPart = "";
    /**
     * Type value that selects the favourites list instead of one of the ShareTypeConstants
     * entries.
     */
    private String fav_type = "fav";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Registered before anything loads so delete events reach update; onDestroy removes this
        // registration from the shared observable.
        ShareFragment.observable.addObserver(this);
        dataType = getIntent().getStringExtra("type");
        currentClub = (Club) getIntent().getSerializableExtra("club");
        // If the type is empty or matches no branch, title stays empty and initView falls back to
        // "微学".
        if (!StringUtils.isEmpty(dataType)) {
            if (dataType.equals(ShareTypeConstants.TYPES[2]))//语音
            {
                title = "语音";
                promptPart = "语音";
            } else if (dataType.equals(ShareTypeConstants.TYPES[3]))//视频
            {
                title = "视频";
                promptPart = "视频";
            } else if (dataType.equals(ShareTypeConstants.TYPES[6]))//文档
            {
                title = "文档";
                promptPart = "文档";
            } else if (dataType.equals(ShareTypeConstants.TYPES[0]))//笔记
            {
                title = "笔记";
                promptPart = "笔记";
            } else if (dataType.equals(fav_type))//我的收藏
            {
                title = "我的收藏";
                promptPart = "收藏";
            }

        }
        // Order matters: the adapter built in initData must exist before load's callback calls
        // notifyDataSetChanged on it.
        initView();
        initData();
        load();
    }

    private void initView() {
        TitleBarUtils.showBack(this, true);
        if (StringUtils.isEmpty(title))
            title = "微学";
        TitleBarUtils.setTitle(this, title);
    }

    private void initData() {
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        service = new ClubPostService(this);
        // The adapter holds the list from postList.getPost(); update removes entries from that
        // same list and then notifies the adapter.
        dataAdapter = new PostListAdapter(this, postList.getPost());
        activeLV.setAdapter(dataAdapter);
    }

    public void load() {
        isLoading = true;
        // Favourites use getClubFavList, notes use getClubNoteList, and every other type goes to
        // getClubFileList with the type passed along; all three callbacks handle the result the
        // same way.
        if (dataType.equals(fav_type))//我的收藏
        {
            // page_num++ sends the current page and advances the counter for the next call.
            service.getClubFavList(this, postList, page_num++, currentClub.getClub_id(), new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... params) {
                    // The refresh indicators are stopped and the prompt updated before the success
                    // check, so they also settle when the request fails.
                    pullToRefreshView.onHeaderRefreshComplete(true);
                    pullToRefreshView.onFooterRefreshComplete(false);
                    isLoading = false;
                    setPrompt();
                    // params[0] carries the success flag and is unboxed from Boolean here.
                    boolean isSuccess = (boolean) params[0];
                    if (isSuccess) {
                        // isLoadOver is set once detailedPageNum reaches the total page count;
                        // with detailedPageNum at 0 this holds only when total_page is 0.
                        if (detailedPageNum >= postList.getTotal_page())
                            isLoadOver = true;
                        // A total page count of 0 means nothing came back, so the cache and the
                        // list are left as they were.
                        if (postList.getTotal_page() != 0) {
                            // The old entry is cleared first so the cache holds only the current
                            // list.
                            ApplicationInfo.getInstance().clear(POST_LIST_TAG);
                            ApplicationInfo.getInstance().saveTempData(POST_LIST_TAG, postList.getPost());
                            dataAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } else {
            if (dataType.equals(ShareTypeConstants.TYPES[0]))//笔记
            {
                service.getClubNoteList(this, postList, page_num++, currentClub.getClub_id(), new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... params) {
                        pullToRefreshView.onHeaderRefreshComplete(true);
                        pullToRefreshView.onFooterRefreshComplete(false);
                        isLoading = false;
                        setPrompt();
                        boolean isSuccess = (boolean) params[0];
                        if (isSuccess) {
                            if (detailedPageNum >= postList.getTotal_page())
                                isLoadOver = true;
                            if (postList.getTotal_page() != 0) {
                                ApplicationInfo.getInstance().clear(POST_LIST_TAG);
                                ApplicationInfo.getInstance().saveTempData(POST_LIST_TAG, postList.getPost());
                                dataAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            } else {
                service.getClubFileList(this, postList, page_num++, currentClub.getClub_id(), dataType, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... params) {
                        pullToRefreshView.onHeaderRefreshComplete(true);
                        pullToRefreshView.onFooterRefreshComplete(false);
                        isLoading = false;
                        setPrompt();
                        boolean isSuccess = (boolean) params[0];
                        if (isSuccess) {
                            if (detailedPageNum >= postList.getTotal_page())
                                isLoadOver = true;
                            if (postList.getTotal_page() != 0) {
                                ApplicationInfo.getInstance().clear(POST_LIST_TAG);
                                ApplicationInfo.getInstance().saveTempData(POST_LIST_TAG, postList.getPost());
                                dataAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        }
    }

    private void setPrompt() {
        // For "共有12个语音" (7 characters) the span runs from 2 to 4, which covers "12"; these offsets
        // bracket the number when the prompt word has two characters.
        String totle_num_str = String.format(dataNumFormat, postList.getTotal_num(), promptPart);
        SpannableString spannableString = SpanUtils.colorSpan(totle_num_str, 2, totle_num_str.length() - 3,
                Color.RED);
        dataNumTV.setText(spannableString);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    /**
     * Pulling down removes the footer view and then calls reLoadDetailed.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pullToRefreshView.removeFooterView();
        reLoadDetailed();
    }

    private void reLoadDetailed() {

    }


    /**
     * Action "2002" reports a deleted share. contains uses Post equality, and if the post is not
     * in the list nothing changes.
     */
    @Override
    public void update(EventMessage message) {
        String msg = message.getAction();
        if (EventKeys.build("2002").equals(msg)) {
            //分享被删除时从列表中移除
            Post post = (Post) message.getObject("share");
            if (postList.getPost().contains(post)) {
                postList.getPost().remove(post);
                dataAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The cache entry is cleared and this screen unregistered so the static observable no longer
     * holds the finished activity.
     */
    @Override
    protected void onDestroy() {
        ApplicationInfo.getInstance().clear(POST_LIST_TAG);
        ShareFragment.observable.deleteObserver(this);
        super.onDestroy();
    }
}
