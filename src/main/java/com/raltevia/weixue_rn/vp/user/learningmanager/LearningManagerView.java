/*
 * Screen contract for the learning manager, adding nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import com.raltevia.common.base.BaseView;

public interface LearningManagerView extends BaseView<Object> {
}
