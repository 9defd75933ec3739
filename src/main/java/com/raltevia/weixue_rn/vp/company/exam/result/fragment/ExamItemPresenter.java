/*
 * Loads one page of exam-result student rows for an exam and hands them to the list view. setType
 * stores the exam and a byte filter, and setMap turns them into request parameters. getObservable
 * posts those parameters to the company service. The observer from getSubscriber then delivers the
 * page to the view and, when the host is ExamResultActivity, also to that activity.
 */
package com.raltevia.weixue_rn.vp.company.exam.result.fragment;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpExamPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamStudent;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.company.exam.result.ExamResultActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ExamItemPresenter extends WxListQuickPresenter<ExamItemView> {
    /**
     * -1 means no filter, because setMap sends "type" only for values of 0 and up.
     */
    byte type = -1;
    HttpExamInfo info;

    /**
     * Must run before request parameters are built, since setMap reads both fields; a null info
     * drops both organization_id and exam_id from the request.
     */
    public void setType(HttpExamInfo info,byte type) {
        this.type = type;
        this.info = info;
    }

    @Override
    protected Observer<HttpExamPageModel<HttpExamStudent>> getSubscriber(final boolean isLoadMore, boolean bShowDialog) {
        return new AppPresenter<ExamItemView>.WxNetWorkObserver<HttpExamPageModel<HttpExamStudent>>() {
            @Override
            public void onSuccess(HttpExamPageModel<HttpExamStudent> model) {
                super.onSuccess(model);
                if (null != getView()) {
                    // Passes null rows when the response carries no data wrapper, together with
                    // the load-more flag of the request that produced it.
                    getView().setList(null != model.getData() ? model.getData().getData(): null, isLoadMore);
                }
                // The hosting activity gets the whole data wrapper rather than only the row list.
                if (null != getHoldingActivity() && getHoldingActivity() instanceof ExamResultActivity){
                    ((ExamResultActivity) getHoldingActivity()).setData(model.getData());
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
        return RetrofitClient.createApi(CompanyService.class).getExamsResultList(wxMap);
    }

    @Override
    protected void setMap(WxMap params) {
        // The organization is sent only when an exam is set and did not come from a circle, the
        // company config has a non-empty organization id, and the user is not a company account.
        if (info!=null && !info.getFromCircle() && Config.getCompany()!= null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            params.put("organization_id", Config.getCompany().getOrganization_id());
        }
        if (null != info){
            params.put("exam_id", info.getExam_id());
        }

        // Example: a fragment created for page 1 stores type 1 and sends "type"="1", while the
        // default -1 sends nothing.
        if (type > -1) {
            params.put("type", String.valueOf(type));
        }
    }
}
