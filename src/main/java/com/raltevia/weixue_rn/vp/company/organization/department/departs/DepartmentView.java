/*
 * View contract for DepartmentPresenter, typed so that setData receives an HttpDepartment.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departs;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;

public interface DepartmentView extends BaseView<HttpDepartment> {
}
