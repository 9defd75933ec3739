/*
 * Lists nearby video lessons fetched with the host delegate's lesson filter. onCreate takes the
 * activity as the delegate and gets its lesson service. onCreateView binds the adapter to
 * mVideoLessonList and starts the first fetch. Each response either replaces or extends the list
 * depending on its page number. upDateLessonList lets the host fetch again after changing the
 * filter.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.lesson.VideoLessonAdapter;
import com.raltevia.weixue.entity.NearLessonEntity;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.NearServiceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近视频课程
 */
public class VideoLessonFragment extends BaseFragment {

    private ListView videoLessonsLv;
    private List<NearLessonEntity> mVideoLessonList;//附近课程分页
    private VideoLessonAdapter mVideoLessonAdapter;
    private NearServiceApi mVideoLessonServiceApi;
    private int totalPage = 0;//总页数
    private int currentPage = 0;//当前所在页
    private NearLessonDelegate delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoLessonList = new ArrayList<>();
        // The host must implement NearLessonDelegate, or this cast throws.
        delegate = ((NearLessonDelegate) getActivity());
        mVideoLessonServiceApi = delegate.getLessonService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.near_lesson_fragment, container, false);
        videoLessonsLv = (ListView) root.findViewById(R.id.lv_lessons);
        // The adapter shares the list instance, so the callback's edits plus notifyDataSetChanged
        // are enough to refresh rows.
        mVideoLessonAdapter = new VideoLessonAdapter(getActivity(), mVideoLessonList);
        videoLessonsLv.setAdapter(mVideoLessonAdapter);
        getLessons();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty view is added to the ListView's parent because setEmptyView only toggles
        // visibility and does not insert the view itself.
        LinearLayout emptyLessons = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.near_lesson_empty, null);
        ((ViewGroup) videoLessonsLv.getParent()).addView(emptyLessons);
        videoLessonsLv.setEmptyView(emptyLessons);
    }

    //附近课程列表
    private void getLessons() {

        mVideoLessonServiceApi.getNearLessonList(delegate.getLessonFilter(), new SplitSimpleServiceCallback<NearLessonsList>() {
            @Override
            public void callOnUiThread(NearLessonsList nearLessonsList) {
                if (nearLessonsList != null && nearLessonsList.getLesson() != null) {
                    // Starting from 0, a page 1 response is appended and currentPage becomes 1. A
                    // repeated page 1 clears the list and refills it, and page 2 is appended after
                    // page 1. A non-numeric page string makes Integer.valueOf throw
                    // NumberFormatException.
                    if (currentPage == Integer.valueOf(nearLessonsList.getPage_num())) { //当前页和传递的参数一样
                        mVideoLessonList.clear();
                    } else {
                        currentPage = Integer.valueOf(nearLessonsList.getPage_num());
                    }

                    mVideoLessonList.addAll(nearLessonsList.getLesson());
                    totalPage = Integer.valueOf(nearLessonsList.getTotal_page());
                    mVideoLessonAdapter.notifyDataSetChanged();
                } else {
                    // A null response or null lesson list empties the rows, so the empty view
                    // appears.
                    mVideoLessonList.clear();
                    mVideoLessonAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    //供外部调用的重新刷新
    public void upDateLessonList() {
        // The filter is read from the delegate at call time, so changes made to it before this
        // call apply.
        getLessons();
    }

}
