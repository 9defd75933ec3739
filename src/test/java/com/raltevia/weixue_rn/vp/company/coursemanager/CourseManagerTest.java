/*
 * Robolectric tests that drive the company side's course manager by tapping through real screens,
 * then check what shows on screen and which parameters the app sent to the stub backend. Most
 * tests start from inCourseManager, which stubs the in-house course list and the course detail,
 * walks from the company home's enroll tab into the manager, and returns once the detail has
 * rendered, so later requests are expected to carry course_id 95. Each test stubs the endpoints it
 * needs before the screen that calls them opens, and reads the newest recorded request for a path
 * with backend.last(path).params. onlineCourseGuestsAndExams takes its own path through the online
 * course library, where the course is 81.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager;

import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.PAGE;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.find;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.next;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.openCompanyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.vp.base.WxActionBase;
import com.raltevia.weixue_rn.vp.company.coursecreate.EmpterPerfectCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseTimeFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseTrainFragment;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** Managing one course from the course manager (in-house courses) and the online one. */
public class CourseManagerTest extends AppTest {

    /**
     * The course detail reply every in-house test starts from. The id 95 is the value the tests
     * expect back as course_id. Because the string ends with the costs object's closing brace
     * followed by the outer brace, replace("}}", "},...}") in
     * workTimeOpensWithAnEmptyEarlyLeaveAllowance adds its extra keys to the outer object and not
     * inside costs.
     */
    private static final String COURSE = "{\"course_id\":\"95\",\"title\":\"班组长培训\",\"public_type\":\"2\",\"is_scan_code\":\"Y\","
            + "\"time_start\":\"2027-02-01 09:00:00\",\"time_end\":\"2027-02-01 17:00:00\",\"costs\":{\"teacher_costs\":\"100\",\"site_costs\":\"50\"}}";

    @Test
    public void practicesOfTheCourse() {
        // A one-page practice list with one entry; the test later waits for that entry's title to
        // appear.
        backend.put("/v1/organization/practice/list", String.format(PAGE, 1, "[{\"title\":\"写一份改进计划\",\"wait_score\":\"2\"}]"));
        Activity manager = inCourseManager();
        // Confirms the manager loaded the detail of course 95, so the course_id checked after the
        // practice tap matches the course that was actually opened.
        assertEquals("95", backend.last("/v1/organization/in_course/get").params.get("course_id"));
        manager.findViewById(R.id.practice_manager).performClick();
        // The list loads asynchronously, so the test polls until the row exists before reading the
        // recorded request.
        waitFor(() -> find(manager, "写一份改进计划") != null);
        assertEquals("95", backend.last("/v1/organization/practice/list").params.get("course_id"));
    }

    @Test
    public void courseInformationShowsItsMaterials() {
        // Two image entries and an empty ppt list; the screen has to summarise the images as the
        // count "2张".
        backend.put("/v1/organization/in_course/datum", "{\"can_del\":\"Y\",\"image\":[{\"url\":\"/a.png\"},{\"url\":\"/b.png\"}],\"ppt\":[]}");
        Activity manager = inCourseManager();
        manager.findViewById(R.id.up_load_data).performClick();
        waitFor(() -> find(manager, "2张") != null);
        assertEquals("95", backend.last("/v1/organization/in_course/datum").params.get("course_id"));
    }

    @Test
    public void pickedPptPicturesUploadAndThenTheListCanBeEdited() throws Exception {
        // Empty image and ppt lists, so the screen starts with no materials before the upload.
        backend.put("/v1/organization/in_course/datum", "{\"can_del\":\"Y\",\"image\":[],\"ppt\":[]}");
        Activity manager = inCourseManager();
        manager.findViewById(R.id.up_load_data).performClick();
        // Waits for the datum request so the materials screen has loaded before the ppt entry is
        // tapped.
        waitFor(() -> backend.last("/v1/organization/in_course/datum") != null);
        rearmTaps();
        manager.findViewById(R.id.up_load_ppt).performClick();
        // The ppt tap starts a new screen; the picture file below is written to that screen's
        // cache directory.
        Activity ppt = next();
        // The picked picture points at a real three-byte file, so the upload has content to read;
        // both the file and its path are set on the Picture.
        File file = new File(ppt.getCacheDir(), "slide1.png");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        Picture picture = new Picture();
        picture.setFile(file);
        picture.setPath(file.getPath());
        // What the album hands back once pictures are picked.
        EventWrapper.post(Event.create(R.id.event_notify_notify_listback).putParam(Integer.class, WxActionBase.SELECT_PICTURE_LIST)
                .putParam(List.class, Collections.singletonList(picture)));
        // Waits both for the upload request and for the screen's private isUpLoad flag, read
        // through field, to turn false, so the tap below happens only after the upload has
        // finished.
        waitFor(() -> backend.last("/v1/course/add_ppt_one") != null && !(Boolean) field(ppt, "isUpLoad"));
        // Tapping the right-hand button switches the list into edit mode, which the button shows
        // by changing its text to "确定".
        ppt.findViewById(R.id.tvRightComplete).performClick();
        assertEquals("确定", ((TextView) ppt.findViewById(R.id.tvRightComplete)).getText().toString());
    }

