/*
 * Loads the grouped ticket list for one tab and gives the view only the group that matches the
 * tab's type, or null when none matches. The response is a list of groups, each flagged by
 * is_expire and holding its own tickets. Type 1 takes an expired group and type 0 a non-expired
 * one. The request carries no extra parameters. handleArguments has to set type before a response
 * is handled.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.learningcard;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpTicket;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class LearningCardManagerListPresenter extends WxListQuickPresenter<LearningCardManagerListView> {
    /**
     * Set from the tab argument, 0 or 1 as LearningCardManagerFragment creates it. Any other value
     * leaves the list untouched when two groups arrive.
     */
    private int type;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        this.type=getParamsInt("type");
    }

    @Override
    protected Observer<HttpModel<List<HttpTicket>>> getSubscriber(boolean isRefreash, boolean isLoadMore) {
        return new AppPresenter<LearningCardManagerListView>.WxNetWorkObserver<HttpModel<List<HttpTicket>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpTicket>> model) {
                super.onSuccess(model);
                // The view may already be detached when the response arrives, and then nothing is
                // shown.
                if(getView()!=null){
                    if(Pub.isListExists(model.getData())){
                        List<HttpTicket> list = model.getData();
                        if(Pub.getListSize(list)==1){
                            // With one group, it is shown only if its flag matches the tab. For
                            // example, a single expired group fills the type 1 tab, while the type
                            // 0 tab gets null.
                            getView().setList(((BoolEnum.isTrue(list.get(0).getIs_expire())?type==1:type==0))?list.get(0).getTickets():null);
                        }else if(Pub.getListSize(list)==2){
                            // type 1 shows the expired group, type 0 the usable one
                            HttpTicket one = list.get(0);
                            HttpTicket two = list.get(1);
                            // With two groups, the first one whose flag matches the tab is shown.
                            // If both are expired, the type 1 tab shows the first and the type 0
                            // tab gets null. With more than two groups, setList is never called.
                            if(type==1){
                                if(BoolEnum.isTrue(one.getIs_expire())){
                                    getView().setList(one.getTickets());
                                }else if(BoolEnum.isTrue(two.getIs_expire())){
                                    getView().setList(two.getTickets());
                                }else {
                                    getView().setList(null);
                                }
                            }else if(type==0){
                                if(!BoolEnum.isTrue(one.getIs_expire())){
                                    getView().setList(one.getTickets());
                                }else if(!BoolEnum.isTrue(two.getIs_expire())){
                                    getView().setList(two.getTickets());
                                }else {
                                    getView().setList(null);
                                }
                            }
                        }
                    }else {
                        getView().setList(null);
                    }
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getTicketList(map);
    }

    @Override
    protected void setMap(WxMap map) {

    }


}
