/*
 * Lets the user search one institution's lessons by keyword and shows the results in a list.
 * initData reads the institution id from the launching intent into a shared request entity. It
 * also binds an adapter to a list that later responses refill in place. Pressing the keyboard's
 * search action copies the typed keyword into that same entity and calls getLessons, whose
 * callback replaces the list contents and refreshes the adapter.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.NearLessonAdapter;
import com.raltevia.weixue.entity.NearLessonEntity;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.entity.ServiceLessonRequestEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程搜索界面
 */
public class ServiceLessonSearchActivity extends BaseActivity {
    /**
     * Reused across searches: serv_id is set once in initData and the keyword is overwritten on
     * each search action, so every request carries both.
     */
    private ServiceLessonRequestEntity requestEntity;
    private EditText searchEditText;
    private String serviceId;//机构Id
    private ListView listView;//显示课程的listview
    /**
     * The adapter holds this same list object, so responses must clear and refill it rather than
     * assign a new list.
     */
    private List<NearLessonEntity> lessonsEntity;
    private NearLessonAdapter serviceLessonAdapter;//课程适配器
    private int currentPage;
    private int totalPage;
    private ServiceApi api;//网络请求接口类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.service_lesson_search_activity);

        init();
    }

    /**
     * 第一次进入界面初始化
     */
    private void init() {
        // Order matters: initData uses the listView found by initView, and the listener writes
        // into the requestEntity created by initData.
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化界面ui
     */
    private void initView() {
        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setTitle(this, "搜索");
        searchEditText = (EditText) findViewById(R.id.search_et);
        listView = (ListView) findViewById(R.id.lv_lessons);
    }

    /**
     * 加载数据
     */
    private void initData() {
        serviceId = getIntent().getStringExtra("serv_id");

        api = new ServiceApi(this);

        requestEntity = new ServiceLessonRequestEntity();
        requestEntity.setServ_id(serviceId);

        lessonsEntity = new ArrayList<NearLessonEntity>();

        // Inflated with no parent, so it is added to the list's parent to join the layout;
        // setEmptyView then shows it in place of the list while the adapter has no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.near_lesson_empty, null);
        ((ViewGroup) listView.getParent()).addView(view);
        listView.setEmptyView(view);

        serviceLessonAdapter = new NearLessonAdapter(this, lessonsEntity);
        listView.setAdapter(serviceLessonAdapter);
    }

    private void initListener() {
        //搜索时候的事件
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a request; other actions do nothing, but returning
                // true still consumes every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                    // An empty field still sends a request, with an empty keyword.
                    requestEntity.setKeyword(searchEditText.getText().toString());
                    LogUtil.log("debug", "onEditorAction");
                    getLessons();
                }
                return true;
            }
        });
    }

    /**
     * 获取课程列表
     */
    private void getLessons() {
        api.getServiceLessons(requestEntity, new SplitSimpleServiceCallback() {
            @Override
            public void callOnUiThread(Object object) {
                // A null response, or one with no lesson list, leaves the previous results on
                // screen.
                if (object != null) {
                    NearLessonsList nearLessonsList = (NearLessonsList) object;
                    if (nearLessonsList.getLesson() != null) {
                        // Results replace the old rows rather than append to them, and the page
                        // counters come from the response through Integer.valueOf.
                        lessonsEntity.clear();
                        lessonsEntity.addAll(nearLessonsList.getLesson());
                        totalPage = Integer.valueOf(nearLessonsList.getTotal_page());
                        currentPage = Integer.valueOf(nearLessonsList.getPage_num());
                        serviceLessonAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