    @Test
    public void signInRecordListsWhoHasNotSigned() {
        // One organization group with a single member who has not signed; all_count and
        // not_check_count are both 1.
        backend.put("/v1/organization/in_course/sign_status_list", "{\"all_count\":\"1\",\"not_check_count\":\"1\",\"list\":[{\"organization_name\":\"华北公司\","
                + "\"list\":[{\"fullname\":\"张三\",\"student_phone\":\"13900139000\"}]}]}");
        Activity manager = inCourseManager();
        manager.findViewById(R.id.sign_in_record_layout).performClick();
        waitFor(() -> find(manager, "张三") != null);
        assertEquals("95", backend.last("/v1/organization/in_course/sign_status_list").params.get("course_id"));
        // The record screen asks for type "1", the list of members who have not signed.
        assertEquals("1", backend.last("/v1/organization/in_course/sign_status_list").params.get("type"));
    }

    @Test
    public void studentQrCodeIsForTheCourse() {
        // A minimal course reply; the test only checks which course the QR code screen asked for.
        backend.put("/v1/course/course_info", "{\"course_id\":\"95\",\"title\":\"班组长培训\"}");
        Activity manager = inCourseManager();
        manager.findViewById(R.id.attendance_records_qr_code).performClick();
        // The request is asynchronous, so the test polls for it before reading its course_id.
        waitFor(() -> backend.last("/v1/course/course_info") != null);
        assertEquals("95", backend.last("/v1/course/course_info").params.get("course_id"));
    }

    @Test
    public void scannedCheckInCodeChecksTheStudentInAndOtherCodesAreRefused() {
        // No extra stubs are needed; the scan result comes back through the activity result, not
        // the backend.
        Activity manager = inCourseManager();
        manager.findViewById(R.id.manager_get_qr_code).performClick();
        // waitForStart returns the intent the manager started; it has to target the scanner
        // screen.
        Intent scan = waitForStart(manager);
        assertTrue(scan.getComponent().getClassName().endsWith("ScanQrCodeActivity"));
        // A code that is not a course manage link is refused with a toast, and no check-in request
        // is sent.
        shadowOf(manager).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://x/other"));
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/v1/organization/checkin_for_user"));

        // A second scan whose link carries both course_id and mobile in its query; both values are
        // forwarded to the check-in request.
        manager.findViewById(R.id.manager_get_qr_code).performClick();
        shadowOf(manager).receiveResult(waitForStart(manager), Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://m/org/private-course/manage?course_id=95&mobile=13900139000"));
        // The check-in reply arrives asynchronously, so the test polls for the success toast.
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("95", backend.last("/v1/organization/checkin_for_user").params.get("course_id"));
        assertEquals("13900139000", backend.last("/v1/organization/checkin_for_user").params.get("mobile"));
    }

    @Test
    public void trainingCostsAreEditedAndSaved() {
        // The credit config reply is stubbed before the costs screen opens.
        backend.put("/v1/organization/credit/get_config_course", "{\"condition1\":\"1\"}");
        Activity manager = inCourseManager();
        manager.findViewById(R.id.total_cost_layout).performClick();
        // Tapping total cost opens the course editing screen, which hosts the cost form as a
        // fragment.
        Activity costs = next();
        assertEquals(EmpterPerfectCourseActivity.class, costs.getClass());
        // A one-element array lets the lambda store the fragment it finds; fragments attach after
        // the activity starts, so the lookup is polled.
        Fragment[] train = new Fragment[1];
        waitFor(() -> (train[0] = ((FragmentActivity) costs).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddCourseTrainFragment).findFirst().orElse(null)) != null);
        View form = train[0].getView();
        ((EditText) form.findViewById(R.id.add_course_train_fragment_layout_teacher_fee)).setText("300");
        form.findViewById(R.id.add_course_train_fragment_layout_save_info).performClick();
        // Saving finishes the screen once the update request has returned.
        waitFor(costs::isFinishing);
        assertEquals("95", backend.last("/v1/organization/in_course/update_in_course").params.get("course_id"));
        // Only the leading "300" is checked, so any number formatting the app adds after it still
        // passes.
        assertTrue(backend.last("/v1/organization/in_course/update_in_course").params.get("teacher_costs").startsWith("300"));
    }

