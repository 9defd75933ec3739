/*
 * Loads a paged list of the organization's series courses and handles actions on a single course.
 * setMap builds the query from the sale tab, the status set through setStatus and, on a search
 * page, the keyword. getObservable sends it to organizationSeriesCourseOrgList. The observer from
 * getSubscriber posts each non-null page as JSON with tag 2068 and hands its list to the view.
 * getButtonData builds a course's full action list, and getShowButtonData splits it into three
 * visible buttons plus a "more" button. Changing sale takes two requests: courseGetCourseStatus
 * checks the course first and calls onSeriesCourseSale only when the status is not "2".
 */
package com.raltevia.weixue_rn.vp.company.arrange.out.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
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
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.arrange.out.view.OutSeriesCourseView;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class OutSeriesCoursePresenter extends WxListPresenter<OutSeriesCourseView>{
    private int mCurrentType;
    private HttpTagList mHttpTagList;
    /**
     * Sent as-is in every request's "status" field, so it is empty until setStatus is called.
     */
    private String status = "";
    /**
     * Taken from the "pageAttr" argument. Only "attr_search" makes setMap add the view's keyword.
     */
    String pageAttr;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        pageAttr = getParamsString("pageAttr");
    }


    @Override
    protected Observer<HttpHasStatusPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> out) {
                super.onSuccess(out);
                // With no data, nothing is posted and the view's list is left as it is.
                if(out.getData() == null){
                    return;
                }
                Event notify = Event.create(R.id.event_notify_has_json);
                // Carries the whole page as JSON, not only its course list.
                notify.putParam(Integer.class, 2068);
                notify.putParam(String.class, new Gson().toJson(out.getData()));
                EventWrapper.post(notify);
                getView().setList(out.getData().getData(),isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).organizationSeriesCourseOrgList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("course_type","2");
        map.put("status",status);

        // The tab index maps to sale in reverse: 0 sends "1", 1 sends "0", and any other value,
        // such as 2, sends an empty sale.
        if( mCurrentType == 1){
            map.put("sale", "0");
        }else if (mCurrentType == 0){
            map.put("sale", "1");
        }else {
            map.put("sale", "");
        }

        // getView() must be attached at this point because the keyword is read from it.
        if("attr_search".equals(pageAttr)){
            map.put("keyword", getView().getKeyWord());
        }
    }



    public void setCurrentType(int currentType) {
        this.mCurrentType = currentType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void deleteInterCourseBrand(String courseId){
        // Only the view's deleteSuccess is called on success; errors are left to
        // WxNetWorkObserver.
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(courseId),new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> out) {
                getView().deleteSuccess();
            }
        });
    }

    /**
     * Expects list to hold at least three items, otherwise list.get throws
     * IndexOutOfBoundsException. With getButtonData's five buttons, the result is types 1, 2 and 7
     * followed by a type-15 "more" button. That button holds the sale button (13 or 14) and type
     * 17.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> list,HttpCourseDetail httpCourseDetail){
        List<CompanyBrandListButtonModel> showBtnList = new ArrayList<>();
        for (int i = 0; i < 3; i++){
            showBtnList.add(list.get(i));
        }
        CompanyBrandListButtonModel Limits = new CompanyBrandListButtonModel();
        Limits.setType("15");
        Limits.setName("更多");
        Limits.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        Limits.setDetail(httpCourseDetail);
        // The overflow list is a new list starting at index 3 of the same input, so both lists
        // share the button objects.
        Limits.setCompanyMoreDataList(getShowMoreData(list));
        showBtnList.add(Limits);

        return showBtnList;
    }

    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> list){
        List<CompanyBrandListButtonModel> showBtnList = new ArrayList<>();
        // Returns an empty list when list has three or fewer items.
        for (int i = 3; i < list.size(); i++){
            showBtnList.add(list.get(i));
        }

        return showBtnList;
    }

    /**
     * Always returns five buttons in the order 1, 2, 7, then 13 or 14, then 17. httpCourseDetail
     * must not be null because getSale is called on it.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCourseDetail httpCourseDetail){
        List<CompanyBrandListButtonModel> buttonData = new ArrayList<>();
        CompanyBrandListButtonModel cb01 = new CompanyBrandListButtonModel();
        cb01.setType("1");
        cb01.setName("课程管理");
        cb01.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        cb01.setDetail(httpCourseDetail);

        CompanyBrandListButtonModel cb02 = new CompanyBrandListButtonModel();
        cb02.setType("2");
        cb02.setName("设置参课人员");
        cb02.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        cb02.setDetail(httpCourseDetail);

        CompanyBrandListButtonModel cb07 = new CompanyBrandListButtonModel();
        cb07.setType("7");
        cb07.setName("学员参课情况");
        cb07.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        cb07.setDetail(httpCourseDetail);


        CompanyBrandListButtonModel cb13 = new CompanyBrandListButtonModel();
        cb13.setType("13");
        cb13.setName("下架");
        cb13.setIcon(R.drawable.ic_d_sj_xjia_xh);
        cb13.setDetail(httpCourseDetail);

        CompanyBrandListButtonModel cb14 = new CompanyBrandListButtonModel();
        cb14.setType("14");
        cb14.setName("上架");
        cb14.setIcon(R.drawable.ic_d_sj_sjia_xh);
        cb14.setDetail(httpCourseDetail);

        CompanyBrandListButtonModel cb09 = new CompanyBrandListButtonModel();
        cb09.setType("17");
        cb09.setName("考试管理");
        cb09.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        cb09.setDetail(httpCourseDetail);

        buttonData.add(cb01);
        buttonData.add(cb02);
        buttonData.add(cb07);
        // A course whose sale flag is true gets type 13; any other value, including null if
        // BoolEnum treats it as false, gets type 14.
        if(BoolEnum.isTrue(httpCourseDetail.getSale())){
            buttonData.add(cb13);
        }else{
            buttonData.add(cb14);
        }
        buttonData.add(cb09);

        return buttonData;
    }

    /**
     * sale is not used here and is passed unchanged to onSeriesCourseSale once the status check
     * allows it.
     */
    public void courseGetCourseStatus(final String courseId, final String sale) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap params = new WxMap();
        params.put("course_id", courseId);
        doHttp(service.courseGetCourseStatus(params), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> out) {
                super.onSuccess(out);
                // Without data, neither the dialog nor the sale request happens.
                if (out.getData() == null) {
                    return;
                }
                // Only the string "2" blocks the change. In that case a cancelable dialog is shown
                // and no sale request is sent.
                if ("2".equals(out.getData().get("status"))) {

                    DialogModel dialogModel = new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系示例客服400-0000-000");
                    dialogModel.setSureText("确定");
                    dialogModel.setCancelText("取消");
                    dialogModel.setCancelable(true);
                    getHoldingActivity().showDialog(dialogModel);
                } else {
                    onSeriesCourseSale(courseId, sale);
                }

            }

        });
    }

    /**
     * The new sale value goes in the request. Any success, whether putting up or taking down, ends
     * in the view's onRefresh.
     */
    public void onSeriesCourseSale(String courseId, final String sale) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap params = new WxMap();
        params.put("course_id", courseId);
        params.put("sale", sale);
        doHttp(service.onSeriesCourseSale(params), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel out) {
                super.onSuccess(out);
                // The toast is shown only when sale is true; taking a course down refreshes
                // without a message.
                if (BoolEnum.isTrue(sale)) {
                    getView().showToast("已上架");
                }
                getView().onRefresh();
            }
        });
    }
}
