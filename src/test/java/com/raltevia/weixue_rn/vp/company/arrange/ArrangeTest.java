/*
 * Robolectric tests that drive the company home's arrange tab against a scripted backend.
 * backend.put sets the reply for a path, and backend.last returns the latest request to that path
 * with its params, or null. Each test first scripts replies and then taps. openCompanyTab logs a
 * user and company into Config, scripts the replies the home loads and builds the home. next()
 * builds whichever screen was started last, and find idles the main looper before it looks for a
 * shown text, so replies and layouts are applied first. The helpers are public and static and are
 * reused by the course-creation tests.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpPush;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.CreateOutClassActivity;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.vp.user.makeorder.MakeOrderActivity;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The company home's arrange tab (tab 1). */
public class ArrangeTest extends AppTest {

    /**
     * One page of list rows: the page fields are fixed at 1, and the caller fills total and the
     * data array. For example, String.format(PAGE, 1, "[{...}]") gives total 1 with that single
     * row.
     */
    public static final String PAGE = "{\"current_page\":1,\"last_page\":1,\"total\":%d,\"data\":%s}";

    @Test
    public void arrangeInternalOfflineCourseAndSetItsStaff() {
        // The in-house list screen's first request is answered with this one row, because
        // inHouseList scripts it before the tab tap.
        Activity list = inHouseList("[{\"course_id\":\"31\",\"title\":\"消防演练\",\"status\":\"2\",\"public_type\":\"2\"}]");
        waitFor(() -> find(list, "消防演练") != null);
        // With no tab chosen, the in-house list asks with status "3,4".
        assertEquals("3,4", backend.last("/v1/organization/course/in_course").params.get("status"));

        find(list, "设置参课人员").performClick();
        // The staff screen sends its contacts request during setup, and the reply arrives later,
        // so the request is waited for.
        next();
        waitFor(() -> backend.last("/v1/order/organization_order_contacts") != null);
        assertEquals("31", backend.last("/v1/order/organization_order_contacts").params.get("course_id"));
    }

