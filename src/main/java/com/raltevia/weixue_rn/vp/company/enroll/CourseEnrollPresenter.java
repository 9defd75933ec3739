/*
 * Backs the list of courses open for enrollment, filtered by city. getInfos fetches the city count
 * and the city list, preferring a locally saved selection, and hands both to CourseEnrollView. The
 * paged list goes through the WxListPresenter hooks: setMap lets the view fill the query map,
 * getObservable sends it to the can-enroll endpoint, and getSubscriber passes each page back.
 * clearMap resets the stored filters.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

/**
 * 面授能报名的课程列表
 */
public class CourseEnrollPresenter extends WxListPresenter<CourseEnrollView>{
    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
    }

    /**
     * Swaps in an empty map, which drops every filter the package held.
     */
    public void clearMap() {
        getHttpPackage().setWxMap(new WxMap());
    }

    /**
     * Body of the city response: the city count as a string and the city list. city_list has no
     * setter, so code can only read it.
     */
    public class CityListBean{
        private String city_count;
        private List<HttpCity> city_list;

        public String getCity_count() {
            return city_count;
        }

        public void setCity_count(String city_count) {
            this.city_count = city_count;
        }

        public List<HttpCity> getCity_list() {
            return city_list;
        }
    }
    public void getInfos(){
        Observable<HttpModel<CityListBean>> ob;
        ob = RetrofitClient.createApi(CompanyService.class).getLeardCardCity();
        doHttp(ob, new WxNetWorkObserver<HttpModel<CityListBean>>(){
            @Override
            public void onSuccess(HttpModel<CityListBean> model) {
                if (model.getData() != null) {
                    getView().setCitysCount(model.getData().getCity_count());
                    // The saved selection is keyed by organization id plus "key_select_city", so
                    // each company keeps its own choice. A non-empty saved list wins over the
                    // server's list; a null or empty one falls back to it.
                    List<HttpCity> httpCityList = (List<HttpCity>) SpUtils.readObject(getHoldingActivity(), Config.getCompany().getOrganization_id() + "key_select_city");
                    if (Pub.isListExists(httpCityList)) {
                        getView().setSelectCitys(httpCityList);
                    }else {
                        getView().setSelectCitys(model.getData().getCity_list());
                    }
                }
            }
        });
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(final boolean loadmore) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                // Both the body and its row list must be present; otherwise neither the rows nor
                // the head view are shown.
                if (model.getData() != null && model.getData().getData() != null){
                    getView().setList(model.getData().getData(), loadmore);
                    getView().showHeadView();
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getCanErollCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // The view, not the presenter, decides which filters go into the query map.
        getView().setMap(map);
    }

}
