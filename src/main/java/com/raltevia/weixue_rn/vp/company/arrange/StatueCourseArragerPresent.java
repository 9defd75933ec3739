/*
 * Loads pages of applied courses from getAppliedCourseList for the status taken from the
 * arguments, with type fixed to "1", and hands each page to the view. Before the list is set, each
 * successful page is also posted as an event tagged 2031, serialized to JSON.
 * deleteInterCourseBrand calls the delete API and reports back through deleteSuccess.
 * getButtonData builds the four-slot action grid for one course from its status, public type and
 * start or full flags, padding with blank entries.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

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
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class StatueCourseArragerPresent extends WxListPresenter<CourseArrangeView>  {
    /**
     * Status filter read from the "status" argument, the same key the fragment's newInstance
     * writes, and sent as the request's status parameter.
     */
    private String status;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        this.status = getParamsString("status");
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("status",status);
        map.put("type","1");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                // When data is null, nothing is posted or shown. The event carries the code 2031
                // as an Integer and the whole page data as a Gson JSON string, and it is posted
                // before setList.
                if (model.getData()!=null){
                    Event event = Event.create(R.id.event_notify_has_json);
                    event.putParam(Integer.class, Integer.valueOf(2031));
                    event.putParam(String.class,new Gson().toJson(model.getData()));
                    EventWrapper.post(event);
                    getView().setList(model.getData().getData(), isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getAppliedCourseList(map);
    }


    /**
     * On success only deleteSuccess is called; the response body is not read.
     */
    public void deleteInterCourseBrand(String courseId) {
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(courseId),
                new WxNetWorkObserver<HttpModel<String>>() {
                    @Override
                    public void onSuccess(HttpModel<String> stringHttpModel) {
                        getView().deleteSuccess();
                    }
                });

    }

    /**
     * Creates one entry per action, each tied to model so that initListener can reach the course,
     * then picks four of them by status. Status must be non-null, because switching on a null
     * String throws.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCourseDetail model, String status) {
        List<CompanyBrandListButtonModel> list = new ArrayList<>();
        CompanyBrandListButtonModel buttonModel = new CompanyBrandListButtonModel();
        buttonModel.setType("1");
        buttonModel.setName("课程管理");
        buttonModel.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        buttonModel.setDetail(model);
        CompanyBrandListButtonModel buttonModel2 = new CompanyBrandListButtonModel();
        buttonModel2.setType("2");
        buttonModel2.setName("设置参课人员");
        buttonModel2.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        buttonModel2.setDetail(model);
        CompanyBrandListButtonModel buttonModel3 = new CompanyBrandListButtonModel();
        buttonModel3.setType("3");
        buttonModel3.setName("课程编辑");
        buttonModel3.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        buttonModel3.setDetail(model);
        CompanyBrandListButtonModel buttonModel4 = new CompanyBrandListButtonModel();
        buttonModel4.setType("4");
        buttonModel4.setName("删除课程");
        buttonModel4.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        buttonModel4.setDetail(model);
        CompanyBrandListButtonModel buttonModel5 = new CompanyBrandListButtonModel();
        buttonModel5.setType("6");
        buttonModel5.setName("课程资料");
        buttonModel5.setIcon(R.drawable.ic_d_gr_kcziliao_xh);
        buttonModel5.setDetail(model);
        CompanyBrandListButtonModel buttonModel6 = new CompanyBrandListButtonModel();
        buttonModel6.setType("7");
        buttonModel6.setName("人员参课情况");
        buttonModel6.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        buttonModel6.setDetail(model);
        CompanyBrandListButtonModel buttonModel7 = new CompanyBrandListButtonModel();
        buttonModel7.setType("8");
        buttonModel7.setName("重开课程");
        buttonModel7.setIcon(R.drawable.ic_d_gr_tiajia2_xh_s3);
        buttonModel7.setDetail(model);
        CompanyBrandListButtonModel buttonModel8 = new CompanyBrandListButtonModel();
        buttonModel8.setType("9");
        // The label includes the participant count; for example, if Pub.getInt gives 12 for
        // user_count, the label becomes "参课人员(12)".
        buttonModel8.setName(String.format("参课人员(%s)", Pub.getInt(model.getUser_count())));
        buttonModel8.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        buttonModel8.setDetail(model);
        CompanyBrandListButtonModel buttonModel9 = new CompanyBrandListButtonModel();
        buttonModel9.setType("10");
        buttonModel9.setName("课程考勤");
        buttonModel9.setIcon(R.drawable.ic_d_gr_kaoq_xh);
        buttonModel9.setDetail(model);
        CompanyBrandListButtonModel buttonModel10 = new CompanyBrandListButtonModel();
        buttonModel10.setType("11");
        buttonModel10.setName("学习报告");
        buttonModel10.setIcon(R.drawable.ic_d_gr_xxbgao_xh);
        buttonModel10.setDetail(model);
        // Placeholder entry with an empty name and no type or detail. The same instance may be
        // added several times to push real buttons toward the right end of the row.
        CompanyBrandListButtonModel kong = new CompanyBrandListButtonModel();
        kong.setName("");

        // Each branch adds exactly four entries to fill one grid row. Blanks go first, so a layout
        // with fewer actions shows them at the right.
        switch (status) {
            // Statuses "2" and "3" give the same layout. A public course gets blank, blank, blank,
            // then set participants; any other course gets edit, manage, set participants and
            // delete.
            case "2":
                if (Pub.getInt(model.getPublic_type()) == 1) {//公有课程
                    list.add(kong);
                    list.add(kong);
                    list.add(kong);
                    list.add(buttonModel2);
                } else {
                    list.add(buttonModel3);
                    list.add(buttonModel);
                    list.add(buttonModel2);
                    list.add(buttonModel4);
                }

                break;
            case "3":
                if (Pub.getInt(model.getPublic_type()) == 1) {//公有课程
                    list.add(kong);
                    list.add(kong);
                    list.add(kong);
                    list.add(buttonModel2);
                } else {
                    list.add(buttonModel3);
                    list.add(buttonModel);
                    list.add(buttonModel2);
                    list.add(buttonModel4);
                }
                break;
            // For status "4", a public course that has started or is full shows one blank, then
            // participants, attendance and materials; otherwise it shows three blanks and set
            // participants. A non-public course that has started shows two blanks, manage and
            // materials; one that has not started gets the full edit, manage, set participants and
            // delete set.
            case "4":
                if (Pub.getInt(model.getPublic_type()) == 1) {//公有课程
                    if (BoolEnum.isTrue(model.getIs_start()) || BoolEnum.isTrue(model.getIs_full())) {
                        list.add(kong);
                        list.add(buttonModel8);
                        list.add(buttonModel9);
                        list.add(buttonModel5);
                    }else{
                        list.add(kong);
                        list.add(kong);
                        list.add(kong);
                        list.add(buttonModel2);
                    }
                } else {
                    if (BoolEnum.isTrue(model.getIs_start())) {
                        list.add(kong);
                        list.add(kong);
                        list.add(buttonModel);
                        list.add(buttonModel5);

                    } else {
                        list.add(buttonModel3);
                        list.add(buttonModel);
                        list.add(buttonModel2);
                        list.add(buttonModel4);
                    }
                }
                break;
            // For status "5", a public course shows blank, blank, learning report, attendance
            // situation. A non-public course shows one blank, then attendance situation, manage
            // and reopen.
            case "5":
                if (Pub.getInt(model.getPublic_type()) == 1) {//公有课程
                    list.add(kong);
                    list.add(kong);
                    list.add(buttonModel10);
                    list.add(buttonModel6);
                } else {
                    list.add(kong);
                    list.add(buttonModel6);
                    list.add(buttonModel);
                    list.add(buttonModel7);
                }
                break;
        }
        return list;
    }



}