    @Test
    public void finishedTabOffersFinishedCourseActionsAndServerRefusalIsShown() {
        Activity list = inHouseList("[{\"course_id\":\"32\",\"title\":\"急救课\",\"status\":\"5\",\"public_type\":\"2\"}]");
        // The first reply's counts pick the opening tab once; a tap before them is overruled.
        waitFor(() -> find(list, "已完成(0)") != null);
        // The counts text appearing shows that the first reply has landed, so this tap is no
        // longer overruled.
        list.findViewById(R.id.company_brand_list_fragment_2).performClick();
        // The finished tab asks with status "5", and its rows offer practice management and staff
        // attendance but no course edit.
        waitFor(() -> "5".equals(backend.last("/v1/organization/course/in_course").params.get("status")) && find(list, "练习管理") != null);
        assertNotNull(find(list, "人员参课情况"));
        assertNull(find(list, "课程编辑"));

        // A code-300 reply with a message replaces the list reply, and tapping tab 1 reloads the
        // list, so the server's message is shown as a toast.
        backend.put("/v1/organization/course/in_course", 300, "暂无权限查看", null);
        list.findViewById(R.id.company_brand_list_fragment_1).performClick();
        waitFor(() -> "暂无权限查看".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void arrangeExternalCourseThenCreateOne() {
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        // The reply is scripted after the home opens but before the tap, so the list screen's
        // first request gets this row.
        backend.put("/v1/organization/applied_course/list", String.format(PAGE, 1,
                "[{\"course_id\":\"41\",\"title\":\"领导力研修\",\"status\":\"3\",\"public_type\":\"1\"}]"));
        home.findViewById(R.id.item_tag_1).performClick();
        Activity list = next();
        waitFor(() -> find(list, "领导力研修") != null);
        assertEquals("3,4", backend.last("/v1/organization/applied_course/list").params.get("status"));
        // The external list is the applied-course list asked with type "1", and it uses the same
        // default status "3,4" as the in-house list.
        assertEquals("1", backend.last("/v1/organization/applied_course/list").params.get("type"));

        find(list, "+外派课程").performClick();
        assertEquals(CreateOutClassActivity.class, next().getClass());
    }

    @Test
    public void studyPlanListsDayCoursesAndCancelsAPlan() {
        // The plan list is scripted before the home opens, because the study-plan screen loads it
        // on setup.
        backend.put("/v2/organization/online_course/plan_course_list", "{\"list_course\":[{\"course_id\":\"51\",\"plan_id\":\"4\",\"title\":\"合规必修\",\"user_count\":\"3\",\"user_info\":[{\"nickname\":\"王五\"}]}]}");
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        home.findViewById(R.id.layout_study_plan).performClick();
        Activity plan = next();
        waitFor(() -> find(plan, "合规必修") != null && backend.last("/v1/organization/online_course/plan_date") != null);
        // The organization id "90" comes from the company that openCompanyTab puts into Config.
        assertEquals("90", backend.last("/v2/organization/online_course/plan_course_list").params.get("organization_id"));
        assertNotNull(backend.last("/v1/organization/online_course/plan_date").params.get("date_start"));

        plan.findViewById(R.id.layout_cancel).performClick();
        // The cancel tap raises a confirm dialog, and sure() presses its positive button.
        sure();
        waitFor(() -> backend.last("/v1/organization/online_course/cancel_plan") != null);
        // The plan id "4" sent with the cancel comes from the listed row's plan_id.
        assertEquals("4", backend.last("/v1/organization/online_course/cancel_plan").params.get("plan_id"));
    }

    @Test
    public void enrolStaffInPublicCoursesOfTheCompanyCities() {
        // This static config is set before the home opens, so the tab reads it when it is built.
        Config.certificateModel = new Gson().fromJson("{\"show_open\":\"1\"}", CertificateModel.class);
        // One agency city, "110", is listed, and the enrol request is expected to carry it as
        // city_ids[0].
        backend.put("/v1/organization/ticket/agency_city", "{\"city_count\":\"2\",\"city_list\":[{\"region_id\":\"110\",\"region_name\":\"北京\"}]}");
        backend.put("/v1/organization/course/go_enroll", String.format(PAGE, 1, "[{\"course_id\":\"61\",\"title\":\"市场营销公开课\",\"time_start\":\"2027-01-10 09:00:00\",\"public_type\":\"1\"}]"));
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        home.findViewById(R.id.item_tag_4).performClick();
        waitFor(() -> find(home, "市场营销公开课") != null);
        // Any earlier request is accepted, not only the last, because the matching go_enroll
        // request need not be the latest one.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("/v1/organization/course/go_enroll")
                && "110".equals(r.params.get("city_ids[0]")) && "month".equals(r.params.get("tag"))));
    }

    /** Enrolling by tag: a tag's courses show with their city, and a row's 去报名 opens the course. */
    @Test
    public void enrolByTagListsTheTagsCoursesWithTheirCity() {
        Config.certificateModel = new Gson().fromJson("{\"show_open\":\"1\"}", CertificateModel.class);
        backend.put("/v1/organization/ticket/agency_city", "{\"city_count\":\"2\",\"city_list\":[{\"region_id\":\"110\",\"region_name\":\"北京\"}]}");
        backend.put("/v1/organization/course/taglist", "{\"basics\":[{\"id\":\"12\",\"name\":\"沟通能力\",\"type\":\"3\"}]}");
        backend.put("/v1/organization/course/list_by_tag", String.format(PAGE, 1, "[{\"course_id\":\"62\",\"title\":\"沟通公开课\",\"public_type\":\"1\",\"city\":\"上海\",\"surplus\":\"8\"}]"));
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        home.findViewById(R.id.item_tag_4).performClick();
        // The tag entry exists only once the enrol tab's content is inflated, so it is waited for
        // before the tap.
        waitFor(() -> home.findViewById(R.id.ll_tag) != null);
        home.findViewById(R.id.ll_tag).performClick();
        waitFor(() -> find(home, "沟通能力") != null);
        find(home, "沟通能力").performClick();
        // Tapping a tag starts the course list for that tag, which asks list_by_tag with the tag's
        // id "12".
        Activity courses = next();
        waitFor(() -> find(courses, "上海") != null);
        assertEquals("12", backend.last("/v1/organization/course/list_by_tag").params.get("tag_id"));
        // The row's surplus "8" is rendered inside the text 剩余名额8人.
        assertNotNull(find(courses, "剩余名额8人"));
        find(courses, "去报名>>").performClick();
        // waitForStart gives the intent the list screen starts, and only its class-name suffix is
        // checked.
        assertTrue(waitForStart(courses).getComponent().getClassName().endsWith("DetailActivity"));
    }

