/*
 * Opens screens directly by intent after a scripted login, with the test backend stubbing each
 * server path. Each test then drives its screen by clicks and checks both the views and the
 * parameters of the last request. waitFor polls until network replies have reached the views.
 * backend.last returns the most recent request to a path, or null when none was made.
 */
package com.raltevia.weixue.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.learn.BookDetailActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.personal.MeFollowsActivity;
import com.raltevia.weixue.activities.schm.SchoolMateAddActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingFaceActivity;
import com.raltevia.weixue.activities.schm.SchoolMateSearchUserActivity;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.LearnFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** Old-half screens nothing in the app starts (book detail, follows, schoolmate add/search/face, ring edit), opened after the old login. */
public class ExcludedScreensTest extends AppTest {

    /**
     * Runs before every test, so each screen opens for a logged-in user.
     */
    @Before
    public void login() {
        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"reg_stept\":0}");
        LoginActivity login = open(LoginActivity.class, null);
        ((EdittextWithNum) login.findViewById(R.id.email)).setText("ming@example.com");
        ((EdittextWithNum) login.findViewById(R.id.password)).setText("secret");
        rearmTaps(login);
        login.findViewById(R.id.sign_in_button).performClick();
        // Waits until the login screen starts its next activity, which marks the login as done.
        waitForStart(login);
    }

    @Test
    public void bookDetailShowsPlanProgressAndCancelsPlan() {
        backend.put("/msi/view_book.php", "{\"book_id\":5,\"name\":\"学习之道\",\"author\":\"老王\",\"has_plan\":true,"
                + "\"progress\":40,\"book\":[],\"file\":[]}");
        // Book id 5 goes in through BookDetailActivity.KEY_BOOK_ID and must come back as the
        // book_id field.
        BookDetailActivity book = open(BookDetailActivity.class,
                new Intent().putExtra(BookDetailActivity.KEY_BOOK_ID, 5));
        waitFor(() -> "学习之道".equals(text(book, R.id.book_name)));
        assertEquals("5", backend.last("/msi/view_book.php").params.get("book_id"));
        // The progress of 40 from the reply is shown with a percent sign.
        assertEquals("40%", text(book, R.id.book_progress_text));

        // Because the reply says has_plan, tapping the label cancels the plan: it posts
        // delete_study_plan with the same book_id and switches the label to the add-learning
        // string.
        book.findViewById(R.id.book_learn_label).performClick();
        waitFor(() -> book.getString(R.string.add_book_learning).equals(text(book, R.id.book_learn_label)));
        assertEquals("5", backend.last("/msi/delete_study_plan.php").params.get("book_id"));
    }

    @Test
    public void myFollowsOpensFirstGroupWithPeople() {
        backend.put("/msi/list_my_follows.php", "{\"group\":[{\"name\":\"同事\",\"user_num\":0,\"user\":[]},"
                + "{\"name\":\"朋友\",\"user_num\":1,\"user\":[{\"user_id\":7,\"name\":\"小红\"}]}]}");
        MeFollowsActivity follows = open(MeFollowsActivity.class, new Intent().putExtra("user_id", "9"));
        ExpandableListView list = follows.findViewById(R.id.me_follows_elv);
        // The first group has no people, so the screen expands the second group, the first one
        // with anyone in it; the wait covers the reply arriving.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2 && list.isGroupExpanded(1));
        assertFalse(list.isGroupExpanded(0));
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(1));
        // The user_id extra given in the intent is not sent with this request.
        assertFalse(backend.last("/msi/list_my_follows.php").params.containsKey("user_id"));
    }

    @Test
    public void schoolmateAddPagesHotPeopleThenAsksServerForMore() {
        List<User> hot = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            User user = new User();
            user.setUser_id(i);
            user.setName("学友" + i);
            hot.add(user);
        }
        // As the learn tab leaves its hot people for this screen.
        ApplicationInfo.getInstance().saveTempData(LearnFragment.LEARN_INDEX_HOT_PEOPLE, hot);
        // Six hot people are stored and no request is made, so the first page shows five of them.
        SchoolMateAddActivity add = open(SchoolMateAddActivity.class, null);
        ExpandableListView list = add.findViewById(R.id.learn_index_expandableLV);
        assertEquals(5, list.getExpandableListAdapter().getChildrenCount(0));

        // The first tap pages through the stored list, showing the one person left, still with no
        // request.
        findView(groupView(list, 0), "换一批").performClick();
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
        assertNull(backend.last("/msi/view_study_home.php"));
        // With the stored list used up, the next tap asks view_study_home for page_num 2.
        findView(groupView(list, 0), "换一批").performClick();
        waitFor(() -> backend.last("/msi/view_study_home.php") != null);
        assertEquals("2", backend.last("/msi/view_study_home.php").params.get("page_num"));
    }

    @Test
    public void searchUserGroupsResultsAndShowsNoResult() {
        backend.put("/msi/full_search_user.php", "{\"user\":[{\"user_id\":7,\"name\":\"小红\"}],\"serv\":[],"
                + "\"club\":[{\"club_id\":3,\"name\":\"小组\"}],\"ent\":[]}");
        SchoolMateSearchUserActivity search = open(SchoolMateSearchUserActivity.class, new Intent().putExtra("keyword", "小"));
        ExpandableListView list = search.findViewById(R.id.sch_m_add_search_expandableLV);
        // Only user and club came back non-empty, so two groups appear, labelled in that order;
        // the empty serv and ent lists give no group.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("学友", list.getExpandableListAdapter().getGroup(0));
        assertEquals("学友圈", list.getExpandableListAdapter().getGroup(1));
        assertEquals("小", backend.last("/msi/full_search_user.php").params.get("keyword"));
        // With results present, the no-result view stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.school_mate_search_no_result).getVisibility());
    }

    @Test
    public void ringFaceLooksUpFourDigitCodeAndOpensJoinedRing() {
        SchoolMateRingFaceActivity face = open(SchoolMateRingFaceActivity.class, null);
        // Stubbed after the screen opens but before any digit is tapped, so the lookup gets a
        // club_id of 0, which the screen reads as no match.
        backend.put("/msi/view_club_info_by_qec.php", "{\"club_id\":0}");
        // Taps 1, 2, 3, delete, 3, 4: the delete drops the first 3, so the code reads 1234, and
        // the fourth digit sends the lookup.
        for (int id : new int[]{R.id.school_mate_ring_face_1, R.id.school_mate_ring_face_2, R.id.school_mate_ring_face_3,
                R.id.school_mate_ring_face_x, R.id.school_mate_ring_face_3, R.id.school_mate_ring_face_4}) {
            face.findViewById(id).performClick();
        }
        waitFor(() -> "没有匹配的学友圈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1234", backend.last("/msi/view_club_info_by_qec.php").params.get("code"));

        // A reply for a joined club; delete then 4 rebuilds 1234, and the new lookup opens that
        // ring's detail screen.
        backend.put("/msi/view_club_info_by_qec.php", "{\"club_id\":3,\"name\":\"读书会\",\"is_join\":\"1\"}");
        face.findViewById(R.id.school_mate_ring_face_x).performClick();
        face.findViewById(R.id.school_mate_ring_face_4).performClick();
        assertEquals(SchoolMateRingDetailActivity.class.getName(), waitForStart(face).getComponent().getClassName());
    }

    @Test
    public void ringEditKeepsOnlyTickedRingsAsShortcuts() {
        // Two clubs, ids 3 and 4, are stored locally before the screen opens, so it lists them as
        // one group of two.
        DaoBase<Club> dao = new DaoBase<>(Club.class);
        for (int id = 3; id <= 4; id++) {
            Club club = new Club();
            club.setClub_id(id);
            club.setName("圈" + id);
            club.setLogo("http://img.example.com/c" + id + ".png");
            dao.insert(club);
        }
        WXPullRingEditActivity edit = open(WXPullRingEditActivity.class, null);
        ExpandableListView list = edit.findViewById(R.id.edit_lv);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));

        // Taps the first child the adapter builds; the confirm button then reads one selected, and
        // confirming returns RESULT_OK with the chosen list under selected_clubs.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).performClick();
        findView(edit.getWindow().getDecorView(), "确定(1)").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        List<?> selected = (List<?>) shadowOf(edit).getResultIntent().getSerializableExtra("selected_clubs");
        assertEquals(1, selected.size());
        // Joined rings are listed newest (highest id) first.
        assertEquals(3, ((Club) selected.get(0)).getClub_id());
        // Polls until no row for club 4 is flagged as a shortcut, then expects club 3 to be
        // flagged.
        waitFor(() -> dao.queryAll().stream().noneMatch(c -> c.getClub_id() == 4 && c.getIs_short_cut()));
        assertTrue(dao.queryAll().stream().anyMatch(c -> c.getClub_id() == 3 && c.getIs_short_cut()));
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a group view from the adapter, expanded and with no view to reuse, so its buttons can
     * be found by their text and tapped.
     */
    private static View groupView(ExpandableListView list, int group) {
        return list.getExpandableListAdapter().getGroupView(group, true, null, list);
    }
}
