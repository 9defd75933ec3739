/*
 * Drives the offline course list and the action buttons shown for each course. setMap adds a fixed
 * filter, getObservable builds the applied-course request, and the observer from getSubscriber
 * hands each page of rows to the view along with its load-more flag. getButtonData chooses a list
 * of action entries from the course's status. getShowButtonData then splits that list into three
 * visible entries plus a "more" entry that holds the rest. The delete and finish requests report
 * success back to the view through its callbacks.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

class InOfflinePresenter extends WxListPresenter<InOfflineView> {

    /**
     * The anonymous observer captures isLoadMore and passes it to setList unchanged, so one page
     * request always reports whether it was a follow-up page.
     */
    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {

        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> httpCommonPageResult) {
                // The base observer's success handling runs before the rows reach the view.
                super.onSuccess(httpCommonPageResult);

                // The list sits one level down: the page model's data object holds the row list.
                getView().setList(httpCommonPageResult.getData().getData(), isLoadMore);

            }
        };
    }


    /**
     * Each call creates a fresh CourseService from RetrofitClient and returns the request without
     * subscribing to it.
     */
    @Override
    protected Observable getObservable(WxMap map) {

        CourseService courseService = RetrofitClient.createApi(CourseService.class);

        return courseService.getAppliedCourseList(map);

    }

    /**
     * The same key and value are added to every list request made by this presenter.
     */
    @Override
    protected void setMap(WxMap map) {
        //type 2 线下
        map.put("type", "2");
    }

    /**
     * Builds every candidate entry first, each tagged with a string type code and carrying the
     * course. The switch then picks the subset and order, and the examination entry is always
     * appended last. Example: status "4" with a started, not-online course gives notCourse,
     * management, exercise, information, courseDone and examination, which is six entries. A null
     * status throws NullPointerException from the string switch.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse httpCompanyInCourse, String status) {
        List<CompanyBrandListButtonModel> companyBrandListButtonModels = new ArrayList<>();

        CompanyBrandListButtonModel courseManagement = new CompanyBrandListButtonModel();
        courseManagement.setType("1");
        courseManagement.setName("课程管理");
        courseManagement.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        courseManagement.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel setUpAttendClass = new CompanyBrandListButtonModel();
        setUpAttendClass.setType("2");
        setUpAttendClass.setName("设置参课人员");
        setUpAttendClass.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        setUpAttendClass.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel courseEditing = new CompanyBrandListButtonModel();
        courseEditing.setType("3");
        courseEditing.setName("课程编辑");
        courseEditing.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        courseEditing.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel courseDelete = new CompanyBrandListButtonModel();
        courseDelete.setType("4");
        courseDelete.setName("删除课程");
        courseDelete.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        courseDelete.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel exerciseManage = new CompanyBrandListButtonModel();
        exerciseManage.setType("5");
        exerciseManage.setName("练习管理");
        exerciseManage.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        exerciseManage.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel courseInformation = new CompanyBrandListButtonModel();
        courseInformation.setType("6");
        courseInformation.setName("课程资料");
        courseInformation.setIcon(R.drawable.ic_d_gr_kcziliao_xh);
        courseInformation.setCourseDetail(httpCompanyInCourse);


        CompanyBrandListButtonModel attendClass = new CompanyBrandListButtonModel();
        attendClass.setType("7");
        attendClass.setName("人员参课情况");
        attendClass.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        attendClass.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel repeatClass = new CompanyBrandListButtonModel();
        repeatClass.setType("8");
        repeatClass.setName("重开课程");
        repeatClass.setIcon(R.drawable.ic_d_gr_tiajia2_xh_s3);
        repeatClass.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel examinationManagement = new CompanyBrandListButtonModel();
        examinationManagement.setType("17");
        examinationManagement.setName("考试管理");
        examinationManagement.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        examinationManagement.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel courseDone = new CompanyBrandListButtonModel();
        courseDone.setType("18");
        courseDone.setName("结束课程");
        courseDone.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        courseDone.setCourseDetail(httpCompanyInCourse);

        // Only a name is set here, with no type, icon or course, so it fills the first slot
        // without linking to the course.
        CompanyBrandListButtonModel notCourse = new CompanyBrandListButtonModel();
        notCourse.setName("");

        // The entry order matters, because getShowButtonData shows only the first three entries
        // and moves the others under "more".
        switch (status) {
            case "2":
            case "3":
                companyBrandListButtonModels.add(courseEditing);
                companyBrandListButtonModels.add(courseManagement);
                companyBrandListButtonModels.add(setUpAttendClass);
                companyBrandListButtonModels.add(courseDelete);
                break;
            case "4":
                //课程启动后
                if (BoolEnum.isTrue(httpCompanyInCourse.getIs_start())) {
                    companyBrandListButtonModels.add(notCourse);
                    companyBrandListButtonModels.add(courseManagement);
                    companyBrandListButtonModels.add(exerciseManage);
                    companyBrandListButtonModels.add(courseInformation);
                } else {
                    //课程启动前
                    companyBrandListButtonModels.add(courseEditing);
                    companyBrandListButtonModels.add(courseManagement);
                    companyBrandListButtonModels.add(setUpAttendClass);
                    companyBrandListButtonModels.add(courseDelete);
                }
                // For status "4" this runs after either branch, so the finish entry follows the
                // four status entries whenever isOnline() is false.
                if (!httpCompanyInCourse.isOnline()) {
                    companyBrandListButtonModels.add(courseDone);
                }
                break;
            case "5":
                companyBrandListButtonModels.add(attendClass);
                companyBrandListButtonModels.add(courseManagement);
                companyBrandListButtonModels.add(exerciseManage);
                companyBrandListButtonModels.add(repeatClass);
                break;
            // Any other status adds nothing here, which leaves the examination entry as the only
            // one.
            default:
                break;
        }
        // This is appended for every status, so the returned list is never empty.
        companyBrandListButtonModels.add(examinationManagement);

        return companyBrandListButtonModels;
    }


    /**
     * On success the presenter only notifies the view and does not reload the list itself.
     */
    public void deleteInterCourseBrand(String course_id) {
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(course_id), new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> result) {
                getView().deleteSuccess();
            }
        });
    }

    /**
     * Unlike deleteInterCourseBrand, the id is sent inside a WxMap under the "course_id" key.
     */
    public void orgInCourseFinish(String course_id) {
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        doHttp(RetrofitClient.createApi(CourseService.class).orgInCourseFinish(wxMap), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel result) {
                getView().finishSuccess();
            }
        });
    }

    /**
     * Example: status "2" gives editing, management, set-up, delete and examination. The result is
     * the first three entries plus a "more" entry whose children are delete and examination.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> companyBrandListButtonModels, HttpCompanyInCourse httpCompanyInCourse) {
        List<CompanyBrandListButtonModel> companyBrandListButtonShowModels = new ArrayList<>();

        // The input must hold at least three entries, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            companyBrandListButtonShowModels.add(companyBrandListButtonModels.get(i));
        }
        CompanyBrandListButtonModel more = new CompanyBrandListButtonModel();
        // The "more" entry carries its own type code and the same course, and it keeps the
        // overflow entries in its companyMoreDataList.
        more.setType("15");
        more.setName("更多");
        more.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        more.setCourseDetail(httpCompanyInCourse);
        more.setCompanyMoreDataList(getShowMoreData(companyBrandListButtonModels));
        companyBrandListButtonShowModels.add(more);
        return companyBrandListButtonShowModels;
    }

    /**
     * Copies the entries from index 3 to the end, so the result is empty when the input holds
     * three entries or fewer.
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> companyBrandListButtonModels) {
        List<CompanyBrandListButtonModel> companyBrandListButtonShowModels = new ArrayList<>();
        for (int i = 3; i < companyBrandListButtonModels.size(); i++) {
            companyBrandListButtonShowModels.add(companyBrandListButtonModels.get(i));
        }
        return companyBrandListButtonShowModels;
    }

}
