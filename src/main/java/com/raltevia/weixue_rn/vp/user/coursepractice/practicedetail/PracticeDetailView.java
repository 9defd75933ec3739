/*
 * View contract for the practice detail list; it adds nothing to the base list view.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;

public interface PracticeDetailView extends BaseListView<HttpQuestion> {


}
