/*
 * Loads pages of learning-circle posts and delivers them to the view. setMap adds learn_id, and
 * organization_id when configured. getObservable issues the list request. The subscriber from
 * getSubscriber handles the result. On a pull refresh the page goes straight to the view. On any
 * other load the presenter first requests the user's circle role and records it in mPermission,
 * and only then passes the page on. The view is checked for null before every delivery because
 * responses can arrive after it is gone.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation.innovation_child;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class InnovationChildPresenter extends WxListQuickPresenter<InnovationChildView> {

    /**
     * Role from the last role request, parsed to an int. For example, role "2" gives 2. It changes
     * only on loads that are not pull refreshes and whose role request succeeds.
     */
    private int mPermission;

    @Override
    protected Observer<HttpPageModel<HttpCircleList>> getSubscriber(final boolean isPullRefresh, boolean showLoadView) {
        return new WxNetWorkObserver<HttpPageModel<HttpCircleList>>() {
            public void onSuccess(HttpPageModel<HttpCircleList> value) {
                super.onSuccess(value);
                if (getView() == null)
                    return;
                WxMap wxMap = new WxMap();
                wxMap.put("learn_id", LearnBusiness.LERAN_ID);
                // Off a pull refresh, the page reaches the view from the role request's
                // callbacks, whether or not that second call succeeds.
                if (!isPullRefresh) {
                    // The page value is captured by both callbacks of this nested request and
                    // delivered in whichever one runs.
                    doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleRole(wxMap), new WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {
                        public void onSuccess(HttpModel<HttpLearnCircleRole> model) {
                            super.onSuccess(model);
                            if (getView() == null)
                                return;
                            // Guards against a missing body or data before parsing, so a null
                            // response still reaches setList below.
                            mPermission = Pub.getInt(model != null && model.getData() != null ? model.getData().getRole() : "");
                            // Unwraps the nested page (value, then data, then data) to the post
                            // list. It passes null when any level is missing.
                            getView().setList(value != null && value.getData() != null ? value.getData().getData() : null, isPullRefresh, true);
                        }

                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() == null)
                                return;
                            getView().setList(value != null && value.getData() != null ? value.getData().getData() : null, isPullRefresh, true);
                        }
                    });
                } else {
                    getView().setList(value != null && value.getData() != null ? value.getData().getData() : null, isPullRefresh, true);
                }
            }

            // A failed list request only runs the base handling, and setList is not called for it.
            public void onError(Throwable e) {
                super.onError(e);

            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(LearnCircleService.class).getCircleList(wxMap);
    }

    @Override
    protected void setMap(WxMap wxMap) {
        // organization_id is sent only when the user's organization is set. learn_id is sent on
        // every request.
        if (!TextUtils.isEmpty(Config.getUserOrganization_id())) {
            wxMap.put("organization_id", Config.getUserOrganization_id());
        }
        wxMap.put("learn_id", LearnBusiness.LERAN_ID);
    }

    public void addLike(final HttpCircleList httpCircleList) {
    }

    public void deleteChildComment(final int position1, final int position2, final HttpComments statusListEntity) {
    }
}
