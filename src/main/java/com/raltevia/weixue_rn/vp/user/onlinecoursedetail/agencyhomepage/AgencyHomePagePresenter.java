/*
 * Loads agency home data for the screen and decides which tabs it shows. getAgencyHome posts the
 * host id and hands the response body to the view. The view then asks getLabels and
 * getAgencyFragmentList for matching lists. Both methods test the same counts in the same order,
 * so any change to one must be made to the other.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage;

import androidx.fragment.app.Fragment;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpAgencyHome;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.courselist.AgencyHomePageListPresenter;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.describe.AgencyDescribeFragment;

import java.util.ArrayList;
import java.util.List;

public class AgencyHomePagePresenter extends AppPresenter<AgencyHomePageView> {

    public void getAgencyHome(String hostId) {
        WxMap wxMap = new WxMap();
        wxMap.put("host_id", hostId);

        // On success the body, which may be null, goes straight to the view, and the view checks
        // it for null.
        doHttp(RetrofitClient.createApi(LineCourseService.class).getAgencyHome(wxMap), new WxNetWorkObserver<HttpModel<HttpAgencyHome>>() {
            @Override
            public void onSuccess(HttpModel<HttpAgencyHome> data) {
                super.onSuccess(data);
                getView().setAgencyHome(data.getData());
            }
        });
    }


    protected List<Fragment> getAgencyFragmentList(HttpAgencyHome agencyHome,String hostId) {
        List<Fragment> mFragmentList = new ArrayList<>();
        // The open course tab needs both the is_raltazo flag and a positive count. Each list page
        // is told which kind of course to show by the string 0, 1 or 3.
        if (BoolEnum.isTrue(agencyHome.getIs_raltazo()) && Pub.getInt(agencyHome.getOpen_course_count()) > 0){
            mFragmentList.add(AgencyHomePageListPresenter.newInstance(agencyHome, hostId,"0"));
        }

        if (Pub.getInt(agencyHome.getCourse_count()) > 0) {
            mFragmentList.add(AgencyHomePageListPresenter.newInstance(agencyHome, hostId,"1"));
        }
        if (Pub.getInt(agencyHome.getSeries_course_count()) > 0){
            mFragmentList.add(AgencyHomePageListPresenter.newInstance(agencyHome, hostId,"3"));
        }

        // The description page is always added last, so the list holds one to four pages. For
        // example, is_raltazo false, a course count of 5 and a series count of 0 give one course
        // list page plus the description.
        mFragmentList.add(AgencyDescribeFragment.newInstance(agencyHome));
        return mFragmentList;
    }

    protected List<String> getLabels(HttpAgencyHome agencyHome){
        List<String> labels = new ArrayList<>();
        if (BoolEnum.isTrue(agencyHome.getIs_raltazo()) && Pub.getInt(agencyHome.getOpen_course_count()) > 0){
            // Each label shows the raw count in parentheses, so 12 open courses give 公开课(12).
            labels.add(String.format("公开课(%s)", agencyHome.getOpen_course_count()));
        }

        if (Pub.getInt(agencyHome.getCourse_count()) > 0) {
            labels.add(String.format("在线课程(%s)", agencyHome.getCourse_count()));
        }
        if (Pub.getInt(agencyHome.getSeries_course_count()) > 0) {
            labels.add(String.format("专题课(%s)", agencyHome.getSeries_course_count()));
        }
        labels.add("机构简介");
        return labels;
    }
}
