/*
 * Reuses NearLessonAdapter unchanged, so search results show the same lesson rows and take the
 * caller's list through the same constructor.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;

import com.raltevia.weixue.entity.NearLessonEntity;

import java.util.List;

/**
 * 搜索到的课程：行的样子与附近课程相同
 */
public class LessonAdapter extends NearLessonAdapter {

    public LessonAdapter(Context context, List<NearLessonEntity> lessons) {
        super(context, lessons);
    }
}
