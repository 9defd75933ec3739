/*
 * Lets the presenter replace the picker's rows with a fetched department level.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departselect;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;

import java.util.List;

interface SelectDepartView extends BaseView<HttpDepartment> {
    void setDepartments(List<HttpDepartment> data);
}