    /** A staff application opens for review, and accepting it orders the course for the applicant. */
    @Test
    public void staffCourseApplicationIsReviewedAndAccepted() {
        Config.certificateModel = new Gson().fromJson("{\"show_open\":\"1\"}", CertificateModel.class);
        backend.put("/v1/organization/apply/list", String.format(PAGE, 1, "[{\"apply_id\":\"71\",\"title\":\"财务公开课\",\"apply_user\":\"赵六\",\"status\":\"3\"}]"));
        backend.put("/v1/organization/apply/info", "{\"course_id\":\"61\",\"title\":\"财务公开课\",\"status\":\"4\",\"full_name\":\"赵六\","
                + "\"mobile\":\"13700000000\",\"customer_id\":\"26\",\"public_type\":\"1\",\"is_online\":\"0\"}");
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        // The 公开课申请 entry on the arrange tab opens the application list inside the home, so no new
        // screen is built.
        find(home, "公开课申请").performClick();
        waitFor(() -> find(home, "赵六") != null);
        find(home, "赵六").performClick();
        waitFor(() -> find(home, "同意帮ta报名") != null);
        // The apply id "71" sent for the details comes from the tapped row's apply_id.
        assertEquals("71", backend.last("/v1/organization/apply/info").params.get("apply_id"));

        find(home, "同意帮ta报名").performClick();
        // The order screen is only started and never built, so its intent is read directly.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MakeOrderActivity.class.getName(), order.getComponent().getClassName());
        OrderModel model = (OrderModel) order.getSerializableExtra("orderModel");
        assertEquals("61", model.getCourse_id());
        // The order is for the course "61" from the info reply, and its first trainee's contact id
        // is the info reply's customer_id "26".
        assertEquals("26", model.getTraineeList().get(0).getContact_id());
    }

    /** An application whose list row names no course title shows an empty title. */
    @Test
    public void staffApplicationWithoutCourseTitleShowsNoTitle() {
        Config.certificateModel = new Gson().fromJson("{\"show_open\":\"1\"}", CertificateModel.class);
        backend.put("/v1/organization/apply/list", String.format(PAGE, 1, "[{\"apply_id\":\"71\",\"apply_user\":\"赵六\",\"status\":\"3\"}]"));
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        find(home, "公开课申请").performClick();
        waitFor(() -> find(home, "赵六") != null);
        // A row whose reply has no title field shows an empty string in tv_title.
        assertEquals("", textOf(find(home, "赵六"), R.id.tv_title));
    }

    @Test
    public void orgLearningCirclesOpenACircle() {
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        // The circle list reply was scripted by openCompanyTab, which is why 新人圈 appears without
        // any put here.
        home.findViewById(R.id.layout_study_circle).performClick();
        Activity circles = next();
        waitFor(() -> find(circles, "新人圈") != null);
        find(circles, "新人圈").performClick();
        Intent circle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping a circle starts LearnCircleActivity, and only the started intent is checked.
        assertEquals(LearnCircleActivity.class.getName(), circle.getComponent().getClassName());
    }

