/*
 * Loads a course's check records and its attendance summary. course_id comes from the screen
 * arguments and goes into both the list request and the summary request. List responses arrive as
 * per-date groups. The observer flattens them into one record list, tagging each record with its
 * group's date, and passes the list to the view. getTopInfo sends a separate request and passes
 * the summary to setInfo.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class CheckRecordsPresenter extends WxListPresenter<CheckRecordsView> {

    /**
     * Set in handleArguments; both requests send it, so it must be read before either request is
     * made.
     */
    private String course_id;

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getCheckRecords(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("course_id",course_id);
    }
    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        course_id = getParamsString("course_id");
    }

    @Override
    protected Observer<HttpListModel<HttpCheckRecordDate>> getSubscriber(final boolean isloadMore) {
        return new AppPresenter<CheckRecordsView>.WxNetWorkObserver<HttpListModel<HttpCheckRecordDate>>() {
            @Override
            public void onSuccess(HttpListModel<HttpCheckRecordDate> t) {
                super.onSuccess(t);
                List<HttpCheckRecordDate> list = t.getData();
                // Flatten the per-date groups, tagging each record with its date
                List<HttpCheckRecord> records = new ArrayList<>();
                if (Pub.isListExists(list)) {
                    for (HttpCheckRecordDate httpCheckRecordDate : list) {
                        // A group whose list fails Pub.isListExists adds nothing, and the other
                        // groups are still processed.
                        if (Pub.isListExists(httpCheckRecordDate.getList())) {
                            for (HttpCheckRecord httpCheckRecord : httpCheckRecordDate.getList()) {
                                httpCheckRecord.setTag(httpCheckRecordDate.getSign_date());
                                records.add(httpCheckRecord);
                            }
                        }

                    }

                }

                // With null data the view is not updated at all; with data but no records, an
                // empty list is set.
                if (t.getData() != null) getView().setList(records, isloadMore);
            }

        };
    }


    public void getTopInfo() {

        CourseService api = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();// 课程id
        map.put("course_id",course_id);

        // The summary is not paged and is requested on its own; the activity calls it on each
        // refresh.
        doHttp(api.getCheckInfos(map), new AppPresenter<CheckRecordsView>.WxNetWorkObserver<HttpModel<HttpCheckRecordInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpCheckRecordInfo> t) {
                getView().setInfo(t.getData());
            }
        });
    }
}
