/*
 * Loads one level of the tag tree for the picker and reconciles it with the tags already chosen.
 * setMap and getObservable build the list request from type. getListHttpPackage skips that request
 * and shows the container's cached tags when those exist or when the container's type matches. On
 * a response, tags whose ids already appear in the bottom strip are marked checked, nested
 * children included. The list then reaches the view and is cached in the container. type and
 * container_id come from the same arguments the fragment reads.
 */
package com.raltevia.weixue_rn.vp.user;

import android.app.Activity;
import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpData;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class ChoosingPositionPresenter extends WxListPresenter<ChoosingPositionView> {

    /**
     * Sent as the type request parameter, and switched on by the fragment when it picks its title.
     */
    public final static int TYPE_INDUSTRY = 1;
    public final static int TYPE_POST = 2;
    public final static int TYPE_JOB = 3;
    public final static int TYPE_USER = 4;

    private int type;
    private int container_id;

    @Override
    public void handleArguments(Bundle extras) {
        super.handleArguments(extras);
        type = getParamsInt("type");
        container_id = getParamsInt("container_id");
    }

    @Override
    protected Observer<HttpModel<HttpData>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<HttpData>>() {
            @Override
            public void onSuccess(HttpModel<HttpData> model) {
                List<HttpTags> listData = model.getData().getTags();
                // Marking happens before setList, so the checked flags are already set when the
                // rows are drawn.
                addCheckedForTag(listData);
                getView().setList(listData, isLoadMore);
                if(getContainer()!=null){
                    // Caches the fresh tags so that a later getListHttpPackage call can show them
                    // without a request.
                    getContainer().setTags(model.getData().getTags());
                }
            }
        };
    }

    private void addCheckedForTag(List<HttpTags> list){
        if(getContainer() == null){
            return;
        }
        if(!Pub.isListExists(list)){
            return;
        }
        // With no fetched tags or an empty strip, nothing is marked and the strip is left
        // untouched.
        if(!Pub.isListExists(getContainer().getBottomAdapter(getHoldingActivity()).getListData())){
            return;
        }
        List<HttpTags> allList = getContainer().getBottomAdapter(getHoldingActivity()).getListData();
        List<HttpTags> alreadyList = new ArrayList<>();
        getChildChecked(list, allList, alreadyList);
        // alreadyList holds the fetched tag objects that matched. For example, strip ids {5,9}
        // against fetched tag 5 and tag 7, where tag 7 has child 9, yield [tag 5, tag 9].
        getContainer().getBottomAdapter(getHoldingActivity()).putList(alreadyList);
    }

    // 递归查看 所有的子标签是否已经被选中
    private void getChildChecked(List<HttpTags> list, List<HttpTags> allList, List<HttpTags> alreadyList){
        // The walk is depth-first: a parent is compared before its children, and the children are
        // searched even when the parent matched. The inner loop stops at the first id match.
        for(HttpTags item : list){
            for(HttpTags allItem : allList){
                if(Pub.equals(item.getTagId(), allItem.getTagId())) {
                    item.setChecked(true);
                    alreadyList.add(item);
                    break;
                }
            }
            if(item.hashChlid()){
                getChildChecked(item.getChildren(), allList, alreadyList);
            }
        }
    }

    @Override
    protected HttpPackage getListHttpPackage(boolean isLoadMore) {
        if(getContainer() == null){
            return super.getListHttpPackage(isLoadMore);
        }else if(!Pub.isListExists(getContainer().getTags()) && type != getContainer().getType()) {
            return super.getListHttpPackage(isLoadMore);
        }else{
            getView().setList(getContainer().getTags(), isLoadMore);
            return null;
        }
    }

    /**
     * Returns null when the host is not a SelectView, which is why each caller checks the result
     * before use.
     */
    private SelectContainer getContainer(){
        Activity activity = getHoldingActivity();
        if(activity instanceof SelectView){
            return ((SelectView)activity).getConttainer(container_id);
        }
        return null;
    }



    @Override
    protected Observable getObservable(WxMap map) {
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        return apiService.getTree(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // type is sent as a string; for example, 2 becomes "2".
        map.p("type", type +"");
    }

}
