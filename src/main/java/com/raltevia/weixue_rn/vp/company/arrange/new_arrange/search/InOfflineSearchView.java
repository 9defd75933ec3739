/*
 * Callbacks the offline search presenter drives: base list display, plus delete success and finish
 * success.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;

interface InOfflineSearchView extends BaseListView<HttpCompanyInCourse> {

    void deleteSuccess();//删除课程

    void finishSuccess();//课程结束
}
