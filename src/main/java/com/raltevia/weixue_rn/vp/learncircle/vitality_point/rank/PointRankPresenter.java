/*
 * Loads the circle leaderboard and then, on success, the current user's role in the circle, and
 * only after that hands the list and the user's rank to PointRankView. Nothing reaches the view
 * unless both requests succeed. setMap and getObservable build the rank request, and both requests
 * use LearnBusiness.LERAN_ID, not the id the fragment reads from its bundle.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.rank;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.httpmodel.HttpLcRank;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

class PointRankPresenter extends WxListQuickPresenter<PointRankView> {
    /**
     * Set from the role response: false when the user has permission or is out of the group, true
     * otherwise.
     */
    boolean isShowHead;
    int mPermission;
    int mOutGroup;

    public boolean showHead(){
        return true;
    }
    public void share(){
    }
    @Override
    protected Observer<HttpModel<HttpLcRank>> getSubscriber(final boolean isLoadMore, boolean isRefresh) {
        return new WxNetWorkObserver<HttpModel<HttpLcRank>>() {
            @Override
            public void onSuccess(final HttpModel<HttpLcRank> model) {
                super.onSuccess(model);
                WxMap map=new WxMap();
                map.put("learn_id", LearnBusiness.LERAN_ID);
                // The role request is nested inside the rank callback, so the list appears only
                // after the role answer arrives; the rank model is captured for use there.
                doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleRole(map), new WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpLearnCircleRole> httpLearnCircleRoleHttpModel) {
                        super.onSuccess(httpLearnCircleRoleHttpModel);
                        // Returns without touching the view when it is detached or the role data
                        // is missing, and the fetched list is then dropped as well.
                        if(getView()==null||httpLearnCircleRoleHttpModel==null||httpLearnCircleRoleHttpModel.getData()==null||httpLearnCircleRoleHttpModel.getData().getRole()==null){
                            return;
                        }
                        mPermission=Pub.getInt(httpLearnCircleRoleHttpModel.getData().getRole());
                        mOutGroup=Pub.getInt(httpLearnCircleRoleHttpModel.getData().getOut_group());
                        if (LearnBusiness.isHavePermission(mPermission)||LearnBusiness.isOutGroup(mOutGroup)){
                            isShowHead=false;
                        }else {
                            isShowHead=true;
                        }
                        // Falls back to a new HttpLcRank when the rank data is null, so the calls
                        // below read its defaults instead of dereferencing null.
                        HttpLcRank rank = model.getData() != null ? model.getData() : new HttpLcRank();
                        getView().setList(rank.getList(), isLoadMore);
                        getView().setHeadView(rank.getList(), rank.getSelf_ranking());
                    }
                });
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(LearnCircleService.class).userLearnCircleUserRank(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("learn_id", LearnBusiness.LERAN_ID);
    }
}
