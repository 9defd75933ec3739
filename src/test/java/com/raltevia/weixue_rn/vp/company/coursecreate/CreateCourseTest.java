/*
 * Robolectric tests for the company home's course library tab and for a personal course made from
 * my live room. They cover searching the library, creating in-house, external, live and personal
 * online courses and finishing each on its follow-up screen, plus the create forms' refusals. The
 * tests build on ArrangeTest's openCompanyTab, next, find and PAGE. The local click idles the main
 * looper after each tap, so the next tap is taken. A refused create is shown by keeping the last
 * request to the save path before the tap and asserting it is the same object afterwards.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.PAGE;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.find;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.next;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.openCompanyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.vp.common.CapacityUpgradeFragment;
import com.raltevia.weixue_rn.vp.common.suceess.CreateOnlineCourseSuccessActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddTeacherActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.SelectTeacherActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.online.PerfectOnlineCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.online.PerfectUserOnlineActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.CreateOutClassActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.PerfectOutClassActivity;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.live_room_manage.MyLiveRoomManageActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The company home's course library tab (tab 2), creating and managing a course; a personal course from my live room. */
public class CreateCourseTest extends AppTest {

    @Test
    public void browseAndSearchOrgCourseLibrary() throws Exception {
        // The info-center counts fill the tab, and its online-course count "12" is the text the
        // test waits for.
        backend.put("/v2/organization/info/center", "{\"online_course_count\":\"12\",\"in_course_count\":\"3\",\"tag_count\":\"5\"}");
        backend.put("/v1/organization/online_course/list", String.format(PAGE, 1, "[{\"course_id\":\"81\",\"title\":\"产品入门\",\"status\":\"5\"}]"));
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ENROLL);
        waitFor(() -> find(home, "12") != null);

        // The online-course label opens the library screen, whose list request is answered with
        // the scripted row.
        home.findViewById(R.id.label_online_course).performClick();
        Activity lib = next();
        waitFor(() -> find(lib, "产品入门") != null);

