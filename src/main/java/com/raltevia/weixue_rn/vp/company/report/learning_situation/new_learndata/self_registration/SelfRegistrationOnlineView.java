/*
 * Empty view contract linking the two-tab screen to its presenter.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import com.raltevia.common.base.BaseView;

interface SelfRegistrationOnlineView extends BaseView< Object > {


}
