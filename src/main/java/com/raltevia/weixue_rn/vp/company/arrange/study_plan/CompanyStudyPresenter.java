/*
 * Loads data for the study-plan screen and pushes it to the view. getPlanCourse fetches one day's
 * planned courses. getOrganCalendar fetches a block of dates and turns the days that have plans
 * into grey point marks. cancelPlan removes a plan and reports back to the view. The plan-course
 * and calendar requests add the current company's organization_id when one is set, and getDate
 * builds the padded date string the screen uses for today.
 */
package com.raltevia.weixue_rn.vp.company.arrange.study_plan;

import com.haibin.calendarview.Calendar;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStudyCalendar;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStudyPlan;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyStudyPresenter extends AppPresenter<CompanyStudyView> {

    public void getPlanCourse(String date) {
        WxMap map = new WxMap();
        map.put("day", date);
        // organization_id is sent only when a company is set and its id is not empty. Otherwise
        // the request carries only the day.
        if (Config.getCompany()!=null&&Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())){
            map.put("organization_id",  Config.getCompany().getOrganization_id());
        }
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getOrganPlanCourseList(map), new WxNetWorkObserver<HttpModel<HttpStudyPlan>>() {
            @Override
            public void onSuccess(HttpModel<HttpStudyPlan> tHttpModel) {
                super.onSuccess(tHttpModel);
                if (getView()!=null){
                    // A missing response or missing data reaches the view as a null list.
                    getView().setPlanList(tHttpModel != null && tHttpModel.getData() != null ? tHttpModel.getData().getList_course() : null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    public void cancelPlan(String planId, String course_id) {
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        wxMap.put("plan_id", planId);
        doHttp(RetrofitClient.createApi(CompanyService.class).cancelPlan(wxMap), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                getView().cancelPlanSuccess();
            }
        });
    }

    public void getOrganCalendar(String date){
        // Any exception while building or sending this request is caught with no action, so the
        // method then makes no call to the view.
        try {


            WxMap map = new WxMap();
            // getBlockDate turns the single date into a pair. Element 0 becomes the start of the
            // query range and element 1 the end.
            String[] blockDate = DateUtil.getBlockDate(date);
            map.put("date_start", blockDate[0]);
            map.put("date_end", blockDate[1]);
            if (Config.getCompany()!=null&&Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())){
                map.put("organization_id",  Config.getCompany().getOrganization_id());
            }
            doHttpGoError(RetrofitClient.createApi(CourseService.class).getOrganCalendar(map), new WxNetWorkObserver<HttpListModel<HttpStudyCalendar>>() {
                @Override
                public void onSuccess(HttpListModel<HttpStudyCalendar> tHttpModel) {
                    super.onSuccess(tHttpModel);
                    // Returns early when the view is gone or the list is missing or empty, so the
                    // calendar keeps its current marks.
                    if (getView()==null||tHttpModel==null||tHttpModel.getData()==null||!Pub.isListExists(tHttpModel.getData())){
                        return;
                    }
                    List<HttpStudyCalendar> data = tHttpModel.getData();
                    Map<String, Calendar> map = new HashMap<>();
                    for (int i=0;i<data.size();i++){

                        HttpStudyCalendar httpStudyCalendar = data.get(i);
                        String date = httpStudyCalendar.getDate();
                        // Only days flagged as having a plan get a mark.
                        if (BoolEnum.isTrue(httpStudyCalendar.getHave_plan())){
                            // For a date of the form yyyy-03-07, the year is the text before the
                            // first dash, the month is the two characters after that dash, and the
                            // day is everything after the last dash. So "03" and "07" go through
                            // Pub.getInt.
                            int j = date.indexOf("-");
                            String year = date.substring(0, j);
                            String month = date.substring(j + 1, j + 3);


                            int j2 = date.lastIndexOf("-");
                            String day = data.get(i).getDate().substring(j2+1,date.length());
                            // The key is the string form of one Calendar and the value is a second
                            // Calendar for the same day, both with a grey point and the text 组. A
                            // repeated date overwrites the earlier entry.
                            map.put(getSchemeCalendar2(Pub.getInt(year), Pub.getInt(month), Pub.getInt(day), 0xff999999, "组").toString(),
                                    getSchemeCalendar2(Pub.getInt(year), Pub.getInt(month), Pub.getInt(day), 0xff999999, "组"));
                        }
                    }
                    // An empty result is not sent, so the marks already on the calendar stay.
                    if (getView()!=null&&!map.isEmpty()){
                        getView().setPointSchemeDate(map);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            });
        }catch (Exception exception){
        }
    }
    /**
     * Builds one calendar day that carries a point mark with the given colour and text.
     */
    private Calendar getSchemeCalendar2(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setPointSchemeColor(color);
        calendar.setPointScheme(text);
        return calendar;
    }
    /**
     * Pads month and day to two digits, so year y with month 3 and day 5 gives y-03-05, while a
     * month of 12 stays 12.
     */
    public String getDate(int y, int m, int d) {
        return y + "-" + (m < 10 ? "0" + m : m) + "-" + (d < 10 ? "0" + d : d);
    }
}
