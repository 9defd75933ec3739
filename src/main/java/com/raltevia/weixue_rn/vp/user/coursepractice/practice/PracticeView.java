/*
 * Callback contract that PracticePresenter uses to report a stored answer to its screen.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practice;

import com.raltevia.common.base.BaseView;

public interface PracticeView extends BaseView<Object> {
    void saveResponseSuccess();
}
