/*
 * These Robolectric tests drive the study screens against a stubbed backend. Each test registers
 * canned JSON replies by request path with backend.put, opens a screen, simulates taps, and waits
 * for the asynchronous loading with waitFor. It then checks the views that appear and the
 * parameters the app sent, read back through backend.last. The @Before step signs in through
 * LoginActivity first and keeps the intent it started as home. Later HomeActivity launches are
 * opened with that intent. The helpers tab and openNearbyLessons share the bottom-menu tap and the
 * device-location setup between tests.
 */
package com.raltevia.weixue.fragment.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.ChooseBookActivity;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.activities.learn.ChooseLessonActivity;
import com.raltevia.weixue.activities.learn.StudyLessonActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.share.ShareTest;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.menu.MenuFragmentFactory;
import com.raltevia.weixue.menu.MenuView;

import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import testsupport.AppTest;

/** The study side: the study tab, nearby lessons, activating offline lessons, signing in, managing tags. */
public class StudyTest extends AppTest {

    /**
     * The signed-in login screen is kept because several tests launch their screen from it as the
     * starting context.
     */
    private LoginActivity login;
    /**
     * This is the intent the sign-in started. HomeActivity is later opened with it, so the tabs
     * see what the login handed on.
     */
    private Intent home;

    @Before
    public void login() {
        // The phone number in this reply is the one the offline-activation test expects the app to
        // send later as the phone parameter.
        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"phone\":\"13800138000\",\"reg_stept\":0}");
        login = open(LoginActivity.class, null);
        ((EdittextWithNum) login.findViewById(R.id.email)).setText("ming@example.com");
        ((EdittextWithNum) login.findViewById(R.id.password)).setText("secret");
        rearmTaps(login);
        login.findViewById(R.id.sign_in_button).performClick();
        // The intent started by a successful sign-in is captured here and reused for every later
        // home launch.
        home = waitForStart(login);
        MenuFragmentFactory.clear();
    }

    @Test
    public void studyTabListsLessonsAndOpensOne() {
        // Because "tags" is true, the study tab shows its lists. The tag-picker test sets it to
        // false and the tab opens the picker instead.
        backend.put("/msi/view_study_homed.php", "{\"bo\":\"1\",\"bookList\":[],\"les\":\"1\",\"tags\":true,"
                + "\"lessonList\":[{\"lesson_id\":\"8\",\"name\":\"沟通课\",\"type\":\"O\",\"date\":\"2026-12-01\"}]}");
        HomeActivity tabs = open(HomeActivity.class, home);
        // Position 3 is the fourth of the five menu slots that tab divides the menu width into.
        tab(tabs, 3);
        // The list view may not exist until the tab's fragment is attached, so the wait checks for
        // the view and also for its one loaded row.
        waitFor(() -> tabs.findViewById(R.id.lesson_list) != null
                && ((AbsListView) tabs.findViewById(R.id.lesson_list)).getAdapter().getCount() == 1);
        AbsListView lessons = tabs.findViewById(R.id.lesson_list);
        // With one lesson in the reply, the empty-list warning stays hidden.
        assertEquals(View.GONE, tabs.findViewById(R.id.no_lesson_warning).getVisibility());
        // The lesson's date from the reply is shown as text somewhere inside its row.
        waitFor(() -> findView(lessons, "2026-12-01") != null);
        assertTrue(((TextView) findView(lessons, v -> v.getId() == R.id.title)).getText().toString().contains("沟通课"));

        // A freshly built row at position 0 is passed so the list's item-click listener fires as
        // for a real tap.
        lessons.performItemClick(lessons.getAdapter().getView(0, null, lessons), 0, 0);
        Intent lesson = waitForStart(tabs);
        // The lesson screen receives the id "8" and type "O" straight from the reply's lessonList
        // entry.
        assertEquals(StudyLessonActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("8", lesson.getStringExtra(StudyLessonActivity.KEY_LESSON_ID));
        assertEquals("O", lesson.getStringExtra(StudyLessonActivity.KEY_LESSON_TYPE));
    }

    @Test
    public void studyTabEndsItsBooksWithTheAddCellWhichChoosesBooks() {
        // The reply has two books, so the grid counts three: both books and the add cell after
        // them.
        backend.put("/msi/view_study_homed.php", "{\"bo\":\"1\",\"tags\":true,\"lessonList\":[],\"bookList\":["
                + "{\"book_id\":\"5\",\"name\":\"学习之道\",\"progress\":\"10\"},{\"book_id\":\"6\",\"name\":\"原则\",\"progress\":\"0\"}]}");
        HomeActivity tabs = open(HomeActivity.class, home);
        tab(tabs, 3);
        waitFor(() -> tabs.findViewById(R.id.book_grid) != null
                && ((AbsListView) tabs.findViewById(R.id.book_grid)).getAdapter().getCount() == 3);
        // The grid's children and their heights are read only after this layout call.
        ShareTest.layout(tabs);
        AbsListView books = tabs.findViewById(R.id.book_grid);
        // Children run in order: the book at 0, the book at 1, then the add cell at 2.
        assertEquals(3, books.getChildCount());
        assertEquals("原则", ((TextView) books.getChildAt(1).findViewById(R.id.book_name)).getText().toString());
        View add = books.getChildAt(2);
        // The add cell has no book_name view, so it comes from a different layout than the book
        // cells.
        assertEquals(null, add.findViewById(R.id.book_name));
        // The add cell needs a real height and its "+ 添加" label, so it is visible and tappable.
        assertTrue(add.getHeight() > 0 && findView(add, "+ 添加") != null);
        add.performClick();
        assertEquals(ChooseBookActivity.class.getName(), waitForStart(tabs).getComponent().getClassName());
    }

    /** The system geocoder puts every position in Hangzhou (Robolectric's own answers per instance, out of a test's reach). */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        /**
         * The coordinates and maxResults are ignored, and one address is returned whatever
         * position is asked.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Only the locality is set, which is the city name the nearby screen sends and shows.
            Address city = new Address(Locale.CHINA);
            city.setLocality("杭州市");
            return List.of(city);
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void nearbyLessonsListAroundTheDeviceAndFollowAPickedTag() {
        // The reply is a single page (total_page "1") with one lesson.
        ChooseLessonActivity near = openNearbyLessons("{\"lesson\":[{\"lesson_id\":\"8\",\"name\":\"沟通课\",\"type\":\"O\"}],"
                + "\"page_num\":\"1\",\"total_page\":\"1\"}");
        waitFor(() -> findView(near.getWindow().getDecorView(), "沟通课") != null);
        // These are the parameters of the most recent nearby-lesson request, the one made when the
        // screen opened.
        java.util.Map<String, String> sent = backend.last("/msi/list_nearby_lesson.php").params;
        assertEquals("杭州市", sent.get("city"));
        // Latitude and longitude arrive as the strings of the position simulated in
        // openNearbyLessons: 30.25 and 120.15.
        assertEquals("30.25", sent.get("lat"));
        assertEquals("120.15", sent.get("lng"));
        assertTrue(findView(near.getWindow().getDecorView(), "杭州市") != null);

        // The tag tree has one parent, 管理, with a single child tag whose id is "1".
        backend.put("/msi/sys_all_tags.php", "[{\"name\":\"管理\",\"ctags\":[{\"id\":\"1\",\"tag_name\":\"领导力\"}]}]");
        // Tapping the tag label loads the tag tree into the first list, so the reply must be
        // registered before the tap.
        near.findViewById(R.id.tv_tag).performClick();
        waitFor(() -> near.findViewById(R.id.lv_tag_one) != null
                && ((ListView) near.findViewById(R.id.lv_tag_one)).getAdapter().getCount() == 1);
        ((ListView) near.findViewById(R.id.lv_tag_one)).performItemClick(null, 0, 0);
        // The second list holds the children of the parent picked at position 0 just above.
        ListView tags = near.findViewById(R.id.lv_tag_two);
        tags.performItemClick(tags.getAdapter().getView(0, null, tags), 0, 0);
        // Picking child tag "1" issues a fresh nearby request carrying tag_id, and the wait ends
        // when that request is seen.
        waitFor(() -> "1".equals(backend.last("/msi/list_nearby_lesson.php").params.get("tag_id")));
        // The city found by the geocoder is kept on the filtered request.
        assertEquals("杭州市", backend.last("/msi/list_nearby_lesson.php").params.get("city"));
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void nearbyLessonsLoadTheNextPageAtTheBottomAndAReloadStartsAgain() {
        // total_page is "2", so a second page exists to be loaded.
        String first = "{\"lesson\":[{\"lesson_id\":\"8\",\"name\":\"沟通课\",\"type\":\"O\"}],\"page_num\":\"1\",\"total_page\":\"2\"}";
        ChooseLessonActivity near = openNearbyLessons(first);
        View screen = near.getWindow().getDecorView();
        waitFor(() -> findView(screen, "沟通课") != null);

        backend.put("/msi/list_nearby_lesson.php", "{\"lesson\":[{\"lesson_id\":\"9\",\"name\":\"领导课\",\"type\":\"O\"}],"
                + "\"page_num\":\"2\",\"total_page\":\"2\"}");
        ListView lessons = near.findViewById(R.id.lv_lessons);
        // The screen's own scroll listener gets an idle state through the shadow. With this short
        // list, the list is already at its bottom.
        shadowOf(lessons).getOnScrollListener().onScrollStateChanged(lessons, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> findView(screen, "领导课") != null);
        // The paging request asks for page "2".
        assertEquals("2", backend.last("/msi/list_nearby_lesson.php").params.get("page_num"));
        // The first page's lesson is still shown, so page 2 is appended rather than swapped in.
        assertTrue(findView(screen, "沟通课") != null);

        // The reply goes back to page 1 so the reload gets fresh first-page data.
        backend.put("/msi/list_nearby_lesson.php", first);
        // Tapping tv_unline reloads the list.
        near.findViewById(R.id.tv_unline).performClick();
        // The page-2 lesson disappears, so the reload replaces the list instead of appending.
        waitFor(() -> findView(screen, "领导课") == null);
        // The reload request carries no page_num at all.
        assertNull(backend.last("/msi/list_nearby_lesson.php").params.get("page_num"));
    }

    /** Nearby lessons opened from the study tab with the device in Hangzhou; the lesson list answers the given reply. */
    private ChooseLessonActivity openNearbyLessons(String lessons) {
        Application app = RuntimeEnvironment.getApplication();
        // Fine-location permission is granted before any screen opens, so the app can read the
        // simulated position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.15);
        // The GPS fix of 30.25, 120.15 is simulated here, and these are the exact values later
        // checked as lat and lng.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // An empty study reply with "tags" true keeps the tab on its lists, so the nearby button
        // can be reached.
        backend.put("/msi/view_study_homed.php", "{\"bo\":\"1\",\"bookList\":[],\"tags\":true,\"lessonList\":[]}");
        HomeActivity tabs = open(HomeActivity.class, home);
        tab(tabs, 3);
        waitFor(() -> tabs.findViewById(R.id.near_lesson) != null);
        // The reply is registered before the tap because the nearby screen requests lessons as
        // soon as it opens.
        backend.put("/msi/list_nearby_lesson.php", lessons);
        tabs.findViewById(R.id.near_lesson).performClick();
        // The intent the tap started is used to open the nearby screen itself.
        return open(ChooseLessonActivity.class, waitForStart(tabs));
    }

    @Test
    public void studyTabWithoutChosenTagsOpensTagPicker() {
        // With "tags" false, opening the study tab immediately starts the tag picker.
        backend.put("/msi/view_study_homed.php", "{\"bo\":\"1\",\"bookList\":[],\"tags\":false}");
        HomeActivity tabs = open(HomeActivity.class, home);
        tab(tabs, 3);
        Intent picker = waitForStart(tabs);
        assertEquals(SimpleFragmentActivity.class.getName(), picker.getComponent().getClassName());
        // toUri(0) includes the extras, so the picker intent names AllTagsFragment as the fragment
        // to host.
        assertTrue(picker.toUri(0).contains(AllTagsFragment.class.getName()));
    }

    /** Taps the bottom menu slot of the given position, as MenuView reads a touch. */
    private static void tab(HomeActivity home, int position) {
        MenuView menu = findView(home.getWindow().getDecorView(), MenuView.class);
        // x is the centre of slot `position` in five equal slots. For example, a width of 1000 and
        // position 3 gives 1000 × 3.5 / 5 = 700.
        float x = menu.getMeasuredWidth() * (position + 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a single tap. y = 5 stays just inside
        // the top of the menu.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void activatingOfflineLessonSendsOrderAndPhone() {
        // buy_num is 3 and activate_num is 1, which the screen shows as "可激活：1/3".
        backend.put("/msi/no_activate_lesson.php", "[{\"order_id\":\"31\",\"lesson_id\":\"8\",\"lesson_name\":\"沟通课\","
                + "\"buy_num\":3,\"activate_num\":1}]");
        StudyNavigation.gotoActivateOfflineLesson(login);
        SimpleFragmentActivity screen = open(SimpleFragmentActivity.class, waitForStart(login));
        waitFor(() -> screen.findViewById(R.id.activate_lesson) != null);
        assertEquals("可激活：1/3", ((TextView) screen.findViewById(R.id.title)).getText().toString());

        screen.findViewById(R.id.activate_lesson).performClick();
        SimpleFragmentActivity done = open(SimpleFragmentActivity.class, waitForStart(screen));
        // The contact request carries the order id, the lesson id under the name product_id, and
        // the phone from the login reply.
        assertEquals("31", backend.last("/msi/complete_serv_contacts.php").params.get("order_id"));
        assertEquals("8", backend.last("/msi/complete_serv_contacts.php").params.get("product_id"));
        assertEquals("13800138000", backend.last("/msi/complete_serv_contacts.php").params.get("phone"));
    }

    @Test
    public void bookFoundByIsbnShowsItsFinishedPlan() {
        // has_plan and finish_plan are both true, so the finish button reads "已完成" and is
        // disabled.
        backend.put("/msi/view_book.php", "{\"book_id\":\"5\",\"name\":\"学习之道\",\"has_plan\":true}");
        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":true,\"finish_plan\":true}");
        // The book is looked up by ISBN, so the fragment arguments carry only that ISBN.
        SimpleFragmentActivity.gotoFragmentActivity(login, BookFragment.class, BookFragment.createArgumentsWithISBN("9787111111111"));
        SimpleFragmentActivity screen = open(SimpleFragmentActivity.class, waitForStart(login));
        waitFor(() -> screen.findViewById(R.id.complete_learning) != null);
        TextView complete = screen.findViewById(R.id.complete_learning);
        assertEquals("已完成", complete.getText().toString());
        assertFalse(complete.isEnabled());
        assertEquals("9787111111111", backend.last("/msi/view_book.php").params.get("isbn"));
        // The status request runs after the book lookup, because its lesson_id is the book_id "5"
        // from that reply.
        assertEquals("5", backend.last("/msi/view_serv_transaction_status.php").params.get("lesson_id"));
    }

    @Test
    public void signInOnlyWhenNotSignedToday() {
        // The count is 5 and the user has not signed today, so the button starts enabled.
        backend.put("/msi/sign_index.php", "{\"sign_num\":\"5\",\"is_sign\":false}");
        SimpleFragmentActivity.gotoFragmentActivityWithTitle(login, SignInFragment.class, "签到拿微学币");
        SimpleFragmentActivity screen = open(SimpleFragmentActivity.class, waitForStart(login));
        TextView signIn = screen.findViewById(R.id.sign_in);
        waitFor(() -> "5".equals(((TextView) screen.findViewById(R.id.total_sign)).getText().toString()));
        assertTrue(signIn.isEnabled());

        // This is the reply after signing: the screen reloads the index and finds the count at 6
        // and is_sign true.
        backend.put("/msi/sign_index.php", "{\"sign_num\":\"6\",\"is_sign\":true}");
        signIn.performClick();
        waitFor(() -> "6".equals(((TextView) screen.findViewById(R.id.total_sign)).getText().toString()));
        assertEquals("已签到", signIn.getText().toString());
        assertFalse(signIn.isEnabled());
        // A request to the sign-in path must also have been made.
        waitFor(() -> backend.last("/msi/sign_in.php") != null);
    }

    @Test
    public void hotTagTappedJoinsMyTags() {
        // Both lists start with one tag each: 管理 is mine, 沟通 is hot.
        backend.put("/msi/sys_user_tags.php", "[{\"id\":\"1\",\"tag_name\":\"管理\"}]");
        backend.put("/msi/sys_hot_tags.php", "[{\"id\":\"2\",\"tag_name\":\"沟通\"}]");
        SimpleFragmentActivity.gotoFragmentActivityWithTitle(login, TagManageFragment.class, "我的标签");
        SimpleFragmentActivity screen = open(SimpleFragmentActivity.class, waitForStart(login));
        AbsListView mine = screen.findViewById(R.id.my_tag_grid);
        AbsListView hot = screen.findViewById(R.id.add_tag_grid);
        waitFor(() -> hot.getAdapter().getCount() == 1 && mine.getAdapter().getCount() == 1);

        // Tapping the hot tag at position 0 adds it to my tags.
        shadowOf(hot).performItemClick(0);
        waitFor(() -> mine.getAdapter().getCount() == 2);
        // The same path that lists my tags is also used to add one, with type "ADD" and the tag's
        // id "2".
        assertEquals("ADD", backend.last("/msi/sys_user_tags.php").params.get("type"));
        assertEquals("2", backend.last("/msi/sys_user_tags.php").params.get("id"));
    }
}
