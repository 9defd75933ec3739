/*
 * Backs a paged list of online courses: handleArguments reads a filter model that setMap turns
 * into request parameters for getObservable, and getSubscriber hands each page to the view and
 * broadcasts its JSON. The same model, held in mModel, also decides which status tabs getBrandList
 * offers. For each course row, getButtonData picks action buttons from its sale flag, status and
 * type, and getShowButtonData splits them into three visible buttons plus a "more" entry. The sale
 * toggle runs courseGetCourseStatus first, which calls onLineCourseSale only when the course is
 * not banned, and onLineCourseSale then refreshes the view.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online;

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

class OutOnlineListPresenter3 extends WxListPresenter<OutOnlineListView3> {
    String tag_type;
    /**
     * Filter shared by setMap, getBrandList and the list callback; it may be null when no argument
     * was passed, until getModel or setModel fills it.
     */
    protected EmployeeLearnStatusModel mModel;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // The cast takes whatever object is stored under this key; when it is absent mModel stays
        // null, so setMap adds no filters and getBrandList returns no tabs.
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
        tag_type=getParamsString("tag_type");
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> model) {
                // The superclass handler runs first, then the tab is stamped, and only then are
                // the event, the count update and the list update issued, all from the same data
                // object.
                super.onSuccess(model);
                // The tab is set from mModel's position before serialising, so the posted JSON
                // carries it. Without mModel the tab is left unset.
                if (null != mModel) {
                    model.getData().setTab(String.valueOf(mModel.getPosition()));
                }
                // The event carries an integer code and the page data as a JSON string, so a
                // listener receives a copy of the data rather than the object.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2034);
                event.putParam(String.class, new Gson().toJson(model.getData()));
                EventWrapper.post(event);
                // Counts are pushed before the rows; isLoadMore is the flag captured when this
                // observer was created and is passed unchanged to setList.
                getView().setStatusNum(model.getData());
                getView().setList(model.getData().getData(), isLoadMore);
            }
        };
    }


    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class)
                .getGiveCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {

        // Without a model the request goes out with only the parameters the base class put in the
        // map.
        if (null == mModel) {
            return;
        }

        map.put("status", mModel.getStatus());
        map.put("sale", mModel.getSale());
        // college is always sent as "1" whenever a model is present.
        map.put("college", "1");
    }

    /**
     * Builds nine candidate buttons that all point at the same course, then adds a subset in a
     * fixed order that the view displays as is. Recorded courses (see isRecordedBroadcast) never
     * receive guest management or delete, and they get practice management in none of the
     * branches. Example: sale true, status "4", type "1" gives guest, participants, practice,
     * course management, edit, take down, delete, then exam management, eight buttons in all.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse httpCompanyInCourse) {
        List<CompanyBrandListButtonModel> mButtonList = new ArrayList<>();


        CompanyBrandListButtonModel lx_guanli = new CompanyBrandListButtonModel();
        lx_guanli.setType("5");
        lx_guanli.setName("练习管理");
        lx_guanli.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        lx_guanli.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel ck_reny = new CompanyBrandListButtonModel();
        ck_reny.setType("1");
        ck_reny.setName("课程管理");
        ck_reny.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        ck_reny.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel set_canck_reny = new CompanyBrandListButtonModel();
        set_canck_reny.setType("2");
        set_canck_reny.setName("设置参课人员");
        set_canck_reny.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        set_canck_reny.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel change_course = new CompanyBrandListButtonModel();
        change_course.setType("3");
        change_course.setName("编辑课程");
        change_course.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        change_course.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel delete = new CompanyBrandListButtonModel();
        delete.setType("4");
        delete.setName("删除课程");
        delete.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        delete.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel canke_situation = new CompanyBrandListButtonModel();
        canke_situation.setType("7");
        canke_situation.setName("学员参课情况");
        canke_situation.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        canke_situation.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel model_jiashe = new CompanyBrandListButtonModel();
        model_jiashe.setType("12");
        model_jiashe.setName("嘉宾管理");
        model_jiashe.setIcon(R.drawable.ic_a_dis_xx_xh);
        model_jiashe.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel model_xiajia = new CompanyBrandListButtonModel();
        model_xiajia.setType("13");
        model_xiajia.setName("下架");
        model_xiajia.setIcon(R.drawable.ic_d_sj_xjia_xh);
        model_xiajia.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel model_shangjia = new CompanyBrandListButtonModel();
        model_shangjia.setType("14");
        model_shangjia.setName("上架");
        model_shangjia.setIcon(R.drawable.ic_d_sj_sjia_xh);
        model_shangjia.setCourseDetail(httpCompanyInCourse);

        CompanyBrandListButtonModel examination_management = new CompanyBrandListButtonModel();
        examination_management.setType("17");
        examination_management.setName("考试管理");
        examination_management.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        examination_management.setCourseDetail(httpCompanyInCourse);


        // Only statuses "3", "4" and "5" add anything while on sale; any other status falls
        // through, and the list ends up holding just the exam button.
        if (BoolEnum.isTrue(httpCompanyInCourse.getSale())) {
            switch (httpCompanyInCourse.getStatus()) {
                case "3":
                    if (isRecordedBroadcast(httpCompanyInCourse)) {
                        mButtonList.add(set_canck_reny);
                        mButtonList.add(change_course);
                        mButtonList.add(ck_reny);
                        mButtonList.add(model_xiajia);
                    } else {
                        mButtonList.add(model_jiashe);
                        mButtonList.add(set_canck_reny);
                        mButtonList.add(change_course);
                        mButtonList.add(ck_reny);
                        mButtonList.add(model_xiajia);
                        mButtonList.add(delete);
                    }
                    break;
                case "4":
                    if (isRecordedBroadcast(httpCompanyInCourse)) {
                        mButtonList.add(set_canck_reny);
                        mButtonList.add(ck_reny);
                        mButtonList.add(change_course);
                        mButtonList.add(model_xiajia);
                    } else {
                        mButtonList.add(model_jiashe);
                        mButtonList.add(set_canck_reny);
                        mButtonList.add(lx_guanli);
                        mButtonList.add(ck_reny);
                        mButtonList.add(change_course);
                        mButtonList.add(model_xiajia);
                        mButtonList.add(delete);
                    }
                    break;
                case "5":
                    if (isRecordedBroadcast(httpCompanyInCourse)) {
                        mButtonList.add(canke_situation);
                        mButtonList.add(set_canck_reny);
                        mButtonList.add(ck_reny);
                        mButtonList.add(change_course);
                        mButtonList.add(model_xiajia);
                    } else {
                        mButtonList.add(canke_situation);
                        mButtonList.add(set_canck_reny);
                        mButtonList.add(lx_guanli);
                        mButtonList.add(ck_reny);
                        mButtonList.add(change_course);
                        mButtonList.add(model_xiajia);
                        mButtonList.add(delete);
                    }
                    break;
            }
        } else {
            //未上架
            if (isRecordedBroadcast(httpCompanyInCourse)) {
                mButtonList.add(ck_reny);
                mButtonList.add(change_course);
                mButtonList.add(model_shangjia);
                mButtonList.add(set_canck_reny);
                mButtonList.add(canke_situation);
            } else {
                mButtonList.add(ck_reny);
                mButtonList.add(change_course);
                mButtonList.add(model_shangjia);
                mButtonList.add(set_canck_reny);
                mButtonList.add(lx_guanli);
                mButtonList.add(canke_situation);
                mButtonList.add(delete);
            }
        }
        // Exam management is appended last in every case, so the list is never empty.
        mButtonList.add(examination_management);
        return mButtonList;
    }

    /**
     * 是否录播类课程（类型 2 或 4）
     */
    private boolean isRecordedBroadcast(HttpCompanyInCourse httpCompanyInCourse) {
        return Pub.getInt(httpCompanyInCourse.getType()) == 2 || Pub.getInt(httpCompanyInCourse.getType()) == 4;
    }

    /**
     * 设置前三个按钮
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> button, HttpCompanyInCourse httpCompanyInCourse) {
        List<CompanyBrandListButtonModel> list = new ArrayList<>();
        // The button list must hold at least three entries or get throws
        // IndexOutOfBoundsException; the first three are shown directly.
        for (int i = 0; i < 3; i++) {
            list.add(button.get(i));
        }
        CompanyBrandListButtonModel more = new CompanyBrandListButtonModel();
        more.setType("15");
        more.setName("更多");
        more.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        more.setCourseDetail(httpCompanyInCourse);
        // The "more" button carries the remaining buttons. Example: eight buttons give three
        // visible ones plus "more" holding five.
        more.setCompanyMoreDataList(getShowMoreData(button));
        list.add(more);
        return list;
    }

    /**
     * 设置更多
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> list) {
        List<CompanyBrandListButtonModel> listbutton = new ArrayList<>();

        // Copies from index 3 onward, so a list of three or fewer gives an empty result.
        for (int i = 3; i < list.size(); i++) {
            listbutton.add(list.get(i));
        }

        return listbutton;
    }

    public void courseGetCourseStatus(String course_id, String sale) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        // The status check must succeed before the sale change is sent; a status of "2" shows the
        // banned dialog and the sale flag is left untouched.
        doHttp(service.courseGetCourseStatus(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                super.onSuccess(httpModel);
                // A response without data ends here, with no dialog and no sale change.
                if (httpModel.getData() == null) {
                    return;
                }
                if ("2".equals(httpModel.getData().get("status"))) {
                    getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系示例客服400-000-0000")
                            .setSureText("确定")
                            .setCancelText("取消")
                            .setCancelable(true));
                } else {
                    // Any status other than "2", including a missing key, goes on to the sale
                    // change with the original sale value.
                    onLineCourseSale(course_id, sale);
                }
            }
        });
    }

    public void deleteInterCourseBrand(String brand_id) {
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(brand_id), new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> model) {
                // The view is told about the deletion only when the request succeeds.
                getView().deleteSuccess();
            }
        });
    }

    public void onLineCourseSale(String course_id, String sale) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        map.put("sale", sale);
        doHttp(service.onLineCourseSale(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                // A toast appears only when the course was put on sale; taking it down refreshes
                // silently.
                if (BoolEnum.isTrue(sale)) {
                    getView().showToast("已上架");
                }
                getView().onRefresh();
            }
        });
    }


    /**
     * Writes each count into the tag at the same index, changing the caller's tags in place, and
     * returns those same tags. Example: counts ["2","5"] with two tags sets 2 and 5; counts
     * ["2","5"] with three tags return an empty list and leave the tags unchanged.
     */
    protected List<HttpTagList> reChangeList(List<String> httpHasStatusCourseNumModel, List<HttpTagList> mMoreMenu) {
        List<HttpTagList> newMoreMenu = new ArrayList<>();
        // An empty or absent tag list yields an empty new list, never null.
        if (!Pub.isListExists(mMoreMenu)) {
            return newMoreMenu;
        }

        // Counts and tags must be the same length, because they are matched only by position.
        if (Pub.isListExists(httpHasStatusCourseNumModel) && Pub.getListSize(httpHasStatusCourseNumModel) == Pub.getListSize(mMoreMenu)) {
            for (int i = 0; i < Pub.getListSize(httpHasStatusCourseNumModel); i++) {
                mMoreMenu.get(i).setCourse_num(httpHasStatusCourseNumModel.get(i));
                newMoreMenu.add(mMoreMenu.get(i));
            }
        }
        return newMoreMenu;
    }
    /*
     * 根据类型添加上面的tab标签数据
     * */

    public List<HttpTagList> getBrandList() {
        List<HttpTagList> brands = new ArrayList<>();
        // No model means no tabs at all.
        if (null == mModel) {
            return brands;
        }
        // The tab that starts selected depends on the type: the first tab when type is 1,
        // otherwise the "online" tab.
        HttpTagList checking = new HttpTagList();
        checking.setCourse_num("0");
        checking.setStatus("3,4");
        checking.setSelect(true);
        checking.setSort("1");


        HttpTagList wating = new HttpTagList();
        wating.setCourse_num("0");
        wating.setStatus("5");
        wating.setSelect(false);
        wating.setSort("1");

        // This tab shares status "5" with the online tab and differs only in sort, "0" instead of
        // "1".
        HttpTagList refuse = new HttpTagList();
        refuse.setSelect(false);
        refuse.setName("已下架");
        refuse.setCourse_num("0");
        refuse.setStatus("5");
        refuse.setSort("0");

        // Type 1 gives three tabs. Types 2 and 3 give the same two tabs, online selected then
        // taken down. Any other type returns an empty list.
        if (Pub.getInt(mModel.getType()) == 1) {
            checking.setName("直播安排中");
            wating.setName("在线");
            refuse.setName("已下架");
            brands.add(checking);
            brands.add(wating);
            brands.add(refuse);
        } else if (Pub.getInt(mModel.getType()) == 2) {
            checking.setSelect(false);
            wating.setSelect(true);
            wating.setName("在线");
            refuse.setName("已下架");
            brands.add(wating);
            brands.add(refuse);
        } else if (Pub.getInt(mModel.getType()) == 3) {
            checking.setSelect(false);
            wating.setName("在线");
            wating.setSelect(true);
            brands.add(wating);
            brands.add(refuse);
        }
        return brands;
    }

    public EmployeeLearnStatusModel getModel() {
        // Creates an empty model on first access, so callers always get a non-null object, and
        // setMap and getBrandList see that same instance afterwards.
        if (null == mModel) {
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    public void setModel(EmployeeLearnStatusModel mModel) {
        // Later requests and tab builds read the new model, but the tabs and list already shown
        // are not rebuilt here.
        this.mModel = mModel;
    }
}
