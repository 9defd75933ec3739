/*
 * Package-private view contract that adds nothing to BaseView over Object.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import com.raltevia.common.base.BaseView;

interface OrganizationInternalClassView extends BaseView<Object> {
}
