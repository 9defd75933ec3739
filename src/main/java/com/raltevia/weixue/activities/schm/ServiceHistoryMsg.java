/*
 * Shows a service account's older messages. It loads one page on open and another each time the
 * user stops scrolling at the top. getPostNews marks a load in progress, fetches a page for
 * serviceId, puts its posts before the current rows and keeps the view at the join between new and
 * old rows. isloading blocks overlapping loads, totalPage limits how far back loading goes, and
 * isFirstLoading keeps the "load more" text hidden during the first load.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PushPostAdapter;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.PostList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(R.layout.service_history_msg)
public class ServiceHistoryMsg extends BaseActivity {
    private String serviceId;
    @ViewInject(R.id.lv_service_history)
    private ListView lv_history;
    @ViewInject(R.id.tv_service_loadmore)
    private TextView tv_loadMore;
    private PushPostAdapter adapter;
    private List<Post> pushPostList;

    private boolean isloading = false; // 记录是否为加载数据
    private boolean isFirstLoading = true;

    private ServiceApi api;
    /**
     * Zero until the first response arrives.
     */
    private int totalPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            this.serviceId = intent.getStringExtra("SERVICE_ID");
            init();
        } catch (Exception e) {

        }
    }

    private void init() {
        initDate();
        initView();

    }

    private void initDate() {
        api = new ServiceApi(this);
        pushPostList = new ArrayList<Post>();
        adapter = new PushPostAdapter(this, pushPostList);
        lv_history.setAdapter(adapter);
        lv_history.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {
                // 滚动到顶部时加载更早的消息
                if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && absListView.getFirstVisiblePosition() == 0) {
                    // Loads only when no request is pending and pages remain. With totalPage 3, a
                    // getPageNum() of 3 passes (2 < 3), while 4 stops (3 < 3 is false).
                    if (!isloading && api.getPageNum() - 1 < totalPage) {
                        // From now on showLoad may show the loading text.
                        isFirstLoading = false;
                        getPostNews();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int arg1, int arg2,
                                 int arg3) {

            }
        });
    }

    public void initView() {

        TitleBarUtils.setBackText(this, "返回");
        TitleBarUtils.setTitle(this, "历史消息");
        getPostNews();
    }

    private void getPostNews() {
        isShowLoad();
        api.getHistoryPostNews(this, serviceId,
                new SplitSimpleServiceCallback<PostList>() {

                    @Override
                    public void callOnUiThread(PostList postList) {
                        if (postList != null) {
                            for (int i = 0; i < postList.getPost().size(); i++) {
                                Post post = postList.getPost().get(i);
                                if (post != null) {

                                    // Inserting each post at index 0 reverses the page and places
                                    // it above the rows already shown: a page [A, B, C] becomes C,
                                    // B, A ahead of the older list.
                                    pushPostList.add(0, post);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Clears isloading so scroll-to-top loading can run again.
                            notShowLoad();
                            totalPage = postList.getTotal_page();
                            // Selecting size - 1 shows the last newly added row, so the view stays
                            // near where the user was; with 10 new posts, that is row 9.
                            setPostion(postList.getPost().size());
                            // After each successful page, the api's progress dialog flag is turned
                            // off.
                            api.setShowProgressDialog(false);
                        } else {
                            // A null page still clears isloading, so scrolling to the top can
                            // retry.
                            notShowLoad();
                        }
                    }
                }, "", "");
    }

    private void setPostion(int size) {
        lv_history.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        lv_history.setSelection(size - 1);

    }

    private void isShowLoad() {
        isloading = true;
        showLoad();
    }

    private void notShowLoad() {
        isloading = false;
        showLoad();
    }

    /**
     * tv_loadMore is visible only while a load is running and that load is not the first one.
     */
    private void showLoad() {
        if (isloading && isFirstLoading == false) {
            tv_loadMore.setVisibility(View.VISIBLE);
        } else {
            tv_loadMore.setVisibility(View.GONE);
        }
    }

}
