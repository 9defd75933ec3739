/*
 * Presenter for the internal class view, adding nothing to AppPresenter.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class OrganizationInternalClassPresenter extends AppPresenter<OrganizationInternalClassView> {
}