    /** A planned offline course's staff, to which more can be added (the course is on sale); its self-enrolled count opens the self-enrolled list. */
    @Test
    public void plannedCourseStaffAndSelfEnrolledList() {
        // This reply carries one organization-enrolled student and one self-enrolled student, so
        // each list can be told apart.
        backend.put("/v1/organization/online_course/attend_student_list", "{\"public_type\":\"1\",\"student_enroll_num\":\"1\",\"org_enroll_num\":\"1\","
                + "\"org_enroll_list\":[{\"student_name\":\"王五\",\"progress\":\"50\"}],\"student_enroll_list\":[{\"student_name\":\"赵六\"}]}");
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        // 安全培训 is the planned course that openCompanyTab scripts, with sale "1".
        waitFor(() -> find(home, "安全培训") != null);
        find(home, "安全培训").performClick();
        Activity staff = next();
        waitFor(() -> find(staff, "王五") != null);
        // At first, only the organization-enrolled list is shown, so the self-enrolled name is
        // absent.
        assertNull(find(staff, "赵六"));

        // Tapping the self-enrolled count switches the screen to student_enroll_list, under the
        // 员工主动参课 heading.
        staff.findViewById(R.id.student_enroll_num_layout).performClick();
        waitFor(() -> find(staff, "赵六") != null);
        assertNotNull(find(staff, "员工主动参课"));
        find(staff, "继续添加学习计划").performClick();
        waitFor(() -> find(staff, "添加学习计划") != null);
    }

    /** A course's practice management (a practice-review push opens it): its practices, a new one (which needs its question), the answers waiting for a score. */
    @Test
    public void coursePracticesListAndAddingOneNeedsItsQuestion() throws Exception {
        backend.put("/v1/organization/practice/list", String.format(PAGE, 1, "[{\"practice_id\":\"81\",\"course_id\":\"31\",\"title\":\"练习模块一\",\"question\":\"2\",\"answer\":\"5\",\"wait_score\":\"1\"}]"));
        HttpPush push = new HttpPush();
        push.setType(HttpPush.TYPE_COURSE_PRACTICE_ASSESSMENT);
        push.setCourse_id("31");
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        // The push is handed to the home as launch data with type 1, and the home then starts the
        // practice list for course "31".
        home.handleLaunchData(new Intent().putExtra("type", 1).putExtra("KEY_PUSH_BODY", push), null);
        Activity practices = next();
        waitFor(() -> find(practices, "练习模块一") != null);
        assertEquals("31", backend.last("/v1/organization/practice/list").params.get("course_id"));

        rearmTaps(); // taps within 2 s of the last one are dropped (Pub.isFastDoubleClick)
        // Add opens an add form inside the same screen, which is why practice_title is waited for
        // rather than a new screen.
        practices.findViewById(R.id.add_practice).performClick();
        waitFor(() -> practices.findViewById(R.id.practice_title) != null);
        practices.findViewById(R.id.save).performClick();
        assertEquals("练习题目内容缺失", ShadowToast.getTextOfLatestToast());
        // A save with an empty question is refused with a toast, and no create request is sent.
        assertNull(backend.last("/v1/organization/practice/create"));
        ((TextView) practices.findViewById(R.id.practice_title)).setText("说出三个要点");
        // The main looper is idled so the typed text is applied before the second save.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        practices.findViewById(R.id.save).performClick();
        waitFor(() -> backend.last("/v1/organization/practice/create") != null);
        assertEquals("31", backend.last("/v1/organization/practice/create").params.get("course_id"));
        // The title sent is "练习模块二", not the typed text, which is sent separately from the title.
        assertEquals("练习模块二", backend.last("/v1/organization/practice/create").params.get("title"));

        // The answer list is scripted only now, before the wait-score entry is tapped, so the
        // answer screen's request gets this row.
        backend.put("/v1/organization/practice/answer_list", String.format(PAGE, 1, "[{\"response_id\":\"61\",\"nickname\":\"小红\",\"content\":\"我的答案\"}]"));
        waitFor(() -> practices.findViewById(R.id.practice_title) == null // the add screen closes on the reply
                && practices.findViewById(R.id.wait_score_layout) != null && practices.findViewById(R.id.wait_score_layout).isShown());
        rearmTaps();
        practices.findViewById(R.id.wait_score_layout).performClick();
        // The answer list may first ask with an empty score_status; the wait is for its request with 0.
        waitFor(() -> find(practices, "我的答案") != null && backend.requests().stream().anyMatch(r -> r.path.equals("/v1/organization/practice/answer_list")
                && "81".equals(r.params.get("practice_id")) && "0".equals(r.params.get("score_status"))));
    }

