/*
 * Declares the callbacks a presenter uses to push home-page data into its screen. The screen is
 * also a BaseListView of HttpCourseDetail, so it takes course lists through that base type as
 * well. Each method hands over one block of home-page content: learning progress, rankings, new
 * and internal courses, certificates, position tags, open courses or companies.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHomePage;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionnairePopup;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.LearningModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.OrganizeInternalClassModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.RankModel;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;

import java.util.List;

public interface HomePageView extends BaseListView<HttpCourseDetail> {
    void setLearningModel(LearningModel learningModel);

    void setHomePageData(HttpHomePage httpHomePage);

    void setQuestionnairePopup(HttpQuestionnairePopup httpQuestionnairePopup);

    /**
     * Passes the position along with the rank model, so the receiver can tell which rank entry or
     * slot the data is for.
     */
    void setRankModel(RankModel rankModel, int position);

    void setNewCourse(LearningModel learningModel);

    void setNewCourse2(OrganizeInternalClassModel model);

    void setInnerCourse(List<HttpCourseDetail> list);

    void setCertificate(CertificateModel model);

    void setPositionTag(List<HttpTagList> list);

    void setOpenCourseView(List<HttpCourseDetail> list);

    /**
     * Takes two course lists in one call, while setLearningModel2 takes a single list together
     * with a position.
     */
    void setLearningModelFirstInit(List<HttpCourseDetail> list1, List<HttpCourseDetail> list2);

    void setLearningModel2(List<HttpCourseDetail> list, int position);

    void setCompanyList(List<HttpCompany> list);
}
