/*
 * Loads sign-in records for one course and day and hands them to the view. setMap builds the
 * request parameters from the view's selected tab and displayed date, and getObservable sends them
 * to the course service. The observer from getSubscriber then updates the tab counts and flattens
 * the response's organization groups into one list for the view.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.signin;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpSignInRecord;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpSignInRecordOut;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到记录
 */

public class SignInRecordPresenter extends WxListPresenter<SignInRecordView> {

    /**
     * Filled by handleArguments from the fragment's arguments, and the fragment copies minDate and
     * maxDate to bound its date picker.
     */
    public String courseId;
    public long minDate;
    public long maxDate;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        courseId = getParamsString("course_id");
        // The casts unbox the stored values, so these keys must hold longs in the bundle.
        minDate = (long) getParams("minDate");
        maxDate = (long) getParams("maxDate");
    }

    @Override
    protected Observer<HttpModel<HttpSignInRecordOut>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<HttpSignInRecordOut>>() {
            @Override
            public void onSuccess(HttpModel<HttpSignInRecordOut> t) {
                super.onSuccess(t);
                HttpSignInRecordOut httpSignInRecordOut = t.getData();
                // Counts reach the view before the list, so the tab labels show this response's
                // totals.
                getView().setStatusCount(httpSignInRecordOut.getAll_count(), httpSignInRecordOut.getNot_check_count());
                List<HttpSignInRecord> records = new ArrayList<>();
                // Each group's records get the group's organization name and its record count,
                // then are appended in group order. For example, a group with three records gives
                // each record org_person_num 3, shown as 共3人. Groups without records add nothing.
                if (Pub.isListExists(httpSignInRecordOut.getList())) {
                    for (int i = 0; i < httpSignInRecordOut.getList().size(); i++) {
                        if (Pub.isListExists(httpSignInRecordOut.getList().get(i).getList())) {
                            for (int ii = 0; ii < httpSignInRecordOut.getList().get(i).getList().size(); ii++) {
                                httpSignInRecordOut.getList().get(i).getList().get(ii).setOrganization_name(httpSignInRecordOut.getList().get(i).getOrganization_name());
                                httpSignInRecordOut.getList().get(i).getList().get(ii).setOrg_person_num(httpSignInRecordOut.getList().get(i).getList().size());
                                records.add(httpSignInRecordOut.getList().get(i).getList().get(ii));
                            }
                        }
                    }
                }
                // An empty list is still passed on when no group has records.
                getView().setList(records, isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).inCourseSignStatusList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Maps the tab to the type parameter: tab 0 (unsigned) sends "1", tab 1 (signed) sends "2"
        // and tab 2 (all) sends "0". Any other position adds no parameters.
        int selectedTabPosition = getView().getSelectedTabPosition();
        switch (selectedTabPosition) {
            case 0:
                map.put("course_id", courseId);
                map.put("type", "1");
                map.put("sign_date", getView().getSignDate());
                //未签到 type 1
                break;
            case 1:
                map.put("course_id", courseId);
                map.put("type", "2");
                //已签到
                map.put("sign_date", getView().getSignDate());
                break;
            case 2:
                map.put("course_id", courseId);
                map.put("type", "0");
                //全部 0
                map.put("sign_date", getView().getSignDate());
            default:
        }
    }

}
