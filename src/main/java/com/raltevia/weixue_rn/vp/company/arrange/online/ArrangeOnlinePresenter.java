/*
 * Drives a paged list of an organisation's online courses and the action buttons for each course.
 * handleArguments reads the tag, page attribute and tag type from the arguments. setMap turns
 * these, together with mCurrentType, into request filters for getOrgOnlineCourseList, and
 * getSubscriber broadcasts each returned page as JSON before handing it to the view. Listing or
 * delisting goes through courseGetCourseStatus, which checks the course status before calling
 * onLineCourseSale; that call and deleteInterCourseBrand both end by asking the view to refresh.
 * getButtonData builds the ordered button list for one course, and getShowButtonData splits it
 * into three visible buttons plus a "more" button.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online;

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

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class ArrangeOnlinePresenter extends WxListPresenter<ArrangeOnlineView> {
    /**
     * Selects the filter pair that setMap sends. Values 0, 1 and 2 each map to a sale/status pair,
     * and any other value adds neither key. It stays 0 until setCurrentType is called.
     */
    private int mCurrentType;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // setMap, getSubscriber and isPlatFormCourse all read these three fields, so they stay
        // null until this method has run.
        tag = (HttpTagList) getParams("httptaglist");
        pageAttr = getParamsString("pageAttr");
        tag_type = getParamsString("tag_type");
    }

    /**
     * Posts course_id and sale to the server. On success it shows a toast only when sale is true,
     * and in every success case it asks the view to reload so the list reflects the change.
     */
    public void onLineCourseSale(String course_id, String sale) {
        LineCourseService lineCourseService = RetrofitClient.createApi(LineCourseService.class);
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        wxMap.put("sale", sale);
        doHttp(lineCourseService.onLineCourseSale(wxMap), new WxNetWorkObserver<HttpModel>() {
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
     * Checks the course status first. If the response has no data, the call ends with no dialog
     * and no sale request. Otherwise the dialog below is shown, or the same course_id and sale are
     * passed on to onLineCourseSale.
     */
    public void courseGetCourseStatus(final String course_id, final String sale) {
        LineCourseService lineCourseService = RetrofitClient.createApi(LineCourseService.class);
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        doHttp(lineCourseService.courseGetCourseStatus(wxMap), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                if (model.getData() == null) {
                    return;
                }
                //状态为2时课程已被禁用，不能上下架
                if ("2".equals(model.getData().get("status"))) {
                    getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系微学客服400-000-0000")
                            .setSureText("确定").setCancelText("取消").setCancelable(true));
                } else {
                    onLineCourseSale(course_id, sale);
                }
            }
        });
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpCompanyInCourse>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> model) {
                // isLoadMore is passed to setList unchanged.
                super.onSuccess(model);
                // getData() must not be null here. setInner_data changes the page object itself,
                // so the JSON posted below also carries pageAttr.
                model.getData().setInner_data(pageAttr);
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2034);
                event.putParam(String.class, new Gson().toJson(model.getData()));
                EventWrapper.post(event);

                getView().setList(model.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(CourseService.class).getOrgOnlineCourseList(wxMap);
    }

    /**
     * Page attribute taken from the arguments. Every loaded page is stamped with it, and the value
     * "attr_search" makes setMap add the keyword.
     */
    String pageAttr;

    @Override
    protected void setMap(WxMap wxMap) {
        // For example, mCurrentType 1 sends sale=1 with status=3,4, so both statuses come back in
        // one list, while mCurrentType 2 sends sale=0 with an empty status.
        switch (mCurrentType) {
            case 0:
                wxMap.put("sale", "1");
                wxMap.put("status", "5");
                break;
            case 1:
                wxMap.put("sale", "1");
                wxMap.put("status", "3,4");

                break;
            case 2:

                wxMap.put("sale", "0");
                wxMap.put("status", "");

                break;
        }
        // A non-empty tag_type from the arguments wins outright. Otherwise, when a tag is present,
        // a non-empty getTagIdWorker() is sent as tag_id with tag_type cleared to an empty string,
        // or else tag_type becomes "1". With neither a tag_type nor a tag, no tag keys are added.
        if (!TextUtils.isEmpty(tag_type)) {
            wxMap.put("tag_type", tag_type);
        } else {
            if (tag != null) {
                if (Pub.isStringNotEmpty(tag.getTagIdWorker())) {
                    wxMap.put("tag_id", tag.getTagIdWorker());
                    wxMap.put("tag_type", "");
                } else {
                    wxMap.put("tag_type", "1");
                }
            }
        }
        // The keyword is whatever getKeyWord returns at the moment the map is built.
        if ("attr_search".equals(pageAttr)) {
            wxMap.put("keyword", getView().getKeyWord());
        }
    }

    /**
     * Both fields are set in handleArguments. A tag_type of "3" also makes isPlatFormCourse true.
     */
    HttpTagList tag;
    String tag_type;

    /**
     * Deletes a course by id and asks the view to reload the list on success.
     */
    public void deleteInterCourseBrand(String course_id) {
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(course_id), new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> model) {
                getView().onRefresh();
            }
        });
    }

    /**
     * Builds every candidate action button for one course, then picks and orders a subset
     * according to its sale flag, status and type. Order matters, because getShowButtonData shows
     * the first three and puts the rest behind "more". Example: sale true, status "4", type "1"
     * and tag_type not "3" gives manager, lxgl, kcgl, bjkc, xjkc and sckc, followed by szck and
     * ltkc, eight buttons in all.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse courseDetail) {
        List<CompanyBrandListButtonModel> companyBrandListButtonDataList = new ArrayList<>();
        //课程管理
        CompanyBrandListButtonModel kcgl = new CompanyBrandListButtonModel();
        kcgl.setType("1");
        kcgl.setName("课程管理");
        kcgl.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        kcgl.setCourseDetail(courseDetail);
        //设置参课人员
        CompanyBrandListButtonModel szck = new CompanyBrandListButtonModel();
        szck.setType("2");
        szck.setName("设置参课人员");
        szck.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        szck.setCourseDetail(courseDetail);
        //编辑课程
        CompanyBrandListButtonModel bjkc = new CompanyBrandListButtonModel();
        bjkc.setType("3");
        bjkc.setName("编辑课程");
        bjkc.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        bjkc.setCourseDetail(courseDetail);
        //删除课程
        CompanyBrandListButtonModel sckc = new CompanyBrandListButtonModel();
        sckc.setType("4");
        sckc.setName("删除课程");
        sckc.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        sckc.setCourseDetail(courseDetail);
        //练习管理
        CompanyBrandListButtonModel lxgl = new CompanyBrandListButtonModel();
        lxgl.setType("5");
        lxgl.setName("练习管理");
        lxgl.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        lxgl.setCourseDetail(courseDetail);
        //学员参课情况
        CompanyBrandListButtonModel studentRecord = new CompanyBrandListButtonModel();
        studentRecord.setType("7");
        studentRecord.setName("学员参课情况");
        studentRecord.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        studentRecord.setCourseDetail(courseDetail);
        //嘉宾管理
        CompanyBrandListButtonModel manager = new CompanyBrandListButtonModel();
        manager.setType("12");
        manager.setName("嘉宾管理");
        manager.setIcon(R.drawable.ic_a_dis_xx_xh);
        manager.setCourseDetail(courseDetail);
        //下架
        CompanyBrandListButtonModel xjkc = new CompanyBrandListButtonModel();
        xjkc.setType("13");
        xjkc.setName("下架");
        xjkc.setIcon(R.drawable.ic_d_sj_xjia_xh);
        xjkc.setCourseDetail(courseDetail);
        //上架
        CompanyBrandListButtonModel sjkc = new CompanyBrandListButtonModel();
        sjkc.setType("14");
        sjkc.setName("上架");
        sjkc.setIcon(R.drawable.ic_d_sj_sjia_xh);
        sjkc.setCourseDetail(courseDetail);
        //考试管理
        CompanyBrandListButtonModel ltkc = new CompanyBrandListButtonModel();
        ltkc.setType("17");
        ltkc.setName("考试管理");
        ltkc.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        ltkc.setCourseDetail(courseDetail);

        // On this path getStatus() must not be null, because switching on a null String throws
        // NullPointerException. A status other than "3", "4" or "5" adds no buttons in this block.
        if (BoolEnum.isTrue(courseDetail.getSale())) {
            String status = courseDetail.getStatus();
            switch (status) {
                case "3":
                    if (isRecordedBroadcast(courseDetail)) {
                        companyBrandListButtonDataList.add(bjkc);
                        companyBrandListButtonDataList.add(kcgl);
                        // When tag_type is "3", xjkc is left out here and sjkc is left out in the
                        // branch for courses not on sale.
                        if(!isPlatFormCourse())
                            companyBrandListButtonDataList.add(xjkc);
                        companyBrandListButtonDataList.add(sckc);
                    } else {
                        // manager is added only in the non-recorded branches for statuses "3" and
                        // "4", and only when the type is not "5".
                        if(isAddManager(courseDetail))
                            companyBrandListButtonDataList.add(manager);
                        companyBrandListButtonDataList.add(bjkc);
                        companyBrandListButtonDataList.add(kcgl);
                        if(!isPlatFormCourse())
                            companyBrandListButtonDataList.add(xjkc);
                        companyBrandListButtonDataList.add(sckc);
                    }
                    break;
                case "4":
                    if (isRecordedBroadcast(courseDetail)) {
                        companyBrandListButtonDataList.add(lxgl);
                        companyBrandListButtonDataList.add(kcgl);
                        companyBrandListButtonDataList.add(bjkc);
                        if(!isPlatFormCourse())
                            companyBrandListButtonDataList.add(xjkc);
                        companyBrandListButtonDataList.add(sckc);
                    } else {
                        if(isAddManager(courseDetail))
                            companyBrandListButtonDataList.add(manager);
                        companyBrandListButtonDataList.add(lxgl);
                        companyBrandListButtonDataList.add(kcgl);
                        companyBrandListButtonDataList.add(bjkc);
                        if(!isPlatFormCourse())
                            companyBrandListButtonDataList.add(xjkc);
                        companyBrandListButtonDataList.add(sckc);
                    }
                    break;
                case "5":
                    if (isRecordedBroadcast(courseDetail)) {
                        companyBrandListButtonDataList.add(studentRecord);
                        companyBrandListButtonDataList.add(lxgl);
                        companyBrandListButtonDataList.add(kcgl);
                        companyBrandListButtonDataList.add(bjkc);
                        if(!isPlatFormCourse())
                            companyBrandListButtonDataList.add(xjkc);
                        companyBrandListButtonDataList.add(sckc);
                    } else {
                        companyBrandListButtonDataList.add(studentRecord);
                        companyBrandListButtonDataList.add(lxgl);
                        companyBrandListButtonDataList.add(kcgl);
                        companyBrandListButtonDataList.add(bjkc);
                        if(!isPlatFormCourse())
                            companyBrandListButtonDataList.add(xjkc);
                        companyBrandListButtonDataList.add(sckc);
                    }
                    break;
            }
        } else {
            // Courses not on sale get sjkc in place of xjkc and always get studentRecord. Only the
            // non-recorded types also get lxgl here.
            if (isRecordedBroadcast(courseDetail)) {
                companyBrandListButtonDataList.add(kcgl);
                companyBrandListButtonDataList.add(bjkc);
                if(!isPlatFormCourse())
                    companyBrandListButtonDataList.add(sjkc);
                companyBrandListButtonDataList.add(studentRecord);
                companyBrandListButtonDataList.add(sckc);
            } else {
                companyBrandListButtonDataList.add(kcgl);
                companyBrandListButtonDataList.add(bjkc);
                if(!isPlatFormCourse())
                    companyBrandListButtonDataList.add(sjkc);
                companyBrandListButtonDataList.add(lxgl);
                companyBrandListButtonDataList.add(studentRecord);
                companyBrandListButtonDataList.add(sckc);
            }

        }
        // szck is added only for courses on sale. ltkc is appended last in every case, so every
        // list ends with it.
        if (BoolEnum.isTrue(courseDetail.getSale())) {
            companyBrandListButtonDataList.add(szck);
        }
        companyBrandListButtonDataList.add(ltkc);
        return companyBrandListButtonDataList;
    }

    /**
     * Returns true for every type except "5". A null type also returns true, because
     * TextUtils.equals treats null as unequal to "5".
     */
    private boolean isAddManager(HttpCompanyInCourse courseDetail) {
        return !TextUtils.equals(courseDetail.getType(), "5");
    }

    /**
     * 录播直播的特殊处理
     */
    private boolean isRecordedBroadcast(HttpCompanyInCourse courseDetail) {
        // Pub.getInt parses the type string. Types 2 and 4 send getButtonData down its recorded
        // branches.
        return Pub.getInt(courseDetail.getType()) == 2 || Pub.getInt(courseDetail.getType()) == 4;
    }

    /**
     * @param companyBrandListButtonDataList 所有按钮
     * @des 根据所有按钮返回展示按钮和更多按钮
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> companyBrandListButtonDataList, HttpCompanyInCourse courseDetail) {
        // The list must hold at least three buttons, since get(i) throws IndexOutOfBoundsException
        // on a shorter list. With the eight-button example above, manager, lxgl and kcgl are
        // shown, followed by a type "15" "more" button that holds the remaining five.
        List<CompanyBrandListButtonModel> showDataList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            showDataList.add(companyBrandListButtonDataList.get(i));
        }
        CompanyBrandListButtonModel buttonData = new CompanyBrandListButtonModel();
        buttonData.setType("15");
        buttonData.setName("更多");
        buttonData.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        buttonData.setCourseDetail(courseDetail);
        buttonData.setCompanyMoreDataList(getShowMoreData(companyBrandListButtonDataList));
        showDataList.add(buttonData);

        return showDataList;
    }

    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> companyBrandListButtonDataList) {
        List<CompanyBrandListButtonModel> showDataList = new ArrayList<>();
        // Copies everything from index 3 onward, in order. A list of three or fewer buttons gives
        // an empty list.
        for (int i = 3; i < companyBrandListButtonDataList.size(); i++) {
            showDataList.add(companyBrandListButtonDataList.get(i));
        }
        return showDataList;
    }

    /**
     * Only stores the value and does not reload anything. The next map built by setMap uses it.
     */
    public void setCurrentType(int type) {
        mCurrentType = type;
    }

    public int getmCurrentType() {
        return mCurrentType;
    }

    public boolean isPlatFormCourse() {
        return TextUtils.equals(tag_type,"3");
    }
}
