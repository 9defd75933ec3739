/*
 * Adds nothing to the base view for the account mismatch screen.
 */
package com.raltevia.weixue_rn.vp.user.mine.pc_login;

import com.raltevia.common.base.BaseView;

interface PCLoginDisaccoundView extends BaseView<Object> {
}
