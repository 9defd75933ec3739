/*
 * Robolectric UI tests for the enterprise schoolmate ring, run on `AppTest`'s shared `backend`.
 * Each test first registers a canned JSON reply per server path with `backend.put`. It then
 * reaches a screen, either through the helper chain (`entHome` logs in and follows the share tab's
 * message, and `systemNotices` builds on it) or by opening the activity with the extras its code
 * reads. It drives taps and checks both the views and the parameters of the last request to each
 * path via `backend.last`. A reply must be put before the action that requests it, and `waitFor`
 * holds the test until the screen shows what the reply carries. The helpers at the end locate
 * tiles, hinted fields, notice rows and view texts.
 */
package com.raltevia.weixue.activities.schm;

import static com.raltevia.weixue.activities.share.ShareTest.find;
import static com.raltevia.weixue.activities.share.ShareTest.findText;
import static com.raltevia.weixue.activities.share.ShareTest.loginToHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.enterprise.EnterpriseActivity;
import com.raltevia.weixue.activities.share.SchMEntShareActivity;
import com.raltevia.weixue.activities.share.SchMEntShareTextActivity;
import com.raltevia.weixue.activities.share.ShareInfosListActivity;
import com.raltevia.weixue.activities.share.ShareTest;
import com.raltevia.weixue.entity.EntHomeGVItem;
import com.raltevia.weixue.menu.MenuFragmentFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/**
 * The enterprise schoolmate ring, reached from the ring's message (and the enterprise screen's tiles)
 * where the app goes; the ring home's tiles start its notices, knowledge map, plans list, private messages, activities
 * and notes; screens nothing in the app starts (my enterprises, the knowledge map's editor) and those the tiles start
 * are opened with the extras their code reads.
 */
public class EnterpriseRingTest extends AppTest {

    /**
     * Study plan 51 in its signup-open, not-joined form. `limit_num` 0 shows as "不受限",
     * `join_status` "0" labels the button "我要报名", and `off_time` lies far ahead, so signing up is
     * still open. Only the dates are shown from the times, so the start and end become
     * "2026-12-20—2026-12-21". Other tests derive variants by `String.replace` on the exact
     * substrings `"limit_num":0,"apply_num":0`, `2099-12-19` and `"join_status":"0"`, so editing
     * this text can silently stop those replacements from matching.
     */
    private static final String PLAN = "{\"plan_id\":51,\"name\":\"安全培训\",\"address\":\"三楼\",\"limit_num\":0,"
            + "\"apply_num\":0,\"join_status\":\"0\",\"start_time\":\"2026-12-20 09:00:00\",\"end_time\":\"2026-12-21 18:00:00\","
            + "\"off_time\":\"2099-12-19 18:00:00\",\"content\":\"消防演练\"}";

    /**
     * Runs before every test, so each login builds its tabs afresh.
     */
    @Before
    public void freshTabs() {
        // Drops whatever `MenuFragmentFactory` still holds from an earlier test in the same
        // process.
        MenuFragmentFactory.clear();
    }

    /**
     * A notice of type "T" carries its text and no source id (0), so tapping it opens the plain
     * text detail rather than fetching anything.
     */
    @Test
    public void systemNoticeOpensItsText() {
        // Not an admin; whether the ring home sees an admin plays no part in this route.
        SchMEntSystemNoticeActivity notices = systemNotices("{\"msg_type\":\"T\",\"src_id\":0,\"content\":\"欢迎加入星辰公司\"}", false);
        // `tap` returns the intent the list started, and `open` builds the detail screen from that
        // same intent, so the detail sees exactly the extras the list put in.
        SchMEntSystemNoticeDetailActivity detail = open(SchMEntSystemNoticeDetailActivity.class, tap(notices, 0));
        assertEquals("欢迎加入星辰公司", text(detail, R.id.ent_system_notice_detail_text));
    }

    /**
     * A notice of type "Y" with `src_id` 21 makes the detail fetch notice 21 itself. Opening as
     * admin is what makes the delete row visible.
     */
    @Test
    public void noticeFromMessageShowsDetailWithPicturesAndAdminDeletesIt() {
        SchMEntSystemNoticeActivity notices = systemNotices("{\"msg_type\":\"Y\",\"src_id\":21,\"content\":\"新公告\"}", true);
        // Put before the detail is opened, because the detail requests the notice as it starts.
        // The picture has a separate full `url` and `thumbnail`.
        backend.put("/msi/view_ent_notice.php", "{\"notice_id\":21,\"title\":\"放假通知\",\"content\":\"周五放假\",\"create_time\":\"2026-12-10\","
                + "\"file\":[{\"url\":\"http://res.example/a.jpg\",\"thumbnail\":\"http://res.example/a_s.jpg\"}]}");
        SchMEntNoticeDetailActivity detail = open(SchMEntNoticeDetailActivity.class, tap(notices, 0));
        GridView pictures = detail.findViewById(R.id.pic_gv);
        // The picture grid gets an adapter only once the notice reply has been applied, so waiting
        // on it also waits for the title and content below.
        waitFor(() -> pictures.getAdapter() != null);
        assertEquals("21", backend.last("/msi/view_ent_notice.php").params.get("notice_id"));
        assertEquals("放假通知", text(detail, R.id.notice_title));
        assertEquals("周五放假", text(detail, R.id.notice_content));
        // Tapping picture 0 must start the enlarger with the full-size URL, not the thumbnail.
        pictures.performItemClick(null, 0, 0);
        Intent large = waitForStart(detail);
        assertEquals(com.raltevia.weixue.activities.EnLargePicActivity.class.getName(), large.getComponent().getClassName());
        assertEquals("http://res.example/a.jpg", large.getStringArrayListExtra("url").get(0));

        // The delete reply is an empty object; the screen only needs the request to succeed before
        // it finishes itself.
        backend.put("/msi/delete_ent_notice.php", "{}");
        View delete = detail.findViewById(R.id.delete_notice_ll);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting closes the detail, so `isFinishing` marks that the reply came back.
        waitFor(detail::isFinishing);
        assertEquals("21", backend.last("/msi/delete_ent_notice.php").params.get("notice_id"));
    }

