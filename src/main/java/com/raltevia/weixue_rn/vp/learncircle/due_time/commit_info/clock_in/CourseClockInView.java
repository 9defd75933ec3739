/*
 * View contract for the clock-in screen; adds nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in;

import com.raltevia.common.base.BaseView;

public interface CourseClockInView extends BaseView<Object> {
}
