/*
 * List view contract for answer rows; it adds no members to BaseListView of HttpResponse.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;

public interface AllPracticeView extends BaseListView<HttpResponse> {
}
