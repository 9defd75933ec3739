/*
 * A presenter for the tag picker that adds nothing to its base.
 */
package com.raltevia.weixue_rn.vp.user;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class SelectPostPresenter extends AppPresenter<SelectPostView> {
}
