/*
 * Presenter bound to ArrangeOnlineView2 that adds nothing to AppPresenter's behaviour.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

class ArrangeOnlinePresenter2 extends AppPresenter<ArrangeOnlineView2> {
}
