/*
 * Callbacks that StudyManagePresenter uses to hand a day's course page and the calendar marks to
 * the screen.
 */
package com.raltevia.weixue_rn.vp.user.study_manage;

import com.haibin.calendarview.Calendar;
import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

import java.util.List;
import java.util.Map;

/**
 * Implemented by StudyManageFragment.
 */
public interface StudyManageView extends BaseView<HttpCourseDetail> {

    //设置数据
    void setListByDate(List<HttpCourseDetail> list, boolean isLoadMore);

    /**
     * 设置底部标记
     */
    void setSchemeDate(Map<String, Calendar> pointSchemes, Map<String, Calendar> schemes);
}
