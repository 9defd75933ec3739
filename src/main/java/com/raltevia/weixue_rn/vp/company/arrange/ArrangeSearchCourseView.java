/*
 * View contract for the search screen that adds nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import com.raltevia.common.base.BaseView;

public interface ArrangeSearchCourseView extends BaseView<Object> {
}
