/*
 * Drives a paged list of course details for an organization screen, plus the actions on each
 * course. handleArguments caches the tag, page attribute, course type and tag type from the
 * arguments. For each page, setMap adds a course_type taken from mCurrentType and, on search
 * pages, the view's keyword; getObservable then calls orgInfoList and getSubscriber hands the
 * result to the view. A sale change is two steps: courseGetCourseStatus checks the status first
 * and only calls onLineCourseSale when the course is not status "2". getButtonData picks action
 * buttons from the sale flag and status, and getShowButtonData folds lists longer than four behind
 * a "more" button.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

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
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class OrgPlatformCoursePresenter extends WxListPresenter<OrgPlatformCourseView> {

    String course_type;
    String pageAttr;
    String tag_type;
    HttpTagList tag;

    /**
     * Runs the base handling first, then caches the values. pageAttr read here decides in setMap
     * whether a keyword is sent, and getSubscriber writes it onto each page.
     */
    @Override
    public void handleArguments(Bundle params) {
        super.handleArguments(params);
        tag = (HttpTagList) getParams("httptaglist");
        pageAttr = getParamsString("pageAttr");
        course_type = getParamsString("course_type");
        tag_type = getParamsString("tag_type");
    }

    /**
     * Sends course_id and the sale flag. On success a toast appears only when BoolEnum reads sale
     * as true, and the list is refreshed either way so the changed row reloads.
     */
    public void onLineCourseSale(final String course_id, final String sale) {
        LineCourseService api = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        map.put("sale", sale);
        doHttp(api.onLineCourseSale(map), new AppPresenter<OrgPlatformCourseView>.WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel data) {
                super.onSuccess(data);
                if (BoolEnum.isTrue(sale)) {
                    getView().showToast("已上架");
                }
                getView().onRefresh();
            }
        });
    }

    /**
     * 获取课程状态，未被禁用时再执行上下架
     */
    public void courseGetCourseStatus(final String course_id, final String sale) {
        LineCourseService api = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        doHttp(api.courseGetCourseStatus(map), new AppPresenter<OrgPlatformCourseView>.WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> data) {
                super.onSuccess(data);
                // A response without data stops here, so neither the notice nor the sale change
                // happens.
                if (data.getData() == null) {
                    return;
                }
                String status = data.getData().get("status");
                // Status "2" shows a cancelable notice and leaves the sale state alone. Any other
                // status, including a missing one, goes on to onLineCourseSale with the same id
                // and sale value.
                if ("2".equals(status)) {
                    getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系微学客服400-000-0000")
                            .setSureText("确定")
                            .setCancelText("取消")
                            .setCancelable(true));
                } else {
                    onLineCourseSale(course_id, sale);
                }
            }
        });
    }

    /**
     * A new observer is built for each page request. isLoadMore is captured and passed to setList
     * so the view can tell a next page from a first load.
     */
    @Override
    protected Observer<HttpHasStatusPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        return new AppPresenter<OrgPlatformCourseView>.WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> data) {
                super.onSuccess(data);
                // pageAttr is set on the page wrapper before it is serialized, so the JSON posted
                // below carries it too.
                data.getData().setInner_data(pageAttr);
                // Posts the whole page as JSON on the event_notify_has_json event, together with
                // the integer param 3015, and only then gives the page's items to the view.
                Event model = Event.create(R.id.event_notify_has_json);
                model.putParam(Integer.class, Integer.valueOf(3015));
                model.putParam(String.class, new Gson().toJson(data.getData()));
                EventWrapper.post(model);
                getView().setList(data.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        CourseService api = RetrofitClient.createApi(CourseService.class);
        return api.orgInfoList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Tab positions 0, 1 and 2 map to course_type "1", "2" and "3". Any other value, including
        // the initial -1, leaves course_type out of the request. For example, setCurrentType(1)
        // sends course_type=2.
        switch (mCurrentType) {
            case 0:
                map.put("course_type", "1");
                break;
            case 1:
                map.put("course_type", "2");
                break;
            case 2:
                map.put("course_type", "3");
                break;
        }

        // Only search pages send a keyword, and it is read from the view at request time.
        if ("attr_search".equals(pageAttr)) {
            map.put("keyword", getView().getKeyWord());
        }
    }

    /**
     * Deletes by the given type and refreshes the list on success. The base onSuccess is not
     * called here.
     */
    public void deleteInterCourseBrand(String type) {
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(type), new AppPresenter<OrgPlatformCourseView>.WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> data) {
                getView().onRefresh();
            }
        });
    }

    /**
     * 获取展示所有button数据
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCourseDetail httpDetail, String tabtype) {
        // Each of the five candidate buttons carries the same course detail. Which ones are added,
        // and in what order, depends on the sale flag and status below.
        List<CompanyBrandListButtonModel> companyDataList = new ArrayList<CompanyBrandListButtonModel>();

        CompanyBrandListButtonModel buttonRankingList = new CompanyBrandListButtonModel();
        buttonRankingList.setType("1");
        buttonRankingList.setName("课程管理");
        buttonRankingList.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        buttonRankingList.setDetail(httpDetail);

        CompanyBrandListButtonModel buttonRemindingList = new CompanyBrandListButtonModel();
        buttonRemindingList.setType("2");
        buttonRemindingList.setName("设置参课人员");
        buttonRemindingList.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        buttonRemindingList.setDetail(httpDetail);

        CompanyBrandListButtonModel buttonFindLearnerList = new CompanyBrandListButtonModel();
        buttonFindLearnerList.setType("7");
        buttonFindLearnerList.setName("学员参课情况");
        buttonFindLearnerList.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        buttonFindLearnerList.setDetail(httpDetail);

        CompanyBrandListButtonModel companyManageModel = new CompanyBrandListButtonModel();
        companyManageModel.setType("17");
        companyManageModel.setName("考试管理");
        companyManageModel.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        companyManageModel.setDetail(httpDetail);


        CompanyBrandListButtonModel buttonCouponList = new CompanyBrandListButtonModel();
        buttonCouponList.setType("5");
        buttonCouponList.setName("练习管理");
        buttonCouponList.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        buttonCouponList.setDetail(httpDetail);

        // For a course on sale, status "3" or "4" gives participants then course management.
        // Status "5" adds learner status first and practice management last. Any other status adds
        // nothing here. Example: on sale with status "5" gives types 7, 2, 1, 5, then 17.
        if (BoolEnum.isTrue(httpDetail.getSale())) {
            // getStatus must be non-null here, since switching on a null String throws
            // NullPointerException.
            switch (httpDetail.getStatus()) {
                case "3":

                    companyDataList.add(buttonRemindingList);
                    companyDataList.add(buttonRankingList);
                    break;
                case "4":

                    companyDataList.add(buttonRemindingList);
                    companyDataList.add(buttonRankingList);
                    break;
                case "5":

                    companyDataList.add(buttonFindLearnerList);
                    companyDataList.add(buttonRemindingList);
                    companyDataList.add(buttonRankingList);
                    companyDataList.add(buttonCouponList);
                    break;
            }
        } else {
            // Off sale, course management and then learner status are added. isRecordedBroadcast
            // compares the parsed type with 2 and 4.
            if (isRecordedBroadcast(httpDetail)) {

                companyDataList.add(buttonRankingList);
                companyDataList.add(buttonFindLearnerList);
            } else {

                companyDataList.add(buttonRankingList);
                companyDataList.add(buttonFindLearnerList);
            }
        }
        // Exam management is appended in every case, so the list is never empty. On sale with
        // status "5" gives the longest list, five buttons.
        companyDataList.add(companyManageModel);
        return companyDataList;
    }
    private boolean isAddManager(HttpCourseDetail course) {
        if (TextUtils.equals(course.getType(), "5")) {
            return false;
        }
        return true;
    }

    private boolean isRecordedBroadcast(HttpCourseDetail data) {
        return Pub.getInt(data.getType()) == 2
                || Pub.getInt(data.getType()) == 4;
    }

    /**
     * Returns four or fewer buttons as they are. A longer list keeps its first three and ends with
     * a type "15" more button that holds the rest from getShowMoreData, so four items are shown.
     * For the five-button case the more button holds types 5 and 17.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> list,HttpCourseDetail httpCompanyData) {
        if ( list.size() <= 4 ) { //不超过4个时直接展示，更多时折叠显示
            return list;
        }
        List<CompanyBrandListButtonModel> showData = new ArrayList<>();
        for (int i = 0; i < 3; i++) { //前3个直接展示，第4个为“更多”
            showData.add(list.get(i));
        }

        CompanyBrandListButtonModel morebutton = new CompanyBrandListButtonModel();
        morebutton.setType("15");
        morebutton.setName("更多");
        morebutton.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        morebutton.setDetail(httpCompanyData);
        morebutton.setCompanyMoreDataList(getShowMoreData(list));
        showData.add(morebutton);
        return showData;
    }

    /**
     * Returns the items from index 3 on, which is the part folded behind the more button. A list
     * of three or fewer gives an empty list.
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> list) {
        List<CompanyBrandListButtonModel> showData = new ArrayList<>();
        for (int i = 3; i < list.size(); i++) {
            showData.add(list.get(i));
        }
        return showData;
    }

    /**
     * Tab position chosen by the view. It stays -1 until setCurrentType is called, and in that
     * state setMap sends no course_type.
     */
    private int mCurrentType = -1;

    public void setCurrentType(int position) {
        mCurrentType = position;
    }

    public int getmCurrentType() {
        return mCurrentType;
    }

    public boolean isPlatFormCourse() {
        return true;
    }
}
