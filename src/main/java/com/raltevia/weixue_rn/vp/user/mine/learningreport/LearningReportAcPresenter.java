/*
 * Presenter for the learning report host activity, adding nothing to AppPresenter.
 */
package com.raltevia.weixue_rn.vp.user.mine.learningreport;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class LearningReportAcPresenter extends AppPresenter<LearningReportAcView> {

}
