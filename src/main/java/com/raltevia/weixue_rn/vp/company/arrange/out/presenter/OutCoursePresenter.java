/*
 * Loads a paged list of applied courses and builds the per-course action buttons for it. setMap
 * fills the request with the status, a fixed type and an optional search keyword, and
 * getObservable sends it through CourseService. The observer from getSubscriber posts the page as
 * JSON on the event bus and then passes its rows to the view. getButtonData picks the actions from
 * the course's type, public_type and start/full flags. getShowButtonData folds that list into at
 * most four visible entries, and getGravityList front-pads short lists to four.
 */
package com.raltevia.weixue_rn.vp.company.arrange.out.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.arrange.out.view.OutCourseView;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class OutCoursePresenter extends WxListPresenter<OutCourseView> {
    /**
     * Sent as the "status" query value on every list request. It stays "" until setStatus is
     * called.
     */
    private String status = "";
    /**
     * Read from the launch arguments. Only the exact value "attr_search" makes setMap add the
     * view's keyword to the request.
     */
    String pageAttr;
    boolean isShowCreate;
    private HttpTagList mHttpTagList;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        pageAttr = getParamsString("pageAttr");
        isShowCreate = getParamsBool("isShowCreate");
    }


    /**
     * The observer captures isLoadMore so the view can either append the rows or replace them. On
     * success with a non-null page, the whole page object is serialized with Gson and posted as an
     * event_notify_has_json event tagged 2048, and only then are its rows handed to setList. A
     * null page posts nothing and leaves the view unchanged.
     */
    @Override
    protected Observer<HttpHasStatusPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        return new AppPresenter<OutCourseView>.WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> totalModel) {
                super.onSuccess(totalModel);
                if (totalModel.getData() != null) {
                    Event event = Event.create(R.id.event_notify_has_json);
                    event.putParam(Integer.class, 2048);
                    event.putParam(String.class, new Gson().toJson(totalModel.getData()));
                    EventWrapper.post(event);
                    getView().setList(totalModel.getData().getData(), isLoadMore);
                }
            }

        };
    }


    /**
     * Passes the given WxMap as the query of CourseService.getAppliedCourseList.
     */
    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getAppliedCourseList(map);
    }

    /**
     * The keyword is read from the view each time the map is built, so it reflects the search box
     * at request time. The type filter is always "1" here.
     */
    @Override
    protected void setMap(WxMap map) {
        map.put("status", status);
        map.put("type", "1");
        if ("attr_search".equals(pageAttr)) {
            map.put("keyword", getView().getKeyWord());
        }
    }

    /**
     * Only stores the filter and does not reload. The next list request picks it up.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Deletes by course id and reports success through the view's deleteSuccess. Refreshing the
     * list is left to the view.
     */
    public void deleteInterCourseBrand(String courseId) {
        CourseService api = RetrofitClient.createApi(CourseService.class);
        doHttp(api.deleteInterCourseBrand(courseId), new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> data) {
                getView().deleteSuccess();
            }

        });
    }


    /**
     * Returns at most four entries, keeping the original order. Up to four buttons are returned as
     * they are. With five or more, the first three are kept and the rest are packed into a "more"
     * entry. Example: six buttons give the first three plus a type "15" entry holding buttons 4 to
     * 6.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> companyBrandListButtonModels, HttpCourseDetail lastAppliedCourse) {
        List<CompanyBrandListButtonModel> list = new ArrayList<>();
        // Takes min(size, 3): for example, 2 for a two-button list and 3 for anything larger.
        int i = companyBrandListButtonModels.size() > 2 ? 3 : companyBrandListButtonModels.size();
        for (int j = 0; j < i; j++) {
            list.add(companyBrandListButtonModels.get(j));
        }
        // Four buttons still fit in the row, so the "more" entry only appears from five buttons
        // on. It carries the course detail so the overflow actions know which course they act on.
        if (companyBrandListButtonModels.size() > 4) {
            CompanyBrandListButtonModel moreModel = new CompanyBrandListButtonModel();
            moreModel.setType("15");
            moreModel.setName("更多");
            moreModel.setIcon(R.drawable.ic_d_gr_ckgd_xh);
            moreModel.setDetail(lastAppliedCourse);
            List<CompanyBrandListButtonModel> companyMoreDataList = getShowMoreData(companyBrandListButtonModels);
            moreModel.setCompanyMoreDataList(companyMoreDataList);
            list.add(moreModel);
        } else {
            // For exactly four buttons this adds the fourth directly. For three or fewer the loop
            // body never runs.
            for (int j = 3; j < companyBrandListButtonModels.size(); j++) {
                list.add(companyBrandListButtonModels.get(j));
            }
        }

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
     * Builds every candidate action, then keeps those allowed for the list type and the course's
     * public_type, start flag and full flag. Neither argument may be null: the course is
     * dereferenced for the participant label on every call, and a null type fails in the string
     * switch. Example: type "4", public_type 0 and a course not yet started give edit, class
     * management, participants, delete and exam. That is five entries, which getShowButtonData
     * turns into three plus "more".
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCourseDetail globalLastAppliedCourse, String type) {
        List<CompanyBrandListButtonModel> list = new ArrayList<>();
        CompanyBrandListButtonModel classModel = new CompanyBrandListButtonModel();
        classModel.setType("1");
        classModel.setName("课程管理");
        classModel.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        classModel.setDetail(globalLastAppliedCourse);


        CompanyBrandListButtonModel menberModel = new CompanyBrandListButtonModel();
        menberModel.setType("2");
        menberModel.setName("设置参课人员");
        menberModel.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        menberModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel editorModel = new CompanyBrandListButtonModel();
        editorModel.setType("3");
        editorModel.setName("课程编辑");
        editorModel.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        editorModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel deleteModel = new CompanyBrandListButtonModel();
        deleteModel.setType("4");
        deleteModel.setName("删除课程");
        deleteModel.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        deleteModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel materialModel = new CompanyBrandListButtonModel();
        materialModel.setType("6");
        materialModel.setName("课程资料");
        materialModel.setIcon(R.drawable.ic_d_gr_kcziliao_xh);
        materialModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel courseEnrollModel = new CompanyBrandListButtonModel();
        courseEnrollModel.setType("7");
        courseEnrollModel.setName("人员参课情况");
        courseEnrollModel.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        courseEnrollModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel restartCourseModel = new CompanyBrandListButtonModel();
        restartCourseModel.setType("8");
        restartCourseModel.setName("重开课程");
        restartCourseModel.setIcon(R.drawable.ic_d_gr_tiajia2_xh_s3);
        restartCourseModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel attenModel = new CompanyBrandListButtonModel();
        attenModel.setType("9");
        // The label embeds the user count as an integer through Pub.getInt; a count of 5 gives
        // "参课人员(5)".
        attenModel.setName(String.format("参课人员(%s)", Pub.getInt(globalLastAppliedCourse.getUser_count())));
        attenModel.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        attenModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel attendanceModel = new CompanyBrandListButtonModel();
        attendanceModel.setType("10");
        attendanceModel.setName("课程考勤");
        attendanceModel.setIcon(R.drawable.ic_d_gr_kaoq_xh);
        attendanceModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel studyReportModel = new CompanyBrandListButtonModel();
        studyReportModel.setType("11");
        studyReportModel.setName("学习报告");
        studyReportModel.setIcon(R.drawable.ic_d_gr_xxbgao_xh);
        studyReportModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel examModel = new CompanyBrandListButtonModel();
        examModel.setType("17");
        examModel.setName("考试管理");
        examModel.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        examModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel practiseModel = new CompanyBrandListButtonModel();
        practiseModel.setType("5");
        practiseModel.setName("练习管理");
        practiseModel.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        practiseModel.setDetail(globalLastAppliedCourse);

        CompanyBrandListButtonModel mDefModel = new CompanyBrandListButtonModel();
        mDefModel.setName("");
        // Type values other than "2", "3", "4" and "5" add nothing here, so such lists hold at
        // most the exam entry appended below.
        switch (type) {
            case "5":
                if (Pub.getInt(globalLastAppliedCourse.getPublic_type()) == 1) {
                    list.add(studyReportModel);
                    list.add(courseEnrollModel);
                } else {
                    list.add(courseEnrollModel);
                    list.add(classModel);
                    list.add(restartCourseModel);
                    list.add(practiseModel);
                }
                break;
            case "3":
            case "2":
                // When public_type is 1, types "2" and "3" only offer the participant setting.
                if (Pub.getInt(globalLastAppliedCourse.getPublic_type()) == 1) {
                    list.add(menberModel);
                } else {
                    list.add(editorModel);
                    list.add(classModel);
                    list.add(menberModel);
                    list.add(deleteModel);
                }
                break;
            case "4":
                if (Pub.getInt(globalLastAppliedCourse.getPublic_type()) == 1) {
                    // If the course is started or full, the participant count, attendance and
                    // materials are offered. Otherwise only the participant setting is offered.
                    if (BoolEnum.isTrue(globalLastAppliedCourse.getIs_start())
                            || BoolEnum.isTrue(globalLastAppliedCourse.getIs_full())) {
                        list.add(attenModel);
                        list.add(attendanceModel);
                        list.add(materialModel);
                    } else {
                        list.add(menberModel);
                    }
                } else {
                    // A course that has not started can still be edited or deleted. After it
                    // starts, only class management, materials and practice remain.
                    if (!BoolEnum.isTrue(globalLastAppliedCourse.getIs_start())) {
                        list.add(editorModel);
                        list.add(classModel);
                        list.add(menberModel);
                        list.add(deleteModel);
                    } else {
                        list.add(classModel);
                        list.add(materialModel);
                        list.add(practiseModel);
                    }
                }
                break;
        }
        // Exam management is appended last for every course whose public_type is not 1, whatever
        // the type.
        if (Pub.getInt(globalLastAppliedCourse.getPublic_type()) != 1) {
            list.add(examModel);
        }
        return list;
    }

    /**
     * Mutates and returns the same list, so the caller's list must be modifiable. A list with one
     * to three entries is padded at the front with blank-named placeholders up to four. A list of
     * four or more is returned as it is, and one that Pub.isListExists rejects is returned
     * untouched. Example: [a, b] becomes [blank, blank, a, b].
     */
    public List<CompanyBrandListButtonModel> getGravityList(List<CompanyBrandListButtonModel> companyBrandListButtonModels) {
        List<CompanyBrandListButtonModel> list = companyBrandListButtonModels;
        CompanyBrandListButtonModel mDefModel = new CompanyBrandListButtonModel();
        mDefModel.setName("");
        if (Pub.isListExists(list) && list.size() < 4) {
            int size = Pub.getListSize(list);
            for (int i = 0; i < 4 - size; i++) {
                // The same placeholder instance is inserted at each index from 0, which pushes the
                // real entries to the end.
                list.add(i, mDefModel);
            }
        }
        return list;
    }

    /**
     * Comes from the "isShowCreate" launch argument and is fixed after handleArguments.
     */
    public boolean isShowCreate() {
        return isShowCreate;
    }
}
