/*
 * Drives the course-detail dispatcher and the screens it opens, each backed by a stubbed
 * /v1/course/detail reply whose button array decides what the bottom buttons do. Most tests call
 * detail to open course 5 with a given public_type and type, tap the first button, build the next
 * started screen with start or follow, and assert the course or order id its requests sent.
 * CourseScreens' login runs first, leaving the enter flag at 0, a logged-in user and an empty
 * started-activity queue on from. The last test checks the dispatcher's choice from the intents it
 * starts, without building the screens.
 */
package com.raltevia.weixue_rn.vp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.common.live.audience.LivePlayerActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.company.CompanyCoureDetailActivity;
import com.raltevia.weixue_rn.vp.company.internalcoursedetail.InternalCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.seriescourses.SeriesCoursesDetailActivity;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.company.expatriatecourses.ExpatriateCoursesDetailActivity;
import com.raltevia.weixue_rn.vp.user.directbroadcastcoursedetail.DirectBroadcastCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.jihe.JHCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.AgencyHomePageActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.documentcourse.DocumentCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.VoiceBroadcastActivity;
import com.raltevia.weixue_rn.vp.user.recordercoursedetail.RecorderCourseDetailActivity;

import com.raltevia.weixue_rn.vp.common.live.TeacherVideoLiveActivity;
import com.raltevia.weixue_rn.vp.common.live.opencourselive.OpenCourseLivePlayerActivity;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.TeacherVoiceActivity;

import cn.jzvd.JZMediaManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


/** Course detail and playback. */
public class CourseDetailTest extends CourseScreens {

