/*
 * Loads the series finish data for one pager page. doListHttpGoError sends course_id to
 * getUserSeriesFinishList. On success it passes the unfinished list to the view for type "1" and
 * the finished list for type "2", and passes nothing for any other type. setType and setCourseId
 * must be called before the request, and the fragment does that in getParamsFromBundle.
 */
package com.raltevia.weixue_rn.vp.common.course.series.finish.fragment;

import android.text.TextUtils;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.model.httpmodel.series.HttpSeriesFinish;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SeriesFinishListPresenter extends WxListQuickPresenter<SeriesFinishListView> {

    @Override
    protected Observable getObservable(WxMap wxMap) {

        return null;
    }

    /**
     * Both values are copied from the fragment arguments. type selects which list of the response
     * goes to the view.
     */
    String type, mCourseId;

    public void setType(String type) {
        this.type = type;
    }

    public void setCourseId(String id) {
        this.mCourseId = id;
    }

    @Override
    public void doListHttpGoError(boolean isMore, boolean isNotFromCache) {

        // Without a course id no request is sent, and the view is not given a list.
        if (TextUtils.isEmpty(mCourseId)) {
            return;
        }

        WxMap wxMap = new WxMap();

        wxMap.put("course_id", mCourseId);

        // One response holds both lists, so each page sends the same request and keeps only its
        // own half.
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getUserSeriesFinishList(wxMap), new WxNetWorkObserver<HttpModel<HttpSeriesFinish>>() {

            @Override
            public void onSuccess(HttpModel<HttpSeriesFinish> t) {
                super.onSuccess(t);

                // The view may be detached by the time the response arrives, and the response or
                // its data may be missing. In any of these cases nothing is shown.
                if (getView() != null && t != null && t.getData() != null) {
                    switch (type) {
                        case "1":
                            getView().setList(t.getData().getUnfinish_course(), isMore, isNotFromCache);
                            break;
                        case "2":
                            getView().setList(t.getData().getFinish_course(), isMore, isNotFromCache);
                            break;
                    }
                }
            }
        });

    }

    @Override
    protected Observer<HttpPageModel<HttpRecommendList>> getSubscriber(boolean more, boolean isNotFromCache) {
        return new WxNetWorkObserver<HttpPageModel<HttpRecommendList>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpRecommendList> t) {
                super.onSuccess(t);
                if (getView() != null) {
                    // When the paged data is missing, the view gets null in place of a list.
                    getView().setList(t.getData() == null ? null : t.getData().getData(), more);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        };
    }

    @Override
    protected void setMap(WxMap wxMap) {
        // Adds the course id to the map that the base presenter builds for its own requests.
        wxMap.put("course_id", mCourseId);
    }
}
