/*
 * Lists the user's lesson plans with paging, a search box and a 新增 button that opens the add-plan
 * screen. The overridden base-activity hooks read the title and keyword, set up the title bar,
 * bind PlanListAdapter to mLessonList, and issue the first loadDataSuper. Each reply replaces
 * mLessonList with that reply's plans, and comparing pageNum with mLearnIndex's total_page decides
 * isLoadOver. A "1005" broadcast resets paging through reLoadDataSuper and loads again from page
 * 1.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.learn.PlanListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.LearnIndex;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程规划
 */
@InjectedActivity
@ContentLayout(value=R.layout.learn_book_reading_list_layout)
public class LearnLessonReadingListActivity extends BaseActivity {
    @ViewInject(value=R.id.lv_book_list)
    private ListView bookListLV;
    @ViewInject(value=R.id.searchlayout)
    private SearchLayout searchLayout;
    private String keyword;
    private int pageNum;
    private LearnService mLearnService;
    private LearnIndex mLearnIndex;
    /**
     * Shared with PlanListAdapter; updated in place so the adapter sees every change.
     */
    private List<Plan> mLessonList;
    private PlanListAdapter adapter;
    private boolean isLoading;
    private boolean isLoadOver;
    private String TAG = "LearnLessonReadingListActivity";
    private String url = "";

    public LearnLessonReadingListActivity() {
        mLessonList = new ArrayList<Plan>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentDataSuper(Intent intent) {
        // title is inherited; when it is empty, initViewSuper falls back to 我的听课.
        title = getIntent().getStringExtra("title");
        keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    protected void initViewSuper() {
        TitleBarUtils.showBack(this,true);
        if(!StringUtils.isEmpty(title)){
            TitleBarUtils.setTitle(this,title);
        }else{
            TitleBarUtils.setTitle(this,"我的听课");
        }
        TitleBarUtils.setRightButton("新增", this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(LearnLessonReadingListActivity.this,LearnAddLessonPlanActivity.class);
                startActivity(intent);
            }
        });
        searchLayout.hideSelect();
        searchLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initDataSuper() {
        mLearnIndex = new LearnIndex();
        mLearnService = new LearnService(this);
        adapter = new PlanListAdapter(this,mLessonList);
        bookListLV.setAdapter(adapter);
        loadDataSuper();
    }

    @Override
    protected void initListenerSuper() {
          bookListLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  // The plan is read from the adapter list. No header view
                  // is added here, so position maps directly.
                  Plan mPlanEntity = mLessonList.get(position);
                  // A default Plan keeps the detail navigation working with that Plan's default
                  // refer id and type.
                  if(mPlanEntity == null){
                      mPlanEntity = new Plan();
                  }
                  StudyNavigation.gotoLessonDetail(LearnLessonReadingListActivity.this,""+mPlanEntity.getRefer_id(),mPlanEntity.getRefer_type());
              }
          });

        searchLayout.setOnSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(LearnLessonReadingListActivity.this,LearnOrBookSeachActivity.class);
                mIntent.putExtra("keyword", v.getTag().toString());
                mIntent.putExtra(LearnOrBookSeachActivity.RESOUSE,LearnOrBookSeachActivity.BOOK);
            }
        });

        bookListLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!isLoading && !isLoadOver) {
                    // Loads start when the last visible row is within three of the end, and only
                    // if the list is longer than the screen.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount - 3 && totalItemCount > visibleItemCount) {
                        loadDataSuper();
                        adapter.notifyDataSetChanged();
                    }
                }else if(isLoadOver && firstVisibleItem + visibleItemCount == totalItemCount){
                }
            }
        });
    }

    @Override
    protected void loadDataSuper() {
        isLoading = true;
        RequestParams mParams = new RequestParams();
        // Pre-increment: the first call sends page "1".
        mParams.addParam("page_num", "" + ++pageNum);
        // refer_type "L" limits the query to lessons; keyword is sent as read from the intent and
        // may be null.
        mParams.addParam("refer_type", "L");
        mParams.addParam("keyword",keyword);
        mParams.addParam("is_finish","-1");
        mLearnService.getMyLearnList(this, mLearnIndex, mParams, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... obj) {
                if(obj != null && obj.length>0){
                    // This local shadows the field; the list is filled from the reply object,
                    // while the total_page check below reads the field passed to getMyLearnList.
                    LearnIndex mLearnIndex = (LearnIndex)obj[0];
                    // Each reply replaces the list instead of appending to it.
                    mLessonList.clear();
                    mLessonList.addAll(mLearnIndex.getLesson_plan());
                } else {
                    // A reply without data rolls pageNum back, so the next load asks for the same
                    // page again.
                    pageNum--;
                }
                isLoading = false;
                // Example: with total_page 2, the reply to page 2 sets isLoadOver and scroll
                // loading stops.
                if (pageNum >= mLearnIndex.getTotal_page()) {
                    isLoadOver = true;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 forwards the picked book's id, name, author, ISBN, publisher, picture,
        // createUser and editPlanDate under book_ keys.
        if(requestCode == 0 && resultCode == RESULT_OK){
            Intent intent = new Intent();
            intent.putExtra("book_id", data.getIntExtra("id",0));
            intent.putExtra("book_name", data.getStringExtra("name"));
            intent.putExtra("book_author", data.getStringExtra("author"));
            intent.putExtra("book_isbn",data.getStringExtra("isbn"));
            intent.putExtra("book_publish",data.getStringExtra("publish"));
            intent.putExtra("book_pic",data.getStringExtra("pic"));
            intent.putExtra("createUser",data.getIntExtra("createUser",0));
            intent.putExtra("editPlanDate",data.getBooleanExtra("editPlanDate",false));
            setResult(RESULT_OK,intent);
            onBackLa();
        }
    }

    @Override
    protected void reLoadDataSuper() {
        // pageNum 0 makes the next request ask for page 1; clearing isLoadOver lets scrolling load
        // again.
        pageNum = 0;
        isLoadOver = false;
        mLearnIndex.clearAllListData();
        loadDataSuper();
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        String action = intent.getStringExtra("action");
        // Only the "1005" action triggers a reload; other actions are ignored.
        if("1005".equals(action)){
            reLoadDataSuper();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageLoader2.cancelRequests(TAG);
    }
}
