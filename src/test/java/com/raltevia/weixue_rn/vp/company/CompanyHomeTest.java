/*
 * Tests of the company home screen and the screens its dashboard opens, built on CompanyAppTest's
 * logged-in admin. Each test registers the replies it needs in backend, enters the home screen,
 * clicks a dashboard layout and opens the started intent with waitForStart and open. It then acts
 * by visible text and checks either the screen's text or the parameters of the last request
 * backend got for a path. Staff-group tests share staffGroups, which reaches the group list, and
 * pickMembers, which needs an open group screen because it waits for that screen's add-members
 * button. Moving between screens is checked through started intents, and each next activity is
 * built by hand.
 */
package com.raltevia.weixue_rn.vp.company;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.practice.PracticeWebViewActivity;
import com.raltevia.weixue_rn.vp.company.exam.ExamManageActivity;
import com.raltevia.weixue_rn.vp.company.exam.detail.ExamDetailActivity;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;
import com.raltevia.weixue_rn.vp.company.organization.group.SelectGroupActivity;
import com.raltevia.weixue_rn.vp.user.mine.recommend.RecommendCourseActivity;
import com.raltevia.weixue_rn.vp.user.mine.recommend.RecommendCourseSortActivity;
import com.raltevia.weixue_rn.vp.user.mine.staff_group.add_group.AddStaffGroupActivity;
import com.raltevia.weixue_rn.vp.user.mine.staff_group.del_member.DeleteMemberActivity;
import com.raltevia.weixue_rn.vp.user.mine.staff_group.list.StaffGroupListActivity;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.common.CityModel;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.vp.company.register.CompanyRegisterActivity;
import com.raltevia.weixue_rn.wxui.WxUploadImageView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The company home and what its dashboard opens. */
public class CompanyHomeTest extends CompanyAppTest {

    @Test
    public void dashboardShowsCompanyAndCounts() {
        CompanyHomeActivity home = enterCompany(0);
        // "12人" comes from INDEX's user_count 12; waiting for it ensures the dashboard reply has
        // been applied before the checks that read text directly.
        waitFor(() -> "12人".equals(text(home, R.id.user_count)));
        assertEquals("学习公司", text(home, R.id.fragment_company_home_page_organization_name));
        // INDEX's group_count 3 shows as "3组", and learning_report.total_num 2 as "学习报告（2份）".
        assertEquals("3组", text(home, R.id.group_count));
        assertEquals("学习报告（2份）", text(home, R.id.learning_report));
        // The trial hint comes from the separate certificate-check reply, so it is waited for on
        // its own.
        waitFor(() -> "您的试用还剩5天到期".equals(text(home, R.id.hint_name)));
    }

