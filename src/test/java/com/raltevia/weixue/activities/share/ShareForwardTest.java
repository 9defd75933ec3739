package com.raltevia.weixue.activities.share;

import static com.raltevia.weixue.activities.share.ShareTest.find;
import static com.raltevia.weixue.activities.share.ShareTest.findText;
import static com.raltevia.weixue.activities.share.ShareTest.layout;
import static com.raltevia.weixue.activities.share.ShareTest.loginToHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.menu.MenuFragmentFactory;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** Job 88 (issue 12): forwarding a share, its tags, and the share screens ShareTest does not reach. */
public class ShareForwardTest extends AppTest {

    @Before
    public void freshTabs() {
        MenuFragmentFactory.clear();
    }

    @Test
    public void detailForwardSendsShareToChosenFriend() {
        NewShareDetailActivity detail = openDetail();
        View pop = forwardPopup(detail);
        backend.put("/msi/list_pm.php", "{\"pm\":[{\"user_id\":30,\"user_name\":\"小红\",\"is_friend\":\"1\"}]}");
        pop.findViewById(R.id.weixue_friends_iv).performClick();
        SelectShareSysActivity select = open(SelectShareSysActivity.class, waitForStart(detail));
        assertEquals("7", select.getIntent().getStringExtra(SelectShareSysActivity.KEY_SHARE_ID));
        ExpandableListView contacts = select.findViewById(R.id.edit_lv);
        waitFor(() -> {
            layout(select);
            return findText(contacts, "小红") != null;
        });
        ((View) findText(contacts, "小红").getParent()).performClick();
        backend.put("/msi/transmit_share.php", "{}");
        findText(select.getWindow().getDecorView(), "确定(1)").performClick();
        waitFor(select::isFinishing);
        Map<String, String> sent = backend.last("/msi/transmit_share.php").params;
        assertEquals("7", sent.get("share_id"));
        assertEquals("30", sent.get("friend_ids"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the first share of the share tab in its detail screen. */
    private static NewShareDetailActivity openDetail() {
        backend.put("/msi/list_shared.php", "{\"share\":[" + ShareTest.SHARE + "],\"total_page\":1}");
        HomeActivity home = loginToHome();
        ListView list = find(home.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return open(NewShareDetailActivity.class, waitForStart(home));
    }

    /** Taps the detail's forward button and returns the share sheet it pops up. */
    private static View forwardPopup(NewShareDetailActivity detail) {
        detail.findViewById(R.id.retweet).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }
}
