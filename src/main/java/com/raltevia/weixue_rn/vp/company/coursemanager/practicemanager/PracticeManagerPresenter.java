/*
 * Loads the paged practice list for one course and passes it to PracticeManagerView. newInstance
 * stores the course id in the fragment's arguments, handleArguments reads it back into courseId,
 * and setMap adds it to the map that getObservable sends. The subscriber from getSubscriber hands
 * the server's total and the page rows to the view.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class PracticeManagerPresenter extends WxListPresenter<PracticeManagerView> {
/**
 * Holds the value of the "course_id" argument; PracticeManagerFragment reads it through
 * getCourseId to give new practices their course.
 */
private  String courseId = "";
    public static PracticeManagerFragment newInstance(String courseId)
    {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        PracticeManagerFragment fragment = new PracticeManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        courseId = getParamsString("course_id");
    }

    @Override
    protected Observer<HttpPageModel<HttpPracticeList>> getSubscriber(final boolean b) {
        return new WxNetWorkObserver<HttpPageModel<HttpPracticeList>>(){
            @Override
            public void onSuccess(HttpPageModel<HttpPracticeList> model) {
                super.onSuccess(model);
                // The total is handed over before the rows, and the flag b reaches setList
                // unchanged.
                PracticeManagerPresenter.this.getView().setNumTotal(model.getData().getTotal());
                getView().setList(model.getData().getData(),b);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(PracticeService.class).getManagerPracticeList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // The key is left out of the request map whenever Pub.isStringExists rejects courseId.
        if (Pub.isStringExists(courseId)){
            map.put("course_id",courseId);
        }
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
