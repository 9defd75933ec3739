/*
 * Drives the enterprise screens, learning-card purchase, QR sign-in and order payment through
 * their real activities and fragments under Robolectric, with a canned backend answering each
 * request path. Every test runs after a login that fills the backend's request log, so `start`
 * marks where this test's own requests begin and `sent` only looks past it. Most tests open
 * `EnterpriseActivity` through `entHome`, tap a tile, wait with `top` or `text` for the next
 * screen or a shown value, then check the parameters the screen sent. The static helpers `tile`,
 * `top`, `clickRow`, `text` and `idle` are package-visible so other tests can drive the same
 * screens.
 */
package com.raltevia.weixue.activities.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.ChooseBookActivity;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.schm.SchMEntDataActivity;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.definedview.TrendView;
import com.raltevia.weixue.entity.EntHomeGVItem;
import com.raltevia.weixue.fragment.enterprise.AnnouncementAddFragment;
import com.raltevia.weixue.fragment.enterprise.AnnouncementDetailFragment;
import com.raltevia.weixue.fragment.enterprise.AnnouncementReadFragment;
import com.raltevia.weixue.fragment.enterprise.CreateGroupFragment;
import com.raltevia.weixue.fragment.enterprise.EmployeeEditFragment;
import com.raltevia.weixue.fragment.enterprise.EmployeeViewerFragment;
import com.raltevia.weixue.fragment.enterprise.EntHomeSettingFragment;
import com.raltevia.weixue.fragment.enterprise.GroupListFragment;
import com.raltevia.weixue.fragment.enterprise.LearningCardDetailFragment;
import com.raltevia.weixue.fragment.enterprise.SettingDealPasswordFragment;
import com.raltevia.weixue.fragment.enterprise.TrainingAddFragment;
import com.raltevia.weixue.fragment.enterprise.TrainingDetailFragment;
import com.raltevia.weixue.fragment.pay.CreateCardOrderFragment;
import com.raltevia.weixue.fragment.pay.PayOrderFragment;
import com.raltevia.weixue.menu.MenuFragmentFactory;
import com.raltevia.weixue.menu.MenuView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/**
 * The old half's enterprise screens (hosted by EnterpriseActivity), learning cards,
 * QR sign-in, orders and pay. Nothing in the build opens EnterpriseActivity on its home page
 * (every starter passes a destination), so the home tests open it as those starters do, without one.
 */
public class EnterpriseTest extends AppTest {

    /**
     * Home payload for an admin whose deal password is not yet set;
     * `homeShowsAdminTilesAndSettingsSetDealPassword` relies on `trade_pass` false for the "set"
     * wording of the settings entry.
     */
    private static final String ADMIN_HOME = "{\"is_admin\":true,\"trade_pass\":false,\"nick_name\":\"小明\"}";

    /**
     * Runs before each test: signs in through the login screen so the screens below act as a
     * logged-in user.
     */
    @Before
    public void login() {
        // Login answer the sign-in button's request receives; it must be registered before the
        // click.
        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"reg_stept\":0}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EdittextWithNum) login.findViewById(R.id.email)).setText("ming@example.com");
        ((EdittextWithNum) login.findViewById(R.id.password)).setText("secret");
        // Called before the click; `rearmTaps` comes from `AppTest`, and the click needs it to get
        // through.
        rearmTaps(login);
        login.findViewById(R.id.sign_in_button).performClick();
        // The intent login starts is kept in `home`, which `myOrdersPayIsUnpaid` reuses to open
        // `HomeActivity` as login would.
        home = waitForStart(login);
        // Taken after login, so the login request sits below this index and `sent` never returns
        // it.
        start = backend.requests().size();
    }

    /**
     * Set by `login`; only `myOrdersPayIsUnpaid` reads it.
     */
    private Intent home;

    /**
     * Index of the first request this test made; requests before it belong to login or earlier
     * tests.
     */
    private int start;

