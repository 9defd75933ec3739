/*
 * Drives the main screen reached after logging in, through its bottom menu of five slots, against
 * the stubbed backend that AppTest provides. Each test logs in with loginToHome, which stubs the
 * login reply and builds HomeActivity from the intent the login screen starts. tab then taps a
 * slot by sending touch events at its centre, and the tests check the requests the backend
 * recorded and the lists the tabs build. A tab's replies are put before its slot is tapped so that
 * the tab's first request gets them.
 */
package com.raltevia.weixue.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.menu.MenuFragmentFactory;
import com.raltevia.weixue.menu.MenuView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.AppTest;

/** The old half's main screen after login, through its bottom tabs. */
public class HomeTabsTest extends AppTest {

    /**
     * Five empty arrays, without braces, appended after a user-home reply's own fields so that the
     * reply carries these keys with nothing in them.
     */
    private static final String EMPTY_HOME = "\"share\":[],\"book\":[],\"lesson\":[],\"club\":[],\"cat\":[]";

    /** Each test logs in afresh; the tab fragments of an earlier login are dropped as on logging out. */
    @Before
    public void freshTabs() {
        MenuFragmentFactory.clear();
    }

    @Test
    public void learnTabLoadsStudyIndexWithHotBooks() {
        HomeActivity home = loginToHome();
        // Stubbed after login but before the tap, so the learn tab's first request gets one hot
        // book and empty arrays for everything else.
        backend.put("/msi/view_study_home.php", "{\"book_hot\":[{\"book_id\":5,\"name\":\"学习之道\"}],\"lesson_hot\":[],"
                + "\"book_plan\":[],\"lesson_plan\":[],\"club\":[],\"user\":[],\"pic_list\":[]}");
        tab(home, 1);
        // Polls until a group with the hot-books title exists, which needs the reply parsed and
        // the adapter set.
        waitFor(() -> learnGroups(home).contains("热门书籍"));
        // The first load asks for page 1.
        assertEquals("1", backend.last("/msi/view_study_home.php").params.get("page_num"));
    }

    @Test
    public void shareTabAsksForFirstPageOfShares() {
        HomeActivity home = loginToHome();
        // No slot is tapped here: the share list request comes from the screen shown straight
        // after login.
        waitFor(() -> backend.last("/msi/list_shared.php") != null);
        assertEquals("1", backend.last("/msi/list_shared.php").params.get("page_num"));
        assertNotNull(findView(home.getWindow().getDecorView(), android.widget.ListView.class));
    }

    @Test
    public void learnTabListsHotClubsOnlyWhenThereAreSome() {
        HomeActivity home = loginToHome();
        backend.put("/msi/view_study_home.php", "{\"club\":[{\"club_id\":3,\"name\":\"读书会\"}],\"book_hot\":[],"
                + "\"lesson_hot\":[],\"book_plan\":[],\"lesson_plan\":[],\"user\":[],\"pic_list\":[]}");
        tab(home, 1);
        waitFor(() -> learnGroups(home).contains("热门圈子"));
        // With book_hot empty no hot-books group is added, so which groups appear follows which
        // arrays have entries.
        assertFalse(learnGroups(home).contains("热门书籍"));
    }

    @Test
    public void meTabLoadsOwnHomePage() {
        HomeActivity home = loginToHome();
        backend.put("/msi/view_user_home.php", "{\"user_id\":12,\"name\":\"小明\",\"introduce\":\"爱读书\"," + EMPTY_HOME + "}");
        // Slot 4 is the rightmost of the five.
        tab(home, 4);
        waitFor(() -> backend.last("/msi/view_user_home.php") != null);
        // The user id sent is the 12 from the login reply, so the tab loads the logged-in user's
        // own page.
        assertEquals("12", backend.last("/msi/view_user_home.php").params.get("user_id"));
    }

    @Test
    public void meTabPlannedBookOpensThatBook() {
        HomeActivity home = loginToHome();
        backend.put("/msi/view_user_home.php", "{\"user_id\":12,\"name\":\"小明\"," + EMPTY_HOME + "}");
        backend.put("/msi/list_study_plan_day.php", "{\"plan\":[{\"plan_id\":3,\"refer_id\":5,"
                + "\"refer_name\":\"学习之道\",\"refer_type\":\"B\"}]}");
        backend.put("/msi/list_study_plan_month.php", "{\"dates\":\"\"}");
        tab(home, 4);
        waitFor(() -> backend.last("/msi/view_user_home.php") != null);
        home.findViewById(R.id.operation_grow_tv).performClick();
        android.widget.ListView plans = home.findViewById(R.id.plan_book_lv);
        // More than one row is needed because position 1 is clicked below, where the single
        // stubbed plan sits, with position 0 holding another row.
        waitFor(() -> plans.getVisibility() == android.view.View.VISIBLE && plans.getAdapter().getCount() > 1);
        plans.performItemClick(null, 1, 0);
        Intent book = waitForStart(home);
        // The book screen gets the plan's refer_id, 5, as book_id inside the arguments bundle.
        assertEquals("5", book.getBundleExtra("arguments").getString("book_id"));
    }

    /** Titles of the learn tab's groups. */
    private static java.util.List<String> learnGroups(HomeActivity home) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        android.widget.ExpandableListView list = findView(home.getWindow().getDecorView(), android.widget.ExpandableListView.class);
        // Returns an empty list while the view or its adapter is missing, so the waits above keep
        // polling instead of failing.
        if (list != null && list.getExpandableListAdapter() != null) {
            for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
                Object group = list.getExpandableListAdapter().getGroup(i);
                // Only GroupItem groups carry a title; other group objects are skipped.
                if (group instanceof com.raltevia.weixue.entity.GroupItem) {
                    titles.add(((com.raltevia.weixue.entity.GroupItem) group).groupTitle);
                }
            }
        }
        return titles;
    }

    private static HomeActivity loginToHome() {
        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"reg_stept\":0}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EdittextWithNum) login.findViewById(R.id.email)).setText("ming@example.com");
        ((EdittextWithNum) login.findViewById(R.id.password)).setText("secret");
        rearmTaps(login);
        login.findViewById(R.id.sign_in_button).performClick();
        // One-element array because the lambda cannot assign a local; it keeps the intent the poll
        // found.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        // Building HomeActivity from the intent the login screen started gives it whatever extras
        // login put there.
        return Robolectric.buildActivity(HomeActivity.class, started[0]).setup().get();
    }

    /** Taps the bottom menu slot of the given position, as MenuView reads a touch. */
    private static void tab(HomeActivity home, int position) {
        MenuView menu = findView(home.getWindow().getDecorView(), MenuView.class);
        assertNotNull(menu);
        // Centre of the slot when the measured width is split into five equal slots: a 500-pixel
        // menu and position 1 give 500 × 1.5 / 5 = 150.
        float x = menu.getMeasuredWidth() * (position + 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, y 5 near the top edge, with no meta state, make a
        // tap.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        // Runs the main looper's queued work so the tab switch and anything it posts have happened
        // before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
