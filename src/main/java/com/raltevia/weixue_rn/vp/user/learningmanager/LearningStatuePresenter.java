/*
 * Drives a paged list of the user's enrolled courses, filtered by learning status, tag, series or
 * college, and builds the tag tabs and the per-course action buttons the screen shows. The filters
 * come from the BrandParams held in mParams. handleArguments reads them back from the fragment
 * arguments that newInstance writes. setMap copies them into each list request, and several
 * helpers dereference mParams, so it must be set before they run. Paged results reach the view
 * through getSubscriber, which also broadcasts the page data as JSON. The button builders turn one
 * HttpCourseDetail into an ordered list of LearningStatueModel entries keyed by a type string, and
 * the paging helpers split or pad that list for a fixed grid. Cancelling or restoring study, and
 * the assessment-finished event, both end by asking the view to refresh.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class LearningStatuePresenter extends WxListPresenter<LearningStatueView> {

    /**
     * Filter state for every request and selection check. It is null until handleArguments or
     * setParams runs, and while it is null setMap sends no filters.
     */
    BrandParams mParams;

    /**
     * Builds the fragment with params stored under the "BrandParams" key. handleArguments reads
     * the same key back, so both strings must stay equal.
     */
    public static LearningStatueFragment newInstance(BrandParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BrandParams", params);
        LearningStatueFragment fragment = new LearningStatueFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // Restores the filters that newInstance stored under the same key.
        mParams = getParams("BrandParams");
    }

    /**
     * Requests the status tag list with "more" set to 1 and hands its entries to setStatueTagList.
     * A missing response or data object is passed on as null rather than skipped.
     */
    public void getTagList() {
        WxMap map = new WxMap();
        map.put("more", "1");
        doHttp(RetrofitClient.createApi(LineCourseService.class).getTagLsit(map), new WxNetWorkObserver<HttpHasStatusPageModel<HttpTagList>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpTagList> httpModel) {
                super.onSuccess(httpModel);
                if (getView() != null) {
                    getView().setStatueTagList(httpModel != null && httpModel.getData() != null ? httpModel.getData().getList() : null);
                }
            }
        });
    }

    /**
     * 系列课
     */
    public void getSeriesTags() {
        // Same flow as getTagList but against the series-tag endpoint, so the view receives series
        // tags through the same setter.
        WxMap map = new WxMap();
        map.put("more", "1");
        doHttp(RetrofitClient.createApi(LineCourseService.class).getSeriesTags(map), new WxNetWorkObserver<HttpHasStatusPageModel<HttpTagList>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpTagList> httpModel) {
                super.onSuccess(httpModel);
                if (getView() != null) {
                    getView().setStatueTagList(httpModel != null && httpModel.getData() != null ? httpModel.getData().getList() : null);
                }
            }
        });
    }

    /**
     * 院校列表
     */
    public void getCollegeTags() {
        // Same flow as getTagList but against the college endpoint; reChangeCollegeData later
        // marks the selected college in this list.
        WxMap map = new WxMap();
        map.put("more", "1");
        doHttp(RetrofitClient.createApi(LineCourseService.class).getCollegeTags(map), new WxNetWorkObserver<HttpHasStatusPageModel<HttpTagList>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpTagList> httpModel) {
                super.onSuccess(httpModel);
                if (getView() != null) {
                    getView().setStatueTagList(httpModel != null && httpModel.getData() != null ? httpModel.getData().getList() : null);
                }
            }
        });
    }

    /**
     * Observer for each list page, whether a first load or a load-more (isLoadMore). It passes the
     * status counts to the view, posts an event carrying the page data as JSON with the integer
     * 2007, then passes the inner course list.
     */
    @Override
    protected Observer<HttpHasStatusPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> httpModel) {
                super.onSuccess(httpModel);
                if (getView() != null) {
                    getView().setStatusNum(httpModel.getData());
                    // The event is posted only while a view is attached, since it sits inside the
                    // getView() check.
                    Event event = Event.create(R.id.event_notify_has_json);
                    event.putParam(Integer.class, 2007);
                    event.putParam(String.class, new Gson().toJson(httpModel.getData()));
                    EventWrapper.post(event);
                    // The list handed over is the nested data.getData(), the course rows, while
                    // the outer data object holds the status counts passed to setStatusNum.
                    getView().setList(httpModel != null && httpModel.getData() != null ? httpModel.getData().getData() : null, isLoadMore);
                }
            }
        };
    }

    /**
     * Every page, first or later, comes from the managed-course list endpoint using the request
     * map.
     */
    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getManagerCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Copies the five filters from mParams into the request; with mParams null the request
        // carries none of them.
        if (mParams != null) {
            map.put("status", mParams.getStatus());
            map.put("ptype", mParams.getPtype());
            map.put("tag_id", mParams.getTag_id());
            map.put("show", mParams.getShow());
            map.put("college_id", mParams.getCollege_id());
        }
    }

    /**
     * 恢复学习、取消学习
     *
     * @param act           0：取消学习 1：恢复学习
     */
    public void changeShowState(String order_info_id, final String act) {
        WxMap map = new WxMap();
        map.put("order_info_id", order_info_id);
        map.put("act", act);
        doHttp(RetrofitClient.createApi(CourseService.class).changeShowState(map), new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> stringHttpModel) {
                super.onSuccess(stringHttpModel);
                if (getView() != null) {
                    // act is sent as given, and the message is chosen by Pub.getInt(act): 0 shows
                    // the cancel text and any other value shows the restore text.
                    if (Pub.getInt(act) == 0) {
                        getView().showToast("取消学习成功");
                    } else {
                        getView().showToast("课程已恢复学习");
                    }
                    // Reloads the list so the rows reflect the changed show state.
                    getView().onRefresh();
                }
            }
        });
    }


    public BrandParams getParams() {
        return mParams;
    }

    public void setParams(BrandParams mParams) {
        this.mParams = mParams;
    }

    /**
     * Builds the two fixed status tabs, 4 (course arrangement) and 5 (finished), with counts from
     * the page data. A tab is selected only when mParams' status equals its code; for example,
     * status "5" selects only the second tab. Both mParams and the argument must be non-null.
     */
    public List<HttpTagList> getStatueTagList(HttpHasStatusPageModelData httpHasStatusPageModelData) {
        List<HttpTagList> data = new ArrayList<>();
        HttpTagList arrangeTag = new HttpTagList();
        arrangeTag.setName("课程安排");
        arrangeTag.setCourse_num(httpHasStatusPageModelData.getStatus4_num());
        arrangeTag.setStatus("4");
        arrangeTag.setSelect(getIsSelect(mParams.getStatus(), "4"));
        HttpTagList finishedTag = new HttpTagList();
        finishedTag.setName("已完成");
        finishedTag.setCourse_num(httpHasStatusPageModelData.getStatus5_num());
        finishedTag.setStatus("5");
        finishedTag.setSelect(getIsSelect(mParams.getStatus(), "5"));

        data.add(arrangeTag);
        data.add(finishedTag);
        return data;
    }

    /**
     * Marks in place which tag matches mParams' tag_id and returns the same list; null input
     * yields a new empty list. An item matches when both ids are non-empty and equal after
     * Pub.getInt, or when both are empty, so an item with no tag_id is selected while no tag
     * filter is set. Every other item is cleared.
     */
    public List<HttpTagList> reChangeTagData(List<HttpTagList> httpTagLists) {
        if (httpTagLists == null) {
            return new ArrayList<>();
        }
        for (HttpTagList item : httpTagLists) {
            item.setSelect(false);
            if ((Pub.isStringNotEmpty(item.getTag_id()) && Pub.isStringNotEmpty(mParams.getTag_id()) && Pub.getInt(item.getTag_id()) == Pub.getInt(mParams.getTag_id()))
                    || (Pub.isStringEmpty(item.getTag_id()) && Pub.isStringEmpty(mParams.getTag_id()))) {
                item.setSelect(true);
            }
        }
        return httpTagLists;
    }

    /**
     * Same matching rule as reChangeTagData, applied to college_id.
     */
    public List<HttpTagList> reChangeCollegeData(List<HttpTagList> httpTagLists) {
        if (httpTagLists == null) {
            return new ArrayList<>();
        }
        for (HttpTagList item : httpTagLists) {
            item.setSelect(false);
            if ((Pub.isStringNotEmpty(item.getCollege_id()) && Pub.isStringNotEmpty(mParams.getCollege_id()) && Pub.getInt(item.getCollege_id()) == Pub.getInt(mParams.getCollege_id()))
                    || (Pub.isStringEmpty(item.getCollege_id()) && Pub.isStringEmpty(mParams.getCollege_id()))) {
                item.setSelect(true);
            }
        }
        return httpTagLists;
    }

    /**
     * Builds the action buttons for one course row, adding entries in display order. The exam
     * entry comes first when is_exams is set, then the study circle when circle_list is non-empty.
     * After that come either just the restore entry for a hidden course, or the cancel entry for a
     * self-paid course followed by the items that depend on public_type and status.
     */
    public List<LearningStatueModel> getLineGridDataList(HttpCourseDetail httpCourseDetail) {
        List<LearningStatueModel> result = new ArrayList<>();
        //课程评估
        LearningStatueModel examModel = new LearningStatueModel();
        examModel.setType("3");
        examModel.setName("课程评估");
        examModel.setIcon(R.drawable.ic_d_gr_xigl_xh);
        examModel.setCourseDetail(httpCourseDetail);
        //练习
        LearningStatueModel practiceModel = new LearningStatueModel();
        practiceModel.setType("4");
        practiceModel.setName("课程练习");
        practiceModel.setIcon(R.drawable.ic_d_gr_lclx_xh);
        practiceModel.setCourseDetail(httpCourseDetail);
        //落地改进
        LearningStatueModel landingModel = new LearningStatueModel();
        landingModel.setType("5");
        landingModel.setName("落地改进");
        landingModel.setIcon(R.drawable.ic_d_gr_ldgjin_xh);
        landingModel.setCourseDetail(httpCourseDetail);
        //学习报告
        LearningStatueModel statuemodel = new LearningStatueModel();
        statuemodel.setType("6");
        statuemodel.setName("学习报告");
        statuemodel.setIcon(R.drawable.ic_d_gr_xxbgao_xh);
        statuemodel.setCourseDetail(httpCourseDetail);
        //取消学习
        LearningStatueModel morePurple = new LearningStatueModel();
        morePurple.setType("8");
        morePurple.setName("取消学习");
        morePurple.setIcon(R.drawable.ic_d_gr_quxao2_xh_s3);
        morePurple.setCourseDetail(httpCourseDetail);
        //恢复学习
        LearningStatueModel moreBlue = new LearningStatueModel();
        moreBlue.setType("9");
        moreBlue.setName("恢复学习");
        moreBlue.setIcon(R.drawable.ic_d_gr_huifuwo_xh);
        moreBlue.setCourseDetail(httpCourseDetail);

        //exam 考试
        LearningStatueModel examExamModel = new LearningStatueModel();
        examExamModel.setType("10");
        examExamModel.setName("考试");
        examExamModel.setIcon(R.mipmap.ic_tab_bar_kaoshi_xxh);
        examExamModel.setCourseDetail(httpCourseDetail);
        examExamModel.setPublic_type(httpCourseDetail.getPublic_type());
        examExamModel.setProgress(httpCourseDetail.getProgress());
        examExamModel.setStatus(httpCourseDetail.getStatus());
        examExamModel.setCourse_id(httpCourseDetail.getCourse_id());

        //学习圈
        LearningStatueModel studyQuanModel = new LearningStatueModel();
        studyQuanModel.setType("11");
        studyQuanModel.setName("进入学习圈");
        studyQuanModel.setIcon(R.mipmap.ic_d_gr_quanz_xh);
        studyQuanModel.setCourseDetail(httpCourseDetail);
        studyQuanModel.setPublic_type(httpCourseDetail.getPublic_type());
        studyQuanModel.setCourse_id(httpCourseDetail.getCourse_id());

        //有考试则可以考试
        if (BoolEnum.isTrue(httpCourseDetail.getIs_exams())) {
            result.add(examExamModel);
        }

        if (Pub.isListExists(httpCourseDetail.getCircle_list())) {
            result.add(studyQuanModel);
        }

        // Hidden courses stop here: only the restore entry follows exam and circle, so no cancel,
        // report, practice or assessment entries appear.
        if (!BoolEnum.isTrue(httpCourseDetail.getIs_show())) {
            result.add(moreBlue);
            return result;
        }
        // Cancel is offered only when the payer name is exactly "自己"; isHasCancelStudy tests this
        // same condition together with is_show.
        if (Pub.isStringNotEmpty(httpCourseDetail.getPay_customer_name()) && TextUtils.equals("自己", httpCourseDetail.getPay_customer_name())) {
            result.add(morePurple);
        }
        // public_type 6 ignores status: report, practice and improvement depend only on their own
        // flags, and assessment is never added.
        if (Pub.getInt(httpCourseDetail.getPublic_type()) == 6) {
            if (BoolEnum.isTrue(httpCourseDetail.getCourse_learning_report_id())) {
                result.add(statuemodel);
            }
            if (BoolEnum.isTrue(httpCourseDetail.getHave_practice())) {
                result.add(practiceModel);
            }
            if (BoolEnum.isTrue(httpCourseDetail.getHave_improve())) {
                result.add(landingModel);
            }
            return result;
        }

        // Statuses other than 3, 4 and 5 add nothing beyond the entries already present.
        switch (httpCourseDetail.getStatus()) {
            case "3":
            case "4":
                if (BoolEnum.isTrue(httpCourseDetail.getHave_practice())) {
                    result.add(practiceModel);
                }
                if (BoolEnum.isTrue(httpCourseDetail.getHave_improve())) {
                    result.add(landingModel);
                }
                break;
            case "5":
                // The report needs a report id and either progress 100 or public_type 7. For
                // example, progress "80" with public_type "1" leaves it out.
                if (BoolEnum.isTrue(httpCourseDetail.getCourse_learning_report_id()) && (Pub.getInt(httpCourseDetail.getProgress()) == 100 || Pub.getInt(httpCourseDetail.getPublic_type()) == 7)) {
                    result.add(statuemodel);
                }
                if (BoolEnum.isTrue(httpCourseDetail.getHave_practice())) {
                    result.add(practiceModel);
                }
                //学习结束后就可以评估了
                if (!BoolEnum.isTrue(httpCourseDetail.getFinish_assessment()) &&
                        (Pub.getInt(httpCourseDetail.getProgress()) == 100
                                //如果是系列课，课程完成的课次等同于课程总课次时，可以评估
                                || (Pub.getInt(httpCourseDetail.getPublic_type()) == 7
                                && Pub.getInt(httpCourseDetail.getDone_section_num()) == Pub.getInt(httpCourseDetail.getSection_num()))
                )) {
                    // Reached when assessment is unfinished and either progress is 100, or
                    // public_type is 7 with done sections equal to total sections. For example,
                    // progress "60", public_type "7" and 4 of 4 sections done adds it.
                    result.add(examModel);
                }
                if (BoolEnum.isTrue(httpCourseDetail.getHave_improve())) {
                    result.add(landingModel);
                }
                break;
        }

        return result;
    }

    /**
     * True only when both strings are non-empty and equal as text, so "05" and "5" do not match,
     * and an empty request status selects nothing.
     */
    public boolean getIsSelect(String reqStatus, String item) {
        if (Pub.isStringEmpty(reqStatus)) {
            return false;
        }
        if (Pub.isStringEmpty(item)) {
            return false;
        }
        if (!TextUtils.equals(reqStatus, item)) {
            return false;
        }
        return true;
    }

    /**
     * Builds buttons for a course row from the given status argument rather than the course's own
     * status. Exam and circle come first, as in getLineGridDataList. Statuses 2, 3 and 4 share one
     * order: scan code, attendance, assessment, practice, improvement, each behind its flag.
     * Status 5 lists report, practice, assessment and improvement, then attendance and scan
     * together only when need_sign is set, so is_scan_code is not consulted there. Any other
     * status yields only exam and circle.
     */
    public List<LearningStatueModel> getButtonData(HttpCourseDetail data, String status) {
        List<LearningStatueModel> result = new ArrayList<>();

        //扫码签到
        LearningStatueModel scanModel = new LearningStatueModel();
        scanModel.setType("1");
        scanModel.setName("参课二维码");
        scanModel.setIcon(R.drawable.ic_a_big_ew_xh);
        scanModel.setCourseDetail(data);
        //考勤
        LearningStatueModel signModel = new LearningStatueModel();
        signModel.setType("2");
        signModel.setName("课程考勤");
        signModel.setIcon(R.drawable.ic_d_gr_kaoq_xh);
        signModel.setCourseDetail(data);
        //课程评估
        LearningStatueModel assessModel = new LearningStatueModel();
        assessModel.setType("3");
        assessModel.setName("课程评估");
        assessModel.setIcon(R.drawable.ic_d_gr_xigl_xh);
        assessModel.setCourseDetail(data);
        //练习
        LearningStatueModel practiceModel = new LearningStatueModel();
        practiceModel.setType("4");
        practiceModel.setName("课程练习");
        practiceModel.setIcon(R.drawable.ic_d_gr_lclx_xh);
        practiceModel.setCourseDetail(data);
        //落地改进
        LearningStatueModel landingModel = new LearningStatueModel();
        landingModel.setType("5");
        landingModel.setName("落地改进");
        landingModel.setIcon(R.drawable.ic_d_gr_ldgjin_xh);
        landingModel.setCourseDetail(data);
        //学习报告
        LearningStatueModel statuemodel = new LearningStatueModel();
        statuemodel.setType("6");
        statuemodel.setName("学习报告");
        statuemodel.setIcon(R.drawable.ic_d_gr_xxbgao_xh);
        statuemodel.setCourseDetail(data);

        //exam 考试
        LearningStatueModel examExamModel = new LearningStatueModel();
        examExamModel.setType("10");
        examExamModel.setName("考试");
        examExamModel.setIcon(R.mipmap.ic_tab_bar_kaoshi_xxh);
        examExamModel.setCourseDetail(data);
        examExamModel.setPublic_type(data.getPublic_type());
        examExamModel.setProgress(data.getProgress());
        examExamModel.setStatus(data.getStatus());
        examExamModel.setCourse_id(data.getCourse_id());
        //学习圈
        LearningStatueModel studyQuanModel = new LearningStatueModel();
        studyQuanModel.setType("11");
        studyQuanModel.setName("进入学习圈");
        studyQuanModel.setIcon(R.mipmap.ic_d_gr_quanz_xh);
        studyQuanModel.setCourseDetail(data);
        studyQuanModel.setPublic_type(data.getPublic_type());
        studyQuanModel.setCourse_id(data.getCourse_id());
        if (BoolEnum.isTrue(data.getIs_exams())) {
            result.add(examExamModel);
        }

        if (Pub.isListExists(data.getCircle_list())) {
            result.add(studyQuanModel);
        }
        // status must be non-null, because switching on a null String throws.
        switch (status) {
            case "4":
                if (BoolEnum.isTrue(data.getIs_scan_code())) {
                    result.add(scanModel);
                }
                if (BoolEnum.isTrue(data.getNeed_sign())) {
                    result.add(signModel);
                }
                if (isSetAssessment(data)) {
                    result.add(assessModel);
                }
                if (BoolEnum.isTrue(data.getHave_practice())) {
                    result.add(practiceModel);
                }
                if (BoolEnum.isTrue(data.getHave_improve())) {
                    result.add(landingModel);
                }
                break;

            case "3":
                if (BoolEnum.isTrue(data.getIs_scan_code())) {
                    result.add(scanModel);
                }
                if (BoolEnum.isTrue(data.getNeed_sign())) {
                    result.add(signModel);
                }
                if (isSetAssessment(data)) {
                    result.add(assessModel);
                }
                if (BoolEnum.isTrue(data.getHave_practice())) {
                    result.add(practiceModel);
                }
                if (BoolEnum.isTrue(data.getHave_improve())) {
                    result.add(landingModel);
                }
                break;
            case "2":
                if (BoolEnum.isTrue(data.getIs_scan_code())) {
                    result.add(scanModel);
                }
                if (BoolEnum.isTrue(data.getNeed_sign())) {
                    result.add(signModel);
                }
                if (isSetAssessment(data)) {
                    result.add(assessModel);
                }
                if (BoolEnum.isTrue(data.getHave_practice())) {
                    result.add(practiceModel);
                }
                if (BoolEnum.isTrue(data.getHave_improve())) {
                    result.add(landingModel);
                }
                break;

            case "5":
                if (BoolEnum.isTrue(data.getCourse_learning_report_id())) {
                    result.add(statuemodel);
                }
                if (BoolEnum.isTrue(data.getHave_practice())) {
                    result.add(practiceModel);
                }
                if (isSetAssessment(data)) {
                    result.add(assessModel);
                }
                if (BoolEnum.isTrue(data.getHave_improve())) {
                    result.add(landingModel);
                }
                //入场二维码 点名
                if (BoolEnum.isTrue(data.getNeed_sign())) {
                    result.add(signModel);
                    result.add(scanModel);
                }
                break;
        }
        return result;
    }

    // 未完成评估时可评估；public_type 为 2 时还需已安排老师
    private boolean isSetAssessment(HttpCourseDetail data) {
        // && binds tighter than ||, so this reads (unfinished and type 2 and has teacher) or
        // (unfinished and type not 2). For example, type "2" without a teacher gives false, while
        // an unfinished type "3" gives true.
        return !BoolEnum.isTrue(data.getFinish_assessment()) && Pub.getInt(data.getPublic_type()) == 2 && BoolEnum.isTrue(data.getHave_teacher()) || !BoolEnum.isTrue(data.getFinish_assessment()) && Pub.getInt(data.getPublic_type()) != 2;
    }

    /**
     * Keeps the first three entries and appends a type "7" more entry holding the rest from
     * getShowMoreData. data needs at least three entries or get throws; with exactly three, the
     * more entry's list is empty.
     */
    public List<LearningStatueModel> getShowButtonData(List<LearningStatueModel> data) {
        List<LearningStatueModel> result = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            result.add(data.get(i));
        }
        LearningStatueModel moreLModel = new LearningStatueModel();
        moreLModel.setType("7");
        moreLModel.setName("更多");
        moreLModel.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        moreLModel.setMoreListData(getShowMoreData(data));
        result.add(moreLModel);
        return result;
    }

    /**
     * Returns the entries from index 3 onward, the complement of the three kept by
     * getShowButtonData; the result is empty when data has three or fewer.
     */
    public List<LearningStatueModel> getShowMoreData(List<LearningStatueModel> data) {
        List<LearningStatueModel> result = new ArrayList<>();
        for (int i = 3; i < data.size(); i++) {
            result.add(data.get(i));
        }
        return result;
    }

    /**
     * Left-pads to four entries with blank placeholders (empty type and name, icon 0) so the real
     * buttons sit at the end. For example, two buttons become two blanks followed by those two.
     * Lists of four or more are copied unchanged.
     */
    public List<LearningStatueModel> reChangeData(List<LearningStatueModel> data) {
        List<LearningStatueModel> result = new ArrayList<>();
        int showNum = 4;
        int needAddItemNum = showNum - data.size();
        if (needAddItemNum > 0) {

            for (int i = 0; i < needAddItemNum; i++) {
                LearningStatueModel learningStatueModel = new LearningStatueModel();
                learningStatueModel.setType("");
                learningStatueModel.setName("");
                learningStatueModel.setIcon(0);
                result.add(learningStatueModel);
            }

        }
        result.addAll(data);
        return result;
    }

    /**
     * Handles the assessment-finished event: every loaded row with the posted course_id is flagged
     * finished locally, so the assessment checks fail for it at once, then the list reloads.
     */
    @Override
    public void onEventMainThread(Event event) {
        if (event._id == R.id.event_course_assemssent_ok) {
            // 需要局部刷新
            String course_id = event.getParam(String.class);
            boolean isExists = false;
            for (HttpCourseDetail httpCourseDetail : (List<HttpCourseDetail>) getView().getList()) {
                if (TextUtils.equals(course_id, httpCourseDetail.getCourse_id())) {
                    isExists = true;
                    httpCourseDetail.setFinish_assessment("1");
                }
            }
            // notifyDataSetChanged runs only when a row was changed, while onRefresh runs
            // regardless so counts and states are fetched again.
            if (getView() != null) {
                if (isExists) {
                    // 刷新列表，处理一下评估情况
                    getView().notifyDataSetChanged();
                }
                // 刷新更新一遍状态
                getView().onRefresh();
            }

        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * True when any entry's course is shown and paid for by "自己", the condition under which
     * getLineGridDataList adds the cancel entry. Entries without a course detail are skipped.
     */
    public boolean isHasCancelStudy(List<LearningStatueModel> moreData) {
        for (int i = 0; i < moreData.size(); i++) {
            HttpCourseDetail data = moreData.get(i).getCourseDetail();
            if (data != null && BoolEnum.isTrue(data.getIs_show()) && Pub.isStringNotEmpty(data.getPay_customer_name()) && TextUtils.equals("自己", data.getPay_customer_name())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开考试h5页面
     */
    public static void clickExam(Context context, LearningStatueModel model) {
        // Opens the exam page by course_id; among the entries built here, only types "10" and "11"
        // carry a course_id.
        ExamWebViewActivity.showExam(context, model.getCourse_id());
    }
}
