/*
 * Adds nothing to the base presenter for the account mismatch screen.
 */
package com.raltevia.weixue_rn.vp.user.mine.pc_login;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

class PCLoginDisaccoundPresenter extends AppPresenter<PCLoginDisaccoundView> {
}
