/*
 * List view contract used by AddTeacherFragment; it adds nothing to BaseListView.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;

public interface AddTeacherView extends BaseListView<HttpTeacher> {

}
