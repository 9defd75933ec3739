/*
 * Contract between the lesson detail fragments and their host presenter. Fragments read the loaded
 * lesson, its id, type and entrance through it, and forward user actions such as buying,
 * collecting, sharing, video playback and opening related pages. Calls whose outcome arrives later
 * report it through a SimpleServiceCallback.
 */
package com.raltevia.weixue.entity.presenter;

import android.content.Intent;

import com.raltevia.weixue.entity.LessonDetail.LESSON_TYPE;
import com.raltevia.weixue.service.SimpleServiceCallback;

/**
 * 课程详情页的 presenter：各片段通过它读课程和发起操作。T 为课程详情的类型。
 */
public interface LessonDetailDelegate<T> {

    /** 已载入的课程，没有时为 null */
    T provideLesson();

    /**
     * Delivers the lesson to the given callback, while the no-argument overload reports through
     * the Producer instead.
     */
    void loadLesson(SimpleServiceCallback<T> callback);

    /** 重新载入，结果经 Producer 给出 */
    void loadLesson();

    LESSON_TYPE getLessonType();

    int getLessonId();

    /** 从哪个入口进来（见 LessonDetailEntrance） */
    int getEntrance();

    /** 是否还没买 */
    boolean isBeforeBuy();

    void buyLesson(boolean free);

    void setAddLearningPlan(boolean add, SimpleServiceCallback<Boolean> callback);

    void collectLesson(boolean collect);

    void shareLesson();

    void reportLesson();

    void editLesson();

    void takePicture(SimpleServiceCallback<Boolean> callback);

    void playVideo(boolean playing);

    void onVideoStateChanged(boolean playing);

    /** 在地图上显示上课地点；课程没有地点时为 false */
    boolean showLessonLocInMap();

    void showCommentsPage();

    void showTeacherPage(int position);

    void showOrganizerPage(int position);

    void showRelatedLesson(int position);

    void showQcodePage();

    /**
     * Has the same parameters as Activity.onActivityResult, so the host can pass its results
     * straight through.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
