/*
 * Defines the callback through which the presenter delivers each fetched department, with its
 * children, to the picker screen.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.add_depart;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;

public interface AddDepartView extends WxListQuickView<HttpDepartment> {

    public void setDepartment(HttpDepartment department);
}
