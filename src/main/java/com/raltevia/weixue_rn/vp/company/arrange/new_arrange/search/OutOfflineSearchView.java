/*
 * Callbacks the course search presenter uses to deliver result rows and report that a course
 * deletion succeeded.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

interface OutOfflineSearchView extends BaseListView<HttpCourseDetail>{
     void deleteSuccess();
}
