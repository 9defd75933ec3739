/*
 * View contract extending BaseView<Object> and declaring no methods of its own.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import com.raltevia.common.base.BaseView;

interface ArrangeOnlineView2 extends BaseView<Object> {
}