    @Test
    public void dispatcherOpensLineCourseDetail() {
        // public_type 4 with type 1 dispatches to the line-course screen; the one button in the
        // reply has the sign-up text and target 1.
        LineClassCourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "{\"text\":\"立即报名\",\"to\":\"1\"}");
        // The dispatcher's course and the stubbed reply both carry course 5, so the detail request
        // must ask for that id.
        assertEquals("5", backend.last("/v1/course/detail").params.get("course_id"));
        assertEquals("立即报名", ((TextView) screen.findViewById(R.id.button_grid).findViewById(R.id.button_text)).getText().toString());
    }

    @Test
    public void recordedAudioSendsProgressWhenPlaybackEnds() {
        // The current media interface is kept so the wait below can tell when the screen has set
        // up a new one from the reply's file.
        Object engine = JZMediaManager.instance().jzMediaInterface;
        // The extra fields mark the user as logged in and enrolled and give an mp3 path; the empty
        // button string lets detail's wait return without any button.
        RecorderCourseDetailActivity screen = detail(RecorderCourseDetailActivity.class, "4", "2",
                "\"is_login\":\"Y\",\"has_enroll\":\"Y\",\"file_path\":\"http://res.media.example/a.mp3\",", "");
        // The player is shown from the start; the reply's file sets its engine up.
        waitFor(() -> JZMediaManager.instance().jzMediaInterface != engine && screen.findViewById(R.id.jz_mp3).getVisibility() == View.VISIBLE);
        // Calling onCompletion on the engine directly acts as the end of playback, after which
        // both progress requests are expected.
        JZMediaManager.instance().jzMediaInterface.onCompletion(null);
        waitFor(() -> backend.last("/v1/course/update_watched") != null && backend.last("/v1/user/course/save_last_watch") != null);
        assertEquals("5", backend.last("/v1/course/update_watched").params.get("course_id"));
        assertEquals("5", backend.last("/v1/user/course/save_last_watch").params.get("course_id"));
    }

    @Test
    public void chapterCourseLoadsDetailAndSections() {
        // public_type 7 courses read a v2 detail and a section list, so this test stubs those
        // itself instead of going through detail, which only stubs the v1 reply.
        backend.put("/v2/user/course/detail", "{\"course_id\":\"9\",\"title\":\"集合课\",\"public_type\":\"7\"}");
        backend.put("/v2/user/course/section_list", "[{\"section_id\":\"91\",\"title\":\"第一节\",\"section_type\":\"2\"}]");
        WxActivityUtil.goToCourseDetailActivity(from, course("{\"course_id\":\"9\",\"public_type\":\"7\"}"));
        JHCourseDetailActivity screen = open(JHCourseDetailActivity.class);
        waitFor(() -> backend.last("/v2/user/course/section_list") != null);
        assertEquals("9", backend.last("/v2/user/course/detail").params.get("course_id"));
        assertEquals("9", backend.last("/v2/user/course/section_list").params.get("course_id"));
    }

    @Test
    public void voiceLiveButtonOpensBroadcastThenAgencyPage() {
        // Type 3 with button target 13 makes the first button open the voice broadcast room; with
        // is_promulgator set the same button opens the lecturer's room, as a later test checks.
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "3", "{\"text\":\"进入直播间\",\"to\":\"13\"}");
        // The signature reply is stubbed before the tap so it is ready whenever the room asks for
        // it.
        backend.put("/v1/im/get_user_sign", "{\"user_sign\":\"sig\",\"customer_id\":\"7\"}");
        // is_agency and promulgator_id come on the broadcast reply; the agency tap below sends
        // promulgator_id 33 as host_id.
        backend.put("/v1/course/broadcast", "{\"course_id\":\"5\",\"title\":\"语音课\",\"is_agency\":\"Y\",\"promulgator_id\":\"33\"}");
        tap(screen, 0);
        VoiceBroadcastActivity room = start(screen, VoiceBroadcastActivity.class);
        waitFor(() -> findView(room.getWindow().getDecorView(), "语音课") != null); // the broadcast reply, which the agency tap reads
        assertEquals("5", backend.last("/v1/course/broadcast").params.get("course_id"));

        backend.put("/v1/user/live/agency_home", "{\"name\":\"好课机构\"}");
        // click re-arms the tap guard and waits for the view to be shown before tapping it.
        click(room, R.id.promulgator_layout);
        start(room, AgencyHomePageActivity.class);
        waitFor(() -> backend.last("/v1/user/live/agency_home") != null);
        assertEquals("33", backend.last("/v1/user/live/agency_home").params.get("host_id"));
    }

    @Test
    public void videoLiveButtonOpensLivePlayer() {
        // Type 5 with target 31 sends an audience member to the live player.
        CourseDetailActivity screen = detail(DirectBroadcastCourseDetailActivity.class, "4", "5", "{\"text\":\"进入直播\",\"to\":\"31\"}");
        backend.put("/v1/course/live", "{\"course_id\":\"5\",\"title\":\"视频直播\"}");
        tap(screen, 0);
        start(screen, LivePlayerActivity.class);
        waitFor(() -> backend.last("/v1/course/live") != null);
        assertEquals("5", backend.last("/v1/course/live").params.get("course_id"));
    }

    @Test
    public void documentCourseStudyButtonOpensItsPages() {
        // document_id 61 in the detail reply is what the page request must send; target 33 is the
        // study button.
        DocumentCourseDetailActivity screen = detail(DocumentCourseDetailActivity.class, "4", "6",
                "\"is_login\":\"Y\",\"has_enroll\":\"Y\",\"document_id\":\"61\",\"document_title\":\"手册\",", "{\"text\":\"开始学习\",\"to\":\"33\"}");
        backend.put("/v1/course/document_image", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"list\":[\"http://res.cdn.example/p1.png\"]}");
        tap(screen, 0);
        // start accepts any started class assignable to the requested one, so the document pages
        // may open in the recorder screen or a subclass of it.
        start(screen, RecorderCourseDetailActivity.class);
        waitFor(() -> backend.last("/v1/course/document_image") != null);
        assertEquals("61", backend.last("/v1/course/document_image").params.get("document_id"));
    }

    @Test
    public void checkInButtonShowsRecordAndSignsIn() {
        // public_type 3 dispatches to the expatriate course screen; target 4 is the check-in
        // button.
        CourseDetailActivity screen = detail(ExpatriateCoursesDetailActivity.class, "3", "1", "{\"text\":\"考勤\",\"to\":\"4\"}");
        // The sign-log reply puts the sign place at latitude 30, longitude 120 with a 300 m
        // radius, a course window wide enough to include the test run, and one earlier day signed
        // in at 09:02 but not signed out.
        backend.put("/v1/order/sign_log", "{\"sign_date\":\"2026-12-15\",\"sign_log\":[{\"sign_date\":\"2026-12-14\",\"days\":\"第1天\","
                + "\"sign_start\":\"09:02\",\"sign_start_status\":\"1\",\"sign_end_status\":\"0\"}],\"lat\":\"30\",\"lng\":\"120\",\"sign_distance\":\"300\","
                + "\"course_start\":\"2020-01-01 09:00:00\",\"course_end\":\"2099-12-31 18:00:00\",\"time_end\":\"2099-12-31 18:00:00\"}");
        // The user stands about 100 m from the sign place.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // One degree of latitude is about 111 km, so the 0.001 degree offset is about 111 m,
        // inside sign_distance 300.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.001);
        here.setLongitude(120);
        // simulateLocation makes this the device's current location for the screen's lookup, with
        // the permissions granted just above.
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        tap(screen, 0);
        // follow asserts the button opened SimpleFragmentActivity and builds it from that intent.
        SimpleFragmentActivity page = follow(screen);
        waitFor(() -> backend.last("/v1/order/sign_log") != null);
        // shown lays the page out at 1080 by 1920 so header views exist; the wait also requires
        // the sign button to be enabled before it is tapped.
        waitFor(() -> shown(page, R.id.head_view_layout) != null && shown(page, R.id.sign_date) != null && shown(page, R.id.statue_name).isEnabled());
        assertEquals("点击进行打卡签到", ((TextView) shown(page, R.id.location_address)).getText().toString());
        // The log row's date and its day label are joined as date(day).
        assertEquals("2026-12-14(第1天)", ((TextView) shown(page, R.id.sign_date)).getText().toString());
        assertEquals("09:02", ((TextView) shown(page, R.id.sign_start)).getText().toString());
        // sign_end_status 0 shows the not-signed-out text.
        assertEquals("未签退", ((TextView) shown(page, R.id.sign_end)).getText().toString());
        shown(page, R.id.statue_name).performClick();
        waitFor(() -> backend.last("/v1/order/sign_in") != null);
        assertEquals("5", backend.last("/v1/order/sign_in").params.get("course_id"));
        // The coordinates go out as Java double strings: the simulated 30.001 stays "30.001" while
        // 120 becomes "120.0".
        assertEquals("30.001", backend.last("/v1/order/sign_in").params.get("lat"));
        assertEquals("120.0", backend.last("/v1/order/sign_in").params.get("lng"));
    }

    @Test
    public void ticketButtonShowsQrCode() {
        // Target 3 is the ticket button; the QR reply supplies the course and its image.
        CourseDetailActivity screen = detail(ExpatriateCoursesDetailActivity.class, "3", "1", "{\"text\":\"查看二维码\",\"to\":\"3\"}");
        backend.put("/v1/order/ticket_qr", "{\"course_id\":\"5\",\"title\":\"管理课\",\"qr_code\":\"http://res.app.example/q.png\"}");
        tap(screen, 0);
        follow(screen);
        waitFor(() -> backend.last("/v1/order/ticket_qr") != null);
        // order_info_id 81 is the value detail puts in each stubbed course reply.
        assertEquals("81", backend.last("/v1/order/ticket_qr").params.get("order_info_id"));
    }

    @Test
    public void practiceButtonListsCoursePractice() {
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "{\"text\":\"去练习\",\"to\":\"5\"}");
        tap(screen, 0);
        follow(screen);
        // The practice list is a v2 endpoint keyed by course_id.
        waitFor(() -> backend.last("/v2/user/practice/in_course_list") != null);
        assertEquals("5", backend.last("/v2/user/practice/in_course_list").params.get("course_id"));
    }

    @Test
    public void examButtonOpensExamPage() {
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "{\"text\":\"去考试\",\"to\":\"34\"}");
        tap(screen, 0);
        // The intent is read directly so its class and its extras can be checked around building
        // the page.
        Intent exam = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExamWebViewActivity.class.getName(), exam.getComponent().getClassName());
        Robolectric.buildActivity(ExamWebViewActivity.class, exam).setup();
        // The extras' printed form must contain the exam ready path with course_id=5 followed by
        // more query parameters.
        assertTrue(exam.getExtras().toString().contains("/user/exam/ready?course_id=5&"));
    }


    @Test
    public void lecturerVoiceButtonOpensTeacherRoom() {
        // is_promulgator marks the user as the course's lecturer, so the same voice-room button
        // opens TeacherVoiceActivity.
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "3", "\"is_promulgator\":\"Y\",", "{\"text\":\"进入直播间\",\"to\":\"13\"}");
        backend.put("/v1/im/get_user_sign", "{\"user_sign\":\"sig\",\"customer_id\":\"7\"}");
        tap(screen, 0);
        start(screen, TeacherVoiceActivity.class);
        // The lecturer's room still reads the course through the broadcast endpoint.
        waitFor(() -> backend.last("/v1/course/broadcast") != null);
        assertEquals("5", backend.last("/v1/course/broadcast").params.get("course_id"));
    }

    @Test
    public void lecturerVideoButtonOpensPushRoom() {
        // Target 30 with a group_id in the live reply opens the lecturer's push room.
        CourseDetailActivity screen = detail(DirectBroadcastCourseDetailActivity.class, "4", "5", "{\"text\":\"开始直播\",\"to\":\"30\"}");
        backend.put("/v1/course/live", "{\"course_id\":\"5\",\"title\":\"视频直播\",\"group_id\":\"g5\"}");
        tap(screen, 0);
        start(screen, TeacherVideoLiveActivity.class);
        waitFor(() -> backend.last("/v1/course/live") != null);
        assertEquals("5", backend.last("/v1/course/live").params.get("course_id"));
    }

    @Test
    public void openClassSessionOpensOpenCoursePlayer() {
        // The same open-course JSON answers both detail endpoints, so whichever one the collage
        // screen reads gets an enrolled public_type 1 course.
        String open = "{\"course_id\":\"5\",\"title\":\"公开课\",\"public_type\":\"1\",\"has_enroll\":\"Y\",\"method\":\"Y\"}";
        backend.put("/v1/course/detail", open);
        backend.put("/v1/user/course/collage_detail", open);
        // One session whose open_course_id 51 differs from course 5, so the info request below
        // shows which id is sent.
        backend.put("/v1/user/course/open_course/live/course/list", "[{\"course_id\":\"5\",\"open_course_id\":\"51\",\"title\":\"第一场\",\"status\":\"2\"}]");
        WxActivityUtil.goToCourseDetailActivity(from, course("{\"course_id\":\"5\",\"public_type\":\"1\"}"));
        CollageCourseDetailActivity screen = open(CollageCourseDetailActivity.class);
        waitFor(() -> backend.last("/v1/user/course/open_course/live/course/list") != null);
        click(screen, R.id.content_ll);
        // The live reply is stubbed after the tap but before the player is built, the point where
        // it is first needed.
        backend.put("/v1/course/live", "{\"course_id\":\"5\",\"title\":\"第一场\",\"status\":\"4\"}");
        start(screen, OpenCourseLivePlayerActivity.class);
        waitFor(() -> backend.last("/v1/user/course/open_course/live/info") != null);
        // The info request carries the session's open_course_id 51 under the course_id key.
        assertEquals("51", backend.last("/v1/user/course/open_course/live/info").params.get("course_id"));
        waitFor(() -> backend.last("/v1/user/course/live/heart") != null);
        // The heartbeat, by contrast, carries the parent course 5.
        assertEquals("5", backend.last("/v1/user/course/live/heart").params.get("course_id"));
    }

    /** The dispatcher's table: public_type, then the online course's type, picks the screen. */
    @Test
    public void dispatcherPicksScreenByCourseKind() {
        // Each row is public_type, type and the expected class name; the check uses startsWith so
        // a started class whose name extends the expected one also passes.
        String[][] table = {
                {"1", "1", CollageCourseDetailActivity.class.getName()},
                {"2", "1", InternalCourseDetailActivity.class.getName()},
                {"3", "1", ExpatriateCoursesDetailActivity.class.getName()},
                {"6", "4", SeriesCoursesDetailActivity.class.getName()},
                {"4", "5", DirectBroadcastCourseDetailActivity.class.getName()},
                {"4", "6", DocumentCourseDetailActivity.class.getName()},
                {"5", "3", LineClassCourseDetailActivity.class.getName()},
                {"7", "1", JHCourseDetailActivity.class.getName()},
        };
        for (String[] row : table) {
            WxActivityUtil.goToCourseDetailActivity(from, course("{\"course_id\":\"5\",\"public_type\":\"" + row[0] + "\",\"type\":\"" + row[1] + "\"}"));
            // Each row pops the next started intent, which is the one this dispatch produced
            // because login drained the queue.
            Intent next = shadowOf(from).getNextStartedActivity();
            assertTrue(row[0] + "/" + row[1] + " " + next.getComponent().getClassName(), next.getComponent().getClassName().startsWith(row[2]));
            // Each dispatched intent carries the course id as the course_id string extra.
            assertEquals("5", next.getStringExtra("course_id"));
        }
        // With the enter flag at 1 the same public_type 1 course goes to the company screen, and
        // here the class name must match exactly.
        Config.setIsEnter("1");
        WxActivityUtil.goToCourseDetailActivity(from, course("{\"course_id\":\"5\",\"public_type\":\"1\"}"));
        assertEquals(CompanyCoureDetailActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
