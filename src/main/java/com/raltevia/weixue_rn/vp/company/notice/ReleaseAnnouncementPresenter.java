/*
 * Sends a built ModelNotice to the notice service through doHttp. On success it shows a toast,
 * then calls releaseNoticeSuccess, which lets the fragment leave without the discard prompt. A
 * null model is ignored.
 */
package com.raltevia.weixue_rn.vp.company.notice;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.NoticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class ReleaseAnnouncementPresenter extends AppPresenter<ReleaseAnnouncementView> {

    public ReleaseAnnouncementPresenter() {
    }

    public void saveNotice(final ModelNotice modelNotice) {
        if (modelNotice == null) return;
        doHttp(RetrofitClient.createApi(NoticeService.class).saveNotice(modelNotice), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                getView().showToast("发布成功");
                getView().releaseNoticeSuccess();
            }
        });
    }
}