    @Test
    public void switchingCompanyReloadsHome() {
        // Company 7 is marked current and company 8 is the one switched to.
        backend.put("/v1/user/info/organizations", "[{\"organization_id\":\"7\",\"organization_name\":\"学习公司\",\"current\":\"Y\"},"
                + "{\"organization_id\":\"8\",\"organization_name\":\"第二公司\",\"current\":\"N\"}]");
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.fragment_company_home_page_company_title);
        tap(home, "第二公司");
        // The list request carries is_admin Y and the current company 7 as it stood before the
        // switch.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("/v1/user/info/organizations")
                && "Y".equals(r.params.get("is_admin")) && "7".equals(r.params.get("organization_id"))));
        // After the switch the same home instance asks for the dashboard again with
        // organization_id 8; no new activity is opened.
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/v2/organization/index/data")
                && "8".equals(r.params.get("organization_id"))));
        waitFor(() -> "第二公司".equals(text(home, R.id.fragment_company_home_page_organization_name)));
    }


    @Test
    public void noticesListOpensDetailAndNoticeWithoutReceiversIsRefused() {
        // total_num 10 and read_num 3 make the row text "共10人，3人已读" that is tapped below.
        backend.put("/v1/organization/notice/list", page("{\"notice_id\":\"31\",\"title\":\"年终通知\",\"created_user_name\":\"王经理\","
                + "\"created_at\":\"2026-12-01\",\"total_num\":\"10\",\"read_num\":\"3\"}"));
        backend.put("/v1/organization/notice/info", "{\"title\":\"年终通知\",\"organization_name\":\"学习公司\",\"total_num\":\"10\","
                + "\"read_num\":\"3\",\"content\":[{\"type\":\"p\",\"value\":\"放假安排\"}],\"attachment\":[],\"comment_list\":[]}");
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.notice_count_layout);
        // The notice list is tapped within home's own view tree, which is why its release button
        // is also clicked on home further down.
        tap(home, "共10人，3人已读");
        SimpleFragmentActivity detail = open(SimpleFragmentActivity.class, waitForStart(home));
        waitFor(() -> find(laidOut(detail), "放假安排") != null);
        // The notice_id of the tapped row, 31, is what the detail request sends.
        assertEquals("31", backend.last("/v1/organization/notice/info").params.get("notice_id"));

        click(home, R.id.ensure_button);
        SimpleFragmentActivity release = open(SimpleFragmentActivity.class, waitForStart(home));
        // Releasing with a title-less, receiver-less notice shows a toast and sends no save
        // request.
        click(release, R.id.release);
        assertEquals("您尚未选择接收人员", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/v1/organization/notice/save"));
    }

    /** A notice with a title, after the album is left without a pick, still asks on back before its content is discarded. */
    @Test
    public void noticeAsksBeforeDiscardingAfterAlbumLeftWithoutPick() {
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.notice_count_layout);
        click(home, R.id.ensure_button);
        SimpleFragmentActivity release = open(SimpleFragmentActivity.class, waitForStart(home));
        ((EditText) release.findViewById(R.id.notice_title)).setText("年终通知");
        // The album grid opens inside the release screen, not as a separate activity.
        click(release, R.id.add_picture);
        assertNotNull(release.findViewById(R.id.gv_albums));
        // The album asks for the storage permission first; the user declines and leaves the album.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The first back only closes the album; the release screen stays open.
        release.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(release.findViewById(R.id.gv_albums));

        // The second back, with the title filled in, brings up a confirm dialog instead of
        // finishing.
        release.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!release.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's message is matched in full inside its window's decor view.
        assertNotNull(findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "通知公告内容不为空，返回则会清空所有内容。确定返回？"));
    }

    @Test
    public void recommendedCoursesShowAndCancel() {
        // duration 5400 seconds ÷ 3600 = 1.5 hours, which shows as "预计时长：1.50h".
        backend.put("/v1/organization/recommend_course/list", "[{\"course_id\":\"41\",\"title\":\"沟通技巧\",\"public_type\":\"6\","
                + "\"duration\":\"5400\",\"status_name\":\"已上架\"}]");
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.recommend_course_count_layout);
        RecommendCourseActivity list = open(RecommendCourseActivity.class, waitForStart(home));
        waitFor(() -> find(laidOut(list), "预计时长：1.50h") != null);
        click(list, R.id.tv_option_cancel);
        sure();
        // The cancel request goes out after the confirm, asynchronously, so it is polled.
        waitFor(() -> backend.last("/v1/organization/recommend_course/cancel") != null);
        assertEquals("41", backend.last("/v1/organization/recommend_course/cancel").params.get("course_id"));
    }

    /** The trial hint opens the capacity upgrade, which shows the current package, prices a larger one and orders it. */
    @Test
    public void capacityUpgradePricesALargerPackageAndOrdersIt() {
        // config maps the staff and capacity choices to their labels; it is appended to both
        // replies below.
        String config = ",\"config\":{\"staff_num\":{\"50\":\"50人\",\"100\":\"100人\"},\"capacity_num\":{\"10\":\"10G\",\"50\":\"50G\"}}}";
        // The first reply is the current package (50 staff, 10G) with pay_amount 0, which leaves
        // the buy button disabled.
        backend.put("/v1/organization/get_organization_cert_change", "{\"location_staff_num\":\"50\",\"location_capacity\":\"10\",\"pay_amount\":\"0\"" + config);
        CompanyHomeActivity home = enterCompany(0);
        // The hint only shows once the certificate-check reply has arrived, so it is waited for
        // before clicking.
        waitFor(() -> home.findViewById(R.id.hint_message_layout).isShown());
        click(home, R.id.hint_message_layout);
        SimpleFragmentActivity upgrade = open(SimpleFragmentActivity.class, waitForStart(home));
        waitFor(() -> "50".equals(text(upgrade, R.id.tv_staff_num)) && "10".equals(text(upgrade, R.id.tv_capacity)));
        assertTrue(!upgrade.findViewById(R.id.buy_capacity).isEnabled());

        // The same path is given a second reply, pay_amount 300 with a tip, for the request sent
        // when a larger capacity is picked.
        backend.put("/v1/organization/get_organization_cert_change", "{\"pay_amount\":\"300\",\"tips_text\":\"扩容到50G\"" + config);
        click(upgrade, R.id.select_capacity);
        // The choices appear in the latest PopupWindow; the label "50G" stands for the key "50"
        // that the request sends.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "50G").performClick();
        waitFor(() -> "扩容到50G".equals(text(upgrade, R.id.tv_detail_info)));
        assertEquals("50", backend.last("/v1/organization/get_organization_cert_change").params.get("capacity"));
        backend.put("/v1/organization/make_cert_order", "{\"order_id\":\"77\"}");
        click(upgrade, R.id.buy_capacity);
        waitFor(() -> backend.last("/v1/organization/make_cert_order") != null);
        // The order request carries the capacity that was picked, not the current 10.
        assertEquals("50", backend.last("/v1/organization/make_cert_order").params.get("capacity"));
    }

    /** A group opens for editing, and the members added to it go out as one id list (object_ids[0], object_ids[1]). */
    @Test
    public void staffGroupOpensForEditingAndGetsMembers() {
        // users holds two empty objects, and the row shows their count as "2人".
        backend.put("/v1/organization/grouping/list", "[{\"grouping_id\":\"51\",\"name\":\"销售组\",\"users\":[{},{}]}]");
        StaffGroupListActivity groups = staffGroups();
        waitFor(() -> find(laidOut(groups), "2人") != null);
        // Tapping the group row opens it for editing, with its name filled in.
        tap(groups, "销售组");
        AddStaffGroupActivity edit = open(AddStaffGroupActivity.class, waitForStart(groups));
        assertEquals("销售组", text(edit, R.id.et_title));
        waitFor(() -> backend.last("/v1/organization/grouping/info") != null); // the screen asks once it has started
        assertEquals("51", backend.last("/v1/organization/grouping/info").params.get("grouping_id"));

        pickMembers(edit, "张三", "李四");
        waitFor(() -> backend.last("/v1/organization/grouping/action") != null);
        assertEquals("51", backend.last("/v1/organization/grouping/action").params.get("grouping_id"));
        // The picked members go out as indexed parameters; 张三 and 李四 are customer ids 3331 and
        // 3332 in pickMembers' contact reply.
        assertEquals("3331", backend.last("/v1/organization/grouping/action").params.get("object_ids[0]"));
        assertEquals("3332", backend.last("/v1/organization/grouping/action").params.get("object_ids[1]"));
    }

    /** A new group gets the members picked for it, which turns the create button on, and is saved with them. */
    @Test
    public void newStaffGroupIsCreatedWithPickedMembers() {
        // With an empty group list the create button, wx_button, is shown.
        backend.put("/v1/organization/grouping/list", "[]");
        StaffGroupListActivity groups = staffGroups();
        waitFor(() -> groups.findViewById(R.id.wx_button).isShown());
        click(groups, R.id.wx_button);
        AddStaffGroupActivity add = open(AddStaffGroupActivity.class, waitForStart(groups));
        ((EditText) add.findViewById(R.id.et_title)).setText("客服组");
        // A title alone does not enable the create button; at least one member is needed.
        assertTrue(!add.findViewById(R.id.ensure_button).isEnabled());
        pickMembers(add, "张三");
        waitFor(() -> add.findViewById(R.id.ensure_button).isEnabled());
        assertEquals("（1人）", text(add, R.id.tv_staff_count));
        click(add, R.id.ensure_button);
        waitFor(() -> backend.last("/v1/organization/grouping/save") != null);
        assertEquals("客服组", backend.last("/v1/organization/grouping/save").params.get("name"));
        // Members are sent in nested form, users[i][customer_id].
        assertEquals("3331", backend.last("/v1/organization/grouping/save").params.get("users[0][customer_id]"));
    }

    /** The member delete page of a new group, closed with nobody ticked, hands back the members without its letter rows. */
    @Test
    public void newStaffGroupKeepsItsMembersWhenNoneIsDeleted() {
        backend.put("/v1/organization/grouping/list", "[]");
        StaffGroupListActivity groups = staffGroups();
        waitFor(() -> groups.findViewById(R.id.wx_button).isShown());
        click(groups, R.id.wx_button);
        AddStaffGroupActivity add = open(AddStaffGroupActivity.class, waitForStart(groups));
        // Two members are picked so that the count "（2人）" can be checked again after the delete
        // page closes.
        pickMembers(add, "张三", "李四");
        waitFor(() -> "（2人）".equals(text(add, R.id.tv_staff_count)));
        click(add, R.id.tv_member_delete);
        DeleteMemberActivity delete = open(DeleteMemberActivity.class, waitForStart(add));
        // The bottom button is pressed with nobody ticked, and the page finishes.
        click(delete, R.id.bottom_button);
        waitFor(delete::isFinishing);
        // The count stays at two, so the letter rows were not counted as members.
        assertEquals("（2人）", text(add, R.id.tv_staff_count));
    }

    /** The staff groups list, opened from the dashboard by an admin who may edit the organisation. */
    private static StaffGroupListActivity staffGroups() {
        // is_edit_org 1 is the admin info under which the dashboard's group layout opens the staff
        // groups list.
        backend.put("/v1/organization/admin_group/admin_info", "{\"admin\":{\"is_edit_org\":\"1\"}}");
        CompanyHomeActivity home = enterCompany(0);
        // The click waits for the admin-info request so that it lands after the screen has asked
        // for those rights.
        waitFor(() -> backend.last("/v1/organization/admin_group/admin_info") != null);
        click(home, R.id.group_count_layout);
        return open(StaffGroupListActivity.class, waitForStart(home));
    }

    /** Taps 添加成员 on a group, ticks the named contacts in the picker and confirms. */
    private static void pickMembers(AddStaffGroupActivity group, String... names) {
        // The reply holds the two contacts the names refer to: 张三 is 3331 and 李四 is 3332.
        backend.put("/v1/order/list_order_contacts", "[{\"contact_id\":\"3331\",\"customer_id\":\"3331\",\"fullname\":\"张三\",\"active\":\"Y\"},"
                + "{\"contact_id\":\"3332\",\"customer_id\":\"3332\",\"fullname\":\"李四\",\"active\":\"Y\"}]");
        backend.put("/v2/organization/data_auth/get", "{\"auth_check\":\"2\"}");
        // This waits for the group screen to show its add-members button before clicking it.
        waitFor(() -> group.findViewById(R.id.tv_member_add).isShown());
        click(group, R.id.tv_member_add);
        SelectGroupActivity picker = open(SelectGroupActivity.class, waitForStart(group));
        for (String name : names) {
            // Each name is tapped once in the picker.
            tap(picker, name);
        }
        // The bottom button confirms the picks and hands them back to the group screen.
        click(picker, R.id.bottom_button);
    }

    @Test
    public void practiceSummaryRowOpensThePractice() {
        // Only the title is needed to find the row; the question, answer and wait_score counts are
        // filled in as the row would carry them.
        backend.put("/v2/organization/practice/list", page("{\"practice_id\":\"81\",\"title\":\"练习模块一\",\"question\":\"2\",\"answer\":\"5\",\"wait_score\":\"1\"}"));
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.practice_count_layout);
        SimpleFragmentActivity practice = open(SimpleFragmentActivity.class, waitForStart(home));
        tap(practice, "练习模块一");
        Intent detail = waitForStart(practice);
        assertEquals(PracticeWebViewActivity.class.getName(), detail.getComponent().getClassName());
        // The practice opens as a web page whose WEB_URL carries the row's practice_id, 81.
        assertTrue(detail.getStringExtra("WEB_URL").contains("practice_id=81"));
    }

    @Test
    public void practiceWaitingForScoreOpensScoring() {
        // nickname 小红 shows on the row as "回答者：小红".
        backend.put("/v2/organization/practice/answer_list", page("{\"response_id\":\"61\",\"content\":\"我的答案\",\"nickname\":\"小红\"}"));
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.practice_score_layout);
        SimpleFragmentActivity practice = open(SimpleFragmentActivity.class, waitForStart(home));
        tap(practice, "回答者：小红");
        // This list asks for answers with score_status 0.
        assertEquals("0", backend.last("/v2/organization/practice/answer_list").params.get("score_status"));
        assertEquals(BaseX5WebViewActivity.class.getName(), waitForStart(practice).getComponent().getClassName());
    }

    @Test
    public void examDetailIsDeleted() {
        // The same JSON serves as the list row and the detail reply.
        String exam = "{\"exam_id\":\"71\",\"title\":\"安全考试\",\"course_title\":\"安全课\",\"exams_time\":\"2026-12-20\","
                + "\"total_score\":\"100\",\"pass_score\":\"60\",\"duration\":\"30\",\"papers\":[]}";
        backend.put("/v1/organization/exams/list", page(exam));
        backend.put("/v1/organization/exams/info", exam);
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.exams_count_layout);
        ExamManageActivity exams = open(ExamManageActivity.class, waitForStart(home));
        tap(exams, "安全考试");
        ExamDetailActivity detail = open(ExamDetailActivity.class, waitForStart(exams));
        // pass_score 60 shows as "60分", which marks the detail as loaded.
        waitFor(() -> find(laidOut(detail), "60分") != null);
        click(detail, R.id.btn_delete);
        sure();
        // A confirmed delete finishes the detail screen; the request then carries exam_id 71.
        waitFor(detail::isFinishing);
        assertEquals("71", backend.last("/v1/organization/exams/delete").params.get("exam_id"));
    }

    /** Enter on a hardware keyboard searches the exam list, as the keyboard's search key does. */
    @Test
    public void examSearchRunsOnEnter() {
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.exams_count_layout);
        ExamManageActivity exams = open(ExamManageActivity.class, waitForStart(home));
        EditText search = exams.findViewById(R.id.edit_search);
        search.setText("安全");
        // Only ACTION_DOWN is sent, so the search has to start on key down.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The keyword in the list request is the text typed before Enter.
        waitFor(() -> backend.last("/v1/organization/exams/list") != null
                && "安全".equals(backend.last("/v1/organization/exams/list").params.get("keyword")));
    }

    /** Company side: the screen a login without company opens; the album's logo is cropped and uploaded. */
    @Test
    public void companyRegistrationUploadsLogoAndEntersTheNewCompany() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One picture of three bytes is put into MediaStore so the album has something to pick.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "logo.jpg");
        try (OutputStream out = app.getContentResolver().openOutputStream(
                app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row))) {
            out.write(new byte[]{1, 2, 3});
        }
        // The read permission is granted up front so the album lists the picture without asking.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        backend.put("/v1/common/tag_list", "{\"tags\":[{\"tag_id\":\"3\",\"name\":\"教育\"}]}");
        // The screen is opened with no intent, the way a login without a company opens it.
        CompanyRegisterActivity register = open(CompanyRegisterActivity.class, null);
        ((EditText) register.findViewById(R.id.company_register_activity_name)).setText("丙公司");
        Gson gson = new Gson();
        // The city is chosen by posting the same event the city picker posts, with province 广东,
        // city 深圳 and no third level.
        EventWrapper.post(Event.create(R.id.event_album_choose_city).putParam(CityModel.class, new CityModel(
                gson.fromJson("{\"region_id\":\"1\",\"region_name\":\"广东\"}", HttpCity.class),
                gson.fromJson("{\"region_id\":\"2\",\"region_name\":\"深圳\"}", HttpCity.class), null)));
        ((EditText) register.findViewById(R.id.company_register_activity_detailaddress)).setText("科技园1号");
        ((EditText) register.findViewById(R.id.company_register_activity_fullName)).setText("王总");

        click(register, R.id.company_register_activity_no_pic);
        GridView grid = register.findViewById(R.id.gv_albums);
        // The grid is ready once it lists its two entries; the test then picks position 1.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 0);
        // 300 ms on the main looper lets the pick start the crop screen for a result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent crop = shadowOf(register).getNextStartedActivityForResult().intent;
        // UCropActivity is actually run on the picked picture, and its result is fed back to the
        // register screen as the result of the crop request.
        UCropActivity cropper = open(UCropActivity.class, crop);
        shadowOf(register).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Saving while the logo is still uploading is refused with a toast.
        click(register, R.id.company_register_activity_save);
        assertEquals("图片正在上传中，请耐心等待", ShadowToast.getTextOfLatestToast());

        // The industry tag 教育 is chosen from the tag list reply and confirmed with the bottom
        // button.
        click(register, R.id.company_register_activity_select);
        tap(register, "教育");
        click(register, R.id.bottom_button);
        // The register reply is registered only now, just before the save that should succeed.
        backend.put("/v1/user/info/register_organization", "{\"organization_id\":\"12\"}");
        WxUploadImageView logoView = register.findViewById(R.id.up_load_image_view);
        // The second save waits until the upload has finished.
        waitFor(() -> !logoView.isUpLoading());
        click(register, R.id.company_register_activity_save);
        waitFor(() -> backend.last("/v1/user/info/register_organization") != null);
        String logo = backend.last("/v1/user/info/register_organization").params.get("logo");
        // The logo parameter is a URL whose bytes must equal the cropped output file, which proves
        // the cropped image was uploaded.
        try (InputStream in = new URL(logo).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(UCrop.getOutput(crop).getPath()).toPath()), in.readAllBytes());
        }
        // After registering, the app enters the company home and Config holds the new company, 12,
        // named 丙公司.
        waitForStart(CompanyHomeActivity.class);
        assertEquals("12", Config.getCompany().getOrganization_id());
        assertEquals("丙公司", Config.getCompany().getOrganization_name());
    }

    /** Back from the sort screen, the list's sort menu opens it again. */
    @Test
    public void recommendedCoursesSortOpensAgainAfterReturning() {
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.recommend_course_count_layout);
        // An ActivityController is used so the list's lifecycle can be driven by hand below.
        ActivityController<RecommendCourseActivity> list = Robolectric.buildActivity(RecommendCourseActivity.class, waitForStart(home)).setup();
        tap(list.get(), "排序");
        assertEquals(RecommendCourseSortActivity.class.getName(), waitForStart(list.get()).getComponent().getClassName());
        list.pause().stop();
        // Stopping and then restarting the list stands for leaving it for the sort screen and
        // coming back.
        list.restart().resume();
        // The sort menu still opens the sort screen after the list resumes.
        tap(list.get(), "排序");
        assertEquals(RecommendCourseSortActivity.class.getName(), waitForStart(list.get()).getComponent().getClassName());
    }
}
