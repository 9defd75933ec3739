/*
 * Drives the review lists. It builds each tab's fragment with its arguments, loads pages of
 * courses through CourseService.getCheckCourseList with the tab's type as the status filter, and
 * sends approve or reject updates through updateCheckCourse. Both requests carry an organization
 * id: from Config when a company with an id is set and isCompany is false, and from the fragment
 * arguments when one was given.
 */
package com.raltevia.weixue_rn.vp.user.mine.auditing;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpCourseAuditing;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import org.apache.commons.lang3.StringUtils;

public class CourseAuditingPresenter extends WxListQuickPresenter<CourseAuditingView> {

    String type = ""; // 类型
    String organization_id; // 企业id

    /**
     * Packs type and organization id under the keys that handleArguments and the fragment's
     * getParamsFromBundle read back.
     */
    public static CourseAuditingFragment newInstance(String type , String organization_id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("organization_id", organization_id);
        CourseAuditingFragment fragment = new CourseAuditingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        type = getParamsString("type");
        organization_id = getParamsString("organization_id");
    }


    /**
     * Status "1" approves and "2" rejects, as sent by the fragment's buttons.
     */
    public void updateCheckoutCourse(String course_id, final String status) {
        WxMap map = new WxMap();
        if (Config.getCompany() != null &&Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())  && !Config.isCompany()) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        // Checked after the Config branch, so an id from the arguments is the last one put under
        // "organization_id".
        if (!StringUtils.isEmpty(organization_id)) {
            map.put("organization_id", organization_id);
        }
        map.put("course_id", course_id);
        map.put("status", status);
        WxNetWorkObserver<HttpModel<Object>> subscriber = new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> httpModel) {
                super.onSuccess(httpModel);

                // A result arriving after the view has detached is dropped, with no toast and no
                // refresh.
                if (getView() == null)
                    return;
                String text = "";
                // Codes 0 and 1 share the approval message; an unknown code shows a toast with
                // empty text.
                switch (Pub.getInt(status)) {
                    case 0:
                    case 1:
                        text = "审核通过，课程已移入内部课程";
                        break;
                    case 2:
                        text = "课程已移入未通过课程";
                        break;
                    default:
                        break;
                }
                ToastTool.showShortToast(getHoldingActivity(), text);

                // Raises 2052, the code that CourseAuditingFragment.event answers with a forced
                // refresh.
                notifyOtherOnRefresh(2052);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };

        doHttpGoError(RetrofitClient.createApi( CourseService.class).updateCheckCourse(map), subscriber);
    }


    @Override
    protected Observer<HttpPageModel<HttpCourseAuditing>> getSubscriber(final boolean isRefresh, final boolean force) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseAuditing>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseAuditing> pageModel) {
                super.onSuccess(pageModel);
                if (getView() == null)
                    return;
                // A null page model or null data hands setList a null list, along with the refresh
                // and force flags.
                getView().setList(pageModel == null || pageModel.getData() == null ? null : pageModel.getData().getData(), isRefresh,force);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }


    @Override
    protected Observable<HttpPageModel<HttpCourseAuditing>> getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getCheckCourseList(map);
    }

    @Override
    protected void setMap(WxMap wxMap) {
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());
        }

        if (!StringUtils.isEmpty(organization_id)) {
            wxMap.put("organization_id", organization_id);
        }

        // The tab's type becomes the status filter, so "0" lists pending courses and "2" failed
        // ones.
        wxMap.put("status", type);

    }
}
