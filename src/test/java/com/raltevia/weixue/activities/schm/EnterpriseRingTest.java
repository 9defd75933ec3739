package com.raltevia.weixue.activities.schm;

import static com.raltevia.weixue.activities.share.ShareTest.find;
import static com.raltevia.weixue.activities.share.ShareTest.findText;
import static com.raltevia.weixue.activities.share.ShareTest.loginToHome;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.share.ShareInfosListActivity;
import com.raltevia.weixue.activities.share.ShareTest;
import com.raltevia.weixue.menu.MenuFragmentFactory;

import org.junit.Before;
import org.junit.Test;

import testsupport.AppTest;

/** Issue 12 item 4: the enterprise schoolmate ring's screens, reached from the ring's message where the app goes. */
public class EnterpriseRingTest extends AppTest {

    @Before
    public void freshTabs() {
        MenuFragmentFactory.clear();
    }

    @Test
    public void systemNoticeOpensItsText() {
        SchMEntSystemNoticeActivity notices = systemNotices("{\"msg_type\":\"T\",\"src_id\":0,\"content\":\"欢迎加入星辰公司\"}", false);
        SchMEntSystemNoticeDetailActivity detail = open(SchMEntSystemNoticeDetailActivity.class, tapFirst(notices));
        assertEquals("欢迎加入星辰公司", text(detail, R.id.ent_system_notice_detail_text));
    }

    @Test
    public void noticeFromMessageShowsDetailAndAdminDeletesIt() {
        SchMEntSystemNoticeActivity notices = systemNotices("{\"msg_type\":\"Y\",\"src_id\":21,\"content\":\"新公告\"}", true);
        backend.put("/msi/view_ent_notice.php", "{\"notice_id\":21,\"title\":\"放假通知\",\"content\":\"周五放假\","
                + "\"create_time\":\"2026-12-10\",\"file\":[]}");
        SchMEntNoticeDetailActivity detail = open(SchMEntNoticeDetailActivity.class, tapFirst(notices));
        waitFor(() -> "放假通知".equals(text(detail, R.id.notice_title)));
        assertEquals("21", backend.last("/msi/view_ent_notice.php").params.get("notice_id"));
        assertEquals("周五放假", text(detail, R.id.notice_content));

        backend.put("/msi/delete_ent_notice.php", "{}");
        View delete = detail.findViewById(R.id.delete_notice_ll);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(detail::isFinishing);
        assertEquals("21", backend.last("/msi/delete_ent_notice.php").params.get("notice_id"));
    }

    @Test
    public void planFromMessageIsJoinedAndShowsItsMembers() {
        SchMEntSystemNoticeActivity notices = systemNotices("{\"msg_type\":\"V\",\"src_id\":51,\"content\":\"新计划\"}", false);
        backend.put("/msi/view_ent_study_plan.php", "{\"plan_id\":51,\"name\":\"安全培训\",\"address\":\"三楼\",\"limit_num\":0,"
                + "\"apply_num\":0,\"join_status\":\"0\",\"start_time\":\"2026-12-20 09:00:00\",\"end_time\":\"2026-12-21 18:00:00\","
                + "\"off_time\":\"2099-12-19 18:00:00\",\"content\":\"消防演练\"}");
        backend.put("/msi/list_ent_study_plan_user.php", "[]");
        SchMEntPlanDetailActivity plan = open(SchMEntPlanDetailActivity.class, tapFirst(notices));
        waitFor(() -> "安全培训".equals(text(plan, R.id.ent_plan_title)));
        assertEquals("51", backend.last("/msi/view_ent_study_plan.php").params.get("plan_id"));
        assertEquals("2026-12-20—2026-12-21", text(plan, R.id.ent_plan_time));
        assertEquals("不受限", text(plan, R.id.ent_plan_join_style));
        assertEquals("我要报名", text(plan, R.id.joinIV));

        backend.put("/msi/join_ent_study_plan.php", "{}");
        backend.put("/msi/list_ent_study_plan_user.php", "[{\"user_id\":12,\"name\":\"小明\"}]");
        plan.findViewById(R.id.ent_plan_join).performClick();
        waitFor(() -> "1人".equals(text(plan, R.id.ent_plan_tv)));
        assertEquals("51", backend.last("/msi/join_ent_study_plan.php").params.get("plan_id"));
        assertEquals("退出", text(plan, R.id.joinIV));

        plan.findViewById(R.id.ent_plan_num).performClick();
        SchMEntPlanActivity members = open(SchMEntPlanActivity.class, waitForStart(plan));
        waitFor(() -> "1".equals(text(members, R.id.school_mate_ring_manage_num)));
    }

    /** Goes from the share tab's message to the enterprise ring's system notices, which list the given message. */
    private static SchMEntSystemNoticeActivity systemNotices(String msg, boolean admin) {
        backend.put("/msi/list_shared.php", "{\"share\":[" + ShareTest.SHARE + "],\"total_page\":1,\"share_msg_num\":1}");
        HomeActivity home = loginToHome();
        waitFor(() -> findText(home.getWindow().getDecorView(), "您有1条消息") != null);
        backend.put("/msi/list_share_message.php", "{\"msg\":[{\"msg_type\":\"EUA\",\"src_id\":6,\"name\":\"学习部\","
                + "\"content\":\"邀请你加入\"}],\"total_page\":1}");
        home.findViewById(R.id.new_comment_ll).performClick();
        ShareInfosListActivity messages = open(ShareInfosListActivity.class, waitForStart(home));
        ListView list = find(messages.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        backend.put("/msi/ent_home.php", "{\"company\":\"星辰公司\",\"message_num\":1,\"is_admin\":" + admin + "}");
        list.performItemClick(null, 0, 6);
        SchMEntHomeActivity ent = open(SchMEntHomeActivity.class, waitForStart(messages));
        waitFor(() -> backend.last("/msi/ent_home.php") != null && SchMEntHomeActivity.is_admin == admin);
        backend.put("/msi/list_ent_message.php", "{\"msg\":[" + msg + "],\"total_page\":1}");
        ent.findViewById(R.id.function_menu).performClick();
        SchMEntSystemNoticeActivity notices = open(SchMEntSystemNoticeActivity.class, waitForStart(ent));
        ListView rows = notices.findViewById(R.id.system_notice_listview);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        return notices;
    }

    private static Intent tapFirst(SchMEntSystemNoticeActivity notices) {
        ListView rows = notices.findViewById(R.id.system_notice_listview);
        rows.performItemClick(null, 0, 0);
        return waitForStart(notices);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
