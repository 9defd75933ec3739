/*
 * Walks user flows through the ring, club, enterprise and service-account screens, with each
 * backend response stubbed by path through backend.put and each request checked through
 * backend.last. Robolectric records activity starts instead of running them. So each step taps a
 * view and then creates the started screen with open(…, waitForStart(…)). Asynchronous loads are
 * awaited with waitFor, often calling layout inside it so that newly filled views exist. The CLUB
 * fixture and openAuthorHome are shared by several tests.
 */
package com.raltevia.weixue.activities.schm;

import static com.raltevia.weixue.activities.share.ShareTest.find;
import static com.raltevia.weixue.activities.share.ShareTest.findText;
import static com.raltevia.weixue.activities.share.ShareTest.layout;
import static com.raltevia.weixue.activities.share.ShareTest.loginToHome;
import static com.raltevia.weixue.activities.share.ShareTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.activities.share.ShareInfosListActivity;
import com.raltevia.weixue.activities.share.ShareTest;
import com.raltevia.weixue.definedview.WechatBottomView;
import com.raltevia.weixue.definedview.learn.LearnHotClubView;
import com.raltevia.weixue.definedview.schm.SchMRingDetailActive;
import com.raltevia.weixue.definedview.schm.SchMRingDynaActiveItemLayout;
import com.raltevia.weixue.menu.MenuFragmentFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** Schoolmate rings, clubs, the enterprise ring and service accounts of the old half. */
public class SchmTest extends AppTest {

    /**
     * A club with id 3 that has 8 of 50 places taken and that the user has not joined; the join
     * tests check the count shown against these numbers.
     */
    static final String CLUB = "{\"club_id\":3,\"name\":\"读书会\",\"user_num\":8,\"limit_num\":50,\"is_join\":\"0\"}";

    /**
     * Clears MenuFragmentFactory's static state so that tabs from an earlier test do not leak into
     * this one.
     */
    @Before
    public void freshTabs() {
        MenuFragmentFactory.clear();
    }

    @Test
    public void hotRingIsJoinedThenEntered() {
        HomeActivity home = loginToHome();
        // The study home data holds only CLUB, and every other list is empty. It is stubbed before
        // tab 1 is selected so that the tab's load gets it.
        backend.put("/msi/view_study_home.php", "{\"club\":[" + CLUB + "],\"book_hot\":[],"
                + "\"lesson_hot\":[],\"book_plan\":[],\"lesson_plan\":[],\"user\":[],\"pic_list\":[]}");
        tab(home, 1);
        // The hot-club view appears only after the load, so layout runs on each check.
        waitFor(() -> {
            layout(home);
            return find(home.getWindow().getDecorView(), LearnHotClubView.class) != null;
        });
        // hot_club_ll1 is the slot that shows the first club in the list, here CLUB.
        find(home.getWindow().getDecorView(), LearnHotClubView.class).findViewById(R.id.hot_club_ll1).performClick();
        SchoolMateRingInfoActivity info = open(SchoolMateRingInfoActivity.class, waitForStart(home));
        TextView button = info.findViewById(R.id.school_mate_ring_info_btn);
        assertEquals("申请加入", button.getText().toString());

        // need_approve "0" means the join takes effect at once, so the button turns to its enter
        // label.
        backend.put("/msi/join_club.php", "{\"need_approve\":\"0\",\"name_pin\":\"dsh\"}");
        button.performClick();
        waitFor(() -> "进入学友圈".equals(button.getText().toString()));
        assertEquals("3", backend.last("/msi/join_club.php").params.get("club_id"));
        // The shown count is user_num plus the joining user over limit_num: 8 + 1 = 9, shown as
        // "9/50".
        assertEquals("9/50", ((TextView) info.findViewById(R.id.club_item_num)).getText().toString());

        // The same button, now relabeled, opens the ring's detail screen instead of joining.
        button.performClick();
        SchoolMateRingDetailActivity ring = open(SchoolMateRingDetailActivity.class, waitForStart(info));
        assertNotNull(findText(ring.getWindow().getDecorView(), "读书会"));
    }

