/*
 * Static helpers that open the study screens. Book detail and offline-lesson activation go through
 * SimpleFragmentActivity, with BookFragment arguments for the book. Lesson detail goes through
 * StudyLessonActivity. A user's read books and attended lessons open as titled fragment screens
 * built from each fragment's createArguments(userId).
 */
package com.raltevia.weixue.fragment.study;

import android.content.Context;

import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.activities.learn.StudyLessonActivity;

public class StudyNavigation {

    public static void gotoBookDetail(Context context, String bookId) {
        SimpleFragmentActivity.gotoFragmentActivity(context, BookFragment.class,
                BookFragment.createArguments(bookId));
    }

    /**
     * refer_type is forwarded unchanged as the lesson type.
     */
    public static void gotoLessonDetail(Context context, String lessonId, String refer_type) {
        StudyLessonActivity.gotoLessonActivity(context, lessonId, refer_type);
    }

    // 读过的书籍
    public static void gotoUserBookList(Context context, String userId) {
        SimpleFragmentActivity.gotoFragmentActivityWithTitle(context, StudyBookListFragment.class,
                "读过的书籍", StudyBookListFragment.createArguments(userId));
    }

    // 听过的课程
    public static void gotoUserLessonList(Context context, String userId) {
        SimpleFragmentActivity.gotoFragmentActivityWithTitle(context, StudyLessonListFragment.class,
                "听过的课程",StudyLessonListFragment.createArguments(userId));
    }

    public static void gotoActivateOfflineLesson(Context context) {
        SimpleFragmentActivity.gotoFragmentActivity(context, ActivateOfflineLessonFragment.class);
    }
}
