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

import android.content.Intent;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.definedview.learn.LearnHotClubView;
import com.raltevia.weixue.menu.MenuFragmentFactory;

import org.junit.Before;
import org.junit.Test;

import testsupport.AppTest;

/** Job 89: schoolmate rings, clubs, the enterprise ring and service accounts of the old half. */
public class SchmTest extends AppTest {

    static final String CLUB = "{\"club_id\":3,\"name\":\"读书会\",\"user_num\":8,\"limit_num\":50,\"is_join\":\"0\"}";

    @Before
    public void freshTabs() {
        MenuFragmentFactory.clear();
    }

    @Test
    public void hotRingIsJoinedThenEntered() {
        HomeActivity home = loginToHome();
        backend.put("/msi/view_study_home.php", "{\"club\":[" + CLUB + "],\"book_hot\":[],"
                + "\"lesson_hot\":[],\"book_plan\":[],\"lesson_plan\":[],\"user\":[],\"pic_list\":[]}");
        tab(home, 1);
        waitFor(() -> {
            layout(home);
            return find(home.getWindow().getDecorView(), LearnHotClubView.class) != null;
        });
        find(home.getWindow().getDecorView(), LearnHotClubView.class).findViewById(R.id.hot_club_ll1).performClick();
        SchoolMateRingInfoActivity info = open(SchoolMateRingInfoActivity.class, waitForStart(home));
        TextView button = info.findViewById(R.id.school_mate_ring_info_btn);
        assertEquals("申请加入", button.getText().toString());

        backend.put("/msi/join_club.php", "{\"need_approve\":\"0\",\"name_pin\":\"dsh\"}");
        button.performClick();
        waitFor(() -> "进入学友圈".equals(button.getText().toString()));
        assertEquals("3", backend.last("/msi/join_club.php").params.get("club_id"));
        assertEquals("9/50", ((TextView) info.findViewById(R.id.club_item_num)).getText().toString());

        button.performClick();
        SchoolMateRingDetailActivity ring = open(SchoolMateRingDetailActivity.class, waitForStart(info));
        assertNotNull(findText(ring.getWindow().getDecorView(), "读书会"));
    }
}