    /** The last request to the path this test sent (the stand-in keeps the whole class's requests). */
    private backend.StubBackend.Request sent(String path) {
        // Walks from the newest request down to `start`, so when a path was hit several times the
        // latest one wins; null means this test never sent to the path.
        java.util.List<backend.StubBackend.Request> requests = backend.requests();
        for (int i = requests.size() - 1; i >= start; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /**
     * Admin home shows 13 titled tiles; setting a deal password posts both digits and enterprise
     * id and relabels the entry.
     */
    @Test
    public void homeShowsAdminTilesAndSettingsSetDealPassword() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        // "7" comes from the `ent_id` extra that `entHome` puts on the intent.
        assertEquals("7", sent("/msi/ent_home.php").params.get("ent_id"));
        // 13 non-blank titles; the member test below shows only 9, so the extra tiles depend on
        // `is_admin`.
        assertEquals(13, tiles(ent).size());

        // The settings button is found by its tag, which holds its drawable resource id.
        ent.findViewById(android.R.id.content).findViewWithTag(R.drawable.top_white_setting).performClick();
        EntHomeSettingFragment settings = top(ent, EntHomeSettingFragment.class);
        TextView password = settings.getView().findViewById(R.id.ent_home_setting_password_tv);
        assertEquals("设置交易密码", password.getText().toString());
        password.performClick();
        SettingDealPasswordFragment set = top(ent, SettingDealPasswordFragment.class);
        ((EditText) set.getView().findViewById(R.id.ent_setting_deal_password_first_et)).setText("123456");
        ((EditText) set.getView().findViewById(R.id.ent_setting_deal_password_second_et)).setText("123456");
        set.getView().findViewById(R.id.ent_setting_deal_password_sure_btn).performClick();
        // The label flips from "set" to "reset" only after the save request is answered, so the
        // test waits instead of asserting at once.
        waitFor(() -> "重置交易密码".equals(password.getText().toString()));
        assertEquals("123456", sent("/msi/add_ent_tradepass.php").params.get("trade_pass"));
        assertEquals("7", sent("/msi/add_ent_tradepass.php").params.get("ent_id"));
    }

    /**
     * With `is_admin` false the grid keeps exactly these nine titles in this order, and settings
     * hides the deal-password entry.
     */
    @Test
    public void memberSeesNoAdminTilesNorDealPasswordEntry() {
        EnterpriseActivity ent = entHome("{\"is_admin\":false}");
        assertEquals(java.util.Arrays.asList("消息", "通讯录", "笔记", "内训", "知识地图", "数据", "公告", "通知", "活动"), tiles(ent));
        ent.findViewById(android.R.id.content).findViewWithTag(R.drawable.top_white_setting).performClick();
        EntHomeSettingFragment settings = top(ent, EntHomeSettingFragment.class);
        assertEquals(View.GONE, settings.getView().findViewById(R.id.ent_home_setting_password_tv).getVisibility());
    }

    /**
     * Local checks run before any request: a non-digit password, then two differing ones, each
     * raises its own toast.
     */
    @Test
    public void dealPasswordMustBeSixSameDigits() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        ent.findViewById(android.R.id.content).findViewWithTag(R.drawable.top_white_setting).performClick();
        top(ent, EntHomeSettingFragment.class).getView().findViewById(R.id.ent_home_setting_password_tv).performClick();
        View set = top(ent, SettingDealPasswordFragment.class).getView();
        ((EditText) set.findViewById(R.id.ent_setting_deal_password_first_et)).setText("12345a");
        ((EditText) set.findViewById(R.id.ent_setting_deal_password_second_et)).setText("12345a");
        set.findViewById(R.id.ent_setting_deal_password_sure_btn).performClick();
        // "12345a" has six characters but one is a letter, so it fails the digits rule even though
        // both fields match.
        assertEquals("交易密码为6位数字", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.ent_setting_deal_password_first_et)).setText("123456");
        ((EditText) set.findViewById(R.id.ent_setting_deal_password_second_et)).setText("654321");
        set.findViewById(R.id.ent_setting_deal_password_sure_btn).performClick();
        // "123456" and "654321" are both six digits, so only the mismatch check fires here.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt may reach the backend.
        assertNull(sent("/msi/add_ent_tradepass.php"));
    }

    /**
     * The announcement tile lists notices, a row opens the detail with read counts, and the count
     * opens the read/unread users.
     */
    @Test
    public void announcementsListReadAndAdd() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/list_ent_notice.php", "{\"notice\":[{\"notice_id\":\"31\",\"title\":\"放假通知\",\"author\":\"行政\",\"readed\":false}],\"total_page\":1}");
        backend.put("/msi/view_ent_notice_read_user.php", "{\"readUserList\":[],\"unreadUserList\":[]}");
        backend.put("/msi/view_ent_notice.php", "{\"title\":\"放假通知\",\"content\":\"周五放假\",\"read_num\":12,\"unread_num\":3}");
        tile(ent, "公告");
        waitFor(() -> sent("/msi/list_ent_notice.php") != null && text(ent, "放假通知") != null);
        // Checks any list request since `start`, not only the last one, for `read` equal to "0".
        assertTrue(backend.requests().stream().skip(start).anyMatch(r -> r.path.equals("/msi/list_ent_notice.php") && "0".equals(r.params.get("read"))));

        clickRow(ent, "放假通知");
        AnnouncementDetailFragment detail = top(ent, AnnouncementDetailFragment.class);
        TextView count = detail.getView().findViewById(R.id.read_count);
        // "12人已读,3未读" is built from `read_num` 12 and `unread_num` 3 of the detail answer.
        waitFor(() -> "12人已读,3未读".equals(count.getText().toString()));
        // "31" is the `notice_id` of the tapped row in the list answer, passed on to the detail
        // screen.
        assertEquals("31", sent("/msi/view_ent_notice.php").params.get("notice_id"));
        count.performClick();
        top(ent, AnnouncementReadFragment.class);
        waitFor(() -> sent("/msi/view_ent_notice_read_user.php") != null);
        assertEquals("31", sent("/msi/view_ent_notice_read_user.php").params.get("notice_id"));
    }

    /**
     * Title and body typed in the add screen go out as `title` and `content`; success is seen as a
     * toast.
     */
    @Test
    public void adminPublishesAnnouncement() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/list_ent_notice.php", "{\"notice\":[],\"total_page\":0}");
        tile(ent, "公告");
        // `Fragment.class` matches whatever is on top, here the notice list, whose add button is
        // found by tag.
        top(ent, Fragment.class).getView().findViewWithTag(R.drawable.nav_btn_add).performClick();
        AnnouncementAddFragment add = top(ent, AnnouncementAddFragment.class);
        ((EditText) add.getView().findViewById(R.id.announce_title)).setText("放假通知");
        ((EditText) add.getView().findViewById(R.id.announce_text)).setText("周五放假");
        // Registered just before publishing; the answer "true" is what the screen takes as
        // success.
        backend.put("/msi/save_ent_notice.php", "true");
        text(add.getView(), "发布").performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("放假通知", sent("/msi/save_ent_notice.php").params.get("title"));
        assertEquals("周五放假", sent("/msi/save_ent_notice.php").params.get("content"));
    }

    /**
     * Contacts opens an employee by row, and the admin's edit posts the changed position with the
     * employee id.
     */
    @Test
    public void contactsOpenEmployeeThenAdminEditsIt() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/select_ent_user.php", "[{\"user_id\":\"21\",\"name\":\"张三\",\"name_pin\":\"zhangsan\"}]");
        tile(ent, "通讯录");
        waitFor(() -> text(ent, "张三") != null);
        backend.put("/msi/view_ent_user.php", "{\"user_id\":\"21\",\"name\":\"张三\",\"employee_number\":\"A1\",\"phone\":\"13800000000\","
                + "\"position\":\"工程师\",\"dept_name\":\"研发部\",\"active\":true}");
        clickRow(ent, "张三");
        EmployeeViewerFragment viewer = top(ent, EmployeeViewerFragment.class);
        // Waits for both the request and the phone number from the answer, so the view has bound
        // the data.
        waitFor(() -> sent("/msi/view_ent_user.php") != null && text(viewer.getView(), "13800000000") != null);
        assertEquals("21", sent("/msi/view_ent_user.php").params.get("user_id"));

        text(viewer.getView(), "编辑").performClick();
        EmployeeEditFragment edit = top(ent, EmployeeEditFragment.class);
        waitFor(() -> text(edit.getView(), "工程师") != null);
        ((TextView) text(edit.getView(), "工程师")).setText("经理");
        backend.put("/msi/save_ent_user.php", "true");
        text(edit.getView(), "完成").performClick();
        waitFor(() -> sent("/msi/save_ent_user.php") != null);
        assertEquals("21", sent("/msi/save_ent_user.php").params.get("user_id"));
        assertEquals("经理", sent("/msi/save_ent_user.php").params.get("position"));
    }

    /**
     * Group creation with only two employees picked is refused locally and no create request goes
     * out.
     */
    @Test
    public void groupsListAndCreateNeedsThreeMembers() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/select_ent_user.php", "[{\"user_id\":\"21\",\"name\":\"张三\"},{\"user_id\":\"22\",\"name\":\"李四\"}]");
        backend.put("/msi/list_my_ent_club.php", "[{\"club_id\":5,\"name\":\"读书小组\"}]");
        tile(ent, "通讯录");
        waitFor(() -> text(ent, "张三") != null);
        ent.findViewById(R.id.ent_group).performClick();
        GroupListFragment groups = top(ent, GroupListFragment.class);
        waitFor(() -> text(groups.getView(), "读书小组") != null);

        groups.getView().findViewWithTag(R.drawable.nav_btn_add).performClick();
        CreateGroupFragment create = top(ent, CreateGroupFragment.class);
        waitFor(() -> text(create.getView(), "李四") != null);
        ((EditText) create.getView().findViewById(R.id.ent_group_name)).setText("新群");
        clickRow(create.getView(), "张三");
        clickRow(create.getView(), "李四");
        // The button label carries the picked count, so with 张三 and 李四 chosen it reads "确定(2)".
        text(create.getView(), "确定(2)").performClick();
        // Two is below the required three, so the toast appears and `/msi/create_club.php` is
        // never called.
        assertEquals("请选择至少三个员工", ShadowToast.getTextOfLatestToast());
        assertNull(sent("/msi/create_club.php"));
    }

    /**
     * Switching the contacts screen to its department tab loads departments for enterprise "7".
     */
    @Test
    public void departmentsTabLoadsDepartments() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/select_ent_user.php", "[{\"user_id\":\"21\",\"name\":\"张三\",\"dept_id\":\"3\"}]");
        backend.put("/msi/select_ent_dept.php", "[{\"dept_id\":\"3\",\"name\":\"研发部\",\"parent_id\":\"0\"}]");
        tile(ent, "通讯录");
        ent.findViewById(R.id.ent_department_radio_btn).performClick();
        waitFor(() -> text(ent, "研发部") != null);
        assertEquals("7", sent("/msi/select_ent_dept.php").params.get("ent_id"));
    }

    /**
     * Opens a required training's detail, goes back, then publishes a new training with a people
     * limit.
     */
    @Test
    public void trainingListDetailAndAdd() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        // Every training list answers empty first; the required-list answer is then replaced with
        // one plan.
        noTrainings();
        backend.put("/msi/my_must_ent_study_plan.php", "{\"plan\":[{\"plan_id\":\"41\",\"title\":\"安全培训\",\"speaker\":\"王老师\"}],\"total_page\":1}");
        backend.put("/msi/view_ent_study_plan.php", "{\"title\":\"安全培训\",\"speaker\":\"王老师\",\"address\":\"三楼\",\"user\":[],\"user_num\":0}");
        tile(ent, "内训");
        waitFor(() -> text(ent, "安全培训") != null);
        clickRow(ent, "安全培训");
        TrainingDetailFragment detail = top(ent, TrainingDetailFragment.class);
        waitFor(() -> text(detail.getView(), "三楼") != null);
        assertEquals("41", sent("/msi/view_ent_study_plan.php").params.get("plan_id"));

        // Pops the detail so the training list is on top again and its add button can be found.
        ent.getSupportFragmentManager().popBackStackImmediate();
        top(ent, Fragment.class).getView().findViewWithTag(R.drawable.nav_btn_add).performClick();
        View add = top(ent, TrainingAddFragment.class).getView();
        ((TextView) add.findViewById(R.id.training_title)).setText("消防演练");
        ((TextView) add.findViewById(R.id.training_teacher)).setText("王老师");
        ((TextView) add.findViewById(R.id.training_start_time)).setText("2026-12-20 09:00");
        ((TextView) add.findViewById(R.id.training_end_time)).setText("2026-12-20 11:00");
        ((TextView) add.findViewById(R.id.training_address)).setText("三楼");
        ((TextView) add.findViewById(R.id.training_content)).setText("全员参加");
        // Clicking this button before filling `training_people_count` appears to select the mode
        // the request reports as `join_type` "2" with `max_number` "30".
        add.findViewById(R.id.training_publish_btn).performClick();
        ((TextView) add.findViewById(R.id.training_people_count)).setText("30");
        backend.put("/msi/add_ent_study_plan.php", "true");
        text(add, "发布").performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("消防演练", sent("/msi/add_ent_study_plan.php").params.get("title"));
        assertEquals("2", sent("/msi/add_ent_study_plan.php").params.get("join_type"));
        assertEquals("30", sent("/msi/add_ent_study_plan.php").params.get("max_number"));
    }

    /**
     * In assign mode, publishing without any attendee is refused by a toast and sends nothing.
     */
    @Test
    public void assignedTrainingNeedsAnAttendee() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        noTrainings();
        tile(ent, "内训");
        top(ent, Fragment.class).getView().findViewWithTag(R.drawable.nav_btn_add).performClick();
        View add = top(ent, TrainingAddFragment.class).getView();
        // Fills all six required fields with "x" so only the attendee rule can fail.
        for (int id : new int[] {R.id.training_title, R.id.training_teacher, R.id.training_start_time, R.id.training_end_time,
                R.id.training_address, R.id.training_content}) {
            ((TextView) add.findViewById(id)).setText("x");
        }
        add.findViewById(R.id.training_assign_btn).performClick();
        text(add, "发布").performClick();
        assertEquals("请至少指派一个参会人", ShadowToast.getTextOfLatestToast());
        assertNull(sent("/msi/add_ent_study_plan.php"));
    }

    /**
     * Registers empty answers for the three training-list paths, so whichever list the training
     * screen loads gets an empty page.
     */
    private static void noTrainings() {
        for (String list : new String[] {"my_must_ent_study_plan", "public_ent_study_plan", "my_add_ent_study_plan"}) {
            backend.put("/msi/" + list + ".php", "{\"plan\":[],\"total_page\":0}");
        }
    }

    /**
     * The knowledge map makes one tab per department and loads tags; the department request
     * carries enterprise "7".
     */
    @Test
    public void knowledgeMapShowsDepartmentTabsAndTheirTags() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/ent_map_dept.php", "{\"dept\":[{\"dept_id\":\"3\",\"dept_name\":\"研发部\"},{\"dept_id\":\"4\",\"dept_name\":\"市场部\"}]}");
        backend.put("/msi/ent_map_tags.php", "{\"tag\":[{\"tag_id\":\"8\",\"tag_name\":\"安卓\",\"article_num\":\"2\"}],\"top_tag\":[]}");
        tile(ent, "知识地图");
        // "市场部" is the second department, so seeing it shows more than the first tab was built.
        waitFor(() -> text(ent, "市场部") != null && sent("/msi/ent_map_tags.php") != null);
        assertEquals("7", sent("/msi/ent_map_dept.php").params.get("ent_id"));
    }

    /**
     * The data tile opens a chart of monthly values; each month's dot must sit on the dashed line
     * of its value.
     */
    @Test
    public void dataTileChartsEachMonthOnTheLineOfItsValue() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/list_ent_stat_activity.php", "{\"user_num\":12,\"activity\":[{\"month\":\"2026-07\",\"value\":\"10\"},{\"month\":\"2026-08\",\"value\":\"20\"},"
                + "{\"month\":\"2026-09\",\"value\":\"30\"},{\"month\":\"2026-10\",\"value\":\"20\"},{\"month\":\"2026-11\",\"value\":\"10\"},{\"month\":\"2026-12\",\"value\":\"20\"}]}");
        tile(ent, "数据");
        // The tile starts a separate activity; its started intent is opened to drive the chart.
        SchMEntDataActivity data = open(SchMEntDataActivity.class, waitForStart(ent));
        // `user_num` 12 showing means the stats answer has been applied before drawing.
        waitFor(() -> "12".equals(((TextView) data.findViewById(R.id.ent_user_num_tv)).getText().toString()));
        // the axis reads 40, 30, 20, 10 down its dashed lines, each label drawn 5 px under its line
        java.util.Map<String, Float> labels = new java.util.HashMap<>();
        java.util.List<Float> dots = new java.util.ArrayList<>();
        // Canvas records instead of painting: each label's y, moved up 5 px to the line it labels,
        // and each dot's y.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Keyed by trimmed text, so "10" maps to the y of the 10 line; a later draw of the
                // same text overwrites it.
                labels.put(text.trim(), y - 5);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(cy);
            }
        };
        // Draws twenty times and clears dots before each, so the assertions only see the dots of
        // the last draw.
        for (int frame = 0; frame < 20; frame++) {
            dots.clear();
            data.findViewById(R.id.vitality_tv).draw(canvas);
        }
        // Month 1 has value 10 and month 3 has value 30, so dots 0 and 2 must lie within 0.5 px of
        // the "10" and "30" lines.
        assertEquals(labels.get("10"), dots.get(0), 0.5f);
        assertEquals(labels.get("30"), dots.get(2), 0.5f);
    }

    /** Two quiet months (a new enterprise) put the axis in quarter steps, and its labels read them. */
    @Test
    public void dataTileOfQuietMonthsLabelsItsAxisInQuarters() {
        // Both months are 0, so the chart has no positive value to scale by and falls back to a 0
        // to 1 axis.
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/list_ent_stat_activity.php", "{\"user_num\":12,\"activity\":[{\"month\":\"2026-11\",\"value\":\"0\"},{\"month\":\"2026-12\",\"value\":\"0\"}]}");
        tile(ent, "数据");
        SchMEntDataActivity data = open(SchMEntDataActivity.class, waitForStart(ent));
        waitFor(() -> "12".equals(((TextView) data.findViewById(R.id.ent_user_num_tv)).getText().toString()));
        // Here labels are kept in drawing order, not by value, so the first four drawn texts are
        // the axis labels from top to bottom.
        java.util.List<String> labels = new java.util.ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text.trim());
            }
        };
        // One draw is enough; only label text is checked, not positions.
        data.findViewById(R.id.vitality_tv).draw(canvas);
        // Quarter steps from the top: 1, 0.75, 0.5 and 0.25.
        assertEquals(java.util.Arrays.asList("1", "0.75", "0.5", "0.25"), labels.subList(0, 4));
    }

    /**
     * The study-plan tile asks for page "1", and tapping a plan loads its detail by `plan_id`.
     */
    @Test
    public void studyPlanListOpensPlanDetails() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/list_ent_learn_plan.php", "{\"plan\":[{\"plan_id\":\"51\",\"lesson_name\":\"管理课\",\"lesson_type\":\"1\"}],\"total_page\":\"1\"}");
        backend.put("/msi/view_ent_learn_plan.php", "{\"plan_id\":\"51\",\"lesson_name\":\"管理课\",\"serv_name\":\"培训机构\",\"lesson_type\":\"1\",\"apply_num\":\"1\",\"student\":[]}");
        tile(ent, "学习计划");
        waitFor(() -> text(ent, "管理课") != null);
        assertEquals("1", sent("/msi/list_ent_learn_plan.php").params.get("page_num"));
        clickRow(ent, "管理课");
        waitFor(() -> text(ent, "培训机构") != null);
        assertEquals("51", sent("/msi/view_ent_learn_plan.php").params.get("plan_id"));
    }

    /**
     * Learning cards list per service; a row opens both purchase and spending lists for that
     * service id.
     */
    @Test
    public void learningCardsListThenPurchasesAndSpending() {
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/list_ent_card_home.php", "{\"list\":[{\"serv_id\":\"61\",\"serv_name\":\"机构卡\",\"last_num\":3}],\"total_page\":1}");
        backend.put("/msi/list_ent_buy_card.php", "{\"card\":[],\"total_page\":0}");
        backend.put("/msi/list_ent_use_card.php", "{\"list\":[],\"total_page\":0}");
        tile(ent, "学习卡");
        // "当前可用3张" is built from `last_num` 3 of the listed service.
        waitFor(() -> text(ent, "当前可用3张") != null);
        clickRow(ent, "机构卡");
        top(ent, LearningCardDetailFragment.class);
        waitFor(() -> sent("/msi/list_ent_buy_card.php") != null && sent("/msi/list_ent_use_card.php") != null);
        assertEquals("61", sent("/msi/list_ent_buy_card.php").params.get("serv_id"));
        assertEquals("61", sent("/msi/list_ent_use_card.php").params.get("serv_id"));
    }

    /**
     * Buying from the card mall creates an order and then tries to pay it; the test ends on the
     * failed-payment toast.
     */
    @Test
    public void cardMallBuyOpensOrderThenPayIsUnpaid() {
        backend.put("/msi/list_learn_card.php", "{\"card\":[{\"card_id\":71,\"card_name\":\"十次卡\",\"card_num\":10,\"price\":\"10000\",\"valid_time\":\"365\"}]}");
        // Opened directly, without the enterprise home; the `lessonId` extra "9" is sent as
        // `lesson_id`.
        LearningCardMallActivity mall = open(LearningCardMallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LearningCardMallActivity.class).putExtra("service", "61").putExtra("lessonId", "9"));
        waitFor(() -> text(mall, "十次卡") != null);
        assertEquals("9", sent("/msi/list_learn_card.php").params.get("lesson_id"));
        mall.findViewById(R.id.ent_card_buy).performClick();
        // Buy does not pay in place but starts `CreateOrderActivity`, whose intent is opened next.
        Intent order = shadowOf(mall).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());

        backend.put("/msi/view_learn_card.php", "{\"card_id\":\"71\",\"card_name\":\"十次卡\",\"card_num\":10,\"price\":\"10000\",\"serv_name\":\"机构\",\"valid_time\":\"365\"}");
        backend.put("/msi/add_ent_learn_card.php", "{\"order_id\":\"81\"}");
        backend.put("/msi/pay.php", "{\"out_id\":81,\"notify_url\":\"http://pay.example/notify\"}");
        // These three answers are registered before opening because the order screen loads the
        // card as soon as it opens.
        CreateOrderActivity create = open(CreateOrderActivity.class, order);
        CreateCardOrderFragment sure = top(create, CreateCardOrderFragment.class);
        waitFor(() -> text(sure.getView(), "十次卡") != null);
        assertEquals("71", sent("/msi/view_learn_card.php").params.get("id"));
        sure.getView().findViewById(R.id.makesure_pay_bt).performClick();
        PayOrderFragment pay = top(create, PayOrderFragment.class);
        // The order is created when confirming, before the pay screen is used, with a quantity of
        // 1.
        assertEquals("1", sent("/msi/add_ent_learn_card.php").params.get("sell_num"));
        pay.getView().findViewById(R.id.makesure_pay_bt).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // "81" is the `order_id` from the create-order answer, carried into the pay request.
        assertEquals("81", sent("/msi/pay.php").params.get("order_id"));
    }

    /**
     * Scanning a class sign-in code opens the sign-in record, and confirming signs the student by
     * the record's own id.
     */
    @Test
    public void qrSignInScanShowsRecordAndSigns() {
        backend.put("/msi/view_sign.php", "{\"class_name\":\"管理课\",\"ent_id\":\"0\",\"name\":\"小明\",\"phone\":\"13800000000\","
                + "\"student\":{\"id\":\"91\",\"name\":\"小明\",\"phone\":\"13800000000\",\"sign\":\"0\"}}");
        // No intent is needed; the scan button lives on the book-choosing screen.
        ChooseBookActivity books = open(ChooseBookActivity.class, null);
        books.findViewById(android.R.id.content).findViewWithTag(R.drawable.top_scancode_selector).performClick();
        Intent scan = shadowOf(books).getNextStartedActivity();
        // Feeds the scanner's result back as if the scan returned this text; the screen then
        // starts the sign-in activity.
        shadowOf(books).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "Surlencode90"));
        QRCodeSignInActivity sign = open(QRCodeSignInActivity.class, shadowOf(books).getNextStartedActivity());
        waitFor(() -> text(sign, "管理课") != null);
        // The test expects the screen to send id "90", derived from the scanned text.
        assertEquals("90", sent("/msi/view_sign.php").params.get("id"));
        TextView sure = sign.findViewById(R.id.ent_qrcod_signup_sure_btn);
        sure.performClick();
        waitFor(() -> "已签到".equals(sure.getText().toString()));
        // The sign request uses "91", the student id inside the record, not the scanned "90".
        assertEquals("91", sent("/msi/sign.php").params.get("id"));
    }

    /**
     * A training code from the scanner opens `EnterpriseActivity`, which signs into the training
     * and shows success.
     */
    @Test
    public void trainingQrCodeSignsTheTraining() {
        backend.put("/msi/ent_study_plan_sign.php", "{\"title\":\"安全培训\",\"nick_name\":\"小明\",\"sign_status\":true}");
        ChooseBookActivity books = open(ChooseBookActivity.class, null);
        books.findViewById(android.R.id.content).findViewWithTag(R.drawable.top_scancode_selector).performClick();
        Intent scan = shadowOf(books).getNextStartedActivity();
        shadowOf(books).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "Trainingcode41"));
        // Opened with the intent the scan produced, so it goes straight to the sign-in screen
        // rather than the home grid.
        EnterpriseActivity ent = open(EnterpriseActivity.class, shadowOf(books).getNextStartedActivity());
        waitFor(() -> text(ent, "签到成功") != null);
        assertEquals("41", sent("/msi/ent_study_plan_sign.php").params.get("plan_id"));
    }

    /**
     * From the personal menu to the unpaid orders list, then selecting and paying an order;
     * payment fails with the pay type "A" and the result offers to pay again.
     */
    @Test
    public void myOrdersPayIsUnpaid() {
        backend.put("/msi/my_serv_order.php", "{\"order\":[{\"order_id\":\"101\",\"name\":\"管理课\",\"pay_amount\":\"5000\",\"goods_amount\":\"5000\",\"goods_quantity\":\"1\"}]}");
        // Called before `HomeActivity` is created.
        MenuFragmentFactory.clear();
        HomeActivity main = open(HomeActivity.class, home);
        backend.put("/msi/view_user_home.php", "{\"user_id\":12,\"name\":\"小明\",\"share\":[],\"book\":[],\"lesson\":[],\"club\":[],\"cat\":[]}");
        MenuView menu = find(main.getWindow().getDecorView(), MenuView.class);
        // x is 4.5/5 of the width, the centre of the last fifth of the menu; for a 500 px menu
        // that is 450.
        float x = menu.getMeasuredWidth() * 4.5f / 5;
        long now = SystemClock.uptimeMillis();
        // A DOWN and UP at the same point and time make a tap.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        // The tap is confirmed by the personal home request it triggers, whose answer was
        // registered just before.
        waitFor(() -> sent("/msi/view_user_home.php") != null);
        main.findViewById(R.id.operation_home_tv).performClick();
        main.findViewById(R.id.me_order).performClick();
        FragmentActivity list = open(com.raltevia.weixue.activities.PersonalOrderListActivity.class, waitForStart(main));
        // The first child fragment of the order list is the tab checked here; the assertion below
        // shows it asks for status "C".
        View unpaid = top(list, com.raltevia.weixue.fragment.pay.EntOrderListFragment.class).getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> text(unpaid, "管理课") != null);
        assertTrue(backend.requests().stream().skip(start).anyMatch(r -> r.path.equals("/msi/my_serv_order.php") && "C".equals(r.params.get("order_status"))));
        ((ViewGroup) text(unpaid, "管理课").getParent()).getChildAt(0).performClick();
        // After selecting the row, the pay button reads "支付(1/1)", one selected order out of one.
        text(unpaid, "支付(1/1)").performClick();
        Intent payIntent = shadowOf(list).getNextStartedActivity();
        backend.put("/msi/details_serv_order.php", "{\"order_id\":\"101\",\"order_num\":\"N101\",\"name\":\"管理课\",\"type\":\"V\",\"order_status\":\"C\"}");
        backend.put("/msi/pay.php", "{\"out_id\":101,\"notify_url\":\"http://pay.example/notify\"}");
        CreateOrderActivity pay = open(CreateOrderActivity.class, payIntent);
        top(pay, PayOrderFragment.class).getView().findViewById(R.id.makesure_pay_bt).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", sent("/msi/pay.php").params.get("order_id"));
        // `pay_type` "A" is what this path sends, alongside order "101" from the list.
        assertEquals("A", sent("/msi/pay.php").params.get("pay_type"));
        View result = top(pay, com.raltevia.weixue.fragment.pay.OrderResultFragment.class).getView();
        // After the failed payment the result screen offers "重新支付".
        waitFor(() -> text(result, "重新支付") != null);
    }

    /**
     * Opens the enterprise activity with enterprise "7" and no destination extra, so it shows its
     * home grid; `home` becomes the home answer.
     */
    static EnterpriseActivity entHome(String home) {
        backend.put("/msi/ent_home.php", home);
        EnterpriseActivity ent = open(EnterpriseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterpriseActivity.class).putExtra("ent_id", "7").putExtra("ent_name", "企业"));
        GridView grid = ent.findViewById(R.id.sch_m_ent_home_gv);
        // The grid gets its adapter only once the home answer is applied, so returning earlier
        // would leave no tiles to read.
        waitFor(() -> grid.getAdapter() != null);
        return ent;
    }

    /**
     * Titles of the grid's non-blank items in adapter order.
     */
    private static java.util.List<String> tiles(EnterpriseActivity ent) {
        GridView grid = ent.findViewById(R.id.sch_m_ent_home_gv);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            String title = ((EntHomeGVItem) grid.getAdapter().getItem(i)).getItem_text();
            // Blank titles are skipped, so counts and lists ignore filler cells.
            if (!title.isEmpty()) {
                titles.add(title);
            }
        }
        return titles;
    }

    /**
     * Taps the tile by title and runs the main looper so the resulting screen change has happened
     * on return.
     */
    static void tile(EnterpriseActivity ent, String title) {
        GridView grid = ent.findViewById(R.id.sch_m_ent_home_gv);
        // The index in the filtered title list is used as the grid position; this holds while
        // every blank cell comes after all titled ones.
        int position = tiles(ent).indexOf(title);
        grid.performItemClick(null, position, position);
        idle();
    }

    /** The screen last pushed on the enterprise activity's stack. */
    static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        // One-element array, because the lambda can only write through an effectively final
        // reference.
        Fragment[] last = new Fragment[1];
        waitFor(() -> {
            java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            // Only the last fragment counts, so waiting ends when the newest screen is of the
            // type, not when any of that type exists.
            last[0] = fragments.get(fragments.size() - 1);
            return type.isInstance(last[0]);
        });
        return type.cast(last[0]);
    }

    /** Clicks the list row holding the text, as a tap on it does. */
    private static void clickRow(Activity activity, String label) {
        // Searches the whole window so rows in any fragment of the activity are found.
        clickRow(activity.getWindow().getDecorView(), label);
    }

    static void clickRow(View root, String label) {
        View view = text(root, label);
        // Climbs from the matching text view to the ancestor that is a direct child of the list,
        // since positions belong to row views.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        // Passes the row view, its position and the adapter's id, as a real tap hands them to the
        // list's item listener.
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        idle();
    }

    /**
     * Searches from the window's decor view, so every shown fragment is included.
     */
    private static View text(Activity activity, String label) {
        return text(activity.getWindow().getDecorView(), label);
    }

    /** The shown view with this text as one of its lines. */
    static View text(View view, String label) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden or gone text
        // never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Splits on newlines and matches whole lines: "甲\n乙" matches "乙" but not "甲\n乙" or "乙"
        // inside a longer line.
        if (view instanceof TextView && java.util.Arrays.asList(((TextView) view).getText().toString().split("\n")).contains(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so when several views match, the one drawn
            // last, usually the newest screen, wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = text(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search returning the first view of the type, checking the view itself before its
     * children in order.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs everything queued on the main looper, so clicks' posted work and fragment transactions
     * finish before the caller continues.
     */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Told the screen turned to portrait, the data chart draws its points on a canvas narrower than the screen, as margins leave it. */
    @Test
    public void dataChartTurnedToPortraitDrawsItsPointsWithinMargins() {
        // The chart is switched to portrait with two values and drawn on a canvas 20 px narrower
        // than the display.
        EnterpriseActivity ent = entHome(ADMIN_HOME);
        backend.put("/msi/list_ent_stat_activity.php", "{\"user_num\":12,\"activity\":[{\"month\":\"2026-11\",\"value\":\"10\"},{\"month\":\"2026-12\",\"value\":\"20\"}]}");
        tile(ent, "数据");
        SchMEntDataActivity data = open(SchMEntDataActivity.class, waitForStart(ent));
        waitFor(() -> "12".equals(((TextView) data.findViewById(R.id.ent_user_num_tv)).getText().toString()));
        TrendView chart = data.findViewById(R.id.vitality_tv);
        // Replaces the loaded data with two values in portrait mode.
        chart.setData("10,20", TrendView.ORIENTATION_PORTRAIT);
        int[] dots = new int[1];
        // The canvas width is the display width less 20.
        Canvas canvas = new Canvas(Bitmap.createBitmap(data.getWindowManager().getDefaultDisplay().getWidth() - 20, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots[0]++;
            }
        };
        chart.draw(canvas);
        // Both values must produce a dot on the narrower canvas: one per value, two in all.
        assertEquals(2, dots[0]);
    }
}
