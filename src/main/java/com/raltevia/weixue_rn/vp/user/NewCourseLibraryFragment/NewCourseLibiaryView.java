/*
 * Contract through which the course library presenter pushes results into its screen: the paged
 * recommended course list it inherits from BaseListView, plus certificate status, the college
 * list, open courses and a featured college.
 */
package com.raltevia.weixue_rn.vp.user.NewCourseLibraryFragment;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;

import java.util.List;

public interface NewCourseLibiaryView extends BaseListView<HttpCourseDetail> {
    void setCertificate(CertificateModel certificate);
    void setCollegeList(List<HttpColleges> list);
    void setOpenCourseView(List<HttpCourseDetail> list);
    void setNineCollege(HttpColleges httpColleges);

}
