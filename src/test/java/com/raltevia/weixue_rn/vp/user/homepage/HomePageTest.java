package com.raltevia.weixue_rn.vp.user.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.message.GTTransmitMessage;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.service.PushIntentService;
import com.raltevia.weixue_rn.model.httpmodel.HttpPush;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpCourseLearningChart;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.BillboardView;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization.RecentArrangeListFragment;
import com.raltevia.weixue_rn.vp.user.homepage.notice.detail.NoticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.homepage.record.RecordVoiceActivity;
import com.raltevia.weixue_rn.vp.user.searchcourse.SearchCourseActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home tab and what it opens; push routing at launch. */
public class HomePageTest extends HomeTestBase {

    private static final String PAGE = "{\"notice_unread\":\"1\",\"notice\":[{\"title\":\"放假通知\",\"created_at\":\"2026-12-01\"}],"
            + "\"organization_list\":[{\"organization_id\":\"31\",\"organization_name\":\"微学学院\",\"current\":\"Y\",\"is_admin\":\"Y\"}]}";

    @Test
    public void homePageShowsCompanyNoticesAndOpensSearch() {
        backend.put("/v2/user/index", PAGE);
        HomeActivity home = home(0);
        waitFor(() -> text(home, "放假通知") != null);
        assertNotNull(text(home, "微学学院"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.manager).getVisibility());
        waitFor(() -> backend.last("/v2/user/index_recommend") != null);
        assertEquals("31", backend.last("/v2/user/index_recommend").params.get("organization_id"));
        home.findViewById(R.id.search).performClick();
        assertEquals(SearchCourseActivity.class.getName(), waitForStart(home).getComponent().getClassName());
    }

    @Test
    public void recentArrangementsShowTheLearningCourses() {
        backend.put("/v2/user/index", PAGE);
        backend.put("/v2/user/learning", "{\"video_series_list\":[{\"course_id\":\"5\",\"title\":\"安全生产课\"}]}");
        HomeActivity home = home(0);
        waitFor(() -> text(home, "安全生产课") != null);
    }

    @Test
    public void noticesListThenDetailWithComment() {
        backend.put("/v2/user/index", PAGE);
        backend.put("/v1/organization/notice/list", "{\"current_page\":1,\"last_page\":1,\"data\":[{\"notice_id\":\"5\",\"title\":\"年会安排\",\"created_user_name\":\"王老师\"}]}");
        HomeActivity home = home(0);
        waitFor(() -> text(home, "放假通知") != null);
        home.findViewById(R.id.notice_list).performClick();
        tap(home, "年会安排");
        assertEquals("31", backend.last("/v1/organization/notice/list").params.get("organization_id"));
        Intent detail = waitForStart(home);
        assertEquals(NoticeDetailFragment.class.getName(), detail.getStringExtra("FRAGMENT_CLASS"));
        backend.put("/v1/organization/notice/info", "{\"title\":\"年会安排\",\"comment\":\"Y\",\"content\":[{\"type\":\"p\",\"value\":\"周五晚上\"}]}");
        Activity page = open(detail);
        waitFor(() -> text(page, "周五晚上") != null);
        assertEquals("5", backend.last("/v1/organization/notice/info").params.get("notice_id"));
        ((TextView) page.findViewById(R.id.comment_area)).setText("收到");
        page.findViewById(R.id.send_message).performClick();
        waitFor(() -> backend.last("/v1/organization/notice/comment") != null);
        assertEquals("收到", backend.last("/v1/organization/notice/comment").params.get("content"));
        assertEquals("5", backend.last("/v1/organization/notice/comment").params.get("notice_id"));
    }

    @Test
    public void recordVoiceLectureThenCreateCourse() {
        HomeActivity home = home(0);
        click(home, R.id.iv_send_course);
        Intent rec = waitForStart(home);
        assertEquals(RecordVoiceActivity.class.getName(), rec.getComponent().getClassName());
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity recorder = open(rec);
        click(recorder, R.id.iv_record);
        TextView time = recorder.findViewById(R.id.tv_time);
        waitFor(() -> com.raltevia.core.tools.TimeUtils.timeToSec(time.getText().toString()) >= 2); // finish refuses a recording under two seconds
        click(recorder, R.id.iv_finish);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent create = waitForStart(recorder);
        assertTrue(create.getComponent().getClassName().endsWith("CreateOnlineUserCourseActivity"));
        assertTrue(new java.io.File(create.getStringExtra("audio_path")).length() > 0);
    }

