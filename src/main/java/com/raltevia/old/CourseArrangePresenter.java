/*
 * Fetches the four pieces of data behind the course-arrangement screen and hands each to the
 * attached CourseArrangeNewView. Each public method builds a query map and sends one request
 * through CourseService. Its success callback checks for data and for an attached view before
 * calling the matching view method. Both list requests ask for the first six items, the study plan
 * request covers only today, and the application count is also cached in shared preferences for
 * the fragment's next init.
 */
package com.raltevia.old;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStudyCalendar;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.arrange.HttpDataArrange;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CourseArrangePresenter extends AppPresenter<CourseArrangeNewView> {
    /**
     * Requests the organisation calendar for today only and reports whether any returned entry has
     * a plan.
     */
    public void getStudyPlan() {
        // Locale.US keeps the yyyy-MM-dd digits in ASCII whatever the device language.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        WxMap wxMap = new WxMap();
        wxMap.put("date_start", today);
        wxMap.put("date_end", today);
        // organization_id is added only when a company is configured and its id is non-empty;
        // otherwise the query omits it.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getOrganCalendar(wxMap), new WxNetWorkObserver<HttpListModel<HttpStudyCalendar>>() {
            @Override
            public void onSuccess(HttpListModel<HttpStudyCalendar> httpListModel) {
                super.onSuccess(httpListModel);
                // With no view, no body or an empty list, the method returns here, so the badge
                // keeps its previous state rather than being hidden.
                if (CourseArrangePresenter.this.getView() == null || httpListModel == null || httpListModel.getData() == null || !Pub.isListExists(httpListModel.getData())) {
                    return;
                }
                List<HttpStudyCalendar> data = httpListModel.getData();
                // Linear search for the first entry with have_plan true. i becomes -1 when none
                // matches; e.g. flags false, true, false stop at i = 1.
                int i = 0;
                while (true) {
                    if (i >= data.size()) {
                        i = -1;
                        break;
                    } else if (BoolEnum.isTrue(data.get(i).getHave_plan())) {
                        break;
                    } else {
                        i++;
                    }
                }
                boolean hasPlan = i != -1;
                if (CourseArrangePresenter.this.getView() != null) {
                    CourseArrangePresenter.this.getView().setHasStudyPlan(hasPlan);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    public void getCompanyOfflineListData() {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        WxMap wxMap = new WxMap();
        // Six per page matches the fragment's rule of showing the 'more' link only when the total
        // exceeds six.
        wxMap.put("page", "1");
        wxMap.put("per_page", "6");
        doHttp(courseService.getMyPlanCourse(wxMap), new WxNetWorkObserver<HttpModel<HttpDataArrange>>() {
            @Override
            public void onSuccess(HttpModel<HttpDataArrange> httpModel) {
                // The header counts and the offline list come from the same response, and each
                // view call checks again that a view is attached.
                if (httpModel.getData() != null) {
                    if (CourseArrangePresenter.this.getView() != null) {
                        CourseArrangePresenter.this.getView().setCount(httpModel.getData().getIn_course_count(), httpModel.getData().getOpen_course_count());
                    }
                    if (CourseArrangePresenter.this.getView() != null) {
                        CourseArrangePresenter.this.getView().setOfflineData(httpModel.getData().getList().getData(), httpModel.getData().getList().getTotal());
                    }
                }
            }
        });
    }

    public void getCompanyOnlineListData() {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        WxMap wxMap = new WxMap();
        wxMap.put("sale", "1");
        // The filters are sale "1" and status "3,4", sent as one comma-separated string, for the
        // first page of six.
        wxMap.put("status", "3,4");
        wxMap.put("page", "1");
        wxMap.put("per_page", "6");
        doHttp(courseService.getOrgOnlineCourseList(wxMap), new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> httpHasStatusPageModel) {
                // Missing data or a detached view skips the update, and the online list stays as
                // it was.
                if (httpHasStatusPageModel.getData() == null || CourseArrangePresenter.this.getView() == null) {
                    return;
                }
                CourseArrangePresenter.this.getView().setOnlineData(httpHasStatusPageModel.getData().getData(), httpHasStatusPageModel.getData().getTotal());
            }
        });
    }

    public void organizationApplyCount() {
        doHttp(RetrofitClient.createApi(CourseService.class).organizationApplyCount(new WxMap()), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                if (httpModel.getData() != null) {
                    if (CourseArrangePresenter.this.getView() != null) {
                        // The count arrives as the string under "total", and Pub.getInt turns it
                        // into an int for the badge.
                        CourseArrangePresenter.this.getView().setApplyListCount(Pub.getInt(httpModel.getData().get("total")));
                    }
                    // The raw string is cached even when no view is attached, so the fragment's
                    // init can show it before the next response arrives.
                    SpUtils.putString(MainApplication.getContext(), "key_course_apply_count", httpModel.getData().get("total"));
                }
            }
        });
    }
}
