/*
 * A view contract that adds nothing to BaseView, typed with Object.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import com.raltevia.common.base.BaseView;

public interface RecentArrangeCourseView extends BaseView<Object> {

}
