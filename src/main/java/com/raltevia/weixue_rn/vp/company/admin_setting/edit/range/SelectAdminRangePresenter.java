/*
 * Presenter for the range screen, with no behavior beyond AppPresenter.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit.range;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class SelectAdminRangePresenter extends AppPresenter<SelectAdminRangeView> {

}
