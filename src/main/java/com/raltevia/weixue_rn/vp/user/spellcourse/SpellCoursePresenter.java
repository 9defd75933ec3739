/*
 * Runs two one-shot lookups for a course and hands each outcome to a caller-supplied callback.
 * checkCollageCourse asks CourseService whether the course is flagged is_collage. getCourseDetail
 * fetches the course detail through OrderService and reports only its ext_type. Both build a WxMap
 * of request fields, add an organization id from Config only under the conditions shown, and run
 * the request through doHttp with a WxNetWorkObserver.
 */
package com.raltevia.weixue_rn.vp.user.spellcourse;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.common.NullView;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class SpellCoursePresenter extends AppPresenter<NullView> {

    /**
     * The callback is invoked only from onSuccess, so callers get no answer at all when the
     * request fails.
     */
    public void checkCollageCourse(String course_id, final CallBack<Boolean> callBack) {
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            wxMap.put("organization_id", Config.getUserOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CourseService.class).checkCollage(wxMap), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
                String isCollage = wxMapHttpModel.getData().get("is_collage");
                callBack.call(BoolEnum.isTrue(isCollage));
            }
        });
    }
    public void getCourseDetail(String course_id, final CallBack<String> callBack) {
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        // The source field is always sent, with an empty value.
        wxMap.put("source", "");
        // user_organization_id is added only when a company is set, its organization id is
        // non-empty and Config.isCompany() is false.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            wxMap.put("user_organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(OrderService.class).getCourseDetail(wxMap), new WxNetWorkObserver<HttpModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseDetail> wxMapHttpModel) {
                HttpCourseDetail courseDetail = wxMapHttpModel.getData();
                // Missing data and request failure both yield an empty string, so callers cannot
                // tell them apart from an empty ext_type.
                callBack.call(courseDetail != null ? courseDetail.getExt_type() : "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.call("");
            }
        });
    }
}
