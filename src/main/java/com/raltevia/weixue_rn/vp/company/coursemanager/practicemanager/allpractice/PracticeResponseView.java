package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import com.raltevia.common.base.BaseView;

/**
 * View contract for the tabbed answer page, with no extra callbacks.
 */
public interface PracticeResponseView extends BaseView<Object> {
}
