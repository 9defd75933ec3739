/*
 * Loads the teacher entries for one document from GuestService with paging turned off, and deletes
 * an entry by its share id. setDocument must run before the first load so setMap can add
 * document_id. List results go to the view's setList. A successful delete calls the view's
 * onRefresh, which reloads the whole list instead of removing one row.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument.teacher;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpTeacherDocument;
import com.raltevia.weixue_rn.model.service.GuestService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class TeacherDocumentPresenter extends WxListQuickPresenter<TeacherDocumentView> {
    HttpDocument mDocument;

    public void setDocument(HttpDocument document) {
        mDocument = document;
    }

    /**
     * Turns paging off, so the list is not loaded page by page.
     */
    @Override
    protected void isUsePage() {
        isUsePage = false;
    }

    @Override
    protected void setMap(WxMap map) {
        // With no document set, the request goes out without document_id.
        if (mDocument != null) {
            map.put("document_id", mDocument.getDocument_id());
        }
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpTeacherDocument>> getSubscriber(final boolean isLoadMore, boolean isForce) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpTeacherDocument>>() {

            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpTeacherDocument> httpModel) {
                super.onSuccess(httpModel);
                if (getView() != null) {
                    // A reply with null data passes a null list to setList rather than skipping
                    // the call.
                    getView().setList(httpModel.getData() != null ? httpModel.getData().getList() : null, isLoadMore);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap maps) {
        return RetrofitClient.createApi(GuestService.class).getTeacherDocument(maps);
    }

    public void delete(HttpTeacherDocument item) {
        WxMap maps = new WxMap();
        // The row's id is sent as share_id; a row with id "42" sends share_id=42.
        maps.put("share_id", item.getId());
        doHttp(RetrofitClient.createApi(GuestService.class).deleteTeacherDocument(maps),
                new WxNetWorkObserver() {
            @Override
            public void onSuccess(Object httpModel) {
                super.onSuccess(httpModel);
                if (getView() != null) {
                    // Reloads the list from the server, so the view's rows are not edited locally.
                    getView().onRefresh();
                }
            }
        });
    }
}
