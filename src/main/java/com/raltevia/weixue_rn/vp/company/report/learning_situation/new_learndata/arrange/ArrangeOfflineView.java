/*
 * Declares a view contract with Object as its data type, served by ArrangeOfflinePresenter.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import com.raltevia.common.base.BaseView;

interface ArrangeOfflineView extends BaseView<Object> {
}
