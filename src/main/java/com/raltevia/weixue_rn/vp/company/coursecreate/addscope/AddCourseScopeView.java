/*
 * Contract for the scope list screen, with a callback that receives a course's saved contacts from
 * the server.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addscope;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.List;

public interface AddCourseScopeView extends BaseListView<CourseScope> {

    void setContactsList(List<HttpContacts> itemList);
}
