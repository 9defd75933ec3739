/*
 * Callbacks the course search presenter uses: the header tags, the summary and paged results, a
 * page-state update after each load, and the current keyword, which the presenter reads for every
 * request.
 */
package com.raltevia.weixue_rn.vp.user.study_manage.search;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpStudyTags;

import java.util.List;

/**
 * 我的课程搜索：关键词标签、分类结果、分页结果
 */
public interface SearchStudyManageView extends BaseView<HttpCourseDetail> {

    void setHeaderData(HttpStudyTags studyWebBanner);

    /**
     * 分页结果，refresh为true时追加
     */
    void setPageList(List<HttpCourseDetail> pageList, boolean refresh);

    /**
     * 按分类汇总的结果，showMore为false时不能下拉刷新和分页
     */
    void setMostList(List<HttpCourseDetail> mostList, boolean showMore);

    /**
     * Called after both summary and paged loads, with the same list just passed to setMostList or
     * setPageList.
     */
    void setPageView(List<HttpCourseDetail> pageList, boolean isMore);

    String getKeyWord();
}
