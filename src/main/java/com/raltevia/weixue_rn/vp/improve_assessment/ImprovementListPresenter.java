/*
 * Loads a course's improvement list from CourseService, sending course_id taken from the screen's
 * arguments. On success it hands the list to the view. It then counts the items that have no
 * assessments and reports the organization id together with the total and that count. It tolerates
 * a null response or null data by passing a null list, which gives a count of 0.
 */
package com.raltevia.weixue_rn.vp.improve_assessment;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class ImprovementListPresenter extends WxListQuickPresenter<ImprovementListView> {
    /**
     * Taken from the "course_id" argument and sent with every request by setMap.
     */
    String courseId;
    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        courseId=bundle.getString("course_id");
    }

    @Override
    protected Observer getSubscriber(final boolean isMore, boolean isCache) {
        return new AppPresenter<ImprovementListView>.WxNetWorkObserver<HttpModel<AssessmentModel>>() {
            @Override
            public void onSuccess(HttpModel<AssessmentModel> baseModelHttpModel) {
                super.onSuccess(baseModelHttpModel);
                if (null != getView()) {
                    // Any null along the response, then data chain yields a null list rather than
                    // throwing.
                    List<AssessmentModel.ListBean> list=baseModelHttpModel == null||baseModelHttpModel.getData()==null ? null : baseModelHttpModel.getData().getList();
                    getView().setList(list, isMore);
                    // Counts items whose assessment list is missing or empty. For example, with
                    // three items where one has no assessments, the view gets setCount(3, 1).
                    int noAssessment=0;
                    if (Pub.isListExists(list)){
                        for (int i=0;i<list.size();i++){
                            if (!Pub.isListExists(list.get(i).getAssessment())){
                                noAssessment++;
                            }
                        }
                    }
                    // The view is checked again before the summary calls.
                    if (null!=getView()){
                        if (baseModelHttpModel!=null&&baseModelHttpModel.getData()!=null){
                            // The organization id is only updated when data is present, so a
                            // failed or empty response leaves the previous value in place.
                            getView().setOrgId(baseModelHttpModel.getData().getOrganization_id());
                        }
                        getView().setCount(Pub.getListSize(list),noAssessment);
                    }
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getCourseImproveList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Adds the course id to the request parameters before each call.
        map.put("course_id",courseId);
    }
}
