/*
 * Supplies the list and add actions behind RecommendAddCourseFragment. newInstance builds the
 * fragment with its "type" argument, and handleArguments reads the same key back. setMap sends
 * that type and the current keyword to the list request, plus the organization id where it
 * applies. Each response is handed to the view as one page. A row tap calls addRecommendCourse,
 * which on success closes the screen and sends a refresh notice.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend.presenter;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.user.mine.recommend.fragment.RecommendAddCourseFragment;
import com.raltevia.weixue_rn.vp.user.mine.recommend.view.RecommendAddView;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RecommendAddPresenter extends WxListQuickPresenter<RecommendAddView> {

    /**
     * Static factory: the type string goes into the fragment's arguments under "type", so both the
     * fragment and this presenter can read it.
     */
    public static RecommendAddCourseFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        RecommendAddCourseFragment describeFragment = new RecommendAddCourseFragment();
        describeFragment.setArguments(bundle);
        return describeFragment;
    }

    String type = "";

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        type = getParamsString("type");
    }

    @Override
    protected Observer<HttpPageModel<HttpRecommendList>> getSubscriber(final boolean isLoadMore, final boolean
            isForce) {

        return new WxNetWorkObserver<HttpPageModel<HttpRecommendList>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpRecommendList> courseListHttpModel) {
                super.onSuccess(courseListHttpModel);
                // A null data object yields a null list for setList, and isLoadMore from the
                // request is passed through unchanged.
                if (getView() != null)
                    getView().setList(courseListHttpModel.getData() == null ? null : courseListHttpModel
                            .getData().getData(), isLoadMore);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(CourseService.class).getSelectRecommendList(wxMap);
    }


    /**
     * Search text set by the fragment; null until the first search, and sent as-is.
     */
    private String keyWord;

    @Override
    protected void setMap(WxMap map) {
        // organization_id is added only when a company is set, its organization id is non-empty
        // and Config.isCompany() is false; keyword and type are added on every request.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())
                && !Config.isCompany())
            map.put("organization_id", Config.getCompany().getOrganization_id());
        map.put("keyword", keyWord);
        map.put("type", type);
    }

    public void addRecommendCourse(String course_id) {
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        WxNetWorkObserver<HttpModel<Object>> wxNetWorkObserver = new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {
                super.onSuccess(objectHttpModel);
                // The toast, finish and refresh notice run only while the view is attached. The
                // message text comes from the server response, and 2049 is the code passed to
                // notifyOtherOnRefresh.
                if (getView() != null) {
                    ToastTool.showShortToast(getHoldingActivity(), objectHttpModel.getMessage());
                    getHoldingActivity().finish();
                    notifyOtherOnRefresh(2049);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        doHttpGoError(RetrofitClient.createApi(CourseService.class).addRecommendCourse(wxMap),
                wxNetWorkObserver);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

}
