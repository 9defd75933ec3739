/*
 * Loads the remote course document list from CourseService, pushes each result into the view, and
 * deletes single documents by id. The list request is built by getObservable from the map that
 * setMap fills, and getSubscriber handles the reply. On each successful reply the total is also
 * broadcast on the LiveDataBus channel "COURSE_DOCUMENT_COUNT", so listeners elsewhere can show a
 * document count.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument;

import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RemoteDocuPresenter extends WxListQuickPresenter<RemoteDocuView> {

    /**
     * Left empty, so the list request carries no extra parameters beyond what the base presenter
     * puts in the map.
     */
    @Override
    protected void setMap(WxMap map) {
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpDocument>> getSubscriber(final boolean isLoadMore, boolean isForce) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpDocument>>() {

            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpDocument> httpWeekModels) {
                super.onSuccess(httpWeekModels);
                // Skipped when the view has detached before the reply arrives; the count broadcast
                // is skipped with it.
                if (getView() != null ) {
                    getView().setList(httpWeekModels.getData().getList(), isLoadMore, isForce);
                    // The posted value has the form "1;<total>", so a total of 12 posts "1;12";
                    // receivers must split on ';' to read the number.
                    LiveDataBus.get()
                            .with("COURSE_DOCUMENT_COUNT")
                            .postValue("1;" + httpWeekModels.getData().getTotal());
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap maps) {
        return RetrofitClient.createApi(CourseService.class).getDocumentList(maps);
    }

    /**
     * Position is not sent to the server; it is handed back unchanged to delSuccess so the view
     * knows which row to remove.
     */
    public void delCourseDocument(String document_id, int position) {
        WxMap maps = new WxMap();
        maps.put("document_id", document_id);
        doHttp(RetrofitClient.createApi(CourseService.class).delCourseDocument(maps),
                new WxNetWorkObserver<HttpModel>() {

                    @Override
                    public void onSuccess(HttpModel httpModel) {
                        super.onSuccess(httpModel);
                        getView().delSuccess(position);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
