/*
 * Loads the full course list of one series for the dialog list and reports which course in it is
 * current. newInstance packs the course and series ids into the fragment's arguments, and
 * handleArguments reads them back into fields. setMap and getObservable build the request, and the
 * observer from getSubscriber passes the total and the rows to the view. While rendering, the
 * fragment then calls getCurrentPosition, getCourseId and getSeriesId.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses.dialog;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class DialogSeriesCoursesListPresenter extends WxListPresenter<DialogSeriesCoursesListView> {


    /**
     * Both ids stay empty strings until handleArguments fills them from the bundle keys course_id
     * and series_id.
     */
    private String courseId="";
    private String seriesId="";


    public static DialogSeriesCoursesListFragment newInstance(String courseId, String seriesId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("series_id", seriesId);
        DialogSeriesCoursesListFragment fragment = new DialogSeriesCoursesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        courseId = getParamsString("course_id");
        seriesId = getParamsString("series_id");
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(final boolean addToBottom) {
        return new AppPresenter<DialogSeriesCoursesListView>.WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> httpModel) {
                super.onSuccess(httpModel);
                // The total reaches the view before the rows. addToBottom is passed on as
                // setList's scrollToBottom flag.
                getView().setCourseTotalNum(httpModel.getData().getTotal());
                getView().setList(httpModel.getData().getData(), addToBottom);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap params) {
        return RetrofitClient.createApi(CourseService.class).getSeriesCourseList(params);
    }

    @Override
    protected void setMap(WxMap map) {

        // A page size of 999 fetches the whole series in one request. The series id is sent under
        // the course_id key, while courseId is used only to highlight and locate the current row.
        map.put("per_page", "999");
        map.put("course_id", seriesId);
        map.put("organization_id", Config.getUserOrganization_id());
        //是否展示课程目录
        map.put("is_catalog", "1");


    }

    /**
     * 返回当前播放的位置
     */
    public int getCurrentPosition(List<HttpCourseDetail> list) {
        // Returns the first index whose course id equals courseId after Pub.getInt conversion. For
        // ids 7, 9 and 12 with courseId 9 it returns 1. An empty list or no match gives 0.
        if (Pub.isListExists(list)) {
            for (int i = 0; i < Pub.getListSize(list); i++) {
                if (Pub.getInt(list.get(i).getCourse_id()) == Pub.getInt(courseId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

}
