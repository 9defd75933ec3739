/*
 * The contract the presenter calls on the fragment: setTagList delivers a loaded group by type
 * code, and addTag and removeTag change the selection.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.tag;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.List;

public interface SelectCourseTagView extends BaseView<HttpTags> {
    void setTagList(String tag, List<HttpTags> list);

    void addTag(HttpTags tags);

    void removeTag(HttpTags tags);

    void delectTag(HttpTags tags);

    void nextStep();
}
