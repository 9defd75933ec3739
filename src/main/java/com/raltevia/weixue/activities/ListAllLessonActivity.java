/*
 * Lists either recommended or hot lessons in a single unpaged ListView, chosen by a boolean Intent
 * extra that also sets the title. onCreate wires the row click and then calls getLesson once.
 * getLesson passes the flag to ChooseBookService and replaces the rows with whatever list comes
 * back. Tapping a row opens StudyLessonActivity with that lesson's id and type, read from
 * lessonList, which is filled alongside the adapter.
 */
package com.raltevia.weixue.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.LessonListAdapter;
import com.raltevia.weixue.activities.learn.StudyLessonActivity;
import com.raltevia.weixue.entity.ChooseLessonEntity;
import com.raltevia.weixue.entity.study.StudyHome;
import com.raltevia.weixue.service.ChooseBookService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(R.layout.list_all_lesson_layout)
public class ListAllLessonActivity extends BaseActivity {
    public static final String ISCOMMENDORHOT="ISCOMMENDORHOT";
    boolean isCommendOrHot;

    String commendTitle="推荐课程";
    String hotTitle="热门课程";
    @ViewInject(R.id.lv_all_lesson)
    ListView lvLessons;
    ChooseBookService service;
    LessonListAdapter adapter;

    /**
     * Mirrors the adapter's contents so that a clicked position maps to the same lesson, and it is
     * replaced whole on every successful load.
     */
    private List<StudyHome.Lesson> lessonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service=new ChooseBookService(this);
        adapter=new LessonListAdapter();
        lvLessons.setAdapter(adapter);
        lvLessons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes lessonList, so that list must hold the same items in the
                // same order as the adapter.
                String  lessonID= lessonList.get(position).getLesson_id();
                StudyLessonActivity.gotoLessonActivity(ListAllLessonActivity.this,lessonID,lessonList.get(position).getType());
            }
        });
        isCommendOrHot=getIntent().getBooleanExtra(ISCOMMENDORHOT,false);
        TitleBarUtils.setTranslucent(this, true);
        if(isCommendOrHot){
            TitleBarUtils.setTitle(this, commendTitle);
        }else{
            TitleBarUtils.setTitle(this, hotTitle);
        }
        getLesson();
    }

    public void getLesson() {
        SplitSimpleServiceCallback<ChooseLessonEntity.LessonTotal> callback = new SplitSimpleServiceCallback<ChooseLessonEntity.LessonTotal>() {
            @Override
            public void callOnUiThread(ChooseLessonEntity.LessonTotal total) {
                // The contents are replaced rather than appended, so calling getLesson again does
                // not duplicate rows; a null response or a null lesson list empties the adapter
                // instead.
                if (total != null && total.getLesson() != null) {
                    lessonList.clear();
                    lessonList.addAll(total.getLesson());
                    adapter.replaceAll(total.getLesson());
                } else {
                    adapter.clear();
                }
            }
        };
        // The flag decides which set of lessons the service returns.
        service.getAllCommentLesson(callback,isCommendOrHot);
    }
}
