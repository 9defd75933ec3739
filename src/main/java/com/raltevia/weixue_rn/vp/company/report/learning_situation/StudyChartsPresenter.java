/*
 * Drives one student's learning page: a paged learning-log list filtered by style and a date
 * range. It also makes three one-off requests, for the home summary, a learn chart and the
 * learning status over given dates, and hands each result to StudyChartsView. The date range
 * starts as the current week; setStyle and setParamDate change the fields that setMap reads and
 * reload the list at once. Every request adds organization_id only when Config reports a
 * non-company account that still has a company and a non-empty organization id.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearnChart;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningBase;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class StudyChartsPresenter extends WxListQuickPresenter<StudyChartsView> {

    String studentId;
    String startDate ;
    String endDate ;
    /**
     * The filter sent as style; it stays "0" until setStyle changes it.
     */
    String style ="0";

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        studentId = getParamsString("studentId");
        // Element 0 is the first day and element 1 the last; setParamDate(0) rebuilds the same
        // pair.
        List<String> weekList = DateUtil.getWeekFirstLastDay();
        startDate = weekList.get(0);
        endDate = weekList.get(1);
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpUserLearningLog>> getSubscriber(final boolean isLoadMore, final boolean isNotifiServerError) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpUserLearningLog>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpUserLearningLog> t) {
                getView().setList(t.getData().getData(),isLoadMore,isNotifiServerError);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(UserService.class).v1UserHomeLearningList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // All four values come from fields, so a change made by setStyle or setParamDate takes
        // effect on the reload it triggers.
        map.put("style", style);
        map.put("student_id", studentId);
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        if (!Config.isCompany() && Config.getCompany() != null &&
                Pub.isStringNotEmpty(Config.getUserOrganization_id())){
            map.put("organization_id", Config.getUserOrganization_id());
        }
    }

    /**
     * 设置筛选类型并重新加载列表
     */
    protected void setStyle(String type) {
        this.style = type;
        doListHttpGoError(false,true);
    }

    /**
     * 按时间范围重新加载列表
     */
    protected void setParamDate(int diff) {
        //0：本周 1：本月 2：不限时间
        if (diff == 0){
            List<String> weekList = DateUtil.getWeekFirstLastDay();
            startDate = weekList.get(0);
            endDate = weekList.get(1);
        }else if (diff ==1){
            List<String> monthList = DateUtil.getMonthFirstLastDay();
            startDate = monthList.get(0);
            endDate = monthList.get(1);
        }else if (diff == 2){
            // Option 2 sends both dates as empty strings rather than leaving the keys out.
            startDate = "";
            endDate   = "";
        }
        // Runs for every diff, so a value other than 0, 1 or 2 reloads with the previous range
        // unchanged.
        doListHttpGoError(false,true);
    }

    public void v1UserHomeIndex() {
        WxMap map = new WxMap();
        map.put("student_id", studentId);
        if (!Config.isCompany() && Config.getCompany() != null &&
                Pub.isStringNotEmpty(Config.getUserOrganization_id())){
            map.put("organization_id", Config.getUserOrganization_id());
        }

        // The answer carries a timestamp beside the data, and both are passed on to the view.
        doHttp(RetrofitClient.createApi(UserService.class).v1UserHomeIndex(map),
                new WxNetWorkObserver<HttpModel<HttpUserLearningBase>>() {
            @Override
            public void onSuccess(HttpModel<HttpUserLearningBase> t) {
                super.onSuccess(t);
                getView().setV1UserHomeIndex(t.getData(),t.getTimestamp());
            }
        });
    }
    public void v1UserHomeLearnChart(String type) {
        WxMap map = new WxMap();
        // Same organization rule as setMap, with the checks in a different order.
        if (Config.getCompany()!=null&& Pub.isStringNotEmpty(Config.getUserOrganization_id())&&!Config.isCompany()){
            map.put("organization_id",Config.getUserOrganization_id());
        }
        map.put("student_id", studentId);
        map.put("type",type);
        doHttpGoError(RetrofitClient.createApi(UserService.class).v1UserHomeLearnChart(map),
                new WxNetWorkObserver<HttpListModel<HttpUserLearnChart>>() {
            @Override
            public void onSuccess(HttpListModel<HttpUserLearnChart> t) {
                super.onSuccess(t);
                // The answer may arrive after the view has detached, so the view is checked before
                // use.
                if (getView()!=null){
                    getView().setUserLearnChart(t);
                }
            }
        });

    }
    public void v1UserHomeLearning(String userStartDate,String userEndDate) {
        WxMap map = new WxMap();
        // Unlike the other requests, this one reads the organization id from the company object
        // itself rather than from Config.getUserOrganization_id().
        if (Config.getCompany()!=null&& Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())&&!Config.isCompany()){
            map.put("organization_id",Config.getCompany().getOrganization_id());
        }
        map.put("student_id", studentId);
        // These dates come from the caller and leave startDate and endDate untouched, so the
        // list's range is unaffected.
        map.put("start_date",userStartDate);
        map.put("end_date",userEndDate);
        doHttpGoError(RetrofitClient.createApi(UserService.class).v1UserHomeLearning(map),
                new WxNetWorkObserver<HttpModel<HttpUserLearningBase.LearningBean>>() {
            @Override
            public void onSuccess(HttpModel<HttpUserLearningBase.LearningBean> t) {
                super.onSuccess(t);
                if (getView()!=null){
                    getView().setUserLearningStatus(t.getData());
                }
            }
        });

    }
}
