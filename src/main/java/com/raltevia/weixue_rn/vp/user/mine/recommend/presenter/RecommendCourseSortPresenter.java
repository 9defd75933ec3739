/*
 * Adds saving of a new recommended-course order to RecommendCoursePresenter. On success it shows a
 * confirmation toast, closes the screen and sends the same refresh code as the add screen.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend.presenter;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public class RecommendCourseSortPresenter extends RecommendCoursePresenter {




    public void sortCourse(List<String> list) {
        WxMap wxMap = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())
                && !Config.isCompany())
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());
        String newValue = "";

        // All ids are packed into the single value stored under course_id[0]: the first id goes in
        // bare and each later one as "&course_id[i]=id". For ids a, b and c the value becomes
        // "a&course_id[1]=b&course_id[2]=c", and an empty list sends an empty string.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                newValue = newValue + list.get(0);
            } else {
                newValue =newValue+ "&" + String.format("course_id[%s]", i) + "=" + list.get(i);
            }
        }

        wxMap.put(String.format("course_id[%s]", 0), newValue);
        WxNetWorkObserver<HttpModel<Object>> wxNetWorkObserver = new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {
                super.onSuccess(objectHttpModel);
                if (getView() != null) {
                    ToastTool.showShortToast(getHoldingActivity(), "排序成功");
                    getHoldingActivity().finish();
                    notifyOtherOnRefresh(2049);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        doHttpGoError(RetrofitClient.createApi(CourseService.class).updateRecommendCourse(wxMap),
                wxNetWorkObserver);
    }
}
