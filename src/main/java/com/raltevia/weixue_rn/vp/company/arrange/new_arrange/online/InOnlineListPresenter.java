/*
 * Drives a paged course list requested from getOrgOnlineCourseList with course_type 1, and builds
 * each course's action buttons. handleArguments sets mModel and tag_type; setMap turns mModel's
 * sale and status into request parameters, and getSubscriber hands each page to the view after
 * broadcasting it as JSON. getButtonData picks buttons from the course's sale, status and type and
 * from tag_type, and getShowButtonData keeps the first three and folds the rest into a type "15"
 * "more" entry through getShowMoreData. Sale changes go through courseGetCourseStatus, which calls
 * onLineCourseSale only when the server status is not "2"; a successful delete or sale change
 * refreshes the view. getBrandList builds placeholder tabs whose counts reChangeList later fills.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

class InOnlineListPresenter extends WxListPresenter<InOnlineListView> {

    /**
     * Filter and tab source: its sale and status feed setMap, and its type picks the tabs in
     * getBrandList and is stamped onto each loaded page. It stays null until arguments or setModel
     * supply it, unless getModel creates an empty one.
     */
    protected EmployeeLearnStatusModel mModel;
    /**
     * Read from the arguments; only the value "3" matters, where it marks a platform course and
     * hides the shelve-on and shelve-off buttons.
     */
    String tag_type;

    @Override
    public void handleArguments(Bundle arguments) {
        // The base class handles the arguments first, then the two keys are read. Missing keys
        // presumably leave the fields null, and setMap then sends only course_type.
        super.handleArguments(arguments);
        mModel = getParams("employee_learn_status_model");
        tag_type = getParamsString("tag_type");
    }

    @Override
    protected Observer getSubscriber(final boolean clear) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> model) {
                super.onSuccess(model);
                // Tags the page with mModel's type before it is serialized, so the JSON posted
                // below and the data given to the view both carry the tab.
                model.getData().setTab(mModel.getType());
                // Broadcasts the page as Gson JSON together with the Integer 2034 as parameters,
                // before the view is updated.
                Event ev = Event.create(R.id.event_notify_has_json);
                ev.putParam(Integer.class, Integer.valueOf(2034));
                ev.putParam(String.class, new Gson().toJson(model.getData()));
                EventWrapper.post(ev);
                // Status counts are set before the rows; clear decides whether setList replaces
                // the rows or appends them for the next page.
                getView().setStatusNum(model.getData());
                getView().setList(model.getData().getData(), clear);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // A fresh Retrofit service is created on each request; the map already holds the public
        // parameters plus those from setMap.
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        return courseService.getOrgOnlineCourseList(map);
    }

    @Override
    protected void setMap(WxMap pubParams) {
        // Always filters to course_type "1". Sale and status are added only when a model exists;
        // otherwise the server applies its own defaults.
        pubParams.put("course_type", "1");
        if (mModel != null) {
            pubParams.put("sale", mModel.getSale());
            pubParams.put("status", mModel.getStatus());

        }
    }

    public EmployeeLearnStatusModel getModel() {
        // Lazily creates an empty model, so callers never get null and later writes to it reach
        // setMap and getBrandList.
        if (mModel == null)
            mModel = new EmployeeLearnStatusModel();
        return mModel;
    }

    public void setModel(EmployeeLearnStatusModel mModel) {
        this.mModel = mModel;
    }

    /**
     * The result's order decides what is shown: getShowButtonData shows entries 0 to 2 and moves
     * the rest under "more". Each button carries the same course so a click handler can act on it.
     * Example: sale true, status "3", type "1", tag_type not "3" gives types 12, 3, 1, 13, 4, 2,
     * 17.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse companyInCourse) {
        List<CompanyBrandListButtonModel> listButtonModels = new ArrayList<>();
        CompanyBrandListButtonModel joinPersonModel = new CompanyBrandListButtonModel();
        joinPersonModel.setType("1");
        joinPersonModel.setName("课程管理");
        joinPersonModel.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        joinPersonModel.setCourseDetail(companyInCourse);

        CompanyBrandListButtonModel courseManagerModel = new CompanyBrandListButtonModel();
        courseManagerModel.setType("2");
        courseManagerModel.setName("设置参课人员");
        courseManagerModel.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        courseManagerModel.setCourseDetail(companyInCourse);

        CompanyBrandListButtonModel courseBuildModel = new CompanyBrandListButtonModel();
        courseBuildModel.setType("3");
        courseBuildModel.setName("编辑课程");
        courseBuildModel.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        courseBuildModel.setCourseDetail(companyInCourse);

        CompanyBrandListButtonModel courseDeleteModel = new CompanyBrandListButtonModel();
        courseDeleteModel.setType("4");
        courseDeleteModel.setName("删除课程");
        courseDeleteModel.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        courseDeleteModel.setCourseDetail(companyInCourse);

        CompanyBrandListButtonModel practiceManagerModel = new CompanyBrandListButtonModel();
        practiceManagerModel.setType("5");
        practiceManagerModel.setName("练习管理");
        practiceManagerModel.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        practiceManagerModel.setCourseDetail(companyInCourse);
        //学员参课情况
        CompanyBrandListButtonModel joinPersonInfoModel = new CompanyBrandListButtonModel();
        joinPersonInfoModel.setType("7");
        joinPersonInfoModel.setName("学员参课情况");
        joinPersonInfoModel.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        joinPersonInfoModel.setCourseDetail(companyInCourse);
        //嘉宾管理
        CompanyBrandListButtonModel addManagerModel = new CompanyBrandListButtonModel();
        addManagerModel.setType("12");
        addManagerModel.setName("嘉宾管理");
        addManagerModel.setIcon(R.drawable.ic_a_dis_xx_xh);
        addManagerModel.setCourseDetail(companyInCourse);
        //下架课程
        CompanyBrandListButtonModel shelvesOffModel = new CompanyBrandListButtonModel();
        shelvesOffModel.setType("13");
        shelvesOffModel.setName("下架");
        shelvesOffModel.setIcon(R.drawable.ic_d_sj_xjia_xh);
        shelvesOffModel.setCourseDetail(companyInCourse);
        //上架课程
        CompanyBrandListButtonModel shelvesOnModel = new CompanyBrandListButtonModel();
        shelvesOnModel.setType("14");
        shelvesOnModel.setName("上架");
        shelvesOnModel.setIcon(R.drawable.ic_d_sj_sjia_xh);
        shelvesOnModel.setCourseDetail(companyInCourse);

        CompanyBrandListButtonModel examButtonModel = new CompanyBrandListButtonModel();
        examButtonModel.setType("17");
        examButtonModel.setName("考试管理");
        examButtonModel.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        examButtonModel.setCourseDetail(companyInCourse);
        // On sale, the buttons depend on status "3", "4" or "5"; any other status adds no status
        // buttons here, so only types 2 and 17 are appended below.
        if (BoolEnum.isTrue(companyInCourse.getSale()))//在线
        {
            switch (companyInCourse.getStatus()) {
                case "3":
                    if (isRecordedBroadcast(companyInCourse)) {
                        listButtonModels.add(courseBuildModel);
                        listButtonModels.add(joinPersonModel);
                        //标签不是别人从平台添加的课程，才会有下架课程功能
                        if (!isPlatFormCourse()) {
                            listButtonModels.add(shelvesOffModel);
                        }
                        listButtonModels.add(courseDeleteModel);
                    } else {
                        // In this branch the type is neither 2 nor 4, so the guest button (type
                        // 12) is dropped only for type "5".
                        if (isAddManager(companyInCourse)) {
                            listButtonModels.add(addManagerModel);
                        }
                        listButtonModels.add(courseBuildModel);
                        listButtonModels.add(joinPersonModel);
                        //标签不是别人从平台添加的课程，才会有下架课程功能
                        if (!isPlatFormCourse()) {
                            listButtonModels.add(shelvesOffModel);
                        }
                        listButtonModels.add(courseDeleteModel);
                    }
                    break;
                case "4":
                    if (isRecordedBroadcast(companyInCourse)) {
                        listButtonModels.add(practiceManagerModel);
                        listButtonModels.add(joinPersonModel);
                        listButtonModels.add(courseBuildModel);
                        //标签不是别人从平台添加的课程，才会有下架课程功能
                        if (!isPlatFormCourse()) {
                            listButtonModels.add(shelvesOffModel);
                        }
                        listButtonModels.add(courseDeleteModel);
                    } else {
                        if (isAddManager(companyInCourse)) {
                            listButtonModels.add(addManagerModel);
                        }
                        listButtonModels.add(practiceManagerModel);
                        listButtonModels.add(joinPersonModel);
                        listButtonModels.add(courseBuildModel);
                        //标签不是别人从平台添加的课程，才会有下架课程功能
                        if (!isPlatFormCourse()) {
                            listButtonModels.add(shelvesOffModel);
                        }
                        listButtonModels.add(courseDeleteModel);
                    }
                    break;
                case "5":
                    // Both branches of status "5" add the same buttons in the same order; the type
                    // makes no difference here.
                    if (isRecordedBroadcast(companyInCourse)) {
                        listButtonModels.add(joinPersonInfoModel);
                        listButtonModels.add(practiceManagerModel);
                        listButtonModels.add(joinPersonModel);
                        listButtonModels.add(courseBuildModel);
                        //标签不是别人从平台添加的课程，才会有下架课程功能
                        if (!isPlatFormCourse()) {
                            listButtonModels.add(shelvesOffModel);
                        }
                        listButtonModels.add(courseDeleteModel);
                    } else {
                        listButtonModels.add(joinPersonInfoModel);
                        listButtonModels.add(practiceManagerModel);
                        listButtonModels.add(joinPersonModel);
                        listButtonModels.add(courseBuildModel);
                        //标签不是别人从平台添加的课程，才会有下架课程功能
                        if (!isPlatFormCourse()) {
                            listButtonModels.add(shelvesOffModel);
                        }
                        listButtonModels.add(courseDeleteModel);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Off sale: the shelve-on button (type 14) replaces shelve-off, and practice
            // management (type 5) appears only for types other than 2 and 4.
            if (isRecordedBroadcast(companyInCourse)) {//已下架
                listButtonModels.add(joinPersonModel);
                listButtonModels.add(courseBuildModel);
                //标签不是别人从平台添加的课程，才会有上架课程功能
                if (!isPlatFormCourse()) {
                    listButtonModels.add(shelvesOnModel);
                }
                listButtonModels.add(joinPersonInfoModel);
                listButtonModels.add(courseDeleteModel);
            } else {
                listButtonModels.add(joinPersonModel);
                listButtonModels.add(courseBuildModel);
                //标签不是别人从平台添加的课程，才会有上架课程功能
                if (!isPlatFormCourse()) {
                    listButtonModels.add(shelvesOnModel);
                }
                listButtonModels.add(practiceManagerModel);
                listButtonModels.add(joinPersonInfoModel);
                listButtonModels.add(courseDeleteModel);
            }
        }

        // Appended after the status buttons, so type 2 never lands among the first three unless
        // fewer than three came before it. Exam management (type 17) is always last.
        if (BoolEnum.isTrue(companyInCourse.getSale())) {
            listButtonModels.add(courseManagerModel);
        }
        listButtonModels.add(examButtonModel);

        return listButtonModels;
    }


    /**
     * Requires at least three entries; with fewer, get throws IndexOutOfBoundsException. The
     * "more" entry always comes fourth, even when getShowMoreData returns an empty list.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> listButtonModels, HttpCompanyInCourse companyInCourse) {
        List<CompanyBrandListButtonModel> listShow = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            listShow.add(listButtonModels.get(i));
        }
        //更多
        CompanyBrandListButtonModel moreModel = new CompanyBrandListButtonModel();
        moreModel.setType("15");
        moreModel.setName("更多");
        moreModel.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        moreModel.setCourseDetail(companyInCourse);
        moreModel.setCompanyMoreDataList(getShowMoreData(listButtonModels));
        listShow.add(moreModel);
        return listShow;
    }

    public void deleteInterCourseBrand(String id) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        // Any success refreshes the view; the response body is ignored.
        Observable<HttpModel<String>> model = courseService.deleteInterCourseBrand(id);
        doHttp(model, new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> model) {
                getView().onRefresh();
            }
        });
    }

    /**
     * sale is sent as given; only a value that BoolEnum.isTrue accepts shows the shelved-on toast,
     * and a refresh follows either way.
     */
    public void onLineCourseSale(final String id, final String sale) {
        LineCourseService courseService = RetrofitClient.createApi(LineCourseService.class);
        WxMap params = new WxMap();
        params.put("course_id", id);
        params.put("sale", sale);
        doHttp(courseService.onLineCourseSale(params), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                super.onSuccess(model);
                if (BoolEnum.isTrue(sale)) {
                    getView().showToast("已上架");
                }
                getView().onRefresh();
            }
        });
    }

    /**
     * Checks the server status before changing sale. Status "2" shows a blocking dialog and leaves
     * sale unchanged; any other status, including a missing one, goes on to onLineCourseSale. A
     * response with null data does nothing.
     */
    public void courseGetCourseStatus(final String id, final String sale) {
        LineCourseService courseService = RetrofitClient.createApi(LineCourseService.class);
        WxMap params = new WxMap();
        params.put("course_id", id);
        doHttp(courseService.courseGetCourseStatus(params), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                if (model.getData() == null) {
                    return;
                }
                if ("2".equals(model.getData().get("status"))) {
                    getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系示例客服400-000-0000").setSureText("确定").setCancelText("取消").setCancelable(true));
                } else {
                    onLineCourseSale(id, sale);
                }
            }
        });
    }

    /**
     * 直播课程
     */
    private boolean isRecordedBroadcast(HttpCompanyInCourse companyInCourse) {

        // Pub.getInt parses the type string; types 2 and 4 take the first branch of each case in
        // getButtonData.
        return Pub.getInt(companyInCourse.getType()) == 2 || Pub.getInt(companyInCourse.getType()) == 4;
    }

    /**
     * 课程类型不为 5 时可以添加嘉宾
     */
    private boolean isAddManager(HttpCompanyInCourse companyInCourse) {
        // TextUtils.equals is null-safe, so a null type counts as "not 5" and still allows guests.
        return !TextUtils.equals(companyInCourse.getType(),"5");
    }

    public List<CompanyBrandListButtonModel> getShowMoreData
            (List<CompanyBrandListButtonModel> listButtonModels) {
        List<CompanyBrandListButtonModel> listShow = new ArrayList<>();
        // Copies entries from index 3 onward, the ones getShowButtonData does not show; a list of
        // three or fewer gives an empty result.
        for (int i = 3; i < listButtonModels.size(); i++) {
            listShow.add(listButtonModels.get(i));
        }
        return listShow;
    }

    public boolean isPlatFormCourse() {
        return TextUtils.equals(tag_type, "3");
    }

    /**
     * Tabs depend on mModel's type: 1 gives statuses "3,4" (selected) and "5"; 2 adds an off-shelf
     * tab with empty status and sorts 1, 0 and 2; 3 gives "5" (selected, sort 1) plus off-shelf.
     * Any other type, or a null model, gives an empty list. Every course_num starts at "0" for
     * reChangeList to fill.
     */
    public List<HttpTagList> getBrandList() {
        List<HttpTagList> list = new ArrayList<>();
        if (mModel == null) {
            return list;
        }
        HttpTagList httpTagList = new HttpTagList();
        httpTagList.setCourse_num("0");
        httpTagList.setStatus("3,4");
        httpTagList.setSelect(true);

        HttpTagList httpTagList2 = new HttpTagList();
        httpTagList2.setCourse_num("0");
        httpTagList2.setStatus("5");
        httpTagList2.setSelect(false);

        HttpTagList httpTagList3 = new HttpTagList();
        httpTagList3.setSelect(false);
        httpTagList3.setName("已下架");
        httpTagList3.setCourse_num("0");
        httpTagList3.setStatus("");
        httpTagList3.setSort("2");

        if (Pub.getInt(mModel.getType()) == 1) {
            httpTagList.setName("直播安排中");
            httpTagList2.setName("在线");
            list.add(httpTagList);
            list.add(httpTagList2);

        } else if (Pub.getInt(mModel.getType()) == 2) {
            httpTagList.setName("直播安排中");
            httpTagList.setSort("1");
            httpTagList2.setName("在线");
            httpTagList2.setSort("0");
            list.add(httpTagList);
            list.add(httpTagList2);
            list.add(httpTagList3);
        } else if (Pub.getInt(mModel.getType()) == 3) {
            // The "3,4" tab is deselected here but never added to the list, so the "5" tab becomes
            // the selected one.
            httpTagList.setSelect(false);
            httpTagList2.setName("在线");
            httpTagList2.setSort("1");
            httpTagList2.setSelect(true);
            list.add(httpTagList2);
            list.add(httpTagList3);
        }
        return list;
    }

    /**
     * Writes the counts into tag_num's own objects in order and returns those same objects.
     * Example: counts ["4","7"] with two tabs give tab 0 course_num "4" and tab 1 "7". Unless
     * Pub.getListSize reports equal sizes for both lists, nothing is changed and the result is
     * empty.
     */
    protected List<HttpTagList> reChangeList(List<String> list, List<HttpTagList> tag_num) {
        List<HttpTagList> listData = new ArrayList<>();
        if (!Pub.isListExists(tag_num)) {
            return listData;
        }
        if (Pub.isListExists(list) && Pub.getListSize(list) == Pub.getListSize(tag_num)) {
            for (int i = 0; i < Pub.getListSize(list); i++) {
                tag_num.get(i).setCourse_num(list.get(i));
                listData.add(tag_num.get(i));
            }
        }
        return listData;
    }
}