    /**
     * A notice of type "V" with `src_id` 51 opens study plan 51's detail. That detail makes two
     * requests: the plan itself and its member list, which starts empty here.
     */
    @Test
    public void planFromMessageIsJoinedAndShowsItsMembers() {
        SchMEntSystemNoticeActivity notices = systemNotices("{\"msg_type\":\"V\",\"src_id\":51,\"content\":\"新计划\"}", false);
        backend.put("/msi/view_ent_study_plan.php", PLAN);
        backend.put("/msi/list_ent_study_plan_user.php", "[]");
        SchMEntPlanDetailActivity plan = open(SchMEntPlanDetailActivity.class, tap(notices, 0));
        // The title shows only after the plan reply is applied, so the time, limit and
        // button-label checks below see the loaded plan.
        waitFor(() -> "安全培训".equals(text(plan, R.id.ent_plan_title)));
        assertEquals("51", backend.last("/msi/view_ent_study_plan.php").params.get("plan_id"));
        assertEquals("2026-12-20—2026-12-21", text(plan, R.id.ent_plan_time));
        assertEquals("不受限", text(plan, R.id.ent_plan_join_style));
        assertEquals("我要报名", text(plan, R.id.joinIV));
        waitFor(() -> backend.last("/msi/list_ent_study_plan_user.php") != null);
        waitForReplies(); // the screen's own (empty) member list is in before the list changes

        // The join reply is empty. The member list reply is swapped to one user so the refetch
        // after joining can be told apart from the first, empty list.
        backend.put("/msi/join_ent_study_plan.php", "{}");
        backend.put("/msi/list_ent_study_plan_user.php", "[{\"user_id\":12,\"name\":\"小明\"}]");
        plan.findViewById(R.id.ent_plan_join).performClick();
        // "1人" appears only once the screen has re-requested members after the join and counted
        // the one returned user. The button label then flips to "退出".
        waitFor(() -> "1人".equals(text(plan, R.id.ent_plan_tv)));
        assertEquals("51", backend.last("/msi/join_ent_study_plan.php").params.get("plan_id"));
        assertEquals("退出", text(plan, R.id.joinIV));

        // Tapping the member count starts the members screen for this plan; it must count the same
        // one member in its own header.
        plan.findViewById(R.id.ent_plan_num).performClick();
        SchMEntPlanActivity members = open(SchMEntPlanActivity.class, waitForStart(plan));
        waitFor(() -> "1".equals(text(members, R.id.school_mate_ring_manage_num)));
    }

    /**
     * On a non-admin ring home, the first list in the content lists the enterprise's rings from
     * `list_my_ent_club`. The `ent_id` sent is 6, the `src_id` of the share message that led here.
     */
    @Test
    public void ringOfTheEnterpriseHomeListsItsNotesAndFiles() {
        backend.put("/msi/list_my_ent_club.php", "[{\"club_id\":3,\"name\":\"读书会\",\"introduce\":\"一起读书\"}]");
        SchMEntHomeActivity ent = entHome(false);
        ListView rings = find(ent.findViewById(R.id.content), ListView.class);
        waitFor(() -> rings.getAdapter().getCount() == 1);
        assertEquals("6", backend.last("/msi/list_my_ent_club.php").params.get("ent_id"));
        // `is_join` "1" makes the info screen offer "进入学友圈" (enter) instead of a join action.
        backend.put("/msi/view_club_info.php", "{\"club_id\":3,\"name\":\"读书会\",\"user_num\":8,\"limit_num\":50,\"is_join\":\"1\"}");
        rings.performItemClick(null, 0, 0);
        SchoolMateRingInfoActivity info = open(SchoolMateRingInfoActivity.class, waitForStart(ent));
        TextView enter = info.findViewById(R.id.school_mate_ring_info_btn);
        waitFor(() -> "进入学友圈".equals(enter.getText().toString()));
        enter.performClick();
        SchoolMateRingDetailActivity ring = open(SchoolMateRingDetailActivity.class, waitForStart(info));
        // Page 1 of the ring detail's pager is the data page that holds the notes and files
        // entries.
        find(ring.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class).setCurrentItem(1);
        // The condition holds at once; the call is kept only for what `waitFor` does around its
        // check.
        waitFor(() -> true);

        // Notes are counted from `total_num`: one note gives "共有1个笔记", and the list holds the one
        // post.
        backend.put("/msi/list_club_note.php", "{\"post\":[{\"post_id\":41,\"content\":\"第一章笔记\"}],\"total_num\":1,\"total_page\":1}");
        find(ring.getWindow().getDecorView(), com.raltevia.weixue.definedview.schm.SchMRingDetailData.class)
                .findViewById(R.id.share_ll).performClick();
        SchMRingDetailDataActivity notes = open(SchMRingDetailDataActivity.class, waitForStart(ring));
        waitFor(() -> "共有1个笔记".equals(text(notes, R.id.totle_data_num)));
        // `club_id` 3 is the ring picked from the list, carried through the info screen and the
        // detail.
        assertEquals("3", backend.last("/msi/list_club_note.php").params.get("club_id"));
        assertEquals(1, ((ListView) notes.findViewById(R.id.school_mate_ring_detail_data_lv)).getAdapter().getCount());

        // Files use the same data screen; `type` "F" selects files. With `total_num` 2 and no
        // posts, the header reads "共有2个文档", so the count comes from `total_num`, not from the
        // rows.
        backend.put("/msi/list_club_file.php", "{\"post\":[],\"total_num\":2,\"total_page\":1}");
        find(ring.getWindow().getDecorView(), com.raltevia.weixue.definedview.schm.SchMRingDetailData.class)
                .findViewById(R.id.file_ll).performClick();
        SchMRingDetailDataActivity files = open(SchMRingDetailDataActivity.class, waitForStart(ring));
        waitFor(() -> "共有2个文档".equals(text(files, R.id.totle_data_num)));
        assertEquals("F", backend.last("/msi/list_club_file.php").params.get("type"));
        assertTrue(findText(files.getWindow().getDecorView(), "文档") != null);
    }

