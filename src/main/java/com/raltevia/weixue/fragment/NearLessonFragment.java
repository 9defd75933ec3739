/*
 * Lists nearby lessons page by page under three tabs, offline, video and online, and lets the user
 * change the city for the offline tab. The host activity, cast to NearLessonDelegate in onAttach,
 * supplies the shared filter, the location and the service. Each tab tap, city change or reload
 * edits the filter and calls getLessons, which picks the offline or the online/video request by
 * which tab is checked. Its callback replaces the list, or appends to it after a bottom scroll
 * asked for the next page, and tracks currentPage and totalPage from the response.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.NearLessonAdapter;
import com.raltevia.weixue.activities.CityListActivity;
import com.raltevia.weixue.activities.learn.StudyLessonActivity;
import com.raltevia.weixue.entity.NearLessonEntity;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.NearServiceApi;

import java.util.ArrayList;
import java.util.List;

public class NearLessonFragment extends BaseFragment {

    private NearLessonAdapter adapter;
    private ListView lv_lessons;
    private CheckedTextView checkTvVideo, checkTvOnline, checkTvUnline;
    private TextView cityTextView;
    private RelativeLayout rlCity;

    /**
     * Backing data for the adapter, created in onAttach and handed to it again through replaceAll
     * after every response.
     */
    private List<NearLessonEntity> lessonList;
    private NearLessonDelegate delegate;
    /**
     * Page counters from the last response; while totalPage does not exceed currentPage, as with 0
     * and 0 before any response, scrolling loads nothing more.
     */
    private int totalPage = 0;
    private int currentPage = 0;
    /**
     * Marks a request made by the scroll listener; the callback resets it after a non-null
     * response.
     */
    private boolean loadingNextPage = false;
    private NearServiceApi mServiceApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created here rather than in onCreateView, so the list, delegate and service exist before
        // the first getLessons call in onCreateView.
        lessonList = new ArrayList<NearLessonEntity>();
        delegate = (NearLessonDelegate) activity;
        mServiceApi = delegate.getLessonService();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.near_lesson_fragment, container, false);
        lv_lessons = (ListView) layoutView.findViewById(R.id.lv_lessons);
        checkTvUnline = (CheckedTextView) layoutView.findViewById(R.id.tv_unline);
        checkTvOnline = (CheckedTextView) layoutView.findViewById(R.id.tv_online);
        checkTvVideo = (CheckedTextView) layoutView.findViewById(R.id.tv_video);
        cityTextView = (TextView) layoutView.findViewById(R.id.city_name);
        rlCity = (RelativeLayout) layoutView.findViewById(R.id.rl_city);
        adapter = new NearLessonAdapter();
        lv_lessons.setAdapter(adapter);

        // The offline tab is checked before initLesson because getLessons picks the request by
        // checkTvUnline's state, so the first load uses getNearLessonList.
        checkTvUnline.setChecked(true);
        cityTextView.setText(delegate.getLocation().city);
        initLesson();
        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //没有数据时显示的界面
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.near_lesson_empty, null);
        // Inflated with no parent, so explicit layout params are passed; it is added to the list's
        // parent, which must be a ViewGroup, because setEmptyView only toggles a view already in
        // the hierarchy, showing it while the adapter is empty.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) lv_lessons.getParent()).addView(layout, layoutParams);
        lv_lessons.setEmptyView(layout);
    }

    private void initLesson() {
        getLessons();
        initListener();
    }

    private void initListener() {
        lv_lessons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position is used directly as the adapter index, since this code adds no
                // header views.
                NearLessonEntity lesson = adapter.getItem(position);
                StudyLessonActivity.gotoLessonActivity(getActivity(), lesson.getLesson_id(), lesson.getType());
            }
        });

        lv_lessons.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


                // This equals adapter.getCount() - 1, the last data index: with 20 items it
                // is 19.
                int lastIndex = adapter.getCount() - 1; //数据集最后一项的索引
                // Loads more only when scrolling stops with the last item visible and pages
                // remain; for example, totalPage 5 and currentPage 2 request page "3".
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == lastIndex && totalPage > currentPage) {//滚动到底部
                    delegate.getLessonFilter().setPage_num(String.valueOf(currentPage + 1));
                    loadingNextPage = true;
                    getLessons();
                    // The next page goes into that request only; any reload asks for the first page again.
                    delegate.getLessonFilter().setPage_num(null);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {


            }
        });

        checkTvUnline.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearCheck();
                checkTvUnline.setChecked(true);
                // Type "" selects offline lessons, the only tab that shows the city row.
                delegate.getLessonFilter().setType("");
                rlCity.setVisibility(RelativeLayout.VISIBLE);
                getLessons();
            }
        });
        checkTvVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearCheck();
                checkTvVideo.setChecked(true);
                rlCity.setVisibility(RelativeLayout.GONE);
                // Video uses type "V" and online uses "S"; both hide the city row and go through
                // getOnlineAndVideoLessonList because the offline tab is unchecked.
                delegate.getLessonFilter().setType("V");
                getLessons();
            }
        });
        checkTvOnline.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearCheck();
                checkTvOnline.setChecked(true);
                delegate.getLessonFilter().setType("S");
                rlCity.setVisibility(RelativeLayout.GONE);
                getLessons();
            }
        });
        rlCity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), CityListActivity.class);
                i.putExtra("cityName", delegate.getLessonFilter().getCity());
                // Request code 199 is matched in onActivityResult, and the filter's current city
                // goes along as the cityName extra.
                startActivityForResult(i, 199);
            }
        });
    }

    private void clearCheck() {
        checkTvUnline.setChecked(false);
        checkTvVideo.setChecked(false);
        checkTvOnline.setChecked(false);
    }

    private void getLessons() {
        // Before onAttach both are null, and nothing is requested.
        if (delegate != null && mServiceApi != null) {
            SplitSimpleServiceCallback<NearLessonsList> splitSimpleServiceCallback = new SplitSimpleServiceCallback<NearLessonsList>() {
                @Override
                public void callOnUiThread(NearLessonsList t) {
                    // A missing response or lesson list empties the list, which brings up the
                    // empty view added in onActivityCreated.
                    if (t == null || t.getLesson() == null) {
                        lessonList.clear();
                        adapter.replaceAll(lessonList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Page numbers arrive as strings and must be numeric, or Integer.valueOf
                        // throws. A reload replaces the list; a next page requested by scrolling is
                        // appended. With currentPage 2 and response page 3, the items are added
                        // and currentPage becomes 3.
                        if (!loadingNextPage) {//重新获得数据
                            lessonList.clear();
                        }
                        loadingNextPage = false;
                        currentPage = Integer.valueOf(t.getPage_num());//滚动分页

                        lessonList.addAll(t.getLesson());
                        totalPage = Integer.valueOf(t.getTotal_page());
                        adapter.replaceAll(lessonList);
                        adapter.notifyDataSetChanged();
                    }
                }
            };
            // The request follows the offline tab's checked state, not the filter type.
            if (checkTvUnline.isChecked()) {
                mServiceApi.getNearLessonList(delegate.getLessonFilter(), splitSimpleServiceCallback);
            } else {
                mServiceApi.getOnlineAndVideoLessonList(delegate.getLessonFilter(), splitSimpleServiceCallback);
            }
        }
    }


    /*
     * 刷新城市显示并重新加载课程
     */
    public void upDateLessonList() {
        // The label changes only for a non-empty city; the reload happens either way, with the
        // current filter.
        if (!TextUtils.isEmpty(delegate.getLessonFilter().getCity())) {
            cityTextView.setText(delegate.getLessonFilter().getCity());
        }
        getLessons();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 199:
                // Only a confirmed result with a non-empty city updates the label and the filter
                // and reloads; a cancel leaves everything as it was.
                if (resultCode == Activity.RESULT_OK) {
                    String cityName = data.getStringExtra("cityName");
                    if (!TextUtils.isEmpty(cityName)) {
                        cityTextView.setText(cityName);
                        delegate.getLessonFilter().setCity(cityName);
                        getLessons();
                    }
                }
                break;
            default:
                break;
        }
    }
}
