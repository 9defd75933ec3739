/*
 * View contract for the activity, adding nothing to BaseView of Object.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation;

import com.raltevia.common.base.BaseView;

public interface WholeSituationView extends BaseView<Object> {

}
