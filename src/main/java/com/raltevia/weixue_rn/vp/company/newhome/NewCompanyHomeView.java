/*
 * View contract for a company home screen: the presenter pushes the loaded company index,
 * permission flag, certificate and questionnaire popup into it, and tells it when to end
 * pull-to-refresh.
 */
package com.raltevia.weixue_rn.vp.company.newhome;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionnairePopup;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.CompanyIndexModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;

public interface NewCompanyHomeView extends BaseView<HttpCourseDetail> {

    void setCompanyIndex(CompanyIndexModel companyIndexModel);

    void setHasGroupPermission(boolean hasPermission);

    void closeSwipeRefresh();

    void setCertificateModel(CertificateModel certificateModel);

    void setQuestionnairePopup(HttpQuestionnairePopup httpQuestionnairePopup);
}
