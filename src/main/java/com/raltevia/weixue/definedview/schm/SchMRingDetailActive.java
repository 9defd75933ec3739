/*
 * Shows a club's activity posts in a pull-to-refresh list. The owner sets the club with
 * setCurrentClubPosition, and onChecked then runs load the first time the list is empty. load
 * requests the next page into the shared postList, appends its posts, marks every held post with
 * type "A", caches posts under POST_LIST_TAG and rebuilds the adapter. A header pull runs
 * reLoadDetailed, which fetches page 1 into a fresh PostList and, on success, replaces the list,
 * cache and adapter. detailedPageNum is advanced before each request and stepped back on failure,
 * and onDestory clears the cached posts.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PostListAdapter;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.PostList;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.ReferTypeHelper;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.EmptyDataView;

import java.util.ArrayList;
import java.util.List;

public class SchMRingDetailActive extends SchMRingDetailAbsLoadView implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private RelativeLayout rootView;
    private ListView activeLV;
    private PostListAdapter activeAdapter;
    private PullToRefreshView pullToRefreshView;
    private EmptyDataView emptyDataView;
    private ClubPostService service;
    private Context mContext;
    /**
     * Last page requested; 0 before any load, so the first request asks for page 1.
     */
    private int detailedPageNum;
    private boolean isLoading;
    private boolean isLoadOver;
    private Club currentClub;
    private List<Post> clubPostLists = new ArrayList<>();
    private PostList postList = new PostList();
    /**
     * Set the first time isNeedLoad returns true, so the first load runs at most once even if it
     * brings back no posts.
     */
    private boolean isChecked;
    private int currentPosition;
    public static final String POST_LIST_TAG = "POST_LIST_TAG";

    public SchMRingDetailActive(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SchMRingDetailActive(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SchMRingDetailActive(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.school_mate_ring_detail_active, this);
        rootView = (RelativeLayout)findViewById(R.id.rootview);
        activeLV = (ListView) findViewById(R.id.school_mate_ring_detailed_active_lv);
        pullToRefreshView = (PullToRefreshView) findViewById(R.id.school_mate_ring_detailed_ptrfv1);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        // The context must be an Activity, since it is cast here and on every service call.
        emptyDataView = new EmptyDataView((Activity) mContext,rootView);
        service = new ClubPostService(mContext);
    }

    /**
     * Must be called before load or reLoadDetailed, which read currentClub's id.
     */
    public SchMRingDetailActive setCurrentClubPosition(Club club, int currentPosition){
        this.currentPosition = currentPosition;
        currentClub = club;
        return this;
    }

    @Override
    public boolean isNeedLoad() {
        // True only while no posts are held and no check has happened; the flag flips on that
        // call, so a second call returns false.
        if(ListUtils.isEmpty(clubPostLists) && !isChecked){
            isChecked = true;
        }else {
            return false;
        }
        return true;
    }

    @Override
    public void load() {
        isLoading = true;
        // The pre-increment requests the next page, e.g. 0 becomes 1; the callback then reads the
        // results from postList.
        service.getSchoolMateRingActivity((Activity) mContext, postList, currentClub.getClub_id(),
                ++detailedPageNum, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... objects) {

                        // Both refresh indicators are ended before the result is checked, so a
                        // failed request also stops the refresh state.
                        pullToRefreshView.onHeaderRefreshComplete(true);
                        pullToRefreshView.onFooterRefreshComplete(false);
                        isLoading = false;
                        if ((Boolean) objects[0]) {
                            // Once the requested page reaches the reported total, e.g. page 3 of
                            // 3, isLoadOver is set.
                            if (detailedPageNum >= postList.getTotal_page()) {
                                isLoadOver = true;
                            }

                            // A total of 0 pages appends nothing and leaves the adapter untouched.
                            if(postList.getTotal_page() != 0){
                                // A refer type of "L" clears the shared ReferTypeHelper instance
                                // before the posts are added.
                                if("L".equals(postList.getRefer_type())){
                                    ReferTypeHelper.getInstance().clear();
                                }
                                clubPostLists.addAll(postList.getPost());
                                // Only this page's posts are cached here, while reLoadDetailed
                                // caches the whole held list.
                                ApplicationInfo.getInstance().saveTempData(POST_LIST_TAG,postList.getPost());
                                // Every held post is marked again, not only the new ones.
                                for(Post item :clubPostLists){
                                    item.setPost_type("A");
                                }
                                activeAdapter = new PostListAdapter(mContext, clubPostLists);
                                activeLV.setAdapter(activeAdapter);
                            }
                            if(postList.getShare_msg_num()>0){

                            }
                        } else {
                            // Undoes the increment so the next load asks for the same page again.
                            detailedPageNum --;
                        }
                    }
                },emptyDataView);
    }

    private void reLoadDetailed(){
        detailedPageNum = 0;

        isLoading = true;
        // Results go into a separate PostList so the current posts stay shown until the request
        // succeeds.
        final PostList newPostList = new PostList();
        service.getSchoolMateRingActivity((Activity) mContext, newPostList, currentClub.getClub_id(),
                ++detailedPageNum, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objects) {

                pullToRefreshView.onHeaderRefreshComplete(true);
                pullToRefreshView.onFooterRefreshComplete(false);
                isLoading = false;
                if ((Boolean) objects[0]) {
                    // The old posts, the old page's list and the cache are cleared only after
                    // success, then the new PostList becomes the shared one.
                    clubPostLists.clear();
                    postList.getPost().clear();
                    ApplicationInfo.getInstance().clear(POST_LIST_TAG);
                    postList = newPostList;
                    if (detailedPageNum >= postList.getTotal_page()) {
                        isLoadOver = true;
                    }
                    if(postList.getTotal_page() != 0){
                        if("L".equals(postList.getRefer_type())){
                            ReferTypeHelper.getInstance().clear();
                        }
                        clubPostLists.addAll(postList.getPost());
                        for(Post item :clubPostLists){
                            item.setPost_type("A");
                        }
                        ApplicationInfo.getInstance().saveTempData(POST_LIST_TAG,clubPostLists);
                    }
                    // Unlike load, the adapter is rebuilt even when the total page count is 0, so
                    // an empty result empties the list.
                    activeAdapter = new PostListAdapter(mContext, clubPostLists);
                    activeLV.setAdapter(activeAdapter);
                } else {
                    // Failure drops the counter back to 0 while the old posts remain on screen.
                    detailedPageNum--;
                }
            }
        },emptyDataView);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // The footer is removed before reloading from page 1.
        pullToRefreshView.removeFooterView();
        reLoadDetailed();
    }

    public void onDestory() {
        // Clears the posts cached under POST_LIST_TAG by load and reLoadDetailed.
        ApplicationInfo.getInstance().clear(POST_LIST_TAG);
    }
}