    @Test
    public void pushBodyOpensItsPage() {
        HttpPush push = new HttpPush();
        push.setType(HttpPush.TYPE_NOTICE_LIST);
        push.setNotice_id("5");
        PushIntentService service = Robolectric.setupService(PushIntentService.class);
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "task", "msg", new Gson().toJson(push).getBytes(StandardCharsets.UTF_8)));
        Intent launch = shadowOf(service).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        Intent next = waitForStart(home);
        assertEquals(NoticeDetailFragment.class.getName(), next.getStringExtra("FRAGMENT_CLASS"));
        assertEquals("5", next.getBundleExtra("arguments").getString("notice_id"));
    }

    @Test
    public void organisationCoursesTabListsOnlineCourses() {
        backend.put("/v2/user/course/search", "{\"org_online_list\":{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"course_id\":\"3\",\"title\":\"新员工入职培训\",\"type\":\"1\"}]}}");
        backend.put("/v1/course/taglist", "{}");
        HomeActivity home = home(0);
        click(home, R.id.course_org);
        waitFor(() -> text(home, "新员工入职培训") != null);
        assertEquals("31", backend.last("/v2/user/course/search").params.get("organization_id"));
    }

    @Test
    public void nearbyLearnersShowOnTheMapAndOneIsCalled() {
        backend.put("/v2/user/index", "{\"current_organization\":{\"organization_id\":\"31\",\"is_emba\":\"Y\"}}");
        backend.put("/v1/organization/user/nearby_list", "{\"customer_list\":[{\"fullname\":\"李雷(一班)\",\"mobile\":\"13900001111\","
                + "\"company\":\"韩梅公司\",\"lat\":\"30.01\",\"lng\":\"120.01\"}]}");
        HomeActivity home = home(0);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30);
        here.setLongitude(120);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        waitFor(() -> text(home, "\u0000") == null && home.findViewById(R.id.ll_near_by_student) != null
                && home.findViewById(R.id.ll_near_by_student).getVisibility() == View.VISIBLE);
        click(home, R.id.ll_near_by_student);
        Activity nearby = open(waitForStart(home));
        ViewGroup map = nearby.findViewById(R.id.map);
        waitFor(() -> map.getChildCount() == 1);
        assertEquals("30.0", backend.last("/v1/organization/user/nearby_list").params.get("lat"));
        assertEquals("120.0", backend.last("/v1/organization/user/nearby_list").params.get("lng"));
        map.getChildAt(0).performClick();
        assertNotNull(text(nearby, "李雷(一班)"));
        click(nearby, R.id.tv_phone);
        assertEquals("tel:13900001111", waitForStart(nearby).getDataString());
    }

    @Test
    public void recentArrangementListAsksForTheComingCourses() {
        HomeActivity home = home(0);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, RecentArrangeListFragment.newInstance("1")).commitNow();
        waitFor(() -> backend.last("/v2/user/org/course/list") != null);
        assertEquals("3", backend.last("/v2/user/org/course/list").params.get("status"));
        assertEquals("6", backend.last("/v2/user/org/course/list").params.get("per_page"));
    }

    @Test
    public void learningRankListsFiveOfSixCourses() {
        HomeActivity home = home(0);
        waitFor(() -> home.findViewById(R.id.course_learning_rank) != null);
        BillboardView rank = home.findViewById(R.id.course_learning_rank);
        String six = "[{\"title\":\"课程1\"},{\"title\":\"课程2\"},{\"title\":\"课程3\"},{\"title\":\"课程4\"},{\"title\":\"课程5\"},{\"title\":\"课程6\"}]";
        rank.setBillboardData(1, new Gson().fromJson(six, new TypeToken<List<HttpCourseLearningChart>>() { }.getType()));
        waitFor(() -> text(home, "课程5") != null);
        assertNull(text(home, "课程6"));
    }
}
