/*
 * Contract that lets OrgCoursePresenter deliver the fetched filter tag list to the fragment.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;

public interface OrgCourseView extends BaseView<Object> {

    void setTagList(HttpTagList data);
}
