/*
 * Tests company reports, online and offline course assessment and improvement assessment by
 * driving the real activities against stubbed server replies. Screens are entered either from the
 * company home with enterCompany(0) or through pushed, which serialises an HttpPush to JSON, feeds
 * it to PushIntentService as a transmitted message and opens the company home from the intent the
 * service starts; that home then starts the screen the push type selects. Each test then walks the
 * screen chain with waitForStart and open and checks toasts, shown text and the parameters of the
 * requests backend.last recorded.
 */
package com.raltevia.weixue_rn.vp.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.igexin.sdk.message.GTTransmitMessage;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.service.PushIntentService;
import com.raltevia.weixue_rn.model.httpmodel.HttpPush;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;
import com.raltevia.weixue_rn.vp.company.organization.OrganizationalStructureActivity;
import com.raltevia.weixue_rn.vp.company.report.attend.OrgAttendSituationActivity;
import com.raltevia.weixue_rn.vp.company.report.check_records.CheckRecordsActivity;
import com.raltevia.weixue_rn.vp.company.report.detail.CompanyReportDetailActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.StudyChartsActivity;
import com.raltevia.weixue_rn.vp.course_assessment.CourseAssessmentActivity;
import com.raltevia.weixue_rn.vp.course_assessment.not_online.CourseNotOnlineAssessActivity;
import com.raltevia.weixue_rn.vp.improve_assessment.ImprovementListActivity;
import com.raltevia.weixue_rn.vp.improve_assessment.add.AddImproveAssessmentActivity;
import com.raltevia.weixue_rn.vp.improve_assessment.assessment.course.CourseAssessmentIndexActivity;
import com.raltevia.weixue_rn.vp.user.mine.learningreport.LearningReportActivity;
import com.raltevia.weixue_rn.wxui.chart.WxPieItemModel;
import com.raltevia.weixue_rn.wxui.chart.WxPieLayout;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Company reports, and course assessment (online and offline) and improvement assessment. */
public class ReportTest extends CompanyAppTest {

    @Test
    public void courseReportOpensCheckRecords() {
        // The report's course_id 41 is the value the check-records request must carry at 235.
        backend.put("/v2/organization/course/report", "{\"course_id\":\"41\",\"title\":\"沟通技巧\",\"public_type\":\"1\","
                + "\"organization_name\":\"学习公司\",\"teachers\":\"王老师\",\"hours\":\"2\"}");
        backend.put("/v1/course/check_record_info", "{\"total_num\":\"1\",\"quanqin_num\":\"1\",\"chidao_num\":\"0\",\"zaotui_num\":\"0\",\"queka_num\":\"0\"}");
        // The one record has checkin_status "2", and the list is expected to show it with the late
        // label checked at 234.
        backend.put("/v1/course/check_records", "[{\"sign_date\":\"12-01\",\"list\":[{\"fullname\":\"张三\",\"checkin_status\":\"2\"}]}]");
        CompanyHomeActivity home = enterCompany(0);
        tap(home, "月报");
        Intent intent = waitForStart(home);
        assertEquals(CompanyReportDetailActivity.class.getName(), intent.getComponent().getClassName());
        CompanyReportDetailActivity report = open(CompanyReportDetailActivity.class, intent);
        waitFor(() -> "学习公司".equals(text(report, R.id.tv_company_name)));

        click(report, R.id.ll_attendance);
        CheckRecordsActivity records = open(CheckRecordsActivity.class, waitForStart(report));
        waitFor(() -> find(laidOut(records), "(迟到)") != null);
        assertEquals("41", backend.last("/v1/course/check_records").params.get("course_id"));
    }

    @Test
    public void attendanceSituationShowsWhoAttended() {
        backend.put("/v1/course/report/org_attend_situation", "{\"course_id\":\"41\",\"title\":\"沟通技巧\",\"public_type\":\"2\","
                + "\"org_student_list\":[{\"student_name\":\"张三\"}],\"attendance\":{\"total_num\":\"1\",\"quanqin_num\":\"1\","
                + "\"chidao_num\":\"0\",\"zaotui_num\":\"0\",\"queka_num\":\"0\"}}");
        HttpPush push = new HttpPush();
        // This push type is expected to make the company home start the attendance situation
        // screen for course 41.
        push.setType(HttpPush.TYPE_COURSE_STUDENT_LIST);
        push.setCourse_id("41");
        CompanyHomeActivity home = pushed(push);
        OrgAttendSituationActivity attend = open(OrgAttendSituationActivity.class, waitForStart(home));
        waitFor(() -> find(laidOut(attend), "张三") != null);
        assertEquals("41", backend.last("/v1/course/report/org_attend_situation").params.get("course_id"));
    }