    @Test
    public void ringNeedingApprovalStaysUnjoined() {
        backend.put("/msi/view_club_info.php", CLUB);
        // Opened directly with club_id 3, so the info screen loads view_club_info itself.
        SchoolMateRingInfoActivity info = open(SchoolMateRingInfoActivity.class, new Intent().putExtra("club_id", 3));
        TextView button = info.findViewById(R.id.school_mate_ring_info_btn);
        waitFor(() -> "申请加入".equals(button.getText().toString()));
        // need_approve "1" leaves the user outside the club until approval.
        backend.put("/msi/join_club.php", "{\"need_approve\":\"1\"}");
        button.performClick();
        waitFor(() -> "正在审核您的申请".equals(ShadowToast.getTextOfLatestToast()));
        // A pending request changes neither the button label nor the count, which stays at 8/50.
        assertEquals("申请加入", button.getText().toString());
        assertEquals("8/50", ((TextView) info.findViewById(R.id.club_item_num)).getText().toString());
    }

    @Test
    public void ringActivityIsCreatedFromRingDynamics() {
        SchoolMateRingDetailActivity ring = RingScreensTest.enterRing("");
        WechatBottomView bar = find(ring.getWindow().getDecorView(), WechatBottomView.class);
        findText(bar, "活动").performClick();
        SchoolMateRingCreateActiveActivity create = open(SchoolMateRingCreateActiveActivity.class, waitForStart(ring));
        ((TextView) create.findViewById(R.id.school_mate_ring_primary_name)).setText("读书分享会");
        ((TextView) create.findViewById(R.id.school_mate_ring_primary_summary)).setText("每人讲一本书");
        // Name and summary are filled but the start time is not, so posting stops at the
        // start-time check and sends nothing.
        findText(create.getWindow().getDecorView(), "发表").performClick();
        assertEquals("活动开始时间不能为空！", ShadowToast.getTextOfLatestToast());

        // Each time field opens a picker dialog; confirming it accepts the picker's preset value.
        create.findViewById(R.id.school_mate_ring_primary_starttime).performClick();
        confirmDialog();
        create.findViewById(R.id.school_mate_ring_primary_endtime).performClick();
        confirmDialog();
        ((TextView) create.findViewById(R.id.school_mate_ring_primary_address)).setText("图书馆");
        backend.put("/msi/save_club_activity.php", "{\"post_id\":41}");
        findText(create.getWindow().getDecorView(), "发表").performClick();
        // The create screen finishes once the post succeeds.
        waitFor(create::isFinishing);
        java.util.Map<String, String> sent = backend.last("/msi/save_club_activity.php").params;
        assertEquals("3", sent.get("club_id"));
        assertEquals("读书分享会", sent.get("name"));
        assertEquals("图书馆", sent.get("address"));
        // No limit was entered, and "0" is sent for it.
        assertEquals("0", sent.get("limit_num"));
    }

