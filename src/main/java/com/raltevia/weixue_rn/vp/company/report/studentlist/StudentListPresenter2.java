/*
 * Fetches a course's users through CompanyService.getCourseUsers, and CourseStudentListFragment
 * uses it. handleArguments reads course_id, organization_id and type from the arguments. setMap
 * puts them into the request map. On success, the response's data field goes to the view's setList
 * with the loadMore flag. It differs from StudentListPresenter only in reading getData() where
 * that class reads getList().
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class StudentListPresenter2 extends WxListPresenter<StudentListView> {
    private  String course_id;
    private  String orgId;//所属组织id和组织企业id
    /**
     * The "0" default is overwritten in handleArguments by whatever getParamsString yields for
     * "type". This also happens for the two-argument newInstance, which passes no type.
     */
    private String type ="0";

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        course_id = getParamsString("course_id");
        orgId = getParamsString("organization_id");
        type = getParamsString("type");
    }

    @Override
    protected Observer<HttpModel<StudentListBean>> getSubscriber(boolean loadMore) {
        return new WxNetWorkObserver<HttpModel<StudentListBean>>() {
            @Override
            public void onSuccess(HttpModel<StudentListBean> model) {
                super.onSuccess(model);
                // A response with null data leaves the view unchanged.
                if (model.getData() != null) {
                    getView().setList(model.getData().getData(), loadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getCourseUsers(map);
    }


    @Override
    protected void setMap(WxMap map) {
        map.put("course_id" , course_id);
        // organization_id is sent only when Pub.isStringExists(orgId) holds. course_id and type
        // are always put, even when they are null.
        if (Pub.isStringExists(orgId)){
            map.put("organization_id",orgId);
        }
        map.put("type",type);

    }
}
