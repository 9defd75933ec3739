/*
 * Drives a searchable list of an organisation's online courses and works out the action buttons
 * and status tabs shown for them. Arguments supply a learning-status model and a tag type. setMap
 * turns the model and the search key into request parameters, getObservable fetches the page, and
 * the subscriber passes results to the view and broadcasts them as JSON in an event. getButtonData
 * builds the full ordered action list for one course, and getShowButtonData splits it into three
 * visible buttons plus a "more" entry holding the rest. Sale changes first check the course
 * status, then call the sale endpoint and refresh the view.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Online;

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

class InOnlineSearchPresenter extends WxListPresenter<InOnlineSearchView> {

    /**
     * Holds the sale, status and type filter used for requests, for building tabs and for tagging
     * results. It can be null until handleArguments finds it, getModel creates it or setModel sets
     * it, and setMap and getBrandList skip it when it is null.
     */
    protected EmployeeLearnStatusModel          mModel;

    /**
     * Compared against "3" by isPlatFormCourse; when it matches, getButtonData leaves out the
     * take-down and put-on-sale buttons.
     */
    String tag_type;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // Both values come from the arguments bundle, so the presenter's filters depend on what
        // the caller put there.
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
        tag_type = getParamsString("tag_type");
    }

    /**
     * Search keyword sent as "keyword" on the next request; it is set through setKey and is null
     * until then.
     */
    String                   key;


    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> ob) {
                super.onSuccess(ob);
                ob.getData().setTab(mModel.getType());
                // Broadcasts the page as JSON with an integer marker so other listeners can read
                // the same result; the view is updated only after the post.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2034);
                event.putParam(String.class, new Gson().toJson(ob.getData()));
                EventWrapper.post(event);
                // setStatusNum receives the wrapper data first, then setList receives its rows,
                // with isLoadMore passed through from the request that produced the page.
                getView().setStatusNum(ob.getData());
                getView().setList(ob.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap paramMap) {
        return RetrofitClient.createApi(CourseService.class).getOrgOnlineCourseList(paramMap);
    }

    @Override
    protected void setMap(WxMap paramMap) {
        // course_type is always "1". sale and status are added only when a model exists, and
        // keyword is put even when key is null.
        paramMap.put("course_type", "1");
        if (mModel != null) {
            paramMap.put("sale", mModel.getSale());
            paramMap.put("status", mModel.getStatus());
        }
        paramMap.put("keyword", key);
    }


    /**
     * Creates an empty model on the first call so callers always get a non-null instance, which
     * later requests then use.
     */
    public EmployeeLearnStatusModel getModel() {
        if (mModel == null) {
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    public void setModel(EmployeeLearnStatusModel mModel) {
        this.mModel = mModel;
    }

    /**
     * Builds every action button for one course in display order. Which buttons appear, and where,
     * depends on the course's sale flag, its status, its type and the platform check. Example:
     * sale true, status "3", type "2" and tag_type not "3" give edit, course management, take down
     * and delete, then join members and exam management, six in all.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse courseData) {
        List<CompanyBrandListButtonModel> showData = new ArrayList<>();
        //课程管理
        CompanyBrandListButtonModel course = new CompanyBrandListButtonModel();
        course.setType("1");
        course.setName("课程管理");
        course.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        course.setCourseDetail(courseData);

        //参课人员
        CompanyBrandListButtonModel joinMember = new CompanyBrandListButtonModel();
        joinMember.setType("2");
        joinMember.setName("设置参课人员");
        joinMember.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        joinMember.setCourseDetail(courseData);

        //编辑课程
        CompanyBrandListButtonModel editCourse = new CompanyBrandListButtonModel();
        editCourse.setType("3");
        editCourse.setName("编辑课程");
        editCourse.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        editCourse.setCourseDetail(courseData);

        //删除课程
        CompanyBrandListButtonModel deleteCourse = new CompanyBrandListButtonModel();
        deleteCourse.setType("4");
        deleteCourse.setName("删除课程");
        deleteCourse.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        deleteCourse.setCourseDetail(courseData);

        //练习
        CompanyBrandListButtonModel practice = new CompanyBrandListButtonModel();
        practice.setType("5");
        practice.setName("练习管理");
        practice.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        practice.setCourseDetail(courseData);

        //学员参课情况
        CompanyBrandListButtonModel studentJoinMember = new CompanyBrandListButtonModel();
        studentJoinMember.setType("7");
        studentJoinMember.setName("学员参课情况");
        studentJoinMember.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        studentJoinMember.setCourseDetail(courseData);

        //嘉宾管理 12
        CompanyBrandListButtonModel addManager = new CompanyBrandListButtonModel();
        addManager.setType("12");
        addManager.setName("嘉宾管理");
        addManager.setIcon(R.drawable.ic_a_dis_xx_xh);
        addManager.setCourseDetail(courseData);

        //下架 13
        CompanyBrandListButtonModel underCarriage = new CompanyBrandListButtonModel();
        underCarriage.setType("13");
        underCarriage.setName("下架");
        underCarriage.setIcon(R.drawable.ic_d_sj_xjia_xh);
        underCarriage.setCourseDetail(courseData);

        //上架 14
        CompanyBrandListButtonModel frameUp = new CompanyBrandListButtonModel();
        frameUp.setType("14");
        frameUp.setName("上架");
        frameUp.setIcon(R.drawable.ic_d_sj_sjia_xh);
        frameUp.setCourseDetail(courseData);

        //考试管理
        CompanyBrandListButtonModel examineManage = new CompanyBrandListButtonModel();
        examineManage.setType("17");
        examineManage.setName("考试管理");

        examineManage.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        examineManage.setCourseDetail(courseData);


        // On-sale courses choose buttons by status "3", "4" or "5". Any other status adds nothing
        // here, leaving only the two buttons appended after this block.
        if (BoolEnum.isTrue(courseData.getSale())) {

            switch (courseData.getStatus()) {
                case "3":
                    // Recorded courses (type 2 or 4) never get the guest-management button; other
                    // courses get it unless their type is "5".
                    if (isRecordedBroadcast(courseData)) {
                        // 编辑课程 课程管理
                        showData.add(editCourse);
                        showData.add(course);
                        if (!isPlatFormCourse()) {
                            showData.add(underCarriage);
                        }
                        showData.add(deleteCourse);
                    } else {
                        // 嘉宾
                        if (isAddManager(courseData)) {
                            showData.add(addManager);
                        }
                        // 编辑课程 课程管理
                        showData.add(editCourse);
                        showData.add(course);
                        if (!isPlatFormCourse()) {
                            showData.add(underCarriage);
                        }
                        showData.add(deleteCourse);
                    }
                    break;

                // Status "4" puts practice management first, then course management and edit.
                case "4":
                    if (isRecordedBroadcast(courseData)) {
                        // 练习管理 课程管理 编辑课程
                        showData.add(practice);
                        showData.add(course);
                        showData.add(editCourse);
                        if (!isPlatFormCourse()) {
                            showData.add(underCarriage);
                        }
                        showData.add(deleteCourse);


                    } else {
                        // 嘉宾
                        if (isAddManager(courseData)) {
                            showData.add(addManager);
                        }
                        // 练习管理 课程管理 编辑课程
                        showData.add(practice);

                        showData.add(course);
                        showData.add(editCourse);
                        if (!isPlatFormCourse()) {
                            showData.add(underCarriage);
                        }
                        showData.add(deleteCourse);

                    }

                    break;

                // Both branches for status "5" give the same order, led by the student attendance
                // entry.
                case "5":
                    if (isRecordedBroadcast(courseData)) {
                        // 学员参课情况 练习管理 课程管理 编辑课程
                        showData.add(studentJoinMember);
                        showData.add(practice);
                        showData.add(course);
                        showData.add(editCourse);
                        if (!isPlatFormCourse()) {
                            showData.add(underCarriage);
                        }
                        showData.add(deleteCourse);

                    } else {
                        // 学员参课情况 练习管理 课程管理 编辑课程
                        showData.add(studentJoinMember);
                        showData.add(practice);
                        showData.add(course);
                        showData.add(editCourse);
                        if (!isPlatFormCourse()) {
                            showData.add(underCarriage);
                        }
                        showData.add(deleteCourse);
                    }
                    break;
                default:
                    break;
            }

        } else {
            // Off-sale courses get the put-on-sale button instead of take-down, again only for
            // non-platform courses, and recorded ones skip practice management.
            if (isRecordedBroadcast(courseData)) {
                // 课程管理 编辑课程 上架 学员参课情况 删除课程
                showData.add(course);
                showData.add(editCourse);
                if (!isPlatFormCourse()) {
                    showData.add(frameUp);
                }
                showData.add(studentJoinMember);
                showData.add(deleteCourse);
            } else {
                // 课程管理 编辑课程 上架 练习管理 学员参课情况 删除课程
                showData.add(course);
                showData.add(editCourse);
                if (!isPlatFormCourse()) {
                    showData.add(frameUp);
                }
                showData.add(practice);
                showData.add(studentJoinMember);
                showData.add(deleteCourse);
            }
        }

        // Setting join members is offered only for on-sale courses, and exam management closes
        // every list.
        if (BoolEnum.isTrue(courseData.getSale())) {
            showData.add(joinMember);
        }
        //考试管理
        showData.add(examineManage);

        return showData;
    }

    /**
     * Expects showData to have at least three entries. The first three are shown directly, and a
     * type "15" "more" button carrying courseData holds the rest from getShowMoreData. With the
     * six-entry example from getButtonData, the visible row is edit, course management and take
     * down, and "more" holds delete, join members and exam management.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> showData, HttpCompanyInCourse courseData) {
        List<CompanyBrandListButtonModel> buttonData = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            buttonData.add(showData.get(i));
        }
        CompanyBrandListButtonModel companyBrandListButtonModel = new CompanyBrandListButtonModel();
        companyBrandListButtonModel.setType("15");
        companyBrandListButtonModel.setName("更多");
        companyBrandListButtonModel.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        companyBrandListButtonModel.setCourseDetail(courseData);
        List<CompanyBrandListButtonModel> list = getShowMoreData(showData);
        companyBrandListButtonModel.setCompanyMoreDataList(list);
        buttonData.add(companyBrandListButtonModel);
        return buttonData;
    }

    /**
     * Deletes the entry on the server and, on success, asks the view to refresh so the list is
     * reloaded.
     */
    public void deleteInterCourseBrand(String inter_course_brand_id) {
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(inter_course_brand_id), new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> httpModel) {
                getView().onRefresh();
            }
        });
    }

    /**
     * The first argument is sent as course_id. A toast appears only when sale is true, and the
     * view refreshes in both cases.
     */
    public void onLineCourseSale(String employee_id, String sale) {
        LineCourseService mBusinessService = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", employee_id);
        map.put("sale", sale);
        doHttp(mBusinessService.onLineCourseSale(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                super.onSuccess(model);
                if (BoolEnum.isTrue(sale))
                    getView().showToast("已上架");
                getView().onRefresh();
            }
        });
    }

    /**
     * Checks the course's current status before changing its sale state. Status "2" shows a dialog
     * and stops there, and any other status goes on to onLineCourseSale. A response without data
     * does nothing.
     */
    public void courseGetCourseStatus(final String employee_id, final String sale) {
        LineCourseService mBusinessService = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", employee_id);
        doHttp(mBusinessService.courseGetCourseStatus(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                super.onSuccess(httpModel);
                if (httpModel.getData() == null) {
                    return;
                }
                //status 为 2 时课程已被禁用
                if ("2".equals(httpModel.getData().get("status"))) {
                    getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系示例平台客服400-0000-000").setSureText("确定").setCancelText("取消").setCancelable(true));
                } else {
                    onLineCourseSale(employee_id, sale);
                }
            }
        });
    }

    /**
     * 获取更多数据
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> showData) {
        // Returns the entries from index 3 on; a list of three or fewer entries gives an empty
        // list.
        List<CompanyBrandListButtonModel> buttonData = new ArrayList<>();
        for (int i = 3; i < showData.size(); i++) {
            buttonData.add(showData.get(i));
        }
        return buttonData;
    }

    public boolean isPlatFormCourse() {
        return TextUtils.equals(tag_type, "3");
    }

    //类型为 5 时不能添加嘉宾
    private boolean isAddManager(HttpCompanyInCourse mData) {
        // Any type other than "5", including null, allows guest management.
        if (TextUtils.equals(mData.getType(), "5")) {
            return false;
        }
        return true;
    }

    //录播
    private boolean isRecordedBroadcast(HttpCompanyInCourse mData) {
        // The type string is read as a number through Pub.getInt. Types 2 and 4 count as recorded,
        // which changes the button order and drops the guest or practice entries.
        return Pub.getInt(mData.getType()) == 2 || Pub.getInt(mData.getType()) == 4;
    }

    /**
     * Builds the status tabs for the model's type, each starting with a course count of "0". Type
     * 1 gives the "3,4" and "5" tabs. Type 2 adds a taken-down tab, with sort values 1, 0 and 2.
     * Type 3 gives only the "5" tab, selected, and the taken-down tab. A null model or any other
     * type gives an empty list.
     */
    public List<HttpTagList> getBrandList() {
        List<HttpTagList> brandList = new ArrayList<>();
        if (mModel == null) {
            return brandList;
        }
        HttpTagList httpTagListAll = new HttpTagList();
        httpTagListAll.setCourse_num("0");
        httpTagListAll.setStatus("3,4");
        httpTagListAll.setSelect(true);
        HttpTagList httpTagListNoAll = new HttpTagList();
        httpTagListNoAll.setCourse_num("0");
        httpTagListNoAll.setStatus("5");
        httpTagListNoAll.setSelect(false);

        HttpTagList httpTagDown = new HttpTagList();
        httpTagDown.setSelect(false);
        httpTagDown.setName("已下架");
        httpTagDown.setCourse_num("0");
        // The taken-down tab filters by an empty status and is told apart by its sort value "2".
        httpTagDown.setStatus("");
        httpTagDown.setSort("2");//已下架

        if (Pub.getInt(mModel.getType()) == 1) {
            httpTagListAll.setName("直播安排中");
            httpTagListNoAll.setName("在线");
            brandList.add(httpTagListAll);
            brandList.add(httpTagListNoAll);
        } else if (Pub.getInt(mModel.getType()) == 2) {
            httpTagListAll.setName("直播安排中");
            httpTagListAll.setSort("1");//直播 排在已下架与在线之间
            httpTagListNoAll.setName("在线");
            httpTagListNoAll.setSort("0");//在线 排在直播之前
            brandList.add(httpTagListAll);
            brandList.add(httpTagListNoAll);
            brandList.add(httpTagDown);
        } else if (Pub.getInt(mModel.getType()) == 3) {
            httpTagListAll.setSelect(false);
            httpTagListNoAll.setName("在线");
            httpTagListNoAll.setSort("1");
            httpTagListNoAll.setSelect(true);
            brandList.add(httpTagListNoAll);
            brandList.add(httpTagDown);
        }
        return brandList;
    }


    /**
     * Copies counts from list into brandList by position, changing those tab objects in place, and
     * returns them in the same order. If list is empty or the sizes differ, an empty list is
     * returned. Example: counts ["4","7"] with the two type-1 tabs give a "3,4" tab showing 4 and
     * a "5" tab showing 7.
     */
    protected List<HttpTagList> reChangeList(List<String> list, List<HttpTagList> brandList) {
        List<HttpTagList> newBrandList = new ArrayList<>();
        if (!Pub.isListExists(brandList)) {
            return newBrandList;
        }
        if (Pub.isListExists(list) && Pub.getListSize(list) == Pub.getListSize(brandList)) {
            for (int i = 0; i < Pub.getListSize(list); i++) {
                brandList.get(i).setCourse_num(list.get(i));
                newBrandList.add(brandList.get(i));
            }
        }
        return newBrandList;
    }

    /**
     * The key only takes effect on the next request, when setMap reads it.
     */
    public void setKey(String key) {
        this.key = key;
    }

}
