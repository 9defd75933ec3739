/*
 * Fetches the management data of a series course and turns a registration-scope code into a label.
 * getCourseInfo sends course_id through CourseService and, on success, hands the response's data
 * to the view's showDetail.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.series;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpSeriesCManager;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class SeriesCourseManagerPresenter extends AppPresenter<SeriesCourseManagerView> {

    public void getCourseInfo(String courseId) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", courseId);
        doHttp(courseService.getSeriesCourseManage(wxMap), new WxNetWorkObserver<HttpModel<HttpSeriesCManager>>() {
            @Override
            public void onSuccess(HttpModel<HttpSeriesCManager> HttpModel) {
                getView().showDetail(HttpModel.getData());
            }
        });
    }

    /**
     * Codes 0, 2 and 3 each get their own label. Any other number, 1 included, falls to the
     * internal-only label, so "3" gives the internal-and-external label and "7" gives the
     * internal-only one.
     */
    public String getScopeName(String type) {
        String name = "";
        int integer = Pub.getInt(type);
        switch (integer) {
            case 0:
                name = "不开放报名";
                break;
            case 2:
                name = "部分人员报名";
                break;
            case 3:
                name = "支持内外部人员报名";
                break;
            case 1:
            default:
                name = "仅限内部报名";
                break;
        }
        return name;
    }
}
