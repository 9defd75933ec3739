/*
 * Loads one document's detail for the screen. setMap adds doc_id from the model passed to
 * setModel, getObservable sends that map to LearnCircleService.getDocInfo, and the subscriber
 * passes the data to setLcDetail, or null on error. The other methods are pure list helpers that
 * the activity calls to split the loaded content into main rows, links and gallery URLs.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.document;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpDocDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnPreview;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class LearnDocDetailPresenter extends WxListQuickPresenter<LearnDocDetailView> {

    private String doc_id;
    private HttpLearnPreview.HttpLearnDoc model;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
    }

    @Override
    protected Observer<HttpModel<HttpDocDetail>> getSubscriber(final boolean isRefresh, final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<HttpDocDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpDocDetail> model) {
                super.onSuccess(model);
                // A successful response without data does not call the view at all, so the screen
                // keeps its previous state rather than being cleared.
                if (getView() != null && model!=null && model.getData() != null) {
                    getView().setLcDetail(model.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passing null makes the view hide its list, the same as an empty document.
                if (getView()!= null){
                    getView().setLcDetail(null);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap pageInfo) {
        return RetrofitClient.createApi(LearnCircleService.class).getDocInfo(pageInfo);
    }

    @Override
    protected void setMap(WxMap map) {
        // With no model the map has no doc_id key, and the request goes out without it.
        if (model != null) {
            map.put("doc_id", model.getDoc_id());
        }
    }

    public void setModel(HttpLearnPreview.HttpLearnDoc model) {
        this.model = model;
    }

    /**
     * Collects the values of "img" entries in list order. Empty values are not filtered, so the
     * indices match the image rows in the data.
     */
    public ArrayList<String> getImageUrlList(List<HttpDescription> data) {
        ArrayList<String> url = new ArrayList<>();
        if(Pub.isListExists(data)){
            for(HttpDescription description:data){
                if(Pub.isStringNotEmpty(description.getType()) && TextUtils.equals(description.getType(),"img")){
                    url.add(description.getValue());
                }
            }
        }
        return url;
    }

    /**
     * Returns the first matching index. A null or empty value, an empty list or no match all
     * return 0, so the viewer then opens at the first image.
     */
    public int getImageUrlIndex(String value, List<String> data) {
        if(Pub.isStringNotEmpty(value) && Pub.isListExists(data)){
            for(int i = 0; i < data.size(); i ++){
                if(TextUtils.equals(value, data.get(i))){
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Keeps any entry whose value exists, whatever its type. A null or empty input gives a new
     * empty list, never null.
     */
    public List<HttpDescription> getDescriptionList(List<HttpDescription> list) {
        List<HttpDescription> list_result = new ArrayList<>();
        if(Pub.isListExists(list)){
            for(HttpDescription description:list){
                if(Pub.isStringExists(description.getValue())){
                    list_result.add(description);
                }
            }
        }
        return list_result;
    }

    public List<HttpDescription> getLinkList(HttpDocDetail model) {
        List<HttpDescription> list = new ArrayList<>();
        if(model != null && Pub.isListExists(model.getContent())){
            for(int i = 0; i < model.getContent().size(); i ++){
                // Exact, case-sensitive match on "link". Entries are kept even when their value is
                // empty.
                if(TextUtils.equals("link", model.getContent().get(i).getType())){
                    list.add(model.getContent().get(i));
                }
            }
        }
        return list;
    }
}
