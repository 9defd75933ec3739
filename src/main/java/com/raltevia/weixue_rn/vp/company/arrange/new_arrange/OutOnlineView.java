/*
 * View callbacks for the online-course screen, including a delete-success notice.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import com.raltevia.common.base.BaseView;

interface OutOnlineView extends BaseView<Object> {

    void deleteSuccess();
}
