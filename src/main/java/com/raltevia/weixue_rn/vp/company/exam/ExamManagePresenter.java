/*
 * Loads paged exam papers for ExamManageActivity from the paper list endpoint, filtered by the
 * search keyword and, for non-company users, by organization. The activity sets the keyword
 * through setKeyWord before refreshing. setMap copies it into each request, and the subscriber
 * hands each returned page back to the view.
 */
package com.raltevia.weixue_rn.vp.company.exam;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class ExamManagePresenter extends WxListQuickPresenter<ExamManageView> {

    /**
     * Null until setKeyWord is first called; set to an empty string when the search box is
     * emptied.
     */
    String keyword;

    public String getKeyword() {
        return keyword;
    }

    @Override
    protected Observer<HttpPageModel<HttpExamInfo>> getSubscriber(boolean isLoadMore, boolean isShowHead) {
        return new WxNetWorkObserver<HttpPageModel<HttpExamInfo>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpExamInfo> httpExamInfoHttpPageModel) {
                super.onSuccess(httpExamInfoHttpPageModel);
                // Results are dropped when no view is attached; a response without a page body
                // yields a null list rather than an error, and isLoadMore is forwarded unchanged.
                if (getView() != null) {
                    List<HttpExamInfo> list = null;
                    if (httpExamInfoHttpPageModel.getData() != null) {
                        list = httpExamInfoHttpPageModel.getData().getData();
                    }
                    getView().setList(list, isLoadMore);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getPaperList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // The organization filter is added only when a company config exists with a non-empty id
        // and Config.isCompany() is false; otherwise no organization_id is sent.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        // The keyword is always put, even when it is null or empty.
        map.put("keyword", keyword);
    }

    public void setKeyWord(String keyword) {
        this.keyword = keyword;
    }


}
