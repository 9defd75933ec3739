/*
 * Opens one lesson by id and type. It asks the learn service whether the user has a learning plan
 * for it, then puts one of two fragments into the container. With a plan, it shows the
 * after-paying fragment, which gets whether the plan is finished; without one, it shows the
 * before-paying fragment. Callers start it through gotoLessonActivity, which writes both extras.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.study.LearningPlanState;
import com.raltevia.weixue.fragment.study.AfterPayingLessonFragment;
import com.raltevia.weixue.fragment.study.BeforePayingLessonFragment;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;

/**
 * 根据学习计划状态显示课程界面
 *
 */
@InjectedActivity
public class StudyLessonActivity extends BaseFragmentActivity {

    public static final String KEY_LESSON_ID = "lesson_id";
    public static final String KEY_LESSON_TYPE = "lesson_type";

    public static void gotoLessonActivity(Context packageContext, String lessonId, String lessonType) {
        Intent i = new Intent(packageContext, StudyLessonActivity.class);
        i.putExtra(KEY_LESSON_ID, lessonId);
        i.putExtra(KEY_LESSON_TYPE, lessonType);
        packageContext.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);
        final String lessonType = getIntent().getStringExtra(KEY_LESSON_TYPE);
        final String lessonId = getIntent().getStringExtra(KEY_LESSON_ID);
        // The container stays empty until this callback delivers the plan state.
        new LearnService(this).getLearningPlanState(lessonId, lessonType, new SplitSimpleServiceCallback<LearningPlanState>() {
            @Override
            public void callOnUiThread(LearningPlanState plan) {
                Fragment fragment;
                if (plan.getHas_plan()) {
                    fragment = AfterPayingLessonFragment.create(lessonId, plan.getFinish_plan());
                } else {
                    fragment = BeforePayingLessonFragment.create(lessonId);
                }
                // replace swaps out any fragment already in the container; commitAllowingStateLoss
                // lets a late response commit even after the state is saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
            }
        });
    }
}
