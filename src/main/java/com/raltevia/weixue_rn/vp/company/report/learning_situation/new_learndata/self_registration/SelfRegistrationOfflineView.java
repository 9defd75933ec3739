/*
 * View contract for the pager activity; it adds nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import com.raltevia.common.base.BaseView;

interface SelfRegistrationOfflineView extends BaseView<Object> {
}
