/*
 * Loads the paged course list of one series and feeds it to the list view. The ids arrive as
 * fragment arguments through handleArguments and go into the request map alongside the user's
 * organization. The fragment reads them back through the getters when it opens a course. Each
 * successful page also posts the total under code 2069 so the detail activity can update its tab.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses;

import android.os.Bundle;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SeriesCoursesListPresenter extends WxListPresenter<SeriesCoursesListView> {

    /**
     * Empty defaults keep the getters from returning null before handleArguments runs.
     */
    private String courseId = "";
    private String mapId = "";
    private String stageId = "";

    /**
     * Lives on the presenter but builds the fragment; the argument keys must match those read in
     * handleArguments.
     */
    public static SeriesCoursesListFragment newInstance(String courseId,String mapId,String stageId) {
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putString("map_id", mapId);
        args.putString("stage_id", stageId);

        SeriesCoursesListFragment fragment = new SeriesCoursesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arg) {
        super.handleArguments(arg);
        courseId = getParamsString("course_id");
        mapId = getParamsString("map_id");
        stageId = getParamsString("stage_id");
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(boolean isMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> data) {
                super.onSuccess(data);
                // 通知详情页更新课程数
                Event event = Event.create(R.id.event_notify_has_json);
                // The total is sent as a string, for example 12 becomes "12".
                int total = data.getData().getTotal();
                // The Integer parameter carries the code 2069 that
                // SeriesCoursesDetailActivity.event listens for.
                event.putParam(Integer.class, Integer.valueOf(2069));
                event.putParam(String.class, total + "");
                EventWrapper.post(event);

                // isMore is passed through unchanged from the load request.
                getView().setList(data.getData().getData(), isMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getSeriesCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // courseId here is the series id, sent together with the user's organization.
        map.put("course_id",courseId);
        map.put("organization_id", Config.getUserOrganization_id());
        map.put("is_catalog", "0");
    }

    public String getCourseId() {
        return courseId;
    }

    public String getMapId() {
        return mapId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
