/*
 * Loads a paged list of people enrolled in one course and hands each page to the view.
 * handleArguments stores course_id from the screen's arguments. setMap later adds that id to every
 * request, and getObservable sends the request to getUserCourseEnrollStudent. handleArguments must
 * run before the first load; otherwise the request carries a null course_id.
 */
package com.raltevia.weixue_rn.vp.user.spellcourse;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpSpellCPerson;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SpellPersonPresenter extends WxListQuickPresenter<SpellPersonView> {

    /**
     * Set only in handleArguments; read on every request built by setMap.
     */
    String course_id;

    @Override
    public void handleArguments(Bundle extras) {
        super.handleArguments(extras);
        course_id  = getParamsString("course_id");

    }

    @Override
    protected Observer<HttpListModel<HttpSpellCPerson>> getSubscriber(final boolean isLoadMore, boolean isFirstLoad) {
        return new WxNetWorkObserver<HttpListModel<HttpSpellCPerson>>() {
            @Override
            public void onSuccess(HttpListModel<HttpSpellCPerson> model) {
                // isLoadMore comes from the load that made this observer, so the view can append a
                // later page or replace the list on a fresh load.
                getView().setList(model.getData(),isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getUserCourseEnrollStudent(map);
    }

    @Override
    protected void setMap(WxMap map) {

        // This is the only request parameter this presenter adds to the map it is given.
        map.p("course_id",course_id);
    }
}