        // Tapping the library's search field starts a separate search screen instead of typing in
        // place.
        lib.findViewById(R.id.edit_search).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.edit_search)).setText("安全");
        // Taps within 2 s of the last one are dropped, so taps are re-armed before the search tap.
        rearmTaps();
        search.findViewById(R.id.tv_search).performClick();
        // The search is made through the same online_course/list path, with the typed text sent as
        // keyword.
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/v1/organization/online_course/list")
                && "安全".equals(r.params.get("keyword"))));
    }

    @Test
    public void createInternalCourseRefusesEmptyTitleThenPerfectsIt() throws Exception {
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ENROLL);
        home.findViewById(R.id.layout_create_in).performClick();
        Activity create = next();
        // The latest create request before any tap, probably null, is kept to prove the
        // empty-title tap sends nothing.
        Object sent = backend.last("/v1/organization/in_course/create");
        create.findViewById(R.id.create_course_activity_button).performClick();
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());
        assertSame(sent, backend.last("/v1/organization/in_course/create"));

        // The create, detail, credit-config and contacts replies are scripted before the valid
        // save, so the perfect screen also finds its loads answered.
        backend.put("/v1/organization/in_course/create", "{\"course_id\":\"91\"}");
        backend.put("/v1/organization/in_course/get", "{\"course_id\":\"91\",\"title\":\"新员工入职培训\",\"public_type\":\"2\",\"scope\":\"1\"}");
        backend.put("/v1/organization/credit/get_config_course", "{\"condition1\":\"1\"}");
        backend.put("/v1/order/organization_order_contacts", "{}");
        ((TextView) create.findViewById(R.id.create_course_activity_name)).setText("新员工入职培训");
        ((TextView) create.findViewById(R.id.create_course_activity_start_time)).setText("2027-01-10 09:00");
        ((TextView) create.findViewById(R.id.create_course_activity_end_time)).setText("2027-01-10 17:00");
        // The main looper is idled so the typed name and times reach the form before the save.
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.create_course_activity_button).performClick();
        // The create screen finishes once the create reply arrives, and then it starts the perfect
        // screen.
        waitFor(create::isFinishing);
        assertEquals("新员工入职培训", backend.last("/v1/organization/in_course/create").params.get("title"));

        Activity perfect = next();
        assertEquals(PerfectInnerCourseActivity.class, perfect.getClass());
        // The perfect screen fills itself from in_course/get, and 仅限内部报名 is shown for this reply.
        waitFor(() -> find(perfect, "仅限内部报名") != null);
        rearmTaps();
        perfect.findViewById(R.id.perfect_course_activity_save_info).performClick();
        waitFor(perfect::isFinishing);
        // The perfect save is sent to update_in_course with the course id "91" taken from the
        // create reply.
        assertEquals("91", backend.last("/v1/organization/in_course/update_in_course").params.get("course_id"));
    }

    /** Saving the edit of an in-house course whose details the server refused sends nothing (and does not crash). */
    @Test
    public void editOfACourseWhoseDetailsWereRefusedSendsNothing() {
        backend.put("/v1/organization/in_course/get", 300, "暂无权限查看", null);
        // The edit screen for course "91" is opened directly, with no create step, and its
        // in_course/get is refused.
        WxActivityUtil.toCreateInnerCourseActivity(openCompanyTab(CompanyHomeActivity.TAG_ENROLL), "91", false);
        Activity edit = next();
        waitFor(() -> "暂无权限查看".equals(ShadowToast.getTextOfLatestToast()));
        click(edit, R.id.create_course_activity_button);
        // With the details refused, the save tap sends no update request.
        assertNull(backend.last("/v1/organization/in_course/update"));
    }

    @Test
    public void manageEnrolledStaffOfAPlannedCourse() {
        backend.put("/v1/organization/online_course/attend_student_list", "{\"student_enroll_num\":\"1\",\"student_enroll_list\":[{\"customer_id\":\"21\",\"nickname\":\"孙七\"}],"
                + "\"org_enroll_list\":[{\"customer_id\":\"22\",\"student_name\":\"周八\"}],\"org_enroll_plan_list\":[]}");
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        // The first row of the home's plan list is the course "5" that openCompanyTab scripts.
        RecyclerView plans = home.findViewById(R.id.recycle_study_plan);
        waitFor(() -> plans.getChildCount() > 0);
        plans.getChildAt(0).performClick();
        Activity staff = next();
        // 1人 comes from student_enroll_num, and attend_student_list is asked with that row's
        // course id "5".
        waitFor(() -> find(staff, "1人") != null);
        assertEquals("5", backend.last("/v1/organization/online_course/attend_student_list").params.get("course_id"));
        // No add-plan button is shown for this reply.
        assertTrue(find(staff, "添加学习计划") == null);
        waitFor(() -> find(staff, "周八") != null);
    }

    @Test
    public void createExternalCourseWithTraineesThenAddAndGiveItATeacher() throws Exception {
        // The trainee picker lists one active customer, id "21", which is sent later in the
        // create's students.
        backend.put("/v2/organization/data_auth/get", "{\"auth_check\":\"0\"}");
        backend.put("/v1/organization/in_course/get_customer_without_sign", "[{\"customer_id\":\"21\",\"fullname\":\"孙七\",\"mobile\":\"13900139000\",\"active\":\"Y\"}]");
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ENROLL);
        click(home, R.id.layout_create_out);
        Activity create = next();
        assertEquals(CreateOutClassActivity.class, create.getClass());
        click(create, R.id.create_course_activity_please_add_user);
        Activity pick = next();
        shown(pick, "孙七").performClick();
        click(pick, R.id.bottom_button);
        // After the pick is confirmed, the create form's staff heading shows the count, 参课员工(1).
        waitFor(() -> find(create, "参课员工(1)") != null);

        backend.put("/v1/organization/in_course/create", "{\"course_id\":\"92\"}");
        backend.put("/v1/organization/credit/get_config_course", "{\"condition1\":\"1\"}");
        backend.put("/v1/organization/in_course/get", "{\"course_id\":\"92\",\"title\":\"外派研修\",\"public_type\":\"3\"}");
        // fill types the title and both times, as a valid save needs them.
        fill(create, "外派研修");
        click(create, R.id.create_course_activity_button);
        waitFor(create::isFinishing);
        assertEquals("3", backend.last("/v1/organization/in_course/create").params.get("public_type"));
        // The external course is created with public_type "3", and the picked trainee is sent as
        // the JSON array ["21"].
        assertEquals("[\"21\"]", backend.last("/v1/organization/in_course/create").params.get("students"));

        Activity perfect = next();
        assertEquals(PerfectOutClassActivity.class, perfect.getClass());
        waitFor(() -> find(perfect, "外派研修") != null);
        // The teacher list is scripted before the selector opens, so its first load gets 王老师.
        backend.put("/v2/organization/teacher/list", "{\"list\":[{\"teacher_id\":\"3\",\"fullname\":\"王老师\",\"type\":\"1\"}]}");
        click(perfect, R.id.perfect_course_activity_add_teacher);
        // The selector's intent is kept, because its result is later handed back against this same
        // intent.
        Intent selecting = shadowOf(perfect).getNextStartedActivity();
        SelectTeacherActivity teachers = open(SelectTeacherActivity.class, selecting);
        click(teachers, R.id.tvRightComplete);
        AddTeacherActivity adding = open(AddTeacherActivity.class, shadowOf(teachers).getNextStartedActivity());
        click(adding, R.id.save);
        // Saving a new teacher with no source chosen is refused with a toast.
        assertEquals("请选择讲师来源", ShadowToast.getTextOfLatestToast());
        // Choosing the outside-source box makes the teacher save send type "2".
        click(adding, R.id.add_teacher_fragment_item_checkbox_out);
        ((TextView) adding.findViewById(R.id.add_teacher_fragment_item_name)).setText("赵讲师");
        ((TextView) adding.findViewById(R.id.add_teacher_fragment_item_desc)).setText("特邀讲师");
        backend.put("/v2/organization/teacher/save", "{\"teacher_id\":\"4\"}");
        click(adding, R.id.save);
        waitFor(adding::isFinishing);
        assertEquals("赵讲师", backend.last("/v2/organization/teacher/save").params.get("fullname"));
        assertEquals("2", backend.last("/v2/organization/teacher/save").params.get("type"));
        // The listed teacher is picked through its check area, and bottom_button then sets the
        // selector's result.
        shown(teachers, "王老师").findViewById(R.id.check_ll).performClick();
        click(teachers, R.id.bottom_button);
        // Both screens are built separately, so the selector's result is handed to the perfect
        // screen by hand.
        shadowOf(perfect).receiveResult(selecting, Activity.RESULT_OK, shadowOf(teachers).getResultIntent());
        waitFor(() -> find(perfect, "王老师") != null);
        rearmTaps();
        click(perfect, R.id.perfect_course_activity_save_info);
        waitFor(perfect::isFinishing);
        // The perfect save sends the chosen teachers as a JSON text that contains teacher_id "3".
        assertTrue(backend.last("/v1/organization/in_course/update_in_course").params.get("teacher").contains("\"teacher_id\":\"3\""));
    }

    @Test
    public void createLiveCourseThenPerfectItToTheSuccessPage() throws Exception {
        Config.certificateModel = new Gson().fromJson("{\"end_day\":\"5\"}", CertificateModel.class);
        // The add-check reply with type "0" and traffic of 20 let the live option be chosen.
        backend.put("/v1/organization/check_organization_add", "{\"type\":\"0\"}");
        backend.put("/v1/organization/info/traffic", "{\"traffic\":\"Y\",\"traffic_surplus\":\"20\"}");
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ENROLL);
        click(home, R.id.layout_create_online);
        Activity create = next();
        assertEquals(CreateOnlineCourseActivity.class, create.getClass());
        // The live box is enabled only after its loads are answered, so it is waited for before
        // the tap.
        waitFor(() -> create.findViewById(R.id.checkbox_live).isEnabled());
        click(create, R.id.checkbox_live);

        backend.put("/v1/organization/online_course/save", "{\"course_id\":\"93\"}");
        backend.put("/v1/organization/online_course/attend_student_list", "{\"org_enroll_list\":[]}");
        backend.put("/v1/organization/online_course/info", "{\"course_id\":\"93\",\"title\":\"直播带货\",\"type\":\"5\",\"scope\":\"1\"}");
        // A live course is saved with type "5" through online_course/save, and its perfect screen
        // then leads to the success page.
        Activity success = createThenPerfect(create, PerfectOnlineCourseActivity.class, "直播带货", "/v1/organization/online_course/save", "5");
        assertEquals(CreateOnlineCourseSuccessActivity.class, success.getClass());
        assertTrue(find(success, "直播带货") != null);
    }

    @Test
    public void onlineCourseNeedsAPackageItsFileAndLiveTraffic() throws Exception {
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ENROLL);
        click(home, R.id.layout_create_online);
        // Before the add-check and traffic replies are scripted, creating an online course opens
        // the capacity-upgrade fragment instead of the form.
        Intent upgrade = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CapacityUpgradeFragment.class.getName(), upgrade.getStringExtra("FRAGMENT_CLASS"));

        Config.certificateModel = new Gson().fromJson("{\"end_day\":\"5\"}", CertificateModel.class);
        backend.put("/v1/organization/check_organization_add", "{\"type\":\"0\"}");
        // A traffic surplus of "0" is what later makes the live hint show the no-traffic message.
        backend.put("/v1/organization/info/traffic", "{\"traffic\":\"Y\",\"traffic_surplus\":\"0\"}");
        backend.put("/v1/organization/online_course/list_file", "{\"current_page\":1,\"last_page\":1,\"data\":[]}");
        click(home, R.id.layout_create_online);
        Activity create = next();
        Object sent = backend.last("/v1/organization/online_course/save");
        ((TextView) create.findViewById(R.id.create_course_activity_name)).setText("产品演示");
        click(create, R.id.create_course_activity_button);
        // A named course with no start time is refused first with 请选择开课时间.
        assertEquals("请选择开课时间", ShadowToast.getTextOfLatestToast());

        click(create, R.id.checkbox_shipin);
        click(create, R.id.create_course_activity_button);
        assertEquals("请上传视频文件", ShadowToast.getTextOfLatestToast());
        // Neither refused tap sends a save request.
        assertSame(sent, backend.last("/v1/organization/online_course/save"));
        rearmTaps();
        click(create, R.id.create_course_activity_add_file);
        Intent[] picker = new Intent[1];
        // A one-slot array lets the lambda keep the picker intent it polled.
        waitFor(() -> (picker[0] = shadowOf(create).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_GET_CONTENT, picker[0].getAction());
        assertEquals("video/*", picker[0].getType());
        // Opening the file adder starts a video content picker and asks list_file with type "1".
        assertEquals("1", backend.last("/v1/organization/online_course/list_file").params.get("type"));

        waitFor(() -> backend.last("/v1/organization/info/traffic") != null);
        click(create, R.id.tv_checkbox_live_hint);
        // With a surplus of 0, tapping the live hint opens a dialog whose message starts with the
        // no-traffic text.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("剩余视频直播流量小于等于0G"));
    }

    @Test
    public void personalCourseFromMyLiveRoomIsCreatedAndPerfected() throws Exception {
        // This company has no is_admin field and replaces any company stored earlier, since Config
        // is static.
        Config.setCompany(new Gson().fromJson("{\"organization_id\":\"90\",\"organization_name\":\"华北公司\",\"current\":\"Y\"}", HttpCompany.class));
        Activity create = personalCourse();

        backend.put("/v1/organization/check_organization_add", "{\"type\":\"0\"}");
        backend.put("/v1/user/online_course/save", "{\"course_id\":\"94\"}");
        backend.put("/v1/user/online_course/info", "{\"course_id\":\"94\",\"title\":\"我的语音课\",\"type\":\"3\"}");
        Activity success = createThenPerfect(create, PerfectUserOnlineActivity.class, "我的语音课", "/v1/user/online_course/save", "3");
        // The add check is sent with the company's organization id "90" even for the personal
        // course.
        assertEquals("90", backend.last("/v1/organization/check_organization_add").params.get("organization_id"));
        assertEquals(CreateOnlineCourseSuccessActivity.class, success.getClass());
    }

    /** Taps a view, then lets ButterKnife re-arm taps (it takes one tap per main-looper turn). */
    private static void click(Activity activity, int id) {
        // Tapping and then idling lets ButterKnife take the next tap, because it accepts one tap
        // per main-looper turn.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void personalCourseOpenToAllNeedsPositionAndDutyTags() {
        Activity create = personalCourse();
        // The latest personal save before the tap is kept, to prove afterwards that the refused
        // tap sends nothing.
        Object sent = backend.last("/v1/user/online_course/save");
        fill(create, "公开语音课");
        click(create, R.id.create_course_activity_button);
        // A personal course saved with no position and duty tags is refused with 岗位标签不能为空.
        assertEquals("岗位标签不能为空", ShadowToast.getTextOfLatestToast());
        assertSame(sent, backend.last("/v1/user/online_course/save"));
    }

    /** A logged-in user's create screen for a personal online course, from my live room's add button. */
    private static Activity personalCourse() {
        // Only a token and a user are set here, and the company comes from any earlier Config
        // state or from the caller.
        Config.setToken("tok");
        Config.setUser(new Gson().fromJson("{\"customer_id\":\"7\",\"nickname\":\"小明\"}", User.class));
        backend.put("/v1/user/live/management", "{\"nickname\":\"小明\"}");
        // My live room is shown from a bare activity, and its add button then starts the personal
        // create screen.
        MyLiveRoomManageActivity.show(Robolectric.buildActivity(Activity.class).setup().get());
        click(next(), R.id.tv_add_course);
        Activity create = next();
        assertEquals(CreateOnlineUserCourseActivity.class, create.getClass());
        return create;
    }

    /** Sends the filled create screen, checks the course type sent, then saves the perfect screen it opens; gives the next screen. */
    private static Activity createThenPerfect(Activity create, Class<?> perfectType, String title, String save, String type) throws Exception {
        // The title and times are filled before the save, so only the type field can vary between
        // callers.
        fill(create, title);
        click(create, R.id.create_course_activity_button);
        waitFor(create::isFinishing);
        // The create request's type and title are checked on the given save path, for example "5"
        // for live or "3" for the personal course.
        assertEquals(type, backend.last(save).params.get("type"));
        assertEquals(title, backend.last(save).params.get("title"));
        Activity perfect = next();
        assertEquals(perfectType, perfect.getClass());
        waitFor(() -> find(perfect, title) != null);
        // The perfect screen's save comes soon after earlier taps, so taps are re-armed first.
        rearmTaps();
        click(perfect, R.id.perfect_course_activity_save_info);
        waitFor(perfect::isFinishing);
        // The perfect save goes to the same save path, this time carrying a course_id.
        assertNotNull(backend.last(save).params.get("course_id"));
        // The screen that the perfect save starts is built and returned, for example the success
        // page.
        return next();
    }

    /** Waits for a list row to be laid out (at the next frames) and gives the tappable view showing the text. */
    private static View shown(Activity activity, String text) {
        waitFor(() -> {
            // Each poll idles the main looper for 50 ms, so that posted frames lay the list rows
            // out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return find(activity, text) != null;
        });
        return find(activity, text);
    }

    /** Types the course name and its times, as the pickers leave them. */
    private static void fill(Activity create, String title) {
        ((TextView) create.findViewById(R.id.create_course_activity_name)).setText(title);
        ((TextView) create.findViewById(R.id.create_course_activity_start_time)).setText("2027-01-10 09:00");
        ((TextView) create.findViewById(R.id.create_course_activity_end_time)).setText("2027-01-10 17:00");
        // Idling applies the typed text to the form before any tap that reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
