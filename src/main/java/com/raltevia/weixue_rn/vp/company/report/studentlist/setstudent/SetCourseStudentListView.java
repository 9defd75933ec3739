/*
 * Contract for the enrollment list views, typed to HttpContacts items; it adds no methods to
 * BaseListView.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public interface SetCourseStudentListView extends BaseListView<HttpContacts> {
}
