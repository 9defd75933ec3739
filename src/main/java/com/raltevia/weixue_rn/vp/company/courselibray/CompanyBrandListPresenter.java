/*
 * Drives the company inner course list. handleArguments reads the tag, page kind and create flag
 * once; setMap puts status, tag id and search keyword into each page request; and getSubscriber
 * hands each page to the view and broadcasts the page data as JSON. setStatus must run before a
 * load, since setMap reads the field at request time. Delete and early-finish calls report back
 * through the view. getButtonData builds a row's full action list from the status, and
 * getShowButtonData folds it into three buttons plus More.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.os.Bundle;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxAction;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业内部面授课程列表：按状态、标签（和搜索关键词）分页加载，每页的状态数以2029通知页签；
 * 每行的操作按钮按课程状态给出
 */
public class CompanyBrandListPresenter extends WxListPresenter<CompanyBrandListView> {

    /**
     * Tag from the bundle; with a null tag or an empty worker id no tag filter is sent.
     */
    private HttpTagList tag;
    /**
     * Only "attr_search" changes the request, by adding the view's keyword.
     */
    private String pageAttr;
    private boolean isShowCreate;
    /**
     * Status filter sent with every page request; it stays null until setStatus is called.
     */
    private String status;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        tag = getParams("httptaglist");
        pageAttr = getParamsString("pageAttr");
        isShowCreate = getParamsBool("isShowCreate");
    }

    public boolean isShowCreate() {
        return isShowCreate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> model) {
                super.onSuccess(model);
                // 安排中/已完成的数量
                notifyOtherHasJson(WxAction.GET_COMPANY_INNER_COURSE_BRAND, new Gson().toJson(model.getData()));
                // model.getData() is read twice without a check, so a success response must carry
                // data.
                getView().setList(model.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getCompanyBrandList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // 共用的map会保留上次的值，状态清空时也要移除
        map.remove("status");
        map.put("status", status);
        if (tag != null && Pub.isStringNotEmpty(tag.getTagIdWorker())) {
            map.put("tag_id", tag.getTagIdWorker());
        }
        if ("attr_search".equals(pageAttr)) {
            // The view may return null outside search, but this line runs only on the search page.
            map.put("keyword", getView().getKeyWord());
        }
    }

    public void deleteInterCourseBrand(String courseId) {
        // On success the view is only told; this method does not reload the list.
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(courseId), new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> model) {
                getView().deleteSuccess();
            }
        });
    }

    public void orgInCourseFinish(String courseId) {
        // A fresh map rather than the shared list map, so no status or tag goes with this request.
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        doHttp(RetrofitClient.createApi(CourseService.class).orgInCourseFinish(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                getView().finishSuccess();
            }
        });
    }

    /**
     * 2、3 待开课和开课前：编辑、管理、参课人员、删除；开课后：参课情况、管理、练习、资料；
     * 5 已结束：参课情况、管理、练习、重开。线下课程在4时可提前结课，考试管理总在最后
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse item, String status) {
        List<CompanyBrandListButtonModel> list = new ArrayList<>();
        // Status "4" with is_start true counts as started; status "4" with is_start false takes
        // the pre-start branch with edit and delete.
        boolean started = "4".equals(status) && BoolEnum.isTrue(item.getIs_start());
        if ("5".equals(status) || started) {
            add(list, item, CompanyBrandListButtonModel.STAFF_IN_CLASS, "人员参课情况", R.drawable.ic_d_gr_ckreny_xh);
            add(list, item, CompanyBrandListButtonModel.COURSE_MANAGER, "课程管理", R.drawable.ic_d_gr_kecgul_xh);
            add(list, item, CompanyBrandListButtonModel.PRACTICE_MANAGER, "练习管理", R.drawable.ic_d_gr_lxguanli_xh);
            // Started rows get course materials as the fourth button; status "5" rows get reopen
            // instead.
            if (started) {
                add(list, item, CompanyBrandListButtonModel.COURSE_MATERIAL, "课程资料", R.drawable.ic_d_gr_kcziliao_xh);
            } else {
                add(list, item, CompanyBrandListButtonModel.REOPEN_THE_COURSE, "重开课程", R.drawable.ic_d_gr_tiajia2_xh_s3);
            }
        } else {
            add(list, item, CompanyBrandListButtonModel.EDITE_COURSE, "课程编辑", R.drawable.ic_d_gr_fbkecheng_xh);
            add(list, item, CompanyBrandListButtonModel.COURSE_MANAGER, "课程管理", R.drawable.ic_d_gr_kecgul_xh);
            add(list, item, CompanyBrandListButtonModel.DESIGN_PARTICIPANTS, "设置参课人员", R.drawable.ic_d_gr_ckreny_xh);
            add(list, item, CompanyBrandListButtonModel.DELETE, "删除课程", R.drawable.ic_d_gr_shanc2_xh_s3);
        }
        // Example: an offline, started course in status "4" ends up with six buttons: attendance,
        // manage, practice, materials, finish and exam.
        if ("4".equals(status) && !item.isOnline()) {
            add(list, item, CompanyBrandListButtonModel.FINISH_COURSE, "结束课程", R.drawable.ic_d_gr_kecgul_xh);
        }
        // Added for every status, and each branch adds four, so the list always has at least five
        // entries.
        add(list, item, CompanyBrandListButtonModel.EXAM_MANAGE, "考试管理", R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        return list;
    }

    /**
     * Each button keeps a reference to the row's course item, so a click can act on that course.
     */
    private void add(List<CompanyBrandListButtonModel> list, HttpCompanyInCourse item, String type, String name, int icon) {
        CompanyBrandListButtonModel button = new CompanyBrandListButtonModel();
        button.setType(type);
        button.setName(name);
        button.setIcon(icon);
        button.setCourseDetail(item);
        list.add(button);
    }

    /**
     * 前三个按钮直接显示，其余收进“更多”
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> list, HttpCompanyInCourse item) {
        // Four or fewer buttons show as they are; since getButtonData always returns at least
        // five, its lists always fold, e.g. six buttons become three plus More holding the other
        // three.
        if (list.size() <= 4) {
            return list;
        }
        // Copied because subList is only a view backed by the original list.
        List<CompanyBrandListButtonModel> show = new ArrayList<>(list.subList(0, 3));
        add(show, item, CompanyBrandListButtonModel.MORE_BUTTON, "更多", R.drawable.ic_d_gr_ckgd_xh);
        // Index three is the More button just added; it takes every entry from index three to the
        // end.
        show.get(3).setCompanyMoreDataList(new ArrayList<>(list.subList(3, list.size())));
        return show;
    }
}
