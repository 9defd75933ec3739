/*
 * Loads one day's course list page by page, and the calendar marks for the range around a day,
 * through CourseService with doHttpGoError, then hands the results to StudyManageView.
 * current_page and select_day are shared between fresh loads and load-more. getListByDateInit
 * resets to page 1 and records the day; getListByDateMore advances the page and reuses that day,
 * so a fresh load has to come first. Calendar marks are split into point marks and coloured marks
 * and delivered together through setSchemeDate. getDate builds the zero-padded date strings the
 * fragment passes back in.
 */
package com.raltevia.weixue_rn.vp.user.study_manage;

import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCountCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStudyCalendar;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatueModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyManagePresenter extends AppPresenter<StudyManageView> {

    /**
     * The next load-more requests the page after the one set here.
     */
    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    /**
     * Page number for the list, starting at 1. It is raised before a load-more, replaced by the
     * response's current_page on success, and lowered again if a load-more fails.
     */
    int current_page = 1;

    public StudyManagePresenter() {
    }

    protected void getListByDateMore() {
        this.current_page++;
        getListByDate(select_day, true);
    }

    protected void getListByDateInit(String day) {
        getListByDate(day, false);
    }

    /**
     * Day of the last list request, reused by getListByDateMore.
     */
    private String select_day;

    private void getListByDate(String day, final boolean isLoadMore) {
        if (!isLoadMore) {
            this.current_page = 1;
        }
        select_day = day;
        // Sends date, page and a per_page of 10. That size must match getPerPage for the
        // fragment's end-of-list check.
        WxMap param = new WxMap();
        param.put("date", day);
        param.put("page", String.valueOf(this.current_page));
        param.put("per_page", "10");
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getCourseByDate(param), new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> detail) {
                super.onSuccess(detail);
                if (detail != null && detail.getData() != null) {
                    // The page number from the response replaces the local count.
                    StudyManagePresenter.this.current_page = detail.getData().getCurrent_page();
                }
                if (getView() != null) {
                    // A missing body or data is passed on as a null list, which setListByDate
                    // sizes with Pub.getListSize.
                    getView().setListByDate((detail == null || detail.getData() == null) ? null : detail.getData().getData(),isLoadMore);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isLoadMore) {
                    // Undoes the increment from getListByDateMore, so the next load-more asks for
                    // the same page again.
                    StudyManagePresenter.this.current_page--;
                }
            }
        });
    }

    protected void getStudyCalendar(String day) {
        // Any exception thrown while building or sending the request, such as from
        // DateUtil.getBlockDate, is caught and dropped.
        try {
            WxMap param = new WxMap();
            // An empty day sends nothing. Otherwise getBlockDate supplies the start and end dates
            // of the range to mark.
            if (!TextUtils.isEmpty(day)) {
                String[] timeBlock = DateUtil.getBlockDate(day);
                param.put("start_date", timeBlock[0]);
                param.put("end_date", timeBlock[1]);
                doHttpGoError(RetrofitClient.createApi(CourseService.class).getStudyCalendar(param), new WxNetWorkObserver<HttpModel<HttpCountCourse>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpCountCourse> detail) {
                        super.onSuccess(detail);
                        // Marks are built only when the view exists and the response has a
                        // non-empty count list; otherwise the view gets no call.
                        if (getView() != null && detail != null && detail.getData() != null && Pub.isListExists(detail.getData().getCount())) {
                            List<HttpStudyCalendar> list = detail.getData().getCount();
                            Map<String, Calendar> schemes2 = new HashMap<>();
                            Map<String, Calendar> schemes1 = new HashMap<>();
                            for (int i = 0; i < list.size(); i++) {
                                HttpStudyCalendar calendar = list.get(i);
                                String time = calendar.getDate();
                                // make_type produces a coloured mark and have_plan a point mark. A
                                // day with neither is skipped.
                                boolean needSetSchemeColor = BoolEnum.isTrue(calendar.getMake_type());
                                boolean need_group_end = BoolEnum.isTrue(calendar.getHave_plan());
                                if (need_group_end || needSetSchemeColor) {
                                    // The date is split at hyphens: year is the text before the
                                    // first hyphen, month the two characters after it, and day
                                    // everything after the last hyphen. For example, a "Y-03-15"
                                    // shape gives month "03" and day "15".
                                    int firstIndex = time.indexOf("-");
                                    String year = time.substring(0, firstIndex);
                                    String month = time.substring(firstIndex + 1, firstIndex + 3);
                                    int lastDayIndex = time.lastIndexOf("-");
                                    String day = list.get(i).getDate().substring(lastDayIndex + 1, time.length());
                                    if (needSetSchemeColor) {
                                        // Each map is keyed by the Calendar's toString, and the
                                        // Calendar is built twice, once for the key and once for
                                        // the value.
                                        schemes1.put(getSchemeCalendar(Pub.getInt(year), Pub.getInt(month), Pub.getInt(day), -1, "组").toString(),
                                                getSchemeCalendar(Pub.getInt(year), Pub.getInt(month), Pub.getInt(day), -1, "组"));
                                    }
                                    if (need_group_end) {
                                        // Point marks use getSchemeCalendar2 with a colour of
                                        // their own and the same text.
                                        schemes2.put(getSchemeCalendar2(Pub.getInt(year), Pub.getInt(month), Pub.getInt(day), -6710887, "组").toString(),
                                                getSchemeCalendar2(Pub.getInt(year), Pub.getInt(month), Pub.getInt(day), -6710887, "组"));
                                    }
                                }
                            }

                            if (getView() != null) {
                                // Point marks go first and coloured marks second, matching the
                                // order of setSchemeDate's parameters.
                                StudyManagePresenter.this.getView().setSchemeDate(schemes2, schemes1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a coloured scheme mark for one day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Same as getSchemeCalendar, but sets the point-scheme colour and text instead.
     */
    private Calendar getSchemeCalendar2(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setPointSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setPointScheme(text);
        return calendar;
    }

    /**
     * Zero-pads a month or day below 10. Month 3 and day 7 give "-03-07" after the year, while 12
     * and 25 stay as they are.
     */
    public String getDate(int year, int month, int day) {
        StringBuilder date = new StringBuilder();
        date.append(year).append("-").append((month < 10 ? "0" + month : month)).append("-").append((day < 10 ? "0" + day : day));
        return date.toString();
    }

    /**
     * Returns true as soon as one model's course is shown and its pay_customer_name is "自己".
     * Otherwise it returns false, including for an empty list.
     */
    public boolean isHasCancelStudy(List<LearningStatueModel> list) {
        boolean result = false;
        for (int i = 0; i < list.size(); i++) {
            HttpCourseDetail moreCourse = list.get(i).getCourseDetail();
            if (moreCourse != null && BoolEnum.isTrue(moreCourse.getIs_show())) {
                if (Pub.isStringNotEmpty(moreCourse.getPay_customer_name()) && TextUtils.equals("自己", moreCourse.getPay_customer_name())) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Must equal the per_page value sent in getListByDate, since setListByDate treats fewer items
     * than this as the last page.
     */
    public int getPerPage() {
        return 10;
    }
}
