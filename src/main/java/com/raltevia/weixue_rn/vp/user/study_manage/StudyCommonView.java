/*
 * Adds refreshKeyWord, which StudyCommonPresenter calls with false after changing a course's show
 * state.
 */
package com.raltevia.weixue_rn.vp.user.study_manage;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface StudyCommonView extends BaseView<HttpCourseDetail> {

    void refreshKeyWord(boolean needRefresh);

}
