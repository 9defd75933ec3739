/*
 * Exercises the learning manager tab of HomeActivity against canned backend replies. Each test
 * seeds the replies it needs with backend.put, opens the tab through manager() and taps a view. It
 * then checks one of three things: the request the app sent (backend.last), the screen a tap
 * starts (waitForStart, then open to build it), or the text a built screen shows. A reply must be
 * in place before the tap or build that sends its request, so most tests seed first and call
 * manager() after. Several tests wait for the circle list request and then for all replies before
 * tapping a tab, because that late reply picks the tab shown.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpPush;
import com.raltevia.weixue_rn.vp.user.study_manager_new.UnStudyCourseItemView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The learning manager tab, study calendar, landing improvement, learning report. */
public class StudyManageTest extends HomeTestBase {

    /**
     * Seeds the history reply with a today duration of 45 and returns once the tab shows it as
     * 45分钟, so each test starts with the tab's first data drawn. Tests that need other replies for
     * this tab put them before calling it.
     */
    private HomeActivity manager() {
        backend.put("/v2/user/course/history_data", "{\"today_duration\":\"45\",\"for_days\":\"3\",\"total_duration\":\"12\"}");
        HomeActivity home = home(0);
        click(home, R.id.learning_manager);
        waitFor(() -> text(home, "45分钟") != null);
        return home;
    }

    /**
     * The calendar and improvement taps are told apart by the class-name suffix in this extra, not
     * by the started component.
     */
    private static String fragmentOf(Intent intent) {
        return intent.getStringExtra("FRAGMENT_CLASS");
    }

    @Test
    public void myLearningShowsDurationsAndOpensChart() {
        HomeActivity home = manager();
        // The learning list request must carry organization 31; the tab sends it while manager()
        // is waiting.
        assertEquals("31", backend.last("/v2/user/learning/list").params.get("organization_id"));
        click(home, R.id.learning_homepage);
        // The chart screen must get user id 7 as its studentId extra.
        Intent chart = waitForStart(home);
        assertTrue(chart.getComponent().getClassName().endsWith("StudyChartsActivity"));
        assertEquals("7", chart.getStringExtra("studentId"));
    }

    @Test
    public void seriesCourseWithoutSectionsShowsZeroProgress() {
        // A series course (public_type 7) with 0 sections, 0 of them done: the row must read 0 of
        // 0 and its progress must read 0%.
        backend.put("/v2/user/learning/list", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"course_id\":\"5\",\"public_type\":\"7\",\"title\":\"系列课\",\"section_num\":\"0\",\"done_section_num\":\"0\"}]}");
        HomeActivity home = manager();
        // The tab counts end with the circle list; their reply picks the starting tab, so it comes first.
        waitFor(() -> backend.last("/v1/user/learn/circle_list") != null);
        waitForReplies();
        click(home, R.id.unstudy_course);
        waitFor(() -> text(home, "小讲：共0讲 | 已学0讲") != null);
        View row = text(home, "小讲：共0讲 | 已学0讲");
        // Climbs from the matched text up to its enclosing row, so jindu_tv is read from that
        // course's row and not from another one.
        while (!(row instanceof UnStudyCourseItemView)) {
            row = (View) row.getParent();
        }
        assertEquals("0%", textOf(row, R.id.jindu_tv));
    }

    @Test
    public void calendarOpensAndAsksCountsByDate() {
        HomeActivity home = manager();
        click(home, R.id.calendar_view);
        Intent next = waitForStart(home);
        assertTrue(fragmentOf(next).endsWith("StudyManageFragment"));
        Activity calendar = open(next);
        // The test passes once the calendar screen has sent the counts-by-date request; nothing in
        // its reply is checked.
        waitFor(() -> backend.last("/v1/user/course/count_by_date") != null);
    }

