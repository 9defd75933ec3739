package com.raltevia.weixue.adapter;

/**
 * 全部推荐或热门课程：行的样子与学习首页的课程相同
 */
public class LessonListAdapter extends com.raltevia.weixue.fragment.study.LessonAdapter {
}
