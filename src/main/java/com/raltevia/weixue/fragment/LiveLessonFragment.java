/*
 * Shows the first page of online lessons of type "S" in a list. The adapter and the request
 * callback share one List instance: the callback clears and refills it, then notifies the adapter.
 * A request is sent on every onCreateView, so recreating the view reloads the page.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.lesson.VideoLessonAdapter;
import com.raltevia.weixue.entity.NearLessonEntity;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.entity.NearLessonsRequestEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.NearServiceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课程（不加筛选）：在线课程列表的 "S" 类，第一页。
 */
public class LiveLessonFragment extends BaseFragment {

    private final List<NearLessonEntity> mLessonList = new ArrayList<>();
    private VideoLessonAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.near_lesson_fragment, container, false);
        ListView lessonsLv = root.findViewById(R.id.lv_lessons);
        // The adapter is given mLessonList itself, which is why the callback changes that list in
        // place instead of building a new one.
        mAdapter = new VideoLessonAdapter(getActivity(), mLessonList);
        lessonsLv.setAdapter(mAdapter);
        NearLessonsRequestEntity filter = new NearLessonsRequestEntity();
        filter.setType("S");
        filter.setPage_num("1");
        new NearServiceApi(getActivity()).getOnlineAndVideoLessonList(filter, new SplitSimpleServiceCallback<NearLessonsList>() {
            @Override
            public void callOnUiThread(NearLessonsList lessons) {
                mLessonList.clear();
                // A null response or a null lesson list leaves the list empty instead of keeping
                // earlier entries.
                if (lessons != null && lessons.getLesson() != null) {
                    mLessonList.addAll(lessons.getLesson());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        return root;
    }
}
