/*
 * Shows a paged list of lessons under a search header and loads the next page as the user scrolls
 * near the end. init reads the intent extras, then sets the title, builds the adapter and starts
 * the first request, attaches listeners and installs the empty view, in that order. addHeadView
 * runs before initData, so the header is in place before setAdapter. loadData uses one of two
 * services: a personal-lessons query keyed by user_id, or a paged search posted to url with
 * keyword, user_id and order_type. Both paths rebuild mList, the list the adapter shares, from
 * mLessonList, while isLoading and isLoadOver gate the scroll trigger. When parent is "select",
 * choosing a lesson here or in the search screen returns its id, name and teacher to the caller.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.learn.LessonListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.LessonList;
import com.raltevia.weixue.entity.personal.PersonalHomeEntity;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.service.personal.PersonalService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示搜索结果列表；添加、选择 课程
 */
@InjectedActivity
@ContentLayout(value = R.layout.learn_lesson_list_layout)
public class LearnLessonListActivity extends BaseActivity {
    private String titleName;
    private String url;
    private String user_id;
    private String order_type;
    private String keyword;
    /**
     * Page of the last request; loadData increments it before sending, so the first request asks
     * for page 1.
     */
    private int pageNum;
    /**
     * "select" when the caller waits for a chosen lesson as a result; any other value, including
     * null, only browses.
     */
    private String parent;
    /**
     * True while a request is in flight; onScroll skips loading until the callback clears it.
     */
    private boolean isLoading;
    /**
     * Set once no further page is expected; from then on scrolling never requests again.
     */
    private boolean isLoadOver;
    private LessonListAdapter adapter;
    private PersonalService mService;
    private boolean mIsPersonal;
    private SearchLayout searchLayout;
    private LearnService mLearnService;
    /**
     * Passed to getLessonList on the search path and appended to on the personal path; each reply
     * rebuilds mList from its lesson list.
     */
    private LessonList mLessonList;
    /**
     * Request code for the search screen in select mode, matched in onActivityResult to forward
     * its pick.
     */
    private final int SELECT = 0x6c;

    @ViewInject(value = R.id.lesson_list_lv)
    private ListView lessonLV;

