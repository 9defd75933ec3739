/*
 * Presenter for the pager activity; it adds nothing to AppPresenter.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

class SelfRegistrationOfflinePresenter extends AppPresenter<SelfRegistrationOfflineView> {
}
