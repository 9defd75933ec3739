/*
 * Builds and parses the list request behind SearchOtherCourseFragment from two arguments, keyword
 * and type. setMap fills the query, getObservable picks the endpoint, and getSubscriber picks the
 * matching response shape. Type 3 with an empty keyword goes to the inner-course endpoint; every
 * other case goes to the user search endpoint. Successful results reach the view through setList,
 * with isLoadMore passed along.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.othercourse;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.common.BaseEntity;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpSearchResult;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SearchOtherCoursePresenter extends WxListQuickPresenter<SearchOtherCourseView> {
    private String keyWord;

    private int type;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        this.keyWord = getParamsString("keyword");
        this.type = getParamsInt("type");
    }

    @Override
    protected Observer<? extends BaseEntity> getSubscriber(boolean isLoadMore,boolean isRefresh) {
        // This condition must stay identical to the one in getObservable, because the observer's
        // generic type has to match the response that endpoint returns.
        if (type==3&&Pub.isStringEmpty(keyWord)){
            return new AppPresenter<SearchOtherCourseView>.WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>(){
                @Override
                public void onSuccess(HttpPageModel<HttpCourseDetail> httpModel) {
                    super.onSuccess(httpModel);
                    // The view may already be detached when the response arrives, so it is checked
                    // before use.
                    if (SearchOtherCoursePresenter.this.getView()!=null){
                        SearchOtherCoursePresenter.this.getView().setList(httpModel.getData().getData(),isLoadMore);
                    }
                }
            };
        }else {
            return new AppPresenter<SearchOtherCourseView>.WxNetWorkObserver<HttpModel<HttpSearchResult>>(){
                @Override
                public void onSuccess(HttpModel<HttpSearchResult> httpModel) {
                    super.onSuccess(httpModel);

                    if (httpModel.getData()!=null&&SearchOtherCoursePresenter.this.getView()!=null){
                        // The search response carries one list per category, and type picks which
                        // one: 1 online, 2 section, 3 in; any other type delivers nothing.
                        if (type==1){
                            SearchOtherCoursePresenter.this.getView().setList(httpModel.getData().getOnline_list().getData(),isLoadMore);
                        }else if (type==2){
                            SearchOtherCoursePresenter.this.getView().setList(httpModel.getData().getSection_list().getData(),isLoadMore);
                        }else if (type==3){
                            SearchOtherCoursePresenter.this.getView().setList(httpModel.getData().getIn_list().getData(),isLoadMore);
                        }
                    }
                }
            };
        }

    }

    @Override
    protected Observable getObservable(WxMap map) {
        CourseService api = RetrofitClient.createApi(CourseService.class);
        if (type==3&&Pub.isStringEmpty(keyWord)){
            return api.getInnerCourse(map);
        }else {
            return api.getUserSearchResult(map);
        }
    }

    @Override
    protected void setMap(WxMap map) {
        // Example: keyword "abc" with type 2 sends per_page=6, keyword=abc, type=2. An empty
        // keyword sends only per_page=10, so for type 1 or 2 the search endpoint gets no keyword
        // or type.
        if (Pub.isStringNotEmpty(keyWord)){
            map.put("per_page", "6");
            map.put("keyword",keyWord);
            map.put("type", type+"");
        }else {
            map.put("per_page", "10");
        }
        // organization_id is added only when the user has one, for both endpoints.
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())){
            map.put("organization_id",Config.getUserOrganization_id());
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyWord() {
        return keyWord;
    }

    /**
     * Changing keyword or type after handleArguments switches the endpoint and parser on the next
     * request; the fragment also reads getKeyWord for its page size and in setViewInVisible.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