    /**
     * Tag under which image requests are cancelled in onDestroy.
     */
    public static final String TAG = "LearnLessonListActivity";
    /**
     * The same list instance the adapter holds, so it is only changed in place with clear and
     * addAll, never reassigned.
     */
    private List<Lesson> mList;
    /**
     * Defaults that init keeps when the matching extra is empty; url is the search endpoint unless
     * the caller supplies another.
     */
    public LearnLessonListActivity() {
        mList = new ArrayList<Lesson>();
        keyword = "";
        titleName = "";
        url = "/msi/list_lesson.php";
        user_id = "";
        order_type = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    /**
     * 含义：
     * parent判断：判断是发现进入本页面，还是选择进入本页面。
     * searchlayout:搜索布局
    */
    private void init(){
        addHeadView();
        // May be null; initView only sets a title when this is non-empty.
        titleName = getIntent().getStringExtra("title");
        if(!StringUtils.isEmpty(getIntent().getStringExtra("url"))){
            url = getIntent().getStringExtra("url");
        }
        if(!StringUtils.isEmpty(getIntent().getStringExtra("user_id"))){
            user_id = getIntent().getStringExtra("user_id");
        }
        if(!StringUtils.isEmpty(getIntent().getStringExtra("order_type"))){
            order_type = getIntent().getStringExtra("order_type");
        }
        // Unlike url, user_id and order_type, keyword and parent are read unconditionally, so a
        // missing extra leaves them null.
        keyword = getIntent().getStringExtra("keyword");
        parent = getIntent().getStringExtra("parent");
        mIsPersonal = getIntent().getBooleanExtra("personal",false);
        // Created before initData because the personal branch of loadData calls it.
        mService = new PersonalService(this);
        initView();
        initData();
        initListener();
        setEmptyView();
    }

    /**
     * 头部搜索
    */
    private void addHeadView() {
        LinearLayout headerLL = new LinearLayout(this);
        headerLL.setOrientation(LinearLayout.VERTICAL);
        headerLL.setBackgroundColor(getResources().getColor(R.color.color_2));
        searchLayout = new SearchLayout(this);
        // Callers can hide the search box while keeping the header container.
        if(getIntent().getBooleanExtra("hide_search", false)){
            searchLayout.setVisibility(View.GONE);
        }
        searchLayout.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams headerLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10dp bottom margin leaves a strip of the container's color_2 background between the
        // search box and the first lesson.
        headerLP.setMargins(0, 0, 0, DensityUtils.dip2px(this, 10.0F));
        headerLL.addView(searchLayout ,headerLP);
        // The header takes the ListView's first row, so the counts passed to onScroll include it.
        lessonLV.addHeaderView(headerLL);
    }

    private void initListener(){
        searchLayout.setOnSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(LearnLessonListActivity.this,LearnOrBookSeachActivity.class);
                // The search text comes from the clicked view's tag.
                mIntent.putExtra("keyword", v.getTag().toString());
                mIntent.putExtra(LearnOrBookSeachActivity.RESOUSE,LearnOrBookSeachActivity.LESSON);
                // In select mode the search screen is awaited with SELECT so its pick can be
                // forwarded to this screen's caller.
                if("select".equals(parent)){
                    mIntent.putExtra("come","select");
                    startActivityForResult(mIntent,SELECT);
                }else{
                    startActivity(mIntent);
                }
            }
        });

        lessonLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!isLoading && !isLoadOver) {
                    // Example: 20 lessons plus the header give totalItemCount 21; with 8 rows
                    // visible a load starts once firstVisibleItem reaches 11. Requiring more items
                    // than are visible stops a list that fits on screen from loading again and
                    // again.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount - 2 && totalItemCount > visibleItemCount) {
                        // Scroll-triggered loads turn off the service's progress dialog.
                        mLearnService.setShowProgressDialog(false);
                        loadData();
                    }
                }else if(isLoadOver && firstVisibleItem + visibleItemCount == totalItemCount){
                    //已没有数据了
                }
            }
        });

        if("select".equals(parent)){
            // Only in select mode does tapping a lesson end the screen; the position is looked up
            // through the adapter's getLesson.
            adapter.setItemClickListener(new LessonListAdapter.ItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent();
                    intent.putExtra("id",adapter.getLesson(position).getLesson_id());
                    intent.putExtra("name",adapter.getLesson(position).getName());
                    intent.putExtra("author",adapter.getLesson(position).getTeacher());
                    // Uses the same id, name and author keys that onActivityResult forwards, so
                    // the caller gets one format either way.
                    setResult(RESULT_OK,intent);
                    onBackLa();
                }
            });
        }
    }

    private void initView(){
        TitleBarUtils.showBack(this, true);
        if(!StringUtils.isEmpty(titleName)){
            TitleBarUtils.setTitle(this,titleName);
        }
    }
    private void initData() {
        mLessonList = new LessonList();
        // mLearnService must exist before initListener, because onScroll calls it.
        mLearnService = new LearnService(this);
        adapter = new LessonListAdapter(this,mList);
        lessonLV.setAdapter(adapter);
        loadData();
    }

    /**
     * 判断是否是个人
     * 若是显示个人课程
     * 否则显示搜到的课程
    */
    private void loadData() {
        isLoading = true;
        if(mIsPersonal){
            pageNum ++;
            mService.getPersonalLesson(user_id,pageNum, new SplitSimpleServiceCallback<PersonalHomeEntity>(){
                @Override
                public void callOnUiThread(PersonalHomeEntity personalHomeEntity) {
                    isLoading = false;
                    // The personal reply has no total_page: its lessons join mLessonList, and an
                    // empty or failed page stops further scroll loads. The adapter list is
                    // replaced, not appended, with whatever mLessonList holds.
                    if (personalHomeEntity == null || ListUtils.isEmpty(personalHomeEntity.getLesson())) {
                        isLoadOver = true;
                    } else {
                        mLessonList.getLesson().addAll(personalHomeEntity.getLesson());
                    }
                    mList.clear();
                    mList.addAll(mLessonList.getLesson());
                    adapter.notifyDataSetChanged();
                }
            });
        }else{
            RequestParams params = new RequestParams();
            // Pre-increment: the first call sends "1", the next "2".
            params.addParam("page_num", "" + ++pageNum);
            params.addParam("keyword",keyword);
            params.addParam("user_id",user_id);
            params.addParam("order_type",order_type);
            mLearnService.getLessonList(this, mLessonList, params, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... obj) {
                    isLoading = false;
                    // Example: with total_page 3 the third reply leaves pageNum 3, so isLoadOver
                    // is set and scrolling stops requesting.
                    if (pageNum >= mLessonList.getTotal_page()) {
                        isLoadOver = true;
                    }
                    mList.clear();
                    mList.addAll(mLessonList.getLesson());
                    adapter.notifyDataSetChanged();
                }
            },url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == SELECT && resultCode == RESULT_OK){
            Intent intent = new Intent();
            // The id is read as an int defaulting to 0 and passed on as received.
            intent.putExtra("id", data.getIntExtra("id",0));
            intent.putExtra("name", data.getStringExtra("name"));
            intent.putExtra("author", data.getStringExtra("author"));
            setResult(RESULT_OK,intent);
            onBackLa();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageLoader2.cancelRequests(TAG);
    }

    private void setEmptyView(){
        // Inflated without a root and added beside the ListView, because setEmptyView only toggles
        // a view that is already in the hierarchy.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.near_lesson_empty, null);
        TextView t = (TextView)layout.findViewById(R.id.near_lesson_tv);
        t.setText("提示您当前还未上过课，需要加油了");
        ((ViewGroup)lessonLV.getParent()).addView(layout);
        lessonLV.setEmptyView(layout);
    }


}
