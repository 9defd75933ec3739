/*
 * List view contract for HttpContacts rows, shared by both student-list presenters.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public interface StudentListView extends BaseListView<HttpContacts> {

}
