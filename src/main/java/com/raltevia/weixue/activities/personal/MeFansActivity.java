/*
 * Shows a paged list of users for the user id passed in the launching intent. MeService fills a
 * shared MeFansUsers holder, and the adapter reads that data through fansList. The first page
 * loads on creation. Scrolling to the bottom while idle requests the next page, and a header pull
 * resets the page counter and the holder before loading again. The isLoading and isLoadOver flags
 * stop scroll-triggered loads while a request is pending or once the holder's total page count has
 * been reached.
 */
package com.raltevia.weixue.activities.personal;

import android.os.Bundle;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.UserListAdapter;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.entity.MeFansUsers;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.MeService;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表·页面
 */
@InjectedActivity
@ContentLayout(value = R.layout.me_fans_layout)
public class MeFansActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener ,PullToRefreshView.OnHeaderRefreshListener{
    private MeService mMeService;
    
    @ViewInject(value = R.id.fans_lv)
    private ListView fansLV;
    @ViewInject(value = R.id.pull_refresh_view)
    private PullToRefreshView pullToRefreshView;
    /**
     * The adapter keeps this exact list, so it is refilled in place rather than replaced.
     */
    private List<User> fansList = new ArrayList<User>();
    
    private UserListAdapter adapter;
    /**
     * Last page requested; it starts at 0 and loadData increments it before sending, so the first
     * request is for page "1".
     */
    private int pageNum;
    private String user_id;
    
    /**
     * Set true before each request and false in its callback; together with isLoadOver it gates
     * loads from scrolling.
     */
    private boolean isLoading;
    private boolean isLoadOver;
    
    /**
     * Passed to every getFans call as the result target; the callback reads the total page count
     * and the user list from it.
     */
    private MeFansUsers mMeFansUsers = new MeFansUsers();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        TitleBarUtils.setBackEnabled(this, true);
        TitleBarUtils.setTitle(this, "粉丝");
    }

    private void initData() {
    	mMeService = new MeService(this);
        user_id = getIntent().getStringExtra("user_id");
        Log.d("nyb", "user_id"+user_id);
        adapter = new UserListAdapter(this, fansList);
        fansLV.setAdapter(adapter);
        loadData(true);
    }

	private void initListener() {
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
        fansLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            	Log.d("onScrollStateChanged", "执行");
                // With 20 rows, reaching a last visible position of 19 after the scroll settles
                // triggers the next page.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading && !isLoadOver) {
                    // 判断是否滚动到底部
                    if (view.getLastVisiblePosition() >= view.getCount() - 1) {
                    	Log.d("nyb", "开始加载");
                    	// 加载更多功能的代码  
                        loadData(false);
                    }
                }  
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
    
    private void loadData(boolean isRefresh) {
    	isLoading = true;
    	// The page is sent as a string; with pageNum at 2 the request is for page "3", and pageNum
    	// stays 3 whatever the response.
    	mMeService.getFans(this, user_id, "" + (++pageNum), new AbsService.ServiceCallback() {
			@Override
			public void callback(Object... objs) {
				isLoading = false;
				// If total_page is 3, the callback for page 3 sets isLoadOver and scrolling stops
				// loading.
				if(pageNum >= mMeFansUsers.getTotal_page()){
					isLoadOver = true;
				}
				pullToRefreshView.onHeaderRefreshComplete(true);
                pullToRefreshView.onFooterRefreshComplete(false);
				// Replaces the shown rows with the holder's whole user list instead of appending
				// the new page.
				fansList.clear();
				fansList.addAll(mMeFansUsers.getUser());
				adapter.notifyDataSetChanged();
			}
		}, mMeFansUsers, isRefresh);
    }
    
	private void reLoad() {
		// Empties the holder's users and resets the counter so the next request starts again at
		// page "1".
		mMeFansUsers.getUser().clear();
		// 从第一页重新加载
		pageNum = 0;
		isLoadOver = false;
		loadData(false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
    	pullToRefreshView.removeFooterView();
    	reLoad();
	}
}
