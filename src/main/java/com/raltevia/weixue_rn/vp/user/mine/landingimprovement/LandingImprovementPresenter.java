/*
 * Loads the landing-improvement course list for both fragment types. The static factories pick the
 * fragment class and put the endpoint path and an optional ptype into its arguments, and
 * handleArguments reads them back. setMap and getObservable then build the request from them, and
 * getSubscriber passes each page to the view. supervisorImprove is a separate request whose count
 * goes to setImproveNum.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement;

import android.os.Bundle;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseImprove;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LandingImprovementPresenter extends WxListPresenter<LandingImprovementView> {
    public static final String IMPROVE_WAIT = "/v1/user/course/improve/wait";
    @Deprecated
    public static final String IMPROVE_URL = "/v1/user/course/improve/index";

    public static final String URL = "url";
    /**
     * Endpoint path read from arguments; getObservable passes it as the request path, so it
     * decides which list is fetched.
     */
    String url = "";
    private String ptype = "";

    public static LandingImprovementFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putString(URL, IMPROVE_URL);
        LandingImprovementFragment fragment = new LandingImprovementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the wait endpoint and forwards ptype, which later adds a request parameter and turns on
     * the JSON event in getSubscriber.
     */
    public static DesignLandingImprovementFragment newInstanceDesign(String ptype) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, IMPROVE_WAIT);
        bundle.putString("ptype", ptype);
        DesignLandingImprovementFragment fragment = new DesignLandingImprovementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        super.handleArguments(savedInstanceState);
        url = getParamsString(URL);
        ptype = getParamsString("ptype");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpCourseImprove>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseImprove>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseImprove> model) {
                super.onSuccess(model);
                // Only requests made with a ptype broadcast the response data as an
                // event_notify_has_json event. The event carries 2030 and the data serialized with
                // Gson.
                if (Pub.isStringNotEmpty(ptype)) {
                    Event event = Event.create(R.id.event_notify_has_json);
                    event.putParam(Integer.class, 2030);
                    event.putParam(String.class, new Gson().toJson(model.getData()));
                    EventWrapper.post(event);
                }

                // The count is delivered before the list rows; both fragment classes here hide the
                // hint layout whatever the value.
                getView().setDesignNum(model.getData().getNo_set_num());
                getView().setList(model.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getCourseImproveList(url, map);
    }

    @Override
    protected void setMap(WxMap map) {
        // An empty ptype adds nothing, so the request built for newInstance carries no ptype key.
        if (Pub.isStringNotEmpty(ptype)) {
            map.put("ptype", ptype);
        }
    }

    public void supervisorImprove() {
        WxMap map = new WxMap();
        // The request carries only_num=1, and only getNo_set_num of its response is used.
        map.put("only_num", "1");
        Observable observable = RetrofitClient.createApi(CourseService.class).supervisorImprove(map);
        doHttp(observable, new WxNetWorkObserver<HttpHasStatusPageModel<HttpImprove>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpImprove> model) {
                super.onSuccess(model);
                getView().setImproveNum(model.getData().getNo_set_num());
            }
        });
    }


}
