/*
 * Loads pages of practice records filtered by status and ptype and feeds them to the fragment.
 * Both filters start empty and are read from the fragment's arguments in handleArguments. setMap
 * puts them into every request, and setStatus changes the status between loads. On each reply the
 * view first gets the tag counts, then an event carries the reply data as JSON, and last the rows
 * go to setList with the load-more flag.
 */
package com.raltevia.weixue_rn.vp.user.mine.oursepractice;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExerciseClassificationPresenter extends WxListPresenter<ExerciseClassificationView> {

    private String status = "";
    private String ptype = "";

    /**
     * Stores status and ptype under the same keys that handleArguments reads back.
     */
    public static ExerciseClassificationFragment newInstance(String status, String ptype) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("ptype", ptype);
        ExerciseClassificationFragment fragment = new ExerciseClassificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        this.status = getParamsString("status");
        this.ptype = getParamsString("ptype");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpPracticeDetail>> getSubscriber(final boolean isLoadMore) {
        return new AppPresenter<ExerciseClassificationView>.WxNetWorkObserver<HttpHasStatusPageModel<HttpPracticeDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpPracticeDetail> o) {
                super.onSuccess(o);
                ExerciseClassificationPresenter.this.getView().setStatusNum(o.getData());

                // Other listeners get the reply data serialised by Gson, tagged with the integer
                // 2008 under event_notify_has_json.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2008);
                event.putParam(String.class, new Gson().toJson(o.getData()));
                EventWrapper.post(event);

                // Passes on the load-more flag this subscriber was created with.
                ExerciseClassificationPresenter.this.getView().setList(o.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(PracticeService.class).getPracticeList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // The current status goes into every request, so a status set by a tag tap takes effect on
        // the next load.
        map.put("status", status);
        map.put("ptype", ptype);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds exactly two tags, in this order: 待完成 for status "0" with status0_num, then 已完成 for
     * status "1" with status1_num. With status "1" only the second tag is selected; with an empty
     * or any other status neither is.
     */
    public List<HttpTagList> getStatueTagList(HttpHasStatusPageModelData data) {
        List<HttpTagList> list = new ArrayList<>();
        HttpTagList httpTagList0 = new HttpTagList();
        httpTagList0.setName("待完成");
        httpTagList0.setCourse_num(data.getStatus0_num());
        httpTagList0.setStatus("0");
        httpTagList0.setSelect(getIsSelect(status, "0"));
        HttpTagList httpTagList1 = new HttpTagList();
        httpTagList1.setName("已完成");
        httpTagList1.setCourse_num(data.getStatus1_num());
        httpTagList1.setStatus("1");
        httpTagList1.setSelect(getIsSelect(status, "1"));
        list.add(httpTagList0);
        list.add(httpTagList1);
        return list;
    }

    /**
     * True only when both strings are non-empty and equal. For example, ("0","0") gives true,
     * while ("","") gives false because the empty checks run first.
     */
    public boolean getIsSelect(String status, String statusTrue) {
        if (Pub.isStringEmpty(status)) {
            return false;
        }
        if (Pub.isStringEmpty(statusTrue)) {
            return false;
        }
        if (TextUtils.equals(status, statusTrue)) {
            return true;
        }
        return false;
    }
}