    @Test
    public void authorsClubsAreListedFromTheirHomePage() {
        PersonalHomePageActivity author = openAuthorHome();
        // Stubbed before the tap so the club list request, which reuses view_user_homed, gets a
        // response holding CLUB.
        backend.put("/msi/view_user_homed.php", "{\"club\":[" + CLUB + "]}");
        author.findViewById(R.id.club).performClick();
        ClubListActivity clubs = open(ClubListActivity.class, waitForStart(author));
        waitFor(() -> findText(clubs.getWindow().getDecorView(), "读书会") != null);
        // The club list asks with execute "C" for user 30.
        assertEquals("C", backend.last("/msi/view_user_homed.php").params.get("execute"));
        assertEquals("30", backend.last("/msi/view_user_homed.php").params.get("user_id"));

        ListView list = clubs.findViewById(R.id.common_list_view);
        // The tap on the first row starts the club info screen with club_id as an int extra, 3
        // from CLUB.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent info = waitForStart(clubs);
        assertEquals(SchoolMateRingInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(3, info.getIntExtra("club_id", -1));
    }

    @Test
    public void messageIsSentToAuthorAndChatHasSettings() {
        PersonalHomePageActivity author = openAuthorHome();
        author.findViewById(R.id.message).performClick();
        // An empty history is stubbed before the chat opens so its first load finds no messages.
        backend.put("/msi/list_pm_user.php", "{\"pm\":[]}");
        WechatActivity chat = open(WechatActivity.class, waitForStart(author));
        WechatBottomView bar = find(chat.getWindow().getDecorView(), WechatBottomView.class);
        // The text is put straight into the bottom bar, and the send button is then found by its
        // label.
        bar.setText("你好");
        backend.put("/msi/send_pm_user.php", "{\"msg_id\":\"88\",\"media_type\":\"T\",\"content\":\"你好\"}");
        findText(bar, "发送").performClick();
        waitFor(() -> backend.last("/msi/send_pm_user.php") != null);
        assertEquals("30", backend.last("/msi/send_pm_user.php").params.get("user_id"));
        assertEquals("你好", backend.last("/msi/send_pm_user.php").params.get("content"));

        // The settings button is found by a tag holding the drawable id.
        View settings = chat.getWindow().getDecorView().findViewWithTag(R.drawable.top_setting_selector);
        // The click is retried inside waitFor until a start is recorded, so the test does not
        // depend on the moment the button begins to respond.
        waitFor(() -> settings.performClick() && shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(SchoolMateSettingActivity.class.getName(), waitForStart(chat).getComponent().getClassName());
    }

    @Test
    public void enterpriseRingOpensFromItsMessageWithSystemNotices() {
        // share_msg_num 1 makes the home screen show a one-message banner, which the next line
        // waits for.
        backend.put("/msi/list_shared.php", "{\"share\":[" + ShareTest.SHARE + "],\"total_page\":1,\"share_msg_num\":1}");
        HomeActivity home = loginToHome();
        waitFor(() -> findText(home.getWindow().getDecorView(), "您有1条消息") != null);
        // A single message of type EUA whose src_id is 6.
        backend.put("/msi/list_share_message.php", "{\"msg\":[{\"msg_type\":\"EUA\",\"src_id\":6,\"name\":\"学习部\","
                + "\"content\":\"邀请你加入\"}],\"total_page\":1}");
        home.findViewById(R.id.new_comment_ll).performClick();
        ShareInfosListActivity messages = open(ShareInfosListActivity.class, waitForStart(home));
        ListView list = find(messages.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        backend.put("/msi/ent_home.php", "{\"company\":\"星辰公司\",\"message_num\":2,\"is_admin\":false}");
        // The id argument and the message's src_id are both 6, so ent_id 6 is expected whichever
        // one the list reads.
        list.performItemClick(null, 0, 6);
        SchMEntHomeActivity ent = open(SchMEntHomeActivity.class, waitForStart(messages));
        waitFor(() -> findText(ent.getWindow().getDecorView(), "星辰公司") != null);
        assertEquals("6", backend.last("/msi/ent_home.php").params.get("ent_id"));
        // info_tv shows message_num, 2.
        assertEquals("2", ((TextView) ent.findViewById(R.id.info_tv)).getText().toString());

        backend.put("/msi/list_ent_message.php", "{\"msg\":[],\"total_page\":1}");
        // function_menu opens the enterprise's system notices, which are loaded for the same
        // ent_id.
        ent.findViewById(R.id.function_menu).performClick();
        SchMEntSystemNoticeActivity notices = open(SchMEntSystemNoticeActivity.class, waitForStart(ent));
        waitFor(() -> backend.last("/msi/list_ent_message.php") != null);
        assertEquals("6", backend.last("/msi/list_ent_message.php").params.get("ent_id"));
    }

    /** A lesson's consult button (learn part) opens the seller's service account by id, as built here. */
    @Test
    public void serviceAccountIsFollowedThenItsHomeAndLessonsOpen() {
        // is_focus false leaves the user not yet following the account, so the tap below sends a
        // follow request.
        backend.put("/msi/view_serv_info.php", "{\"name\":\"学习助手\",\"serv_id\":\"15\",\"serv_grade\":\"4.5\","
                + "\"lesson_grade\":\"4\",\"serv_status\":\"S\",\"is_focus\":false}");
        // The service id travels as the string "15".
        ServiceInfoActivity info = open(ServiceInfoActivity.class,
                new Intent().putExtra(ServiceInfoActivity.KEY_SERVICE_ID, "15"));
        waitFor(() -> "学习助手".equals(((TextView) info.findViewById(R.id.tv_service_info_name)).getText().toString()));
        assertEquals("4.5", ((TextView) info.findViewById(R.id.service_info_serve_quality_score_tv)).getText().toString());

        backend.put("/msi/focus_serv_user.php", "{}");
        rearmTaps(info); // the screen drops taps within a second of the last one
        info.findViewById(R.id.btn_service_info_concernme).performClick();
        waitFor(() -> backend.last("/msi/focus_serv_user.php") != null);
        assertEquals("15", backend.last("/msi/focus_serv_user.php").params.get("serv_id"));

        // Rearmed again before each later tap on this screen.
        rearmTaps(info);
        info.findViewById(R.id.btn_service_info_checkmsg).performClick();
        ServiceHomeActivity home = open(ServiceHomeActivity.class, waitForStart(info));
        // The service home loads its messages for the same serv_id.
        waitFor(() -> backend.last("/msi/list_serv_pm_msg.php") != null);
        assertEquals("15", backend.last("/msi/list_serv_pm_msg.php").params.get("serv_id"));
        assertNotNull(findText(home.getWindow().getDecorView(), "学习助手"));

        // Stubbed before the tap so the lesson screen's first load shows one lesson.
        backend.put("/msi/list_serv_knowledge.php", "{\"lesson\":[{\"lesson_id\":4,\"name\":\"时间管理\"}],"
                + "\"total_page\":\"1\",\"page_num\":\"1\"}");
        rearmTaps(info);
        info.findViewById(R.id.service_info_publish_lessons_rl).performClick();
        ServiceLessonActivity lessons = open(ServiceLessonActivity.class, waitForStart(info));
        waitFor(() -> {
            layout(lessons);
            return findText(lessons.getWindow().getDecorView(), "时间管理") != null;
        });
        assertEquals("15", backend.last("/msi/list_serv_knowledge.php").params.get("serv_id"));
    }

    @Test
    public void ringSettingsShowMembersAndOpenTheirManagement() {
        SchoolMateRingDetailActivity ring = RingScreensTest.enterRing("");
        // The ring's settings button is found by its drawable-id tag. The started screen is
        // created only at open, so a stub registered before open is still in time.
        ring.getWindow().getDecorView().findViewWithTag(R.drawable.top_setting_selector).performClick();
        backend.put("/msi/view_club.php", "{\"user_num\":9,\"user\":[{\"user_id\":30,\"name\":\"小红\"}]}");
        SchoolMateRingSettingActivity settings = open(SchoolMateRingSettingActivity.class, waitForStart(ring));
        waitFor(() -> {
            layout(settings);
            return findText(settings.getWindow().getDecorView(), "小红") != null;
        });
        // The member count comes from user_num, 9, not from the one user in the list.
        assertEquals("9", ((TextView) settings.findViewById(R.id.school_mate_ring_setting_ringnum)).getText().toString());

        backend.put("/msi/list_club_member.php", "{\"user\":[{\"user_id\":30,\"name\":\"小红\"},"
                + "{\"user_id\":31,\"name\":\"小明\"}],\"page_num\":1}");
        ((android.view.View) findText(settings.getWindow().getDecorView(), "＋").getParent()).performClick();
        SchoolMateRingManageActivity manage = open(SchoolMateRingManageActivity.class, waitForStart(settings));
        TextView num = manage.findViewById(R.id.school_mate_ring_manage_num);
        // The management count is the number of users in the list response, 2.
        waitFor(() -> "2".equals(num.getText().toString()));
        // The member list is requested for the ring entered above, club 3.
        assertEquals("3", backend.last("/msi/list_club_member.php").params.get("club_id"));
    }

    @Test
    public void ringActivityOpensFromItsTabWithItsMembers() {
        SchoolMateRingDetailActivity ring = RingScreensTest.enterRing("");
        backend.put("/msi/list_club_activity.php", "{\"post\":[{\"post_id\":41,\"name\":\"读书分享会\","
                + "\"content\":\"每人讲一本书\",\"join_status\":\"0\",\"address\":\"图书馆\",\"apply_num\":2}],\"total_page\":1}");
        // Page 2 is the ring's activity tab, whose load sends list_club_activity.
        find(ring.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class).setCurrentItem(2);
        waitFor(() -> {
            layout(ring);
            return find(ring.getWindow().getDecorView(), SchMRingDynaActiveItemLayout.class) != null;
        });
        assertEquals("3", backend.last("/msi/list_club_activity.php").params.get("club_id"));
        find(ring.getWindow().getDecorView(), SchMRingDynaActiveItemLayout.class).performClick();
        // Stubbed after the tap but before open, which is when the detail screen starts loading.
        backend.put("/msi/view_club_activity.php", "{\"post_id\":41,\"comment\":[]}");
        SchoolMateRingActiveDetailActivity detail = open(SchoolMateRingActiveDetailActivity.class, waitForStart(ring));
        TextView address = detail.findViewById(R.id.club_activity_detail_address);
        // The detail screen sends two requests: one for the activity and one for its members.
        waitFor(() -> backend.last("/msi/view_club_activity.php") != null && backend.last("/msi/list_club_activity_user.php") != null);
        // The address is in the list response, not in view_club_activity, so it comes from the row
        // tapped.
        assertEquals("图书馆", address.getText().toString());
        assertEquals("41", backend.last("/msi/list_club_activity_user.php").params.get("post_id"));

        // The registration row opens the member screen for the activity.
        detail.findViewById(R.id.club_activity_detail_registration_ll).performClick();
        assertEquals(SchoolMateRingActiveMemberActivity.class.getName(), waitForStart(detail).getComponent().getClassName());
    }

    /** A pull on the activity tab's header reloads the ring's activities and shows them as activities. */
    @Test
    public void ringActivityTabReloadsItsActivitiesOnAPull() {
        SchoolMateRingDetailActivity ring = RingScreensTest.enterRing("");
        // The first load returns activity 41; the response stubbed below for the pull returns a
        // different one, 42.
        backend.put("/msi/list_club_activity.php", "{\"post\":[{\"post_id\":41,\"name\":\"读书分享会\"}],\"total_page\":1}");
        find(ring.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class).setCurrentItem(2);
        waitFor(() -> {
            layout(ring);
            return find(ring.getWindow().getDecorView(), SchMRingDynaActiveItemLayout.class) != null;
        });
        // Registered before the pull so the reload gets this response instead of the earlier one.
        backend.put("/msi/list_club_activity.php", "{\"post\":[{\"post_id\":42,\"name\":\"诗歌朗诵会\"}],\"total_page\":1}");
        // The pull view of this layout holds no list to drag, so the pull's callback is made directly.
        SchMRingDetailActive active = find(ring.getWindow().getDecorView(), SchMRingDetailActive.class);
        active.onHeaderRefresh(active.findViewById(R.id.school_mate_ring_detailed_ptrfv1));
        waitFor(() -> {
            layout(ring);
            // The row is looked up again on each check, and the wait ends only when its text is
            // the new activity.
            SchMRingDynaActiveItemLayout row = find(ring.getWindow().getDecorView(), SchMRingDynaActiveItemLayout.class);
            return row != null && findText(row, "诗歌朗诵会") != null;
        });
        // The pull reloads from page 1.
        assertEquals("1", backend.last("/msi/list_club_activity.php").params.get("page_num"));
    }

    /** Opens the home page of a share's author from the share tab. */
    static PersonalHomePageActivity openAuthorHome() {
        // The share list is stubbed before login so the share tab's first load holds
        // ShareTest.SHARE.
        backend.put("/msi/list_shared.php", "{\"share\":[" + ShareTest.SHARE + "],\"total_page\":1}");
        HomeActivity home = loginToHome();
        ListView list = find(home.getWindow().getDecorView(), ListView.class);
        // Waits until the share list has rows to tap.
        waitFor(() -> list.getChildCount() > 0);
        backend.put("/msi/view_user_homed.php", "{\"name\":\"小红\",\"friend\":true,\"share\":[],\"lesson\":[],\"book\":[],\"club\":[]}");
        // Tapping the author name in the first share row starts the author's home page.
        list.getChildAt(0).findViewById(R.id.user_name).performClick();
        PersonalHomePageActivity author = open(PersonalHomePageActivity.class, waitForStart(home));
        waitFor(() -> findText(author.getWindow().getDecorView(), "小红") != null);
        return author;
    }

    /** Taps the latest dialog's confirm button (its listener runs from the main looper). */
    private static void confirmDialog() {
        // The dialog is the latest one shown, which is the picker opened by the tap just before.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is always true, so waitFor is used only to run pending main-looper work,
        // where the confirm listener executes.
        waitFor(() -> true);
    }
}
