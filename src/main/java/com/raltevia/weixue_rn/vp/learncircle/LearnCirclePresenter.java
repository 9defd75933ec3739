package com.raltevia.weixue_rn.vp.learncircle;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class LearnCirclePresenter extends AppPresenter<LearnCircleView> {

    String learn_id;
    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        learn_id= arguments.getString("learn_id");
    }
    boolean isCheck = false;
    boolean isCheckUnRead = false;


    private String imUserId;
    private String user_sign;
    public void getUserSign() {
        getLearnCircleInfo();
    }

    public void getLearnCircleInfo(){
        WxMap params=new WxMap();
        params.put("learn_id", learn_id);
        params.put("user_organization_id", Config.getUserOrganization_id());
        doHttpNoLoading(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleInfo(params), new WxNetWorkObserver<HttpModel<HttpLCDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpLCDetail> model) {
                super.onSuccess(model);
                if(null!=getView()){
                    getView().setLCDetail(model.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });

    }

    private void loginIm(){

    }

    public void getMessageCount(){
        WxMap params=new WxMap();
        params.put("learn_id", learn_id);
        params.put("user_organization_id", Config.getUserOrganization_id());
        doHttpNoLoading(RetrofitClient.createApi(LearnCircleService.class).getMessageCount(params), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                if(null!=getView()){
                    if(model!=null && model.getData() != null && BoolEnum.isTrue( model.getData().get("is_show_dynamics"))){
                        getView().showCircleCount();
                    }
                }
                isCheck = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isCheck = true;
            }
        });

    }

    public boolean isNeedCheckDynamic(){
        return isCheck && !isCheckUnRead;
    }

    public void readCount(){
        if(isNeedCheckDynamic()){
            WxMap params=new WxMap();
            params.put("learn_id", learn_id);
            doHttpNoLoading(RetrofitClient.createApi(LearnCircleService.class).setReadDynamics(params), new WxNetWorkObserver<HttpModel<WxMap>>() {
                @Override
                public void onSuccess(HttpModel<WxMap> model) {
                    super.onSuccess(model);
                    if(null!=getView()){
                        getView().readCircleCount();
                    }
                    isCheckUnRead = true;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    isCheckUnRead = true;
                }
            });
        }
    }


}
