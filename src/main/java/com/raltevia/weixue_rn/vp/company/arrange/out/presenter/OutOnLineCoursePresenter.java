/*
 * Loads a paged list of online courses, filtered by a sale/status tab, an optional tag and an
 * optional keyword. It also builds the action buttons for each course. setMap turns mCurrentType
 * and tag into query values for CourseService.getOrgOnlineCourseList. The observer from
 * getSubscriber posts the page as JSON before passing its rows to the view. Putting a course on
 * sale takes two requests: courseGetCourseStatus checks the course's status first and only then
 * calls onLineCourseSale, which refreshes the view. getButtonData picks the actions from the sale
 * flag, status and course type, and getShowButtonData folds them into three entries plus "more".
 */
package com.raltevia.weixue_rn.vp.company.arrange.out.presenter;

import android.os.Bundle;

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
import com.raltevia.weixue_rn.vp.company.arrange.out.view.OutOnLineCourseView;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class OutOnLineCoursePresenter extends WxListPresenter<OutOnLineCourseView> {
    /**
     * Optional tag filter. While it is null, setMap sends no tag fields at all.
     */
    HttpTagList tag;
    String pageAttr;
    /**
     * Selects the tab filter in setMap (0, 1 or 2) and defaults to 0. Other values send no sale or
     * status values.
     */
    private int mCurrentType;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        pageAttr = getParamsString("pageAttr");
    }

    /**
     * Checks the course status before changing its sale state. When the status comes back as "2",
     * a dialog is shown and the sale request is never sent. A response with null data stops
     * silently. Any other status goes straight on to onLineCourseSale with the same id and sale
     * value.
     */
    public void courseGetCourseStatus(final String courseId, final String sale) {
        LineCourseService courseService = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        doHttp(courseService.courseGetCourseStatus(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> baseModel) {
                super.onSuccess(baseModel);
                if (baseModel.getData() == null) {
                    return;
                }
                // Compared as a string, so a numeric 2 in the map would not match and would let
                // the sale request through.
                if ("2".equals(baseModel.getData().get("status"))) {
                    getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系客服400-000-0000")
                            .setSureText("确定").setCancelText("取消").setCancelable(true));
                } else {
                    onLineCourseSale(courseId, sale);
                }
            }
        });
    }

    /**
     * Sends the course id and the requested sale value. On success the view is refreshed in either
     * direction, so the list shows the changed course.
     */
    public void onLineCourseSale(final String course_id, final String sale) {
        LineCourseService courseService = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        map.put("sale", sale);
        doHttp(courseService.onLineCourseSale(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel baseModel) {
                super.onSuccess(baseModel);
                // The toast only confirms putting a course on sale. Taking it off sale refreshes
                // without a message.
                if (BoolEnum.isTrue(sale)) {
                    getView().showToast("已上架");
                }
                getView().onRefresh();
            }
        });
    }

    /**
     * On success the page object is serialized with Gson and posted as an event_notify_has_json
     * event tagged 2034, and then its rows go to setList. isLoadMore is captured so the view can
     * append or replace. Both steps dereference totalModel.getData() directly.
     */
    @Override
    protected Observer<HttpHasStatusPageModel<HttpCompanyInCourse>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> totalModel) {
                super.onSuccess(totalModel);
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2034);
                event.putParam(String.class, new Gson().toJson(totalModel.getData()));
                EventWrapper.post(event);
                getView().setList(totalModel.getData().getData(), isLoadMore);
            }
        };
    }

    /**
     * Passes the given WxMap as the query of CourseService.getOrgOnlineCourseList.
     */
    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getOrgOnlineCourseList(map);
    }

    /**
     * Fills the query: course_type is always "2", then the tab filter, then the tag filter, and
     * for search pages the keyword read from the view at request time.
     */
    @Override
    protected void setMap(WxMap map) {
        map.put("course_type", "2");
        // Tab 0 asks for on-sale courses with status 3 or 4, and tab 1 for on-sale courses with
        // status 5. Tab 2 asks for off-sale courses with an empty status, which puts no limit on
        // status.
        switch (mCurrentType){
            case 0:
                map.put("sale", "1");
                map.put("status", "3,4");
                break;
            case 1:
                map.put("sale", "1");
                map.put("status", "5");
                break;
            case 2:
                map.put("sale", "0");
                map.put("status", "");
                break;
        }
        // A tag with a non-empty worker id filters by that id and sends an empty tag_type. A tag
        // without one sends tag_type "1" and no tag_id.
        if (tag != null) {
            if (Pub.isStringNotEmpty(tag.getTagIdWorker())) {
                map.put("tag_id", tag.getTagIdWorker());
                map.put("tag_type", "");
            } else {
                map.put("tag_type", "1");
            }
        }
        if ("attr_search".equals(pageAttr)) {
            map.put("keyword", getView().getKeyWord());
        }
    }

    /**
     * Only stores the tab. The list reflects it from the next request built through setMap.
     */
    public void setCurrentType(int currentType) {
        this.mCurrentType = currentType;
    }

    /**
     * Deletes by course id and reports success through the view's deleteSuccess without reloading
     * here.
     */
    public void deleteInterCourseBrand(String course_id) {
        CourseService api = RetrofitClient.createApi(CourseService.class);
        doHttp(api.deleteInterCourseBrand(course_id), new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> data) {
                getView().deleteSuccess();
            }


        });
    }

    /**
     * Always returns the first three buttons plus a type "15" "more" entry holding the rest. The
     * input needs at least three entries, or get throws IndexOutOfBoundsException. Example:
     * member, edit, class, off-sale and exam become member, edit, class and "more" holding
     * [off-sale, exam].
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> companyBrandListButtonModels, HttpCompanyInCourse lastAppliedCourse) {
        List<CompanyBrandListButtonModel> list = new ArrayList<>();
        for (int j = 0; j < 3; j++) {
            list.add(companyBrandListButtonModels.get(j));
        }
        CompanyBrandListButtonModel moreModel = new CompanyBrandListButtonModel();
        moreModel.setType("15");
        moreModel.setName("更多");
        moreModel.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        moreModel.setCourseDetail(lastAppliedCourse);
        List<CompanyBrandListButtonModel> companyMoreDataList = getShowMoreData(companyBrandListButtonModels);
        moreModel.setCompanyMoreDataList(companyMoreDataList);
        list.add(moreModel);
        return list;
    }

    /**
     * Returns a new list of the entries from index 3 onward, and an empty list when there are
     * three or fewer.
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> companyBrandListButtonModels) {
        List<CompanyBrandListButtonModel> list = new ArrayList<>();
        for (int j = 3; j < companyBrandListButtonModels.size(); j++) {
            list.add(companyBrandListButtonModels.get(j));
        }
        return list;
    }

    /**
     * Builds every candidate action, then chooses and orders them by the sale flag, the status and
     * isRecordedBroadcast. The recorded variant of each case is the non-recorded list, in the same
     * order, without types 12, 5 and 4. The course must not be null, and its status must not be
     * null while it is on sale.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse lastOnlineCourse) {
        List<CompanyBrandListButtonModel> list = new ArrayList<>();
        CompanyBrandListButtonModel classModel = new CompanyBrandListButtonModel();
        classModel.setType("1");
        classModel.setName("课程管理");
        classModel.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        classModel.setCourseDetail(lastOnlineCourse);

        CompanyBrandListButtonModel menberModel = new CompanyBrandListButtonModel();
        menberModel.setType("2");
        menberModel.setName("设置参课人员");
        menberModel.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        menberModel.setCourseDetail(lastOnlineCourse);

        CompanyBrandListButtonModel editorModel = new CompanyBrandListButtonModel();
        editorModel.setType("3");
        editorModel.setName("编辑课程");
        editorModel.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        editorModel.setCourseDetail(lastOnlineCourse);

        CompanyBrandListButtonModel deleteModel = new CompanyBrandListButtonModel();
        deleteModel.setType("4");
        deleteModel.setName("删除课程");
        deleteModel.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        deleteModel.setCourseDetail(lastOnlineCourse);

        CompanyBrandListButtonModel practiseModel = new CompanyBrandListButtonModel();
        practiseModel.setType("5");
        practiseModel.setName("练习管理");
        practiseModel.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        practiseModel.setCourseDetail(lastOnlineCourse);


        CompanyBrandListButtonModel studentEnrollModel = new CompanyBrandListButtonModel();
        studentEnrollModel.setType("7");
        studentEnrollModel.setName("学员参课情况");
        studentEnrollModel.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        studentEnrollModel.setCourseDetail(lastOnlineCourse);

        CompanyBrandListButtonModel broadcastModel = new CompanyBrandListButtonModel();
        broadcastModel.setType("12");
        broadcastModel.setName("嘉宾管理");
        broadcastModel.setIcon(R.drawable.ic_a_dis_xx_xh);
        broadcastModel.setCourseDetail(lastOnlineCourse);

        CompanyBrandListButtonModel AgainstModel = new CompanyBrandListButtonModel();
        AgainstModel.setType("13");
        AgainstModel.setName("下架");
        AgainstModel.setIcon(R.drawable.ic_d_sj_xjia_xh);
        AgainstModel.setCourseDetail(lastOnlineCourse);

        CompanyBrandListButtonModel shelvesModel = new CompanyBrandListButtonModel();
        shelvesModel.setType("14");
        shelvesModel.setName("上架");
        shelvesModel.setIcon(R.drawable.ic_d_sj_sjia_xh);
        shelvesModel.setCourseDetail(lastOnlineCourse);

        CompanyBrandListButtonModel examModel = new CompanyBrandListButtonModel();
        examModel.setType("17");
        examModel.setName("考试管理");
        examModel.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        examModel.setCourseDetail(lastOnlineCourse);
        // On-sale courses always get the take-off-sale entry (type 13). Off-sale courses get the
        // put-on-sale entry (type 14) instead.
        if (BoolEnum.isTrue(lastOnlineCourse.getSale())) {
            // Statuses other than "3", "4" and "5" add nothing, which leaves only the exam entry.
            // That is too few for getShowButtonData.
            switch (lastOnlineCourse.getStatus()) {
                case "3":
                    // Status "3" never offers practice management, even in the non-recorded case.
                    if (isRecordedBroadcast(lastOnlineCourse)) {
                        list.add(menberModel);
                        list.add(editorModel);
                        list.add(classModel);
                        list.add(AgainstModel);
                    } else {
                        list.add(broadcastModel);
                        list.add(menberModel);
                        list.add(editorModel);
                        list.add(classModel);
                        list.add(AgainstModel);
                        list.add(deleteModel);
                    }
                    break;
                case "4":
                    if (isRecordedBroadcast(lastOnlineCourse)) {
                        list.add(menberModel);
                        list.add(classModel);
                        list.add(editorModel);
                        list.add(AgainstModel);
                    } else {
                        list.add(broadcastModel);
                        list.add(menberModel);
                        list.add(practiseModel);
                        list.add(classModel);
                        list.add(editorModel);
                        list.add(AgainstModel);
                        list.add(deleteModel);
                    }
                    break;
                case "5":
                    if (isRecordedBroadcast(lastOnlineCourse)) {
                        // At status "5" the student participation entry (type 7) leads the list.
                        list.add(studentEnrollModel);
                        list.add(menberModel);
                        list.add(classModel);
                        list.add(editorModel);
                        list.add(AgainstModel);
                    } else {
                        list.add(studentEnrollModel);
                        list.add(menberModel);
                        list.add(practiseModel);
                        list.add(classModel);
                        list.add(editorModel);
                        list.add(AgainstModel);
                        list.add(deleteModel);
                    }
                    break;
            }
        } else {
            // Off-sale courses lead with class management, edit and put-on-sale, whatever their
            // status.
            if (isRecordedBroadcast(lastOnlineCourse)) {
                list.add(classModel);
                list.add(editorModel);
                list.add(shelvesModel);
                list.add(menberModel);
                list.add(studentEnrollModel);
            } else {
                list.add(classModel);
                list.add(editorModel);
                list.add(shelvesModel);
                list.add(menberModel);
                list.add(practiseModel);
                list.add(studentEnrollModel);
                list.add(deleteModel);
            }
        }
        // Exam management is appended last on every path, so the result always has at least one
        // entry.
        list.add(examModel);
        return list;
    }

    /**
     * Returns the tab last set through setCurrentType, or 0 by default.
     */
    public int getmCurrentType() {
        return mCurrentType;
    }

    /**
     * True when the course type, read as an integer through Pub.getInt, is 2 or 4. Every other
     * value, including one Pub.getInt maps to another number, counts as false.
     */
    private boolean isRecordedBroadcast(HttpCompanyInCourse lastOnlineCourse) {
        return Pub.getInt(lastOnlineCourse.getType()) == 2 || Pub.getInt(lastOnlineCourse.getType()) == 4;
    }
}
