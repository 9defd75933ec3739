/*
 * Presenter for one tab of the record list. newInstance puts the tab type in the fragment
 * arguments, handleArguments reads it back, setMap sends it with every request, and the observer
 * passes each returned page to the view. handleArguments must run before the first request is
 * built, or the request carries the initial type value.
 */
package com.raltevia.weixue_rn.vp.user.spellcourse;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpSpellCRecord;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 拼课记录的一页：type 是页序号，0 全部、1 拼课中、2 拼课成功、3 拼课失败、4 拼课取消
 */
public class SpellCRecordSubPresenter extends WxListQuickPresenter<SpellCRecordSubView> {
    private String type = "";

    public static SpellCRecordSubFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        // This key must match the one handleArguments reads with getParamsString.
        bundle.putString("type", type);
        SpellCRecordSubFragment fragment = new SpellCRecordSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        type = getParamsString("type");
    }

    @Override
    protected Observer<HttpPageModel<HttpSpellCRecord>> getSubscriber(final boolean isLoadMore, boolean isLoadCache) {
        return new WxNetWorkObserver<HttpPageModel<HttpSpellCRecord>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpSpellCRecord> model) {
                super.onSuccess(model);
                // The view may already be detached when the response arrives; in that case the
                // result is dropped.
                if (getView() != null) {
                    // The paged wrapper nests the items one level down, in data then data, and a
                    // null data block yields a null list.
                    getView().setList(model.getData() != null ? model.getData().getData() : null, isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getOrderCoursePinke(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("type", type);
    }
}
