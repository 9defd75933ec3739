/*
 * Drives a searchable, paged list of an organisation's online courses and the action buttons shown
 * on each course row. An EmployeeLearnStatusModel from the arguments supplies type, status, sale
 * and course type. In setMap these become request parameters, together with the keyword from
 * setKey, before getObservable fetches a page. Each successful page is stamped with the model's
 * position, posted as a JSON event and handed to the view for counts and rows. getButtonData picks
 * buttons from the course's sale flag, status and recorded-or-live type, and getShowButtonData
 * splits them into three visible buttons plus a "more" button.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Offline;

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
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

class OutOnlineSearchPresenter extends WxListPresenter<OutOnlineSearchView> {

    /**
     * Filter state read by setMap, getBrandList and the page success handler; it stays null until
     * handleArguments or setModel sets it, and getModel creates an empty one on demand.
     */
    protected EmployeeLearnStatusModel mModel;
    String tag_type;
    /**
     * Starts empty rather than null, so setMap sends a keyword parameter even before setKey is
     * called.
     */
    String key = "";

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Both values come from the launching bundle; a missing model leaves mModel null, which
        // setMap and getBrandList check for.
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
        tag_type = getParamsString("tag_type");
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore) {
        // isLoadMore is captured so the view can append a further page instead of replacing the
        // list.
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> model) {
                super.onSuccess(model);

                // The page data is stamped with the model's position as a string before it is
                // serialised, so the JSON carries it; mModel must be set here, since this line
                // does not check for null.
                model.getData().setTab(String.valueOf(mModel.getPosition()));
                // The event carries the integer 2034 and the whole page data as Gson JSON, each
                // keyed by its class, and it is posted before the view is updated.
                Event e = Event.create(R.id.event_notify_has_json);
                e.putParam(Integer.class, 2034);
                e.putParam(String.class, new Gson().toJson(model.getData()));
                EventWrapper.post(e);
                getView().setStatusNum(model.getData());
                // The inner getData() list holds the course rows, while setStatusNum receives the
                // whole page object.
                getView().setList(model.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getOrgOnlineCourseList(map);
    }

    /**
     * Nothing is requested here; setMap reads the value when the next request is built.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void setMap(WxMap map) {
        // Without a model, only the keyword is sent.
        if (mModel != null) {
            // Types 1, 2 and 3 all send tag_type "5"; any other type value sends no tag_type at
            // all.
            if (Pub.getInt(mModel.getType()) == 1) {
                map.put("tag_type", "5");
            } else if (Pub.getInt(mModel.getType()) == 2) {
                map.put("tag_type", "5");
            } else if (Pub.getInt(mModel.getType()) == 3) {
                map.put("tag_type", "5");
            }
            // Status, sale and course type are passed through from the model unchanged.
            map.put("status", mModel.getStatus());
            map.put("sale", mModel.getSale());
            map.put("course_type", mModel.getCourse_type());
        }
        map.put("keyword", key);
    }

    /**
     * Builds every possible action button up front, each carrying courseDetail, then adds only
     * those that fit the course. Example: a course on sale with status "4" and type 2 (recorded)
     * yields participants, course management, edit, take down, then exam management.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse courseDetail) {
        List<CompanyBrandListButtonModel> brandTypes = new ArrayList<>();
        /**
         * 课程管理
         */
        CompanyBrandListButtonModel button_1 = new CompanyBrandListButtonModel();
        // Type codes used in this method are "1" to "5", "7", "12", "13", "14" and "17"; the more
        // button in getShowButtonData uses "15".
        button_1.setType("1");
        button_1.setName("课程管理");
        button_1.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        button_1.setCourseDetail(courseDetail);
        /**
         * 设置 参课人员
         */
        CompanyBrandListButtonModel button_2 = new CompanyBrandListButtonModel();
        button_2.setType("2");
        button_2.setName("设置参课人员");
        button_2.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        button_2.setCourseDetail(courseDetail);
        /**
         * 编辑课程
         */
        CompanyBrandListButtonModel button_3 = new CompanyBrandListButtonModel();
        button_3.setType("3");
        button_3.setName("编辑课程");
        button_3.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        button_3.setCourseDetail(courseDetail);
        /**
         * 删除课程
         */
        CompanyBrandListButtonModel button_4 = new CompanyBrandListButtonModel();
        button_4.setType("4");
        button_4.setName("删除课程");
        button_4.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        button_4.setCourseDetail(courseDetail);
        /**
         * 练习管理
         */
        CompanyBrandListButtonModel button_5 = new CompanyBrandListButtonModel();
        button_5.setType("5");
        button_5.setName("练习管理");
        button_5.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        button_5.setCourseDetail(courseDetail);

        // The student attendance button is added only for status "5" on sale, or when the course
        // is off sale.
        CompanyBrandListButtonModel button_7 = new CompanyBrandListButtonModel();
        button_7.setType("7");
        button_7.setName("学员参课情况");
        button_7.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        button_7.setCourseDetail(courseDetail);
        /**
         * 嘉宾管理
         */
        CompanyBrandListButtonModel button_jiabingguanli = new CompanyBrandListButtonModel();
        button_jiabingguanli.setType("12");
        button_jiabingguanli.setName("嘉宾管理");
        button_jiabingguanli.setIcon(R.drawable.ic_a_dis_xx_xh);
        button_jiabingguanli.setCourseDetail(courseDetail);
        /**
         * 下架
         */
        CompanyBrandListButtonModel button_6 = new CompanyBrandListButtonModel();
        // Variable names do not follow the type codes: button_6 carries "13" (take down) and
        // button_13 carries "14" (put on sale).
        button_6.setType("13");
        button_6.setName("下架");
        button_6.setIcon(R.drawable.ic_d_sj_xjia_xh);
        button_6.setCourseDetail(courseDetail);
        /**
         * 上架
         */
        CompanyBrandListButtonModel button_13 = new CompanyBrandListButtonModel();
        button_13.setType("14");
        button_13.setName("上架");
        button_13.setIcon(R.drawable.ic_d_sj_sjia_xh);
        button_13.setCourseDetail(courseDetail);
        /**
         * 考试管理
         */
        CompanyBrandListButtonModel button_kaoshiguanli = new CompanyBrandListButtonModel();
        button_kaoshiguanli.setType("17");
        button_kaoshiguanli.setName("考试管理");
        button_kaoshiguanli.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        button_kaoshiguanli.setCourseDetail(courseDetail);
        // When the course is on sale, the list depends on status "3", "4" or "5", and any other
        // status adds nothing here. Live courses also get guest management (statuses 3 and 4),
        // practice management (statuses 4 and 5) and delete.
        if (BoolEnum.isTrue(courseDetail.getSale())) {
            // getStatus() must not be null here, because a switch on a null String throws
            // NullPointerException.
            switch (courseDetail.getStatus()) {
                case "3":
                    //录播
                    if (isRecordedBroadcast(courseDetail)) {
                        brandTypes.add(button_2);
                        brandTypes.add(button_3);
                        brandTypes.add(button_1);
                        brandTypes.add(button_6);
                    } else {
                        brandTypes.add(button_jiabingguanli);
                        brandTypes.add(button_2);
                        brandTypes.add(button_3);
                        brandTypes.add(button_1);
                        brandTypes.add(button_6);
                        brandTypes.add(button_4);
                    }
                    break;
                case "4":
                    //录播
                    if (isRecordedBroadcast(courseDetail)) {
                        brandTypes.add(button_2);
                        brandTypes.add(button_1);
                        brandTypes.add(button_3);
                        brandTypes.add(button_6);
                    } else {
                        brandTypes.add(button_jiabingguanli);
                        brandTypes.add(button_2);
                        brandTypes.add(button_5);
                        brandTypes.add(button_1);
                        brandTypes.add(button_3);
                        brandTypes.add(button_6);
                        brandTypes.add(button_4);
                    }
                    break;
                case "5":
                    //录播
                    if (isRecordedBroadcast(courseDetail)) {
                        brandTypes.add(button_7);
                        brandTypes.add(button_2);
                        brandTypes.add(button_1);
                        brandTypes.add(button_3);
                        brandTypes.add(button_6);
                    } else {
                        brandTypes.add(button_7);
                        brandTypes.add(button_2);
                        brandTypes.add(button_5);
                        brandTypes.add(button_1);
                        brandTypes.add(button_3);
                        brandTypes.add(button_6);
                        brandTypes.add(button_4);
                    }
                    break;
                default:
                    break;
            }
        } else {
            //如果是录播
            if (isRecordedBroadcast(courseDetail)) {
                brandTypes.add(button_1);
                brandTypes.add(button_3);
                brandTypes.add(button_13);
                brandTypes.add(button_2);
                brandTypes.add(button_7);
            } else {
                brandTypes.add(button_1);
                brandTypes.add(button_3);
                brandTypes.add(button_13);
                brandTypes.add(button_2);
                brandTypes.add(button_5);
                brandTypes.add(button_7);
                brandTypes.add(button_4);
            }
        }
        // Exam management is appended last in every branch, so the returned list always holds at
        // least one button.
        brandTypes.add(button_kaoshiguanli);

        return brandTypes;
    }

    /**
     * Keeps the first three buttons in order and folds the rest into a "more" button. moreData
     * must hold at least three entries, or get throws IndexOutOfBoundsException.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> moreData, HttpCompanyInCourse courseDetail) {
        int length = 3;
        List<CompanyBrandListButtonModel> showData = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            showData.add(moreData.get(i));
        }
        CompanyBrandListButtonModel button_more = new CompanyBrandListButtonModel();
        button_more.setType("15");
        button_more.setName("更多");
        button_more.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        button_more.setCourseDetail(courseDetail);
        // The more button keeps the buttons from index 3 onward; with exactly three buttons, that
        // list is empty.
        button_more.setCompanyMoreDataList(getShowMoreData(moreData));
        showData.add(button_more);
        return showData;
    }

    /**
     * Checks the course's server status before changing its sale state. Status "2" shows a dialog
     * and stops; any other status goes on to onLineCourseSale with the same id and sale value, and
     * a null data payload does nothing.
     */
    public void courseGetCourseStatus(String courseId, String sale) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        doHttp(service.courseGetCourseStatus(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                if (model.getData() == null) {
                    return;
                }
                // Calling equals on the literal means a missing status key is treated as "not 2"
                // and does not throw.
                if ("2".equals(model.getData().get("status"))) {
                    getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系示例客服400-000-0000")
                            .setSureText("确定").setCancelText("取消")
                            .setCancelable(true));
                } else {
                    onLineCourseSale(courseId, sale);
                }
            }
        });
    }

    public void deleteInterCourseBrand(String id) {

        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(id), new WxNetWorkObserver<HttpModel<String>>() {

            @Override
            public void onSuccess(HttpModel<String> s) {
                // The response body is not inspected; any success just tells the view the delete
                // succeeded.
                getView().deleteSuccess();
            }

        });

    }

    /**
     * Sends the sale value unchanged. A toast appears only when BoolEnum reads the value as true,
     * and the view refreshes in both directions.
     */
    public void onLineCourseSale(String course_id, String sale) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        map.put("sale", sale);
        doHttp(service.onLineCourseSale(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel json) {
                super.onSuccess(json);
                if (BoolEnum.isTrue(sale)) {
                    getView().showToast("已上架");
                }
                getView().onRefresh();
            }
        });
    }

    /**
     * Types 2 and 4 count as recorded; every other type value takes the live branches in
     * getButtonData.
     */
    private boolean isRecordedBroadcast(HttpCompanyInCourse courseDetail) {
        return Pub.getInt(courseDetail.getType()) == 2 ||
                Pub.getInt(courseDetail.getType()) == 4;
    }

    /**
     * Copies entries from index 3 onward, so three or fewer buttons give an empty result. Example:
     * seven buttons yield indices 3 to 6, which is four buttons.
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> moreData) {
        int startPosition = 3;
        List<CompanyBrandListButtonModel> getShowMoreData = new ArrayList<>();
        for (int i = startPosition; i < moreData.size(); i++) {
            getShowMoreData.add(moreData.get(i));
        }
        return getShowMoreData;
    }

    /**
     * Pairs counts with tags by index, writing dataList[j] into the course number of list[j]. The
     * tag objects are changed in place and the same instances are returned.
     */
    protected List<HttpTagList> reChangeList(List<String> dataList, List<HttpTagList> list) {
        List<HttpTagList> reChangeList = new ArrayList<>();
        if (!Pub.isListExists(list)) {
            return reChangeList;
        }
        // If either list is rejected by Pub.isListExists or their sizes differ, an empty list is
        // returned and no tag is changed.
        if (!Pub.isListExists(dataList) || Pub.getListSize(dataList) != Pub.getListSize(list)) {
            return reChangeList;
        } else {
            for (int j = 0; j < Pub.getListSize(dataList); j++) {
                list.get(j).setCourse_num(dataList.get(j));
                reChangeList.add(list.get(j));
            }
            return reChangeList;
        }
    }

    /**
     * Builds the filter tabs for the model type. Type 1 gives three tabs with the "3,4" status tab
     * selected, while types 2 and 3 drop that tab and select the status "5" tab. Any other type,
     * or a null model, gives an empty list.
     */
    public List<HttpTagList> getBrandList() {
        List<HttpTagList> tagLists = new ArrayList<>();
        if (mModel == null) {
            return tagLists;
        }
        HttpTagList brand_1 = new HttpTagList();
        brand_1.setCourse_num("0");
        brand_1.setStatus("3,4");
        brand_1.setSelect(true);
        brand_1.setSort("1");

        HttpTagList brand_2 = new HttpTagList();
        brand_2.setCourse_num("0");
        brand_2.setStatus("5");
        brand_2.setSelect(false);
        brand_2.setSort("1");

        HttpTagList brand_3 = new HttpTagList();
        brand_3.setSelect(false);
        brand_3.setName("已下架");
        brand_3.setCourse_num("0");
        brand_3.setStatus("");
        // The off-sale tab uses sort "2", while the other two tabs use "1".
        brand_3.setSort("2");
        if (Pub.getInt(mModel.getType()) == 1) {
            brand_1.setName("直播安排中");
            brand_2.setName("在线");
            brand_3.setName("已下架");
            tagLists.add(brand_1);
            tagLists.add(brand_2);
            tagLists.add(brand_3);
        } else if (Pub.getInt(mModel.getType()) == 2) {
            // Selection is moved to the status "5" tab here because the "3,4" tab, which starts
            // selected, is left out.
            brand_1.setSelect(false);
            brand_2.setSelect(true);
            brand_2.setName("在线");
            brand_3.setName("已下架");
            tagLists.add(brand_2);
            tagLists.add(brand_3);
        } else if (Pub.getInt(mModel.getType()) == 3) {
            brand_1.setSelect(false);
            brand_2.setName("在线");
            brand_2.setSelect(true);
            tagLists.add(brand_2);
            tagLists.add(brand_3);
        }
        return tagLists;
    }


    /**
     * Lazily creates an empty model so callers never get null; that new model is also what setMap
     * and getBrandList see afterwards.
     */
    public EmployeeLearnStatusModel getModel() {
        if (mModel == null) {
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    /**
     * Replaces the filter state used by the next request, by getBrandList and by the page success
     * handler.
     */
    public void setModel(EmployeeLearnStatusModel model) {
        this.mModel = model;
    }
}
