/*
 * View contract for the online-course screen, with no methods of its own.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import com.raltevia.common.base.BaseView;

interface InOnlineView extends BaseView<Object> {
}