    @Test
    public void reportListOpensReadyReportsOnly() {
        // Two reports with the same public_type differ in id: the one with id "0" is expected to
        // be refused as not yet generated, the one with id "12" to open the web report.
        backend.put("/v1/course/report/list", page("{\"id\":\"12\",\"title\":\"沟通技巧\",\"teacher_expand\":\"王老师\",\"public_type\":\"1\"},"
                + "{\"id\":\"0\",\"title\":\"时间管理\",\"teacher_expand\":\"李老师\",\"public_type\":\"1\"}"));
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.learning_report_layout);
        LearningReportActivity reports = open(LearningReportActivity.class, waitForStart(home));
        tap(reports, "讲师：李老师");
        // The toast tells the user the report is generated seven days after the course ends.
        assertEquals("学习报告将在课程结束7天后生成，请耐心等待", ShadowToast.getTextOfLatestToast());
        tap(reports, "讲师：王老师");
        assertEquals(ReportWebActivity.class.getName(), waitForStart(reports).getComponent().getClassName());
    }

    @Test
    public void employeeLearningPageShowsTheirData() {
        // customer_id 55 is the value expected to reach the home index request as student_id at
        // 279.
        backend.put("/v1/organization/department/user_list", "[{\"fullname\":\"张三\",\"customer_id\":\"55\",\"organization_user_id\":\"81\",\"active\":\"Y\"}]");
        backend.put("/v1/organization/department/get_user_counts", "{\"counts\":\"1\"}");
        backend.put("/v1/user/home/index", "{\"customer\":{\"fullname\":\"张三\",\"organization_name\":\"学习公司\",\"position\":\"经理\",\"job\":\"销售\"},"
                + "\"learning\":{\"total_course\":\"3\",\"user_course\":{\"online\":\"1\",\"offline\":\"0\",\"online_rate\":\"25\",\"offline_rate\":\"0\"},"
                + "\"org_course\":{\"online\":\"1\",\"offline\":\"1\",\"online_rate\":\"50\",\"offline_rate\":\"25\"}}}");
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.user_count_layout);
        OrganizationalStructureActivity org = open(OrganizationalStructureActivity.class, waitForStart(home));
        waitFor(() -> find(laidOut(org), "张三") != null);
        click(org, R.id.to_study_main);
        StudyChartsActivity charts = open(StudyChartsActivity.class, waitForStart(org));
        // total_course 3 is shown as the count of courses attended.
        waitFor(() -> find(laidOut(charts), "（累计参课3门）") != null);
        assertEquals("55", backend.last("/v1/user/home/index").params.get("student_id"));
        // Position and job are shown together, separated by a vertical bar.
        assertTrue(find(laidOut(charts), "经理 | 销售") != null);
    }

    @Test
    public void learningPieListsSevenTipsAndTheSeventhTakesTheFirstMarker() {
        backend.put("/v1/organization/department/user_list", "[{\"fullname\":\"张三\",\"customer_id\":\"55\",\"organization_user_id\":\"81\",\"active\":\"Y\"}]");
        backend.put("/v1/organization/department/get_user_counts", "{\"counts\":\"1\"}");
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.user_count_layout);
        OrganizationalStructureActivity org = open(OrganizationalStructureActivity.class, waitForStart(home));
        waitFor(() -> find(laidOut(org), "张三") != null);
        click(org, R.id.to_study_main);
        StudyChartsActivity charts = open(StudyChartsActivity.class, waitForStart(org));
        // The screen's pending replies are drained first, so anything it loads is handled before
        // the tips below are set by hand.
        waitForReplies();
        WxPieLayout pie = charts.findViewById(R.id.wx_pile_layout);
        List<WxPieItemModel> tips = new ArrayList<>();
        // Seven tips, named course 1 to 7 with counts 1 to 7, give one row each.
        for (int i = 1; i <= 7; i++) {
            tips.add(new WxPieItemModel("课程" + i, i + "门"));
        }
        pie.setPieChartTip(tips);
        ViewGroup rows = pie.findViewById(R.id.wx_pie_layout_ll);
        assertEquals(7, rows.getChildCount());
        // The marker drawable resource of the seventh row (index 6) must equal that of the first
        // row (index 0).
        assertEquals(shadowOf(rows.getChildAt(0).findViewById(R.id.wx_pieitem_layout_view).getBackground()).getCreatedFromResId(),
                shadowOf(rows.getChildAt(6).findViewById(R.id.wx_pieitem_layout_view).getBackground()).getCreatedFromResId());
    }

    @Test
    public void courseAssessmentNeedsEveryScore() {
        HttpPush push = new HttpPush();
        push.setType(HttpPush.TYPE_COURSE_ASSESSMENT);
        push.setCourse_id("41");
        // public_type "4" is expected to open the online assessment screen; the offline test uses
        // "2" and reaches the assessment index instead.
        push.setPublic_type("4");
        CompanyHomeActivity home = pushed(push);
        CourseAssessmentActivity assess = open(CourseAssessmentActivity.class, waitForStart(home));
        click(assess, R.id.w_btn_exit);
        assertEquals("请评估完整", ShadowToast.getTextOfLatestToast());
        // An incomplete form must not send the assessment request.
        assertNull(backend.last("/v1/course/assessment/comp"));

        // All ten score bars are set to 8, so every score is filled before the second submit.
        int[] bars = {R.id.sk_1, R.id.sk_2, R.id.sk_3, R.id.sk_4, R.id.sk_5, R.id.sk_6, R.id.sk_7, R.id.sk_8, R.id.sk_9, R.id.sk_10};
        for (int bar : bars) {
            ((SeekBar) assess.findViewById(bar)).setProgress(8);
        }
        click(assess, R.id.w_btn_exit);
        // The activity finishing marks that the submit went through.
        waitFor(assess::isFinishing);
        assertEquals("41", backend.last("/v1/course/assessment/comp").params.get("course_id"));
        assertTrue(backend.last("/v1/course/assessment/comp").params.get("score_json").contains("8"));
    }

    @Test
    public void offlineCourseAssessmentRatesItsTeacher() {
        backend.put("/v1/course/assessment/index", "{\"list\":[{\"type\":\"t\",\"name\":\"王老师\",\"course_title\":\"沟通技巧\",\"teacher_id\":\"9\",\"status\":\"N\"}]}");
        // The single option with key "1" is shown numbered as "1、" followed by its text.
        backend.put("/v1/course/assessment/option", "{\"option\":{\"1\":\"表达清晰\"}}");
        HttpPush push = new HttpPush();
        push.setType(HttpPush.TYPE_COURSE_ASSESSMENT);
        push.setCourse_id("41");
        push.setPublic_type("2");
        CompanyHomeActivity home = pushed(push);
        CourseAssessmentIndexActivity index = open(CourseAssessmentIndexActivity.class, waitForStart(home));
        tap(index, "王老师");
        CourseNotOnlineAssessActivity assess = open(CourseNotOnlineAssessActivity.class, waitForStart(index));
        waitFor(() -> find(laidOut(assess), "1、表达清晰") != null);
        click(assess, R.id.w_btn_exit);
        assertEquals("请评估完整", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/v1/course/assessment/teacher"));

        SeekBar bar = assess.findViewById(R.id.sk_1);
        bar.setProgress(8);
        // setProgress alone is not a touch, so the stop-tracking callback is called by hand, as
        // the end of a real drag would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        click(assess, R.id.w_btn_exit);
        waitFor(assess::isFinishing);
        assertEquals("9", backend.last("/v1/course/assessment/teacher").params.get("teacher_id"));
        // The score JSON maps the option key "1" to the bar progress 8 as a string.
        assertEquals("{\"1\":\"8\"}", backend.last("/v1/course/assessment/teacher").params.get("score_json"));
    }

    @Test
    public void improvementListOpensAdding() {
        // current_page equal to last_page makes this a single page of courses.
        backend.put("/v1/user/course/improve/index", "{\"current_page\":1,\"last_page\":1,\"data\":[{\"course_id\":\"41\",\"title\":\"沟通技巧\","
                + "\"improve_wait\":\"2\"}]}");
        backend.put("/v1/course/improve/list", "{\"organization_id\":\"7\",\"list\":[{\"course_improve_id\":\"3\",\"content\":\"改进沟通\",\"status\":\"2\"}]}");
        HttpPush push = new HttpPush();
        push.setType(HttpPush.TYPE_IMPROVEMENT_LIST);
        CompanyHomeActivity home = pushed(push);
        SimpleFragmentActivity courses = open(SimpleFragmentActivity.class, waitForStart(home));
        tap(courses, "沟通技巧");
        ImprovementListActivity list = open(ImprovementListActivity.class, waitForStart(courses));
        waitFor(() -> find(laidOut(list), "改进沟通") != null);
        // The improvement list request carries the course_id of the tapped course, 41.
        assertEquals("41", backend.last("/v1/course/improve/list").params.get("course_id"));
        click(list, R.id.wx_button);
        assertEquals(AddImproveAssessmentActivity.class.getName(), waitForStart(list).getComponent().getClassName());
    }

    /** A push that Getui hands to PushIntentService while the app is in company mode opens the company home with it. */
    private static CompanyHomeActivity pushed(HttpPush push) {
        // The enter flag is set before the service runs, so the push is handled as coming in
        // company mode.
        Config.setIsEnter("1");
        PushIntentService service = Robolectric.setupService(PushIntentService.class);
        // The push object travels as the UTF-8 bytes of its JSON form, as the message payload.
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "task", "msg", new Gson().toJson(push).getBytes(StandardCharsets.UTF_8)));
        Intent intent = shadowOf(service).getNextStartedActivity();
        assertEquals(CompanyHomeActivity.class.getName(), intent.getComponent().getClassName());
        // The home is built from the service's own intent so it sees the push extras and starts
        // the target screen, which each test then waits for.
        return Robolectric.buildActivity(CompanyHomeActivity.class, intent).setup().get();
    }
}
