package com.raltevia.weixue.entity;

/**
 * 课程信息发生变化时回调的接口
 */
public interface OnLessonChangedListener {
    /**
     * 回调课程信息
     */
    public void onLessonChanged();
}
