package com.raltevia.weixue_rn.vp.learncircle;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.ArabToChineseUtils;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.LCMaterialResult;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Iterator;
import java.util.List;

public class LCMaterialsPresenter extends WxListQuickPresenter<LCMaterialsView> {

    String learn_id;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        learn_id = getParamsString("learn_id");
    }

    public void getLearnCircleInfo(){
        WxMap params=new WxMap();
        params.put("learn_id", learn_id);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleInfo(params), new WxNetWorkObserver<HttpModel<HttpLCDetail>>() {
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

    @Override
    protected Observer<HttpModel<LCMaterialResult>> getSubscriber(boolean isLoadMore, boolean isFirst) {
        return new WxNetWorkObserver<HttpModel<LCMaterialResult>>(){
            @Override
            public void onSuccess(HttpModel<LCMaterialResult> model) {
                super.onSuccess(model);
                if(null!=getView()){
                    List<LCMaterialResult.ListCourseBean> list = model.getData().getList_course();
                    //计算几课
                    if(Pub.isListExists(list)){
                        for (int i = 0; i <list.size() ; i++) {
                            LCMaterialResult.ListCourseBean bean = list.get(i);
                            bean.setCourse_index(String.format("第%s课", ArabToChineseUtils.convert(String.valueOf(i+1))));
                        }
                    }
                    if(list != null){
                        Iterator<LCMaterialResult.ListCourseBean> it = list.iterator();
                        while (it.hasNext()){
                            LCMaterialResult.ListCourseBean bean = it.next();
                            if(!Pub.isListExists(bean.getList_doc()) &&
                               !Pub.isListExists(bean.getList_ppt()) &&
                               !Pub.isListExists(bean.getList_image()) &&
                               !Pub.isListExists(bean.getList_video())){
                                it.remove();
                            }
                        }
                    }

                    getView().setList(list, isLoadMore, isFirst);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        };
    }

    @Override
    protected Observable getObservable(WxMap params) {
        return RetrofitClient.createApi(LearnCircleService.class).getCircleDatum(params);
    }

    @Override
    protected void setMap(WxMap params) {
        params.put("learn_id", learn_id);
    }

    public String getLearn_id() {
        return learn_id;
    }

    public void setLearn_id(String learn_id) {
        this.learn_id = learn_id;
    }
}
