/*
 * Declares the callbacks AddPracticePresenter uses on top of the list view contract:
 * setPracticeDetail fills the editor with a loaded practice, and saveSuccess runs after a create
 * or update succeeds.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.addpractice;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;

public interface AddPracticeView extends BaseListView<HttpQuestion> {
    void setPracticeDetail(HttpPracticeDetail detail);

    void saveSuccess();
}
