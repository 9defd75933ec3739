/*
 * Loads leaderboard pages for a given type and keyword through CourseService.getLearningRankList.
 * The type is stored as a fragment argument in newInstance and read back in handleArguments, while
 * search sets the keyword later. setMap adds both to every request, and the observer passes each
 * page's items to the view, appending them when loading more.
 */
package com.raltevia.weixue_rn.vp.company.home.ranking;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.RankListData;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class EmployeeLearningRankingListPresenter extends WxListPresenter<EmployeeLearningRankingListView> {
    /**
     * Stays "0" until handleArguments reads the argument.
     */
    String type = "0";
    String keyWord;

    /**
     * Factory for the list fragment, kept on the presenter; it stores param under the "type" key
     * that handleArguments reads.
     */
    public static EmployeeLearningRankingListFragment newInstance(String param) {
        Bundle bundle = new Bundle();
        bundle.putString("type", param);
        EmployeeLearningRankingListFragment listFragment = new EmployeeLearningRankingListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        super.handleArguments(savedInstanceState);
        type = getParamsString("type");
    }

    @Override
    protected Observer<HttpPageModel<RankListData.RankItemData>> getSubscriber(boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<RankListData.RankItemData>>() {
            @Override
            public void onSuccess(HttpPageModel<RankListData.RankItemData> httpPageModel) {
                super.onSuccess(httpPageModel);
                // The items sit two levels deep, in the page model's data and then in that
                // object's data list; isLoadMore tells the view whether to append or replace.
                getView().setList(httpPageModel.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap params) {
        return RetrofitClient.createApi(CourseService.class).getLearningRankList(params);
    }

    @Override
    protected void setMap(WxMap params) {
        params.put("per_page", "20");
        // Null until setKeyWord is first called, and put into the map as it stands.
        params.put("keyword", keyWord);
        params.put("type", type);
    }

    /**
     * With no view attached, the keyword is only stored and takes effect on the next load.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        if (getView() != null) {
            getView().onRefresh();
        }
    }
}
