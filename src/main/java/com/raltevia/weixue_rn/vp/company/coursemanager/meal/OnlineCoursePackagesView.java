/*
 * Callback through which the presenter hands the loaded certificate data to the package screen.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.meal;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;

public interface OnlineCoursePackagesView extends BaseView<CertificateModel> {
    void setCertificateModel(CertificateModel model);
}