    /**
     * On an admin home, each of the six tiles opens its screen with the enterprise id and the
     * admin flag.
     */
    @Test
    public void homeTilesShowTheirCountsAndOpenTheirScreensForTheRing() {
        SchMEntHomeActivity ent = entHome(true);
        GridView tiles = ent.findViewById(R.id.sch_m_ent_home_gv);
        // Tiles get a height only after a layout pass, which the visibility check on the notice
        // tile needs.
        ShareTest.layout(ent);
        // "公告(2)" takes its count from `notice_num` 2 in the home reply that `entHome` puts.
        View notices = findText(tiles, "公告(2)");
        assertTrue(notices.isShown() && notices.getHeight() > 0);
        // The tile order the grid must have: notices, knowledge map, plans, private messages,
        // activities, notes.
        Class<?>[] screens = {SchMEntNoticeActivity.class, SchMEntKMActivity.class, SchMEntPlanListActivity.class,
                SchMEntPmActivity.class, SchMEntActiveListActivity.class, SchMEntShareActivity.class};
        assertEquals(screens.length, tiles.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            // Each tap is checked against the intent it starts before the next tap, so every
            // started intent is matched to its own tile.
            tiles.performItemClick(tiles.getChildAt(i), i, i);
            Intent screen = waitForStart(ent);
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            assertEquals("6", screen.getStringExtra("ent_id"));
            assertTrue(screen.getBooleanExtra("is_admin", false));
        }
    }

    /**
     * The admin notice list pages from page 1. A row opens the detail with the list's title at
     * once, and the full content follows from the view reply.
     */
    @Test
    public void noticeListOpensADetailAndAdminAddsOne() {
        backend.put("/msi/list_ent_notice.php", "{\"notice\":[{\"notice_id\":21,\"title\":\"放假通知\",\"content\":\"周五放假\"}],\"total_page\":1}");
        // The content here is longer than the list's, so the wait below proves the detail replaced
        // the list text with the fetched one.
        backend.put("/msi/view_ent_notice.php", "{\"notice_id\":21,\"title\":\"放假通知\",\"content\":\"周五放假，周一上班\",\"file\":[]}");
        SchMEntNoticeActivity notices = open(SchMEntNoticeActivity.class, new Intent().putExtra("ent_id", "6").putExtra("is_admin", true));
        ListView list = notices.findViewById(R.id.noticeList);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("6", backend.last("/msi/list_ent_notice.php").params.get("ent_id"));
        assertEquals("1", backend.last("/msi/list_ent_notice.php").params.get("page_num"));
        list.performItemClick(null, 0, 0);
        SchMEntNoticeDetailActivity detail = open(SchMEntNoticeDetailActivity.class, waitForStart(notices));
        assertEquals("放假通知", text(detail, R.id.notice_title));
        waitFor(() -> "周五放假，周一上班".equals(text(detail, R.id.notice_content)));
        assertEquals("21", backend.last("/msi/view_ent_notice.php").params.get("notice_id"));
        // The delete row stays hidden in this detail even though the list itself was opened with
        // `is_admin` true.
        assertEquals(View.GONE, detail.findViewById(R.id.delete_notice_ll).getVisibility());

        // The add button is found by its drawable tag rather than an id.
        notices.getWindow().getDecorView().findViewWithTag(R.drawable.top_add).performClick();
        SchMEntNoticeSaveActivity save = open(SchMEntNoticeSaveActivity.class, waitForStart(notices));
        ((TextView) save.findViewById(R.id.notice_title_et)).setText("年会");
        // Publishing with a title and no content is refused with a toast and no request.
        findText(save.getWindow().getDecorView(), "发表").performClick();
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        ((TextView) save.findViewById(R.id.notice_content_et)).setText("周六晚上");
        // Once saved, the new notice is expected at the top of the list, which grows from 1 to 2
        // rows.
        backend.put("/msi/save_ent_notice.php", "{\"notice_id\":\"22\"}");
        findText(save.getWindow().getDecorView(), "发表").performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("年会", backend.last("/msi/save_ent_notice.php").params.get("title"));
        assertEquals("6", backend.last("/msi/save_ent_notice.php").params.get("ent_id"));
        assertEquals("年会", ((com.raltevia.weixue.entity.EntNotice) list.getAdapter().getItem(0)).getTitle());
    }