    @Test
    public void workTimeOpensWithAnEmptyEarlyLeaveAllowance() {
        Activity manager = inCourseManager();
        // Stubbed after inCourseManager returns, so the manager's first load used the plain
        // COURSE, and later detail requests get late_minutes "10", an empty retreat_minutes and
        // one time slot.
        backend.put("/v1/organization/in_course/get", COURSE.replace("}}", "},\"late_minutes\":\"10\",\"retreat_minutes\":\"\","
                + "\"time\":[{\"date\":\"2027-02-01\",\"start\":\"09:00\",\"end\":\"17:00\"}]}"));
        manager.findViewById(R.id.design_work_time_layout).performClick();
        Activity times = next();
        Fragment[] time = new Fragment[1];
        waitFor(() -> (time[0] = ((FragmentActivity) times).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddCourseTimeFragment).findFirst().orElse(null)) != null && time[0].getView() != null);
        assertEquals("10", textOf(time[0].getView(), R.id.allow_start_late_time));
        // The empty retreat_minutes shows as empty text and is not replaced by a default.
        assertEquals("", textOf(time[0].getView(), R.id.allow_end_early_time));
    }

    @Test
    public void onlineCourseGuestsAndExams() {
        // Stubs for every screen along the path, all for course 81: library list, manage detail,
        // guest list and exam list.
        backend.put("/v1/organization/online_course/list", String.format(PAGE, 1, "[{\"course_id\":\"81\",\"title\":\"产品入门\",\"status\":\"5\",\"type\":\"3\",\"public_type\":\"4\"}]"));
        backend.put("/v1/course/online_course_manage", "{\"title\":\"产品入门\",\"type\":\"3\",\"approve_auth\":\"Y\",\"scope\":\"1\"}");
        backend.put("/v1/organization/online_course_guest/guest_list", String.format(PAGE, 1, "[{\"guest_id\":\"3\",\"name\":\"李嘉宾\",\"type\":\"1\"}]"));
        backend.put("/v1/organization/exams/list", String.format(PAGE, 1, "[{\"exam_id\":\"6\",\"title\":\"结课考试\",\"course_id\":\"81\",\"status\":\"1\"}]"));
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ENROLL);
        home.findViewById(R.id.label_online_course).performClick();
        Activity lib = next();
        // The library loads its list asynchronously; the manage entry exists only once a row is
        // shown.
        waitFor(() -> find(lib, "课程管理") != null);
        find(lib, "课程管理").performClick();
        Activity manager = next();
        waitFor(() -> find(manager, "产品入门") != null);
        manager.findViewById(R.id.fl_guest_manager).performClick();
        waitFor(() -> find(manager, "李嘉宾") != null);
        assertEquals("81", backend.last("/v1/organization/online_course_guest/guest_list").params.get("course_id"));

        // "更多" is on the library screen, not on the manager; the menu it opens is the latest popup
        // window, whose content view's first child holds the menu rows.
        find(lib, "更多").performClick();
        ViewGroup menu = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        // Clicks every TextView row whose text is exactly "考试管理"; if no row matches, nothing
        // starts and next() finds no exam screen.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof TextView && "考试管理".contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                menu.getChildAt(i).performClick();
            }
        }
        Activity exams = next();
        assertEquals(CourseExamManageActivity.class, exams.getClass());
        waitFor(() -> find(exams, "结课考试") != null);
        assertEquals("81", backend.last("/v1/organization/exams/list").params.get("course_id"));
    }

    /** The course manager of an in-house course, opened from the course library tab's in-house list. */
    private static Activity inCourseManager() {
        // A one-page in-house list with course 95, plus the detail reply, both in place before the
        // enroll tab opens.
        backend.put("/v1/organization/course/in_course", String.format(PAGE, 1, "[{\"course_id\":\"95\",\"title\":\"班组长培训\",\"status\":\"2\",\"public_type\":\"2\"}]"));
        backend.put("/v1/organization/in_course/get", COURSE);
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ENROLL);
        home.findViewById(R.id.label_in_course).performClick();
        Activity list = next();
        waitFor(() -> find(list, "课程管理") != null);
        find(list, "课程管理").performClick();
        Activity manager = next();
        // The start time text appears only once the detail reply has been rendered, so returning
        // here means the manager is ready for taps.
        waitFor(() -> find(manager, "2027-02-01 09:00:00开课") != null);
        return manager;
    }
}
