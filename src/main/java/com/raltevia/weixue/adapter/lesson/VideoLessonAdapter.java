/*
 * Reuses NearLessonAdapter unchanged for video and live lessons, passing the context and list
 * straight to it.
 */
package com.raltevia.weixue.adapter.lesson;

import android.content.Context;

import com.raltevia.weixue.adapter.NearLessonAdapter;
import com.raltevia.weixue.entity.NearLessonEntity;

import java.util.List;

/**
 * 视频课、直播课列表：行的样子与附近课程列表相同
 */
public class VideoLessonAdapter extends NearLessonAdapter {

    public VideoLessonAdapter(Context context, List<NearLessonEntity> lessons) {
        super(context, lessons);
    }
}