    /**
     * The one private message makes two rows, because the list shows an extra row at position 0.
     * The colleague is therefore row 1.
     */
    @Test
    public void privateMessagesOpenAChatAndAGroupIsCreatedFromPickedPeople() throws InterruptedException {
        backend.put("/msi/list_ent_pm.php", "{\"pm\":[{\"user_id\":30,\"user_name\":\"小红\",\"is_friend\":\"1\",\"pm_id\":5}]}");
        SchMEntPmActivity pm = open(SchMEntPmActivity.class, new Intent().putExtra("ent_id", "6"));
        ListView list = pm.findViewById(R.id.pm_lv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("6", backend.last("/msi/list_ent_pm.php").params.get("ent_id"));
        int row = 1;
        list.performItemClick(null, row, row);
        Intent chat = waitForStart(pm);
        assertEquals(WechatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets `id` and `ent_id` as ints: 30 from the reply, and 6 turned from the string
        // extra "6".
        assertEquals(30, chat.getIntExtra("id", 0));
        assertEquals(6, chat.getIntExtra("ent_id", 0));

        // Two colleagues from department 2, used to check that only the picked one is sent.
        backend.put("/msi/select_ent_user.php", "[{\"user_id\":30,\"name\":\"小红\",\"name_pin\":\"xh\",\"dept_id\":2},"
                + "{\"user_id\":31,\"name\":\"小刚\",\"name_pin\":\"xg\",\"dept_id\":2}]");
        pm.getWindow().getDecorView().findViewWithTag(R.drawable.top_add).performClick();
        SchMEntSelectPeopleActivity select = open(SchMEntSelectPeopleActivity.class, waitForStart(pm));
        ListView people = select.findViewById(R.id.list);
        waitFor(() -> people.getAdapter().getCount() == 2);
        assertEquals("6", backend.last("/msi/select_ent_user.php").params.get("ent_id"));
        ((android.widget.CheckBox) people.getAdapter().getView(1, null, people)).setChecked(true);
        android.widget.Button sure = select.findViewById(R.id.Count_button);
        assertTrue(sure.isEnabled());
        sure.performClick();
        // Confirming shows a popup that asks for the group name; an empty name gives a toast and
        // no request.
        View name = shadowOf(select.getApplication()).getLatestPopupWindow().getContentView();
        name.findViewById(R.id.sure).performClick();
        assertEquals("请输入讨论组名称", ShadowToast.getTextOfLatestToast());
        ((TextView) name.findViewById(R.id.group_name)).setText("项目组");
        backend.put("/msi/create_ent_pm_group.php", "{\"group_id\":\"9\"}");
        name.findViewById(R.id.sure).performClick();
        waitFor(select::isFinishing);
        java.util.Map<String, String> sent = backend.last("/msi/create_ent_pm_group.php").params;
        // Only the checked user goes in `user_scope`, so "31" and not "30,31". After creating, the
        // picker finishes with `RESULT_OK`.
        assertEquals("31", sent.get("user_scope"));
        assertEquals("项目组", sent.get("group_name"));
        assertEquals("6", sent.get("ent_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    }

    /**
     * The day list for the current day opens a plan by its int `plan_id`. A different calendar day
     * refetches from page 1.
     */
    @Test
    public void planListOfTheDayOpensAPlan() {
        backend.put("/msi/list_ent_study_plan_day.php", "{\"plan\":[" + PLAN + "],\"total_page\":1}");
        // The month reply is an empty object; the calendar requests it too, and this test does not
        // check it.
        backend.put("/msi/list_ent_study_plan_month.php", "{}");
        SchMEntPlanListActivity plans = open(SchMEntPlanListActivity.class, new Intent().putExtra("ent_id", "6"));
        ListView list = plans.findViewById(R.id.plan_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("6", backend.last("/msi/list_ent_study_plan_day.php").params.get("ent_id"));
        // "共有1个学习计划" counts the day's single plan.
        assertEquals("共有1个学习计划", text(plans, R.id.lenrn_plan_num));
        list.performItemClick(null, 0, 0);
        Intent detail = waitForStart(plans);
        assertEquals(SchMEntPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(51, detail.getIntExtra("plan_id", 0));

        // Another day of the calendar lists that day's plans from their first page.
        backend.put("/msi/list_ent_study_plan_day.php", "{\"plan\":[],\"total_page\":0}");
        // The day cells are the first `GridView` under the calendar body; cell 10 is one of the
        // days of the shown month.
        GridView days = find(plans.findViewById(R.id.calenday_view_body), GridView.class);
        days.performItemClick(null, 10, 10);
        waitFor(() -> list.getAdapter().getCount() == 0);
        java.util.Map<String, String> sent = backend.last("/msi/list_ent_study_plan_day.php").params;
        // The `date` sent is the string form of that day cell's date object, taken from the
        // screen's own calendar controller.
        assertEquals(plans.mControllar.getCurrentCalenday().getDays().get(10).toString(), sent.get("date"));
        assertEquals("1", sent.get("page_num"));
        // With no plans for the day (`total_page` 0), the count line is hidden rather than showing
        // zero.
        assertEquals(View.GONE, plans.findViewById(R.id.lenrn_plan_num).getVisibility());
    }

    /**
     * Activity 41 is not joined (`join_status` "0"), so its row offers "参加". Joining posts
     * `post_id` 41 and flips the row's button to "退出".
     */
    @Test
    public void activityListJoinsAnActivity() {
        backend.put("/msi/list_ent_activity.php", "{\"post\":[{\"post_id\":41,\"name\":\"读书分享会\",\"join_status\":\"0\"}],\"total_page\":1}");
        SchMEntActiveListActivity active = open(SchMEntActiveListActivity.class, new Intent().putExtra("ent_id", "6"));
        ListView list = active.findViewById(R.id.ent_active_lv);
        waitFor(() -> findText(list, "读书分享会") != null);
        assertEquals("6", backend.last("/msi/list_ent_activity.php").params.get("ent_id"));
        backend.put("/msi/join_ent_activity.php", "{}");
        findText(list, "参加").performClick();
        waitFor(() -> findText(list, "退出") != null);
        assertEquals("41", backend.last("/msi/join_ent_activity.php").params.get("post_id"));
    }

    /**
     * The map screen lists one category (`cat_id` 4) holding one tag.
     */
    @Test
    public void knowledgeMapListsItsCategories() {
        backend.put("/msi/list_ent_knowledge_map.php", "[{\"cat_id\":4,\"name\":\"技术\",\"tag\":[{\"tag_id\":8,\"name\":\"安卓\"}]}]");
        SchMEntKMActivity km = open(SchMEntKMActivity.class, new Intent().putExtra("ent_id", "6"));
        ListView list = km.findViewById(R.id.tag_cat_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("6", backend.last("/msi/list_ent_knowledge_map.php").params.get("ent_id"));

        // The edit screen has no starter: it edits the categories the map screen keeps.
        SchMEntKMEditActivity edit = open(SchMEntKMEditActivity.class, new Intent().putExtra("ent_id", "6"));
        ShareTest.layout(edit);
        // Tapping the edit icon makes the category name editable; the layout pass before it is
        // needed for that.
        edit.findViewById(R.id.edit_cat_name_iv).performClick();
        ((TextView) edit.findViewById(R.id.edit_cat_name_et)).setText("移动技术");
        ((TextView) hint(edit.getWindow().getDecorView(), "新标签")).setText("Kotlin");
        backend.put("/msi/save_ent_tag_cat.php", "{}");
        backend.put("/msi/save_ent_tag.php", "{\"tag_id\":\"9\"}");
        findText(edit.getWindow().getDecorView(), "保存").performClick();
        // Saving sends two requests, a category rename and a new tag, and the test waits until
        // both have been made.
        waitFor(() -> backend.last("/msi/save_ent_tag.php") != null && backend.last("/msi/save_ent_tag_cat.php") != null);
        assertEquals("移动技术", backend.last("/msi/save_ent_tag_cat.php").params.get("name"));
        assertEquals("4", backend.last("/msi/save_ent_tag_cat.php").params.get("cat_id"));
        java.util.Map<String, String> sent = backend.last("/msi/save_ent_tag.php").params;
        assertEquals("Kotlin", sent.get("name"));
        assertEquals("4", sent.get("cat_id"));
        assertEquals("6", sent.get("ent_id"));
    }

    /**
     * With 20 of 20 places taken, the limit reads "20人" and the join button is hidden. An
     * `off_time` in the past also hides it.
     */
    @Test
    public void planOffersSigningUpOnlyWhileOpenAndNotFullAndAMemberQuits() {
        backend.put("/msi/list_ent_study_plan_user.php", "[]");
        backend.put("/msi/view_ent_study_plan.php", PLAN.replace("\"limit_num\":0,\"apply_num\":0", "\"limit_num\":20,\"apply_num\":20"));
        // Each `plan()` call opens a new detail screen that reads the plan reply put just before
        // it.
        SchMEntPlanDetailActivity full = plan();
        assertEquals("20人", text(full, R.id.ent_plan_join_style));
        assertEquals(View.GONE, full.findViewById(R.id.ent_plan_join).getVisibility());
        backend.put("/msi/view_ent_study_plan.php", PLAN.replace("2099-12-19", "2020-12-19"));
        assertEquals(View.GONE, plan().findViewById(R.id.ent_plan_join).getVisibility());

        // An already-joined plan shows "退出". Quitting posts `plan_id` 51 and closes the detail,
        // unlike joining, which keeps it open.
        backend.put("/msi/view_ent_study_plan.php", PLAN.replace("\"join_status\":\"0\"", "\"join_status\":\"1\""));
        SchMEntPlanDetailActivity joined = plan();
        assertEquals("退出", text(joined, R.id.joinIV));
        backend.put("/msi/quit_ent_study_plan.php", "{}");
        joined.findViewById(R.id.ent_plan_join).performClick();
        waitFor(joined::isFinishing);
        assertEquals("51", backend.last("/msi/quit_ent_study_plan.php").params.get("plan_id"));
    }

    /**
     * Builds 26 members numbered 1 to 26. The grid shows 25 until "see more" is tapped, while the
     * header already counts all 26.
     */
    @Test
    public void planMembersShowTwentyFiveUntilSeeMore() {
        StringBuilder users = new StringBuilder("[");
        // Each entry after the first is preceded by a comma, giving a well-formed JSON array once
        // "]" is appended.
        for (int i = 1; i <= 26; i++) {
            users.append(i > 1 ? "," : "").append("{\"user_id\":").append(i).append(",\"name\":\"学员").append(i).append("\"}");
        }
        backend.put("/msi/list_ent_study_plan_user.php", users + "]");
        SchMEntPlanActivity members = open(SchMEntPlanActivity.class, new Intent().putExtra("plan_id", 51));
        waitFor(() -> "26".equals(text(members, R.id.school_mate_ring_manage_num)));
        assertEquals("51", backend.last("/msi/list_ent_study_plan_user.php").params.get("plan_id"));
        GridView grid = members.findViewById(R.id.school_mate_ring_manage_gv);
        assertEquals(25, grid.getAdapter().getCount());
        View more = members.findViewById(R.id.school_mate_ring_manage_see_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(26, grid.getAdapter().getCount());
    }

    @Test
    public void notesOfTheEnterpriseAreListedAndADigestIsStarted() {
        // `ShareTest.SHARE` is the shared note whose row shows "今天读完一本书" and whose id the detail
        // intent carries as "7".
        backend.put("/msi/list_ent_share.php", "{\"share\":[" + ShareTest.SHARE + "],\"total_page\":1}");
        SchMEntShareActivity notes = open(SchMEntShareActivity.class, new Intent().putExtra("ent_id", "6"));
        ListView list = notes.findViewById(R.id.shareList);
        waitFor(() -> findText(list, "今天读完一本书") != null);
        assertEquals("6", backend.last("/msi/list_ent_share.php").params.get("ent_id"));
        assertEquals("1", backend.last("/msi/list_ent_share.php").params.get("page_num"));
        // Tapping row 0 with its child view starts the note detail with `share_id` and `ent_id` as
        // strings.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = waitForStart(notes);
        assertEquals("7", detail.getStringExtra("share_id"));
        assertEquals("6", detail.getStringExtra("ent_id"));

        notes.getWindow().getDecorView().findViewWithTag(R.drawable.top_add).performClick();
        // The add button opens a popup; its digest entry starts digest creation for this
        // enterprise.
        shadowOf(notes.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.digest_ll).performClick();
        Intent digest = waitForStart(notes);
        assertEquals(com.raltevia.weixue.activities.share.ShareCreateDigestActivity.class.getName(), digest.getComponent().getClassName());
        assertEquals("6", digest.getStringExtra("ent_id"));
    }

    /**
     * My enterprises: picking row 0 starts the ring home with `ent_id` "6" as a string, though the
     * reply has it as an int.
     */
    @Test
    public void myEnterprisesOpenTheChosenHome() {
        backend.put("/msi/list_my_ent.php", "[{\"ent_id\":6,\"name\":\"星辰公司\"}]");
        SchMEntActivity ents = open(SchMEntActivity.class, new Intent());
        ListView list = ents.findViewById(R.id.school_mate_company_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent home = waitForStart(ents);
        assertEquals(SchMEntHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("6", home.getStringExtra("ent_id"));
        // `pm_num` 2 and `notice_num` 3 feed the unread total sent on leaving.
        backend.put("/msi/ent_home.php", "{\"company\":\"星辰集团\",\"message_num\":0,\"pm_num\":2,\"notice_num\":3}");
        SchMEntHomeActivity ent = open(SchMEntHomeActivity.class, home);
        // The info line is hidden once the home reply is applied, which marks that the load
        // finished.
        waitFor(() -> ent.findViewById(R.id.info_tv).getVisibility() == View.GONE);
        assertEquals("6", backend.last("/msi/ent_home.php").params.get("ent_id"));
        // The title keeps the chosen enterprise's name "星辰公司" from the list, not the server's
        // `company` "星辰集团".
        assertTrue(findText(ent.getWindow().getDecorView(), "星辰公司") != null);
        assertEquals(null, findText(ent.getWindow().getDecorView(), "星辰集团"));

        // Leaving tells the rest of the app the enterprise's unread total.
        ent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both key events form a full back press. The broadcast's `num` is the sum: `message_num`
        // 0 + `pm_num` 2 + `notice_num` 3 = 5.
        ent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent unread = shadowOf(ent.getApplication()).getBroadcastIntents().stream()
                .filter(i -> SchMEntHomeActivity.ACTION_UPDATE_UNREAD.equals(i.getStringExtra("action"))).findFirst().get();
        assertEquals("6", unread.getStringExtra("id"));
        assertEquals(5, unread.getIntExtra("num", 0));
    }

    /**
     * The enterprise screen's "数据" tile opens statistics for enterprise 7.
     */
    @Test
    public void dataTileShowsTheEnterpriseCounts() {
        EnterpriseActivity ent = enterprise();
        backend.put("/msi/list_ent_stat_activity.php", "{\"user_num\":12,\"knowledge_num\":3,\"share_num\":25000,\"club_num\":2,"
                + "\"activity\":[{\"month\":\"2026-10\",\"value\":\"3\"},{\"month\":\"2026-11\",\"value\":\"5\"}]}");
        tile(ent, "数据");
        SchMEntDataActivity data = open(SchMEntDataActivity.class, waitForStart(ent));
        waitFor(() -> "12".equals(text(data, R.id.ent_user_num_tv)));
        assertEquals("7", backend.last("/msi/list_ent_stat_activity.php").params.get("ent_id"));
        assertEquals("3", text(data, R.id.km_num_tv));
        // 25000 notes are shown in units of ten thousand: 25000 / 10000 = 2.5, so "2.5万". Smaller
        // counts such as 12, 3 and 2 are shown as they are.
        assertEquals("2.5万", text(data, R.id.share_num_tv));
        assertEquals("2", text(data, R.id.club_num_tv));
    }

    /**
     * The "笔记" tile lists enterprise 7's notes, and its add popup starts text-note writing for the
     * same enterprise.
     */
    @Test
    public void notesTileListsTheEnterpriseNotesAndWritesOne() {
        EnterpriseActivity ent = enterprise();
        backend.put("/msi/list_ent_share.php", "{\"share\":[" + ShareTest.SHARE + "],\"total_page\":1}");
        tile(ent, "笔记");
        SchMEntShareTextActivity notes = open(SchMEntShareTextActivity.class, waitForStart(ent));
        waitFor(() -> backend.last("/msi/list_ent_share.php") != null);
        assertEquals("7", backend.last("/msi/list_ent_share.php").params.get("ent_id"));
        // The layout pass sits inside the wait, because the note rows exist as views only after
        // the list has been laid out with the reply in place.
        waitFor(() -> {
            ShareTest.layout(notes);
            return findText(notes.getWindow().getDecorView(), "今天读完一本书") != null;
        });
        notes.getWindow().getDecorView().findViewWithTag(R.drawable.top_add).performClick();
        View pop = shadowOf(notes.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's title entry is the one that starts text-note writing.
        pop.findViewById(R.id.title).performClick();
        Intent write = waitForStart(notes);
        assertEquals(com.raltevia.weixue.activities.share.ShareCreateTextActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("7", write.getStringExtra("ent_id"));
    }

    /**
     * Routing by `msg_type`. "A" opens activity 41 in the ring's activity detail, marked as an
     * enterprise one with `isEnt` and `ent_id`. "P" opens the text detail with its content.
     */
    @Test
    public void systemNoticesRouteByTheirType() {
        SchMEntSystemNoticeActivity notices = systemNotices("{\"msg_type\":\"P\",\"src_id\":0,\"content\":\"资料已更新\"},"
                + "{\"msg_type\":\"A\",\"src_id\":41,\"content\":\"新活动\"}", false);
        Intent active = tap(notices, 1);
        assertEquals(SchoolMateRingActiveDetailActivity.class.getName(), active.getComponent().getClassName());
        assertEquals(41, active.getIntExtra("src_id", 0));
        assertTrue(active.getBooleanExtra("isEnt", false));
        assertEquals("6", active.getStringExtra("ent_id"));
        Intent text = tap(notices, 0);
        assertEquals(SchMEntSystemNoticeDetailActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("资料已更新", text.getStringExtra("content"));
    }

    /**
     * Two unread notices fill the first list. Scrolling to idle at its end then asks for read
     * notices (`is_read` "1"), and the list ends up with only the one read row.
     */
    @Test
    public void systemNoticesGoOnToTheReadListWithFewerRows() {
        SchMEntSystemNoticeActivity notices = systemNotices("{\"msg_type\":\"T\",\"src_id\":0,\"content\":\"欢迎加入\"},"
                + "{\"msg_type\":\"T\",\"src_id\":0,\"content\":\"新同事\"}", false);
        backend.put("/msi/list_ent_message.php", "{\"msg\":[{\"msg_type\":\"T\",\"src_id\":0,\"content\":\"已读通知\"}],\"total_page\":1}");
        ListView rows = notices.findViewById(R.id.system_notice_listview);
        ShareTest.layout(notices);
        // Calls the list's scroll listener directly with the idle state, as an end-of-scroll
        // would.
        shadowOf(rows).getOnScrollListener().onScrollStateChanged(rows, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> "1".equals(backend.last("/msi/list_ent_message.php").params.get("is_read")));
        // Lets the read-list reply be applied before its row count is checked.
        waitForReplies();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("已读通知", tap(notices, 0).getStringExtra("content"));
    }

    /**
     * For a colleague with `is_friend` "0", a tap asks first. Confirming posts a friend request
     * for user 30 and starts no chat.
     */
    @Test
    public void messageToAColleagueNotYetAFriendAsksToAddThem() {
        backend.put("/msi/list_ent_pm.php", "{\"pm\":[{\"user_id\":30,\"user_name\":\"小红\",\"is_friend\":\"0\"}]}");
        SchMEntPmActivity pm = open(SchMEntPmActivity.class, new Intent().putExtra("ent_id", "6"));
        ListView list = pm.findViewById(R.id.pm_lv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        backend.put("/msi/apply_pm_user.php", "{}");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.last("/msi/apply_pm_user.php") != null);
        assertEquals("30", backend.last("/msi/apply_pm_user.php").params.get("user_id"));
        assertEquals(null, shadowOf(pm).getNextStartedActivity());
    }

    /**
     * Picks a whole department instead of people: the group is sent with `dept_scope` "2" and an
     * empty `user_scope`.
     */
    @Test
    public void aDepartmentIsPickedWholeForAGroup() {
        // An empty message list, so only the group-creation path is used.
        backend.put("/msi/list_ent_pm.php", "{\"pm\":[]}");
        SchMEntPmActivity pm = open(SchMEntPmActivity.class, new Intent().putExtra("ent_id", "6"));
        backend.put("/msi/select_ent_user.php", "[{\"user_id\":30,\"name\":\"小红\",\"name_pin\":\"xh\",\"dept_id\":2}]");
        pm.getWindow().getDecorView().findViewWithTag(R.drawable.top_add).performClick();
        SchMEntSelectPeopleActivity select = open(SchMEntSelectPeopleActivity.class, waitForStart(pm));
        ListView people = select.findViewById(R.id.list);
        waitFor(() -> people.getAdapter().getCount() == 1);
        backend.put("/msi/select_ent_dept.php", "[{\"dept_id\":\"2\",\"name\":\"研发部\",\"parent_id\":\"0\"}]");
        // The "部门" tab switches the picker to departments, which requests them for enterprise 6.
        findText(select.getWindow().getDecorView(), "部门").performClick();
        ListView depts = select.findViewById(R.id.departList);
        waitFor(() -> depts.getAdapter() != null && depts.getAdapter().getCount() == 1);
        assertEquals("6", backend.last("/msi/select_ent_dept.php").params.get("ent_id"));
        // Tapping department 2 pops up its members; user 30 (小红) belongs to it through `dept_id`
        // 2.
        depts.performItemClick(depts, 0, 0);
        ListView members = shadowOf(select.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.userList);
        assertEquals("小红", ((com.raltevia.weixue.entity.User) members.getAdapter().getItem(0)).getName());
        // Checking the department's own checkbox also marks its member as checked in the people
        // list.
        depts.getAdapter().getView(0, null, depts).findViewById(R.id.cb).performClick();
        assertTrue(people.getAdapter().getItem(0) instanceof com.raltevia.weixue.entity.User
                && ((com.raltevia.weixue.entity.User) people.getAdapter().getItem(0)).isChecked());

        select.findViewById(R.id.Count_button).performClick();
        View name = shadowOf(select.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) name.findViewById(R.id.group_name)).setText("研发群");
        backend.put("/msi/create_ent_pm_group.php", "{\"group_id\":\"9\"}");
        name.findViewById(R.id.sure).performClick();
        waitFor(select::isFinishing);
        assertEquals("2", backend.last("/msi/create_ent_pm_group.php").params.get("dept_scope"));
        // A member taken in through a department is not repeated in `user_scope`, which stays
        // empty.
        assertEquals("", backend.last("/msi/create_ent_pm_group.php").params.get("user_scope"));
    }

    /**
     * Pressing back with a title typed asks before leaving. Confirming closes the editor without
     * any save request.
     */
    @Test
    public void leavingAStartedNoticeAsksFirst() {
        backend.put("/msi/list_ent_notice.php", "{\"notice\":[],\"total_page\":0}");
        SchMEntNoticeActivity notices = open(SchMEntNoticeActivity.class, new Intent().putExtra("ent_id", "6").putExtra("is_admin", true));
        notices.getWindow().getDecorView().findViewWithTag(R.drawable.top_add).performClick();
        SchMEntNoticeSaveActivity save = open(SchMEntNoticeSaveActivity.class, waitForStart(notices));
        ((TextView) save.findViewById(R.id.notice_title_et)).setText("年会");
        save.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        save.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The press alone must not close the editor while text is in it.
        assertTrue(!save.isFinishing());
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否放弃此次公告发布?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(save::isFinishing);
        assertEquals(null, backend.last("/msi/save_ent_notice.php"));
    }

    /** Goes from the share tab's message to the enterprise ring's home, which the server says the user administers or not. */
    private static SchMEntHomeActivity entHome(boolean admin) {
        // `share_msg_num` 1 is what raises the home's "您有1条消息" banner on the share tab.
        backend.put("/msi/list_shared.php", "{\"share\":[" + ShareTest.SHARE + "],\"total_page\":1,\"share_msg_num\":1}");
        HomeActivity home = loginToHome();
        waitFor(() -> findText(home.getWindow().getDecorView(), "您有1条消息") != null);
        // A message of type "EUA" whose `src_id` is 6. Tapping it opens the ring home for
        // enterprise 6.
        backend.put("/msi/list_share_message.php", "{\"msg\":[{\"msg_type\":\"EUA\",\"src_id\":6,\"name\":\"学习部\","
                + "\"content\":\"邀请你加入\"}],\"total_page\":1}");
        home.findViewById(R.id.new_comment_ll).performClick();
        ShareInfosListActivity messages = open(ShareInfosListActivity.class, waitForStart(home));
        ListView list = find(messages.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The reply sets `is_admin` from the argument; the home's tests read `notice_num` 2 back
        // as the notice tile count.
        backend.put("/msi/ent_home.php", "{\"company\":\"星辰公司\",\"message_num\":1,\"notice_num\":2,\"is_admin\":" + admin + "}");
        // Row 0 is tapped with row id 6.
        list.performItemClick(null, 0, 6);
        SchMEntHomeActivity ent = open(SchMEntHomeActivity.class, waitForStart(messages));
        // Waits until both the home reply has been requested and the static
        // `SchMEntHomeActivity.is_admin` equals the requested flag.
        waitFor(() -> backend.last("/msi/ent_home.php") != null && SchMEntHomeActivity.is_admin == admin);
        return ent;
    }

    /** Opens the enterprise ring's system notices, which list the given message, from its home. */
    private static SchMEntSystemNoticeActivity systemNotices(String msg, boolean admin) {
        SchMEntHomeActivity ent = entHome(admin);
        // `msg` is spliced into the JSON array as it stands, so callers can pass several
        // comma-separated notice objects.
        backend.put("/msi/list_ent_message.php", "{\"msg\":[" + msg + "],\"total_page\":1}");
        // The home's function menu is what starts the system notices screen.
        ent.findViewById(R.id.function_menu).performClick();
        SchMEntSystemNoticeActivity notices = open(SchMEntSystemNoticeActivity.class, waitForStart(ent));
        ListView rows = notices.findViewById(R.id.system_notice_listview);
        // Returns only once at least one notice row is listed, so callers can tap rows at once.
        waitFor(() -> rows.getAdapter().getCount() > 0);
        return notices;
    }

    /** The enterprise screen, opened with its id as its starters do, once its home tiles are built. */
    private static EnterpriseActivity enterprise() {
        // The admin flag and a nick name are enough for this screen to build its home tiles.
        backend.put("/msi/ent_home.php", "{\"is_admin\":true,\"nick_name\":\"小明\"}");
        EnterpriseActivity ent = open(EnterpriseActivity.class, new Intent().putExtra("ent_id", "7").putExtra("ent_name", "企业"));
        GridView grid = ent.findViewById(R.id.sch_m_ent_home_gv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return ent;
    }

    /**
     * Finds a tile by its shown text rather than by position, so the tile order may change. It
     * fails with `AssertionError` when no tile has that text.
     */
    private static void tile(EnterpriseActivity ent, String title) {
        GridView grid = ent.findViewById(R.id.sch_m_ent_home_gv);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Compares against each adapter item's text, not its view, so no layout pass is
            // needed.
            if (title.equals(((EntHomeGVItem) grid.getAdapter().getItem(i)).getItem_text())) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }


    /** A plan's detail, opened by id as the plan list and the notices open it, once the plan is shown. */
    private static SchMEntPlanDetailActivity plan() {
        // Plan 51 is opened with an int `plan_id`, the same type the plan list puts in its intent.
        SchMEntPlanDetailActivity plan = open(SchMEntPlanDetailActivity.class, new Intent().putExtra("plan_id", 51));
        waitFor(() -> "安全培训".equals(text(plan, R.id.ent_plan_title)));
        return plan;
    }

    /** The first text field under the view showing the hint. */
    private static View hint(View view, String hint) {
        // `String.valueOf` turns an unset hint into the text "null", so views without a hint never
        // match an ordinary hint string.
        if (view instanceof TextView && hint.equals(String.valueOf(((TextView) view).getHint()))) {
            return view;
        }
        // Searches depth-first in child order and returns the first match, or null when no view
        // under `view` has the hint.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = hint(((android.view.ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /**
     * Taps a notice row and returns the intent that the row started, as `waitForStart` gives it.
     */
    private static Intent tap(SchMEntSystemNoticeActivity notices, int row) {
        ListView rows = notices.findViewById(R.id.system_notice_listview);
        rows.performItemClick(null, row, row);
        return waitForStart(notices);
    }

    /**
     * Fails with a cast error if the id names a view that is not a `TextView`, and with a null
     * pointer if the id is absent from the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
