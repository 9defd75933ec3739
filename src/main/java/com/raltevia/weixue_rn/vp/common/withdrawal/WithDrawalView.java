/*
 * View callback that the presenter invokes once a withdrawal request has succeeded.
 */
package com.raltevia.weixue_rn.vp.common.withdrawal;

import com.raltevia.common.base.BaseView;

/**
 * 提现界面
 */
interface WithDrawalView extends BaseView<Object> {
    void withDrawalSuccess();
}
