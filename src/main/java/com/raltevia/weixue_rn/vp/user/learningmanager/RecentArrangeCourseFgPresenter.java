/*
 * Loads pages of the user's learning records from CourseService.getUserLearning2 and delivers them
 * to a list view. setMap fills the query from the RecentTypeModel and the current keyword, and
 * getObservable builds the request from that map. The observer from getSubscriber passes each
 * page's items to the view. setModel must be called before a request is built, because setMap
 * reads the model without a null check.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.RecentArrangeModel2;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.RecentTypeModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RecentArrangeCourseFgPresenter extends WxListQuickPresenter<RecentArrangeCourseFgView> {

    /**
     * Supplies the wait, mark and type parameters, so it must be non-null whenever setMap runs.
     */
    private RecentTypeModel model;

    /**
     * Stays null until searchKey is first called, and that value is then put into the query.
     */
    private String keyword;

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, final boolean showLoading) {
        return new WxNetWorkObserver<HttpPageModel<RecentArrangeModel2>>() {
            @Override
            public void onSuccess(HttpPageModel<RecentArrangeModel2> httpModel) {
                super.onSuccess(httpModel);
                // The response can arrive after the view has gone, and in that case the result is
                // dropped.
                if (getView() == null){
                    return;
                }
                // Stays null when the response or its inner page has no data, so the view receives
                // null rather than an empty list.
                List sList = null;
                if (httpModel.getData() != null && httpModel.getData().getData() != null) {
                    sList = httpModel.getData().getData();
                }
                getView().setList(sList, isLoadMore, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getUserLearning2(map);
    }

    public RecentTypeModel getModel() {
        return model;
    }

    public void setModel(RecentTypeModel model) {
        this.model = model;
    }

    @Override
    protected void setMap(WxMap map) {
        // Fixed page size of 10 records per request.
        map.put("per_page", "10");
        map.put("wait", model.getWait());
        map.put("mark", model.getMark());
        map.put("type", model.getType());
        map.put("keyword", keyword);
        // organization_id is sent only when the app is not in company mode, a company is set and
        // the user's organization id is non-empty.
        if (!Config.isCompany() && Config.getCompany() != null
                && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            map.put("organization_id",Config.getUserOrganization_id());
        }
    }

    /**
     * Stores the keyword even when no view is attached, so the next request built by setMap uses
     * it. When a view is attached, it forces a refresh that reloads with the new keyword.
     */
    public void searchKey(String s) {
        keyword = s;
        if (getView() != null) {
            getView().onRefreshForce();
        }
    }
}
