/*
 * Loads the staff groups for StaffGroupListActivity from CompanyService.getGroupLists and passes
 * the result to the view. Paging is switched off, so each request fetches the full list. The
 * request map always carries the same fixed course_id.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.list;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class StaffGroupListPresenter extends WxListQuickPresenter<StaffGroupListView> {

    @Override
    protected void isUsePage() {
        super.isUsePage();
        // Set after super so that this override wins over whatever the base class assigns, giving
        // one unpaged request per refresh.
        isUsePage = false;
    }

    @Override
    protected Observer<HttpListModel<HttpGroup>> getSubscriber(final boolean isLoadMore, final boolean isForce) {
        return new WxNetWorkObserver<HttpListModel<HttpGroup>>() {
            @Override
            public void onSuccess(HttpListModel<HttpGroup> model) {
                super.onSuccess(model);
                // The view can be detached by the time the response arrives; the null check then
                // drops the result.
                if (getView() != null) {
                    // The load-more and force flags are passed through unchanged, so the view
                    // decides whether to replace or append.
                    getView().setList(model.getData(), isLoadMore, isForce);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(CompanyService.class).getGroupLists(wxMap);
    }

    @Override
    protected void setMap(WxMap map) {
        // Every request carries course_id as the literal "1"; no other parameter is added here.
        map.put("course_id", "1");
    }
}
