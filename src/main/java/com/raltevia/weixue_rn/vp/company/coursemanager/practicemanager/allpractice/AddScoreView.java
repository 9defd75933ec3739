/*
 * View contract whose one callback tells the screen that a score was saved.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import com.raltevia.common.base.BaseView;

public interface AddScoreView extends BaseView<Object> {
    void addPracticeSuccess();
}