    /**
     * Opens the company home on the given tab as a logged-in admin of company "90", with the
     * home's own loads already scripted.
     */
    public static CompanyHomeActivity openCompanyTab(int tab) {
        Gson gson = new Gson();
        // The token, user and company go into static Config before launch, since the home reads
        // them when it is built.
        Config.setToken("tok");
        Config.setUser(gson.fromJson("{\"customer_id\":\"7\",\"nickname\":\"小明\",\"mobile\":\"13800138000\"}", User.class));
        Config.setCompany(gson.fromJson("{\"organization_id\":\"90\",\"organization_name\":\"华北公司\",\"current\":\"Y\",\"is_admin\":\"1\"}", HttpCompany.class));
        backend.put("/v2/organization/index/data", "{\"apply_count\":\"2\"}");
        // There is one planned course, id "5", and other tests assert that id when its row is
        // tapped.
        backend.put("/v2/organization/online_course/plan_courses", "{\"list_course\":[{\"course_id\":\"5\",\"title\":\"安全培训\",\"public_type\":\"1\",\"type\":\"1\",\"status\":\"1\",\"user_count\":\"12\",\"address\":\"三楼\",\"sale\":\"1\"}]}");
        backend.put("/v1/organization/learn/circle/list", String.format(PAGE, 1, "[{\"learn_id\":\"8\",\"title\":\"新人圈\",\"course_unlock\":\"1\",\"course_total\":\"4\",\"customer_total\":\"9\"}]"));
        // An empty map list is scripted, with total 0.
        backend.put("/v1/organization/study/map_list", String.format(PAGE, 0, "[]"));
        // The home is launched through the app's own route, which clears the back stack, and
        // next() then builds it.
        WxActivityUtil.toCompanyHomeClear(RuntimeEnvironment.getApplication(), tab);
        return (CompanyHomeActivity) next();
    }

    /** The arrange tab's in-house training list, served the given rows. */
    private static Activity inHouseList(String rows) {
        // The in-course reply is put after the home opens but before tab 2 is tapped, so the
        // list's first request gets these rows.
        CompanyHomeActivity home = openCompanyTab(CompanyHomeActivity.TAG_ARRANGE);
        backend.put("/v1/organization/course/in_course", String.format(PAGE, 1, rows));
        home.findViewById(R.id.item_tag_2).performClick();
        return next();
    }

    /** Builds the screen the app started last. */
    public static Activity next() {
        // getNextStartedActivity removes the intent it returns, so each started screen is built at
        // most once; with none started, the assertion fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            // The class comes from the intent's component name, and asSubclass throws if that
            // class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the screen through create, start and resume with the started intent,
            // so its on-create requests are sent here.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // The checked lookup failure is rethrown as a test failure.
            throw new AssertionError(e);
        }
    }

    /** Confirms the last dialog. */
    public static void sure() {
        // The latest dialog must be an androidx AlertDialog, otherwise the cast throws.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work that the button click posts, such as the request it triggers.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is the given one. */
    public static View find(Activity activity, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // findView returns the first view that passes the test, or null, so find returns null when
        // no shown TextView has exactly that text.
        return clickable(findView(activity.getWindow().getDecorView(),
                v -> v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())));
    }

    /**
     * Returns the nearest view with a click listener, starting from the given view and going up
     * through its parents. If none has a listener, the view itself is returned, and a null view
     * gives null.
     */
    private static View clickable(View view) {
        // The walk stops at the root, whose parent is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v;
            }
        }
        return view;
    }
}