    @Test
    public void landingImprovementOpensItsList() {
        HomeActivity home = manager();
        // This reply only has to be in place before open builds the improvement screen; putting it
        // after manager() is enough.
        backend.put("/v2/user/improve/list", "{\"current_page\":1,\"last_page\":1,\"data\":[{\"improve_title\":\"销售技巧提升\",\"status\":\"0\"}]}");
        click(home, R.id.landing_improvement);
        Intent next = waitForStart(home);
        assertTrue(fragmentOf(next).endsWith("LandingImprovementNewFragment"));
        Activity page = open(next);
        waitFor(() -> text(page, "销售技巧提升") != null);
    }

    @Test
    public void improvementToSubmitShowsItsEndTimeAsDeadline() {
        HomeActivity home = manager();
        // Only end_time, followed by 截止, is expected on this status 0 item; start_time is seeded
        // but never looked for.
        backend.put("/v2/user/improve/list", "{\"current_page\":1,\"last_page\":1,\"data\":[{\"improve_title\":\"销售技巧提升\",\"status\":\"0\","
                + "\"start_time\":\"2026-12-01 09:00:00\",\"end_time\":\"2099-12-31 18:00:00\"}]}");
        click(home, R.id.landing_improvement);
        Activity page = open(waitForStart(home));
        waitFor(() -> text(page, "2099-12-31 18:00:00 截止") != null);
    }

    @Test
    public void learningReportOpensFromTabAndFromPush() {
        HomeActivity home = manager();
        backend.put("/v1/course/report/list", "{\"current_page\":1,\"last_page\":1,\"data\":[{\"title\":\"十二月学习报告\"}]}");
        click(home, R.id.learning_report);
        Activity reports = open(waitForStart(home));
        waitFor(() -> text(reports, "十二月学习报告") != null);

        // A report-detail push for report 9 launches a second HomeActivity, which must start
        // ReportWebActivity on its own, without any tap.
        HttpPush push = new HttpPush();
        push.setType(HttpPush.TYPE_LEARN_REPORT_DETAIL);
        push.setReport_id("9");
        push.setPublic_type("1");
        HomeActivity pushed = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("type", HomeActivity.LAUNCH_TYPE_PUSH).putExtra("KEY_PUSH_BODY", push)).setup().get();
        Intent report = waitForStart(pushed);
        assertTrue(report.getComponent().getClassName().endsWith("ReportWebActivity"));
        open(report);
    }

    @Test
    public void circleWhoseOpenCoursesAreAllBeingLearnedIsListed() {
        // 3 open courses, 1 finished and 2 being learned: 1 + 2 = 3, so none is left unstarted,
        // and the circle must still be listed.
        backend.put("/v1/user/learn/circle_list", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"learn_id\":\"31\",\"title\":\"销售圈\",\"course_num\":3,\"finish_num\":1,\"learning_num\":2}]}");
        HomeActivity home = manager();
        waitFor(() -> backend.last("/v1/user/learn/circle_list") != null);
        waitForReplies();
        click(home, R.id.circle_list);
        // The tab's own list request is told apart from the earlier count request by per_page 999.
        // Its reply is handled before the title is looked for.
        waitFor(() -> "999".equals(backend.last("/v1/user/learn/circle_list").params.get("per_page")));
        waitForReplies();
        assertNotNull(text(home, "销售圈"));
    }

    @Test
    public void publicCourseOfRecommendTypeTwoShowsItsBadge() {
        // A public course (public_type 1) with recommend_type 2 and 2 hours. Its row is found by
        // the 课时：2h text, and that row's wangpai badge must be visible.
        backend.put("/v2/user/learning/list", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"course_id\":\"5\",\"public_type\":\"1\",\"recommend_type\":\"2\",\"title\":\"谈判技巧\",\"hours\":\"2\"}]}");
        HomeActivity home = manager();
        waitFor(() -> backend.last("/v1/user/learn/circle_list") != null);
        waitForReplies();
        click(home, R.id.unstudy_course);
        waitFor(() -> text(home, "课时：2h") != null);
        View row = text(home, "课时：2h");
        while (!(row instanceof UnStudyCourseItemView)) {
            row = (View) row.getParent();
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.wangpai).getVisibility());
    }
}
