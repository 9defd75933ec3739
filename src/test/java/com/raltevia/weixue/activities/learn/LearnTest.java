/*
 * Robolectric tests that drive the learn screens through a signed-in session. Each test sets
 * canned replies on the shared backend, opens a screen from an Intent and acts on its views. It
 * then checks what the screen shows and which parameters the newest request to a path carried. The
 * @Before step signs in first, so every test runs with the reply's user id 12 in place and with
 * the login activity available as a starting point for StudyNavigation. Replies are put before the
 * tap or open that triggers their request, because screens start loading as soon as they appear,
 * so the order of put, action and waitFor in each test matters.
 */
package com.raltevia.weixue.activities.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.definedview.widget.GenseeVideoView;
import com.raltevia.weixue.fragment.study.StudyNavigation;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The old half's learn screens (books, lessons, plans, search, nearby, lesson study). */
public class LearnTest extends AppTest {

    private LoginActivity login;

    /**
     * Runs before every test so each screen sees a session with user id 12, which later assertions
     * such as the notebook picker's user_id depend on.
     */
    @Before
    public void login() {
        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"phone\":\"13800138000\",\"reg_stept\":0}");
        login = open(LoginActivity.class, null);
        ((EdittextWithNum) login.findViewById(R.id.email)).setText("ming@example.com");
        ((EdittextWithNum) login.findViewById(R.id.password)).setText("secret");
        // The login screen drops taps that come too soon after the previous one, so the tap guard
        // is re-armed before clicking sign-in.
        rearmTaps(login);
        login.findViewById(R.id.sign_in_button).performClick();
        // Consumes the start the sign-in causes, so a later waitForStart(login) returns the screen
        // a test opens rather than this one.
        waitForStart(login);
    }

    @Test
    public void readingListOpensBookDetail() {
        // One book plan row whose refer_id (5) differs from its plan_id (3), so the detail request
        // shows which of the two the list forwards.
        backend.put("/msi/list_my_study.php", "{\"total_page\":1,\"book_plan\":[{\"plan_id\":3,\"refer_id\":5,"
                + "\"refer_name\":\"学习之道\",\"refer_type\":\"B\"}]}");
        LearnBookReadingListActivity list = open(LearnBookReadingListActivity.class, screen(LearnBookReadingListActivity.class));
        AbsListView books = list.findViewById(R.id.lv_book_list);
        // The list fills asynchronously; waiting for one adapter row is the signal that the reply
        // has been applied.
        waitFor(() -> books.getAdapter().getCount() == 1);
        assertEquals("B", backend.last("/msi/list_my_study.php").params.get("refer_type"));

        // Both replies must be in place before the row click, because the detail screen asks for
        // transaction status and book data as soon as it opens.
        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":true,\"finish_plan\":false}");
        backend.put("/msi/view_book.php", "{\"name\":\"学习之道\",\"buylinks\":\"2\",\"total_friend_read\":3}");
        shadowOf(books).performItemClick(0);
        SimpleFragmentActivity detail = open(SimpleFragmentActivity.class, waitForStart(list));
        waitFor(() -> detail.findViewById(R.id.complete_learning) != null);
        // The book id sent is the row's refer_id 5, not its plan_id 3.
        assertEquals("5", backend.last("/msi/view_book.php").params.get("book_id"));
        // The buylinks value "2" is rendered with the merchant suffix, giving "2个商家".
        assertEquals("2个商家", ((TextView) detail.findViewById(R.id.store_count)).getText().toString());
    }

    @Test
    public void bookDetailLeadsToExcerptsFriendsAndBuyLinks() {
        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":true}");
        backend.put("/msi/view_book.php", "{\"name\":\"学习之道\",\"total_friend_read\":3}");
        StudyNavigation.gotoBookDetail(login, "5");
        SimpleFragmentActivity detail = open(SimpleFragmentActivity.class, waitForStart(login));
        waitFor(() -> detail.findViewById(R.id.friends) != null);
        // The friends label ends with total_friend_read in brackets, so 3 gives a label ending
        // "(3)".
        assertTrue(((TextView) detail.findViewById(R.id.friends)).getText().toString().endsWith("(3)"));

        // The buy-links endpoint answers with a bare JSON array, not an object.
        backend.put("/msi/book_buylinks.php", "[{\"name\":\"书店\",\"url\":\"http://shop.example/5\"}]");
        detail.findViewById(R.id.buy_book).performClick();
        // Each child screen is started by the detail screen, which stays open, so the following
        // clicks still act on the same detail and each check uses the newest request for its own
        // path.
        open(SimpleFragmentActivity.class, waitForStart(detail));
        waitFor(() -> backend.last("/msi/book_buylinks.php") != null);
        assertEquals("5", backend.last("/msi/book_buylinks.php").params.get("book_id"));

        detail.findViewById(R.id.friends).performClick();
        open(SimpleFragmentActivity.class, waitForStart(detail));
        waitFor(() -> backend.last("/msi/list_friend_by_book.php") != null);
        assertEquals("5", backend.last("/msi/list_friend_by_book.php").params.get("book_id"));

        detail.findViewById(R.id.excerpt).performClick();
        open(SimpleFragmentActivity.class, waitForStart(detail));
        waitFor(() -> backend.last("/msi/view_book_excerpt.php") != null);
        assertEquals("5", backend.last("/msi/view_book_excerpt.php").params.get("book_id"));
    }

    @Test
    public void bookWithoutPlanIsCollectedThenJoinedToLearning() {
        // With has_plan false the detail shows a join button instead of the complete-learning
        // action, which is what the next wait looks for.
        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":false}");
        backend.put("/msi/view_book.php", "{\"name\":\"学习之道\",\"is_fav\":false}");
        StudyNavigation.gotoBookDetail(login, "5");
        SimpleFragmentActivity detail = open(SimpleFragmentActivity.class, waitForStart(login));
        waitFor(() -> detail.findViewById(R.id.join_learning) != null);
        TextView collect = detail.findViewById(R.id.collect);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        // The label switches to the collected text only after the favourite request returns, hence
        // the wait rather than an immediate assert.
        waitFor(() -> "已收藏".equals(collect.getText().toString()));
        // Collecting a book sends type "A" to the favourite endpoint.
        assertEquals("A", backend.last("/msi/book_fav.php").params.get("type"));

        detail.findViewById(R.id.join_learning).performClick();
        // Joining saves a study plan and closes the detail; refer_type "B" marks the plan as a
        // book plan, mirroring the filter the reading list sends.
        waitFor(detail::isFinishing);
        assertEquals("5", backend.last("/msi/save_study_plan.php").params.get("book_id"));
        assertEquals("B", backend.last("/msi/save_study_plan.php").params.get("refer_type"));
        assertEquals(SimpleFragmentActivity.class.getName(), waitForStart(detail).getComponent().getClassName());
    }

    @Test
    public void readingListShowsRefusal() {
        // A status-300 reply with a message is a refusal; the list shows the server's message text
        // as a toast.
        backend.put("/msi/list_my_study.php", 300, "请稍后再试", null);
        open(LearnBookReadingListActivity.class, screen(LearnBookReadingListActivity.class));
        waitFor(() -> "请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unknownBookClosesDetailWithMessage() {
        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":false}");
        // Here the book lookup is refused with its own message, yet the toast checked below is a
        // fixed local text, so the server message is not what the user sees on this path.
        backend.put("/msi/view_book.php", 300, "书籍不存在", null);
        StudyNavigation.gotoBookDetail(login, "99");
        SimpleFragmentActivity detail = open(SimpleFragmentActivity.class, waitForStart(login));
        waitFor(detail::isFinishing);
        assertEquals("未找到书籍", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookLibraryListsBooksAndNewBookIsSaved() {
        // Replies for the library are put after the add screen opens but before the tap that opens
        // the library, since only the library requests list_book.
        LearnAddBookPlanActivity add = open(LearnAddBookPlanActivity.class, screen(LearnAddBookPlanActivity.class));
        backend.put("/msi/list_book.php", "{\"total_page\":1,\"book\":[{\"book_id\":5,\"name\":\"学习之道\"}]}");
        add.findViewById(R.id.book_stores).performClick();
        LearnBookListActivity library = open(LearnBookListActivity.class, waitForStart(add));
        AbsListView grid = library.findViewById(R.id.book_list_gv);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        // The library starts at page 1, sent as the string "1".
        assertEquals("1", backend.last("/msi/list_book.php").params.get("page_num"));

        // The search screen is opened directly in book mode; its create-new action leads to the
        // book creation form.
        Intent search = screen(LearnOrBookSeachActivity.class).putExtra("keyword", "学习")
                .putExtra(LearnOrBookSeachActivity.RESOUSE, LearnOrBookSeachActivity.BOOK);
        LearnOrBookSeachActivity found = open(LearnOrBookSeachActivity.class, search);
        found.findViewById(R.id.create_new_note).performClick();
        LearnBookCreateActivity create = open(LearnBookCreateActivity.class, waitForStart(found));
        backend.put("/msi/save_book.php", "{\"book_id\":\"9\"}");
        ((EditText) create.findViewById(R.id.book_name_et)).setText("新书");
        ((EditText) create.findViewById(R.id.book_author_et)).setText("作者");
        // The save button is matched by its text, as title-bar buttons carry no usable id here.
        tap(create, "保存");
        waitFor(create::isFinishing);
        // Name and author typed into the form are sent unchanged to save_book.
        assertEquals("新书", backend.last("/msi/save_book.php").params.get("name"));
        assertEquals("作者", backend.last("/msi/save_book.php").params.get("author"));
    }

    @Test
    public void notebookPickedForShareIsReturned() {
        backend.put("/msi/list_my_book.php", "{\"total_page\":1,\"book\":[{\"book_id\":5,\"name\":\"学习之道\",\"page_num\":20}]}");
        // Opened in share mode with book scope; picking a row returns a result instead of opening
        // a detail.
        Intent pick = screen(LearnSelectedNoteBookAcitvity.class).putExtra("come_from", "share")
                .putExtra("title", "保存到").putExtra("select_scope_learn", "B");
        LearnSelectedNoteBookAcitvity notebooks = open(LearnSelectedNoteBookAcitvity.class, pick);
        AbsListView books = findView(notebooks.getWindow().getDecorView(), AbsListView.class);
        waitFor(() -> books.getAdapter().getCount() == 1);
        // The notebook list is requested for the signed-in user, whose id 12 came from the login
        // reply in @Before.
        assertEquals("12", backend.last("/msi/list_my_book.php").params.get("user_id"));

        // The pick is handled synchronously: the screen is already finishing on the next line,
        // without any wait.
        shadowOf(books).performItemClick(0);
        assertTrue(notebooks.isFinishing());
        // book_id is returned as an int extra (5) and the book name as save_to_name.
        assertEquals(5, shadowOf(notebooks).getResultIntent().getIntExtra("book_id", 0));
        assertEquals("学习之道", shadowOf(notebooks).getResultIntent().getStringExtra("save_to_name"));
    }

    @Test
    public void addBookPlanRefusesMissingFieldsThenSavesPlan() {
        LearnAddBookPlanActivity add = open(LearnAddBookPlanActivity.class, screen(LearnAddBookPlanActivity.class));
        ((EditText) add.findViewById(R.id.book_name_et)).setText("新书");
        // With only the name filled, confirming is refused locally and no save request is sent.
        tap(add, "确认");
        assertEquals("请输入必要内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/msi/save_study_plan.php"));

        // Author, start and end dates complete the required fields, after which confirm saves a
        // book plan and closes the screen.
        backend.put("/msi/save_study_plan.php", "{\"plan_id\":\"7\"}");
        ((EditText) add.findViewById(R.id.book_author_et)).setText("作者");
        ((TextView) add.findViewById(R.id.start_time)).setText("2026-12-01");
        ((TextView) add.findViewById(R.id.end_time)).setText("2026-12-31");
        tap(add, "确认");
        waitFor(add::isFinishing);
        assertEquals("B", backend.last("/msi/save_study_plan.php").params.get("refer_type"));
        // The end date typed into the view is sent as end_date exactly as entered.
        assertEquals("2026-12-31", backend.last("/msi/save_study_plan.php").params.get("end_date"));
    }

    @Test
    public void addLessonPlanPicksFromLessonLibraryAndChecksInput() {
        LearnAddLessonPlanActivity add = open(LearnAddLessonPlanActivity.class, screen(LearnAddLessonPlanActivity.class));
        ((EditText) add.findViewById(R.id.lesson_name_et)).setText("沟通课");
        ((EditText) add.findViewById(R.id.lesson_author_et)).setText("王老师");
        // Name and author alone are not enough for a lesson plan; the dates are still missing, so
        // confirm is refused before any request.
        tap(add, "确认");
        assertEquals("请输入必要内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/msi/save_study_plan.php"));

        backend.put("/msi/list_lesson.php", "{\"total_page\":1,\"lesson\":[{\"lesson_id\":8,\"name\":\"沟通课\"}]}");
        add.findViewById(R.id.lesson_stores).performClick();
        LearnLessonListActivity library = open(LearnLessonListActivity.class, waitForStart(add));
        waitFor(() -> backend.last("/msi/list_lesson.php") != null);
        // The lesson library also starts at page "1".
        assertEquals("1", backend.last("/msi/list_lesson.php").params.get("page_num"));
    }

    @Test
    public void personalBooksAreListed() {
        backend.put("/msi/view_user_homed.php", "{\"book\":[{\"book_id\":5,\"name\":\"学习之道\"}]}");
        // In personal mode with a user_id the library reads that user's home data instead of the
        // shared catalogue, and execute "B" selects books.
        LearnBookListActivity books = open(LearnBookListActivity.class, screen(LearnBookListActivity.class)
                .putExtra("personal", true).putExtra("user_id", "21"));
        AbsListView grid = books.findViewById(R.id.book_list_gv);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals("B", backend.last("/msi/view_user_homed.php").params.get("execute"));
    }

    @Test
    public void personalLessonsAreListed() {
        backend.put("/msi/view_user_homed.php", "{\"lesson\":[{\"lesson_id\":8,\"name\":\"沟通课\"}]}");
        LearnLessonListActivity lessons = open(LearnLessonListActivity.class, screen(LearnLessonListActivity.class)
                .putExtra("personal", true).putExtra("user_id", "21"));
        ListView list = lessons.findViewById(R.id.lesson_list_lv);
        // This ListView counts its header rows too, so one lesson means a count of header views
        // plus one.
        waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 1);
        // The same home endpoint serves lessons when execute is "L".
        assertEquals("L", backend.last("/msi/view_user_homed.php").params.get("execute"));
    }

    @Test
    public void lessonReadingListOpensLessonAfterPaying() {
        // A lesson plan whose refer_id 8 is the lesson id the study screen must request.
        backend.put("/msi/list_my_study.php", "{\"total_page\":1,\"lesson_plan\":[{\"plan_id\":4,\"refer_id\":8,"
                + "\"refer_name\":\"沟通课\",\"refer_type\":\"L\"}]}");
        LearnLessonReadingListActivity list = open(LearnLessonReadingListActivity.class, screen(LearnLessonReadingListActivity.class));
        waitFor(() -> backend.last("/msi/list_my_study.php") != null);
        assertEquals("L", backend.last("/msi/list_my_study.php").params.get("refer_type"));
        AbsListView lessons = findView(list.getWindow().getDecorView(), AbsListView.class);
        waitFor(() -> lessons.getAdapter().getCount() == 1);

        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":true,\"finish_plan\":false}");
        backend.put("/msi/view_serv_lessond.php", "{\"lesson_id\":\"8\",\"name\":\"沟通课\",\"introduce\":\"讲沟通\"}");
        shadowOf(lessons).performItemClick(0);
        StudyLessonActivity lesson = open(StudyLessonActivity.class, waitForStart(list));
        waitFor(() -> backend.last("/msi/view_serv_lessond.php") != null);
        // Both the status check and the lesson detail request carry lesson_id 8, taken from
        // refer_id.
        assertEquals("8", backend.last("/msi/view_serv_transaction_status.php").params.get("lesson_id"));
        assertEquals("8", backend.last("/msi/view_serv_lessond.php").params.get("lesson_id"));
        waitFor(() -> lesson.findViewById(R.id.finish_learning) != null);
    }

    @Test
    public void lessonPptOpensLargePicturesAndClubOpensItsRing() {
        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":true}");
        // Type "O" with a ppt count and a club id makes the lesson screen offer both the ppt and
        // the club entries tested below.
        backend.put("/msi/view_serv_lessond.php", "{\"lesson_id\":\"8\",\"name\":\"沟通课\",\"type\":\"O\",\"ppt_num\":2,\"club_id\":\"6\"}");
        backend.put("/msi/list_lesson_ppt_image.php", "{\"total_page\":1,\"ppt\":[{\"album_id\":1,\"image\":[{\"img_id\":1,"
                + "\"url\":\"http://res.example/1.jpg\",\"thumbnail\":\"http://res.example/1s.jpg\"}]}]}");
        StudyNavigation.gotoLessonDetail(login, "8", "O");
        StudyLessonActivity lesson = open(StudyLessonActivity.class, waitForStart(login));
        waitFor(() -> lesson.findViewById(R.id.ppt) != null);
        lesson.findViewById(R.id.club).performClick();
        // The club entry starts the ring detail screen directly, with nothing to load first.
        assertEquals(SchoolMateRingDetailActivity.class.getName(), waitForStart(lesson).getComponent().getClassName());

        lesson.findViewById(R.id.ppt).performClick();
        // The ppt entry shows an image grid inside the lesson screen; the grid appears only once
        // the ppt image reply is applied.
        waitFor(() -> findView(lesson.getWindow().getDecorView(), GridView.class) != null);
        assertEquals("8", backend.last("/msi/list_lesson_ppt_image.php").params.get("lesson_id"));
        shadowOf(findView(lesson.getWindow().getDecorView(), GridView.class)).performItemClick(0);
        Intent large = waitForStart(lesson);
        // Tapping the first ppt thumbnail starts the large-picture screen, which is then opened to
        // check that it starts with this intent.
        assertEquals(LearnLessonPPTLargePicActivity.class.getName(), large.getComponent().getClassName());
        open(LearnLessonPPTLargePicActivity.class, large);
    }

    @Test
    public void videoLessonIsSetUpOnThePlayer() {
        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":true}");
        // A type "V" lesson with player room data makes the screen set up a video view.
        backend.put("/msi/view_serv_lessond.php", "{\"lesson_id\":\"9\",\"name\":\"视频课\",\"type\":\"V\",\"introduce\":\"讲视频\","
                + "\"gensee\":{\"room_source\":\"r1\",\"room_password\":\"p1\"}}");
        StudyNavigation.gotoLessonDetail(login, "9", "V");
        StudyLessonActivity lesson = open(StudyLessonActivity.class, waitForStart(login));
        waitFor(() -> findView(lesson.getWindow().getDecorView(), GenseeVideoView.class) != null);
        // The transaction status request carries the lesson type passed to gotoLessonDetail, here
        // "V".
        assertEquals("V", backend.last("/msi/view_serv_transaction_status.php").params.get("type"));
    }

    @Test
    public void learnTabSearchFindsBooksAndLessons() {
        backend.put("/msi/search_book_and_lesson.php", "{\"book\":[{\"book_id\":5,\"name\":\"学习之道\"}],\"lesson\":[]}");
        // In root mode the search covers both books and lessons, even with an empty keyword.
        Intent search = screen(LearnOrBookSeachActivity.class).putExtra("keyword", "")
                .putExtra(LearnOrBookSeachActivity.RESOUSE, LearnOrBookSeachActivity.ROOT);
        LearnOrBookSeachActivity found = open(LearnOrBookSeachActivity.class, search);
        View none = found.findViewById(R.id.learn_search_no_result);
        waitFor(() -> backend.last("/msi/search_book_and_lesson.php") != null);
        // The no-result view is hidden once the reply with one book arrives.
        waitFor(() -> none.getVisibility() != View.VISIBLE);
        // The empty keyword is still sent as an empty string, not left out.
        assertEquals("", backend.last("/msi/search_book_and_lesson.php").params.get("keyword"));
    }

    @Test
    public void lessonSearchOpensLessonBeforePaying() {
        ChooseLessonActivity choose = open(ChooseLessonActivity.class, screen(ChooseLessonActivity.class));
        // The search icon has no id and is found by the drawable resource id used as its view tag.
        choose.getWindow().getDecorView().findViewWithTag(R.drawable.nav_icon_search).performClick();
        SimpleFragmentActivity search = open(SimpleFragmentActivity.class, waitForStart(choose));
        backend.put("/msi/list_serv_lessond.php", "{\"lesson\":[{\"lesson_id\":\"8\",\"name\":\"沟通课\",\"type\":\"N\"}]}");
        EditText keyword = search.findViewById(R.id.search_et);
        // Padding spaces around the keyword show that it is trimmed before sending, so the request
        // carries the text without them.
        keyword.setText(" 沟通 ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AbsListView lessons = search.findViewById(R.id.lv_lessons);
        waitFor(() -> lessons.getAdapter() != null && lessons.getAdapter().getCount() == 1);
        assertEquals("沟通", backend.last("/msi/list_serv_lessond.php").params.get("keyword"));

        // With has_plan false the lesson opens on its introduction pages instead of the study
        // view, and a teacher list is supplied to be shown there.
        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":false}");
        backend.put("/msi/view_serv_lessond.php", "{\"lesson_id\":\"8\",\"name\":\"沟通课\",\"introduce\":\"讲沟通\","
                + "\"teacher_list\":[{\"teacher_id\":\"3\",\"name\":\"王老师\",\"remark\":\"沟通专家\"}]}");
        shadowOf(lessons).performItemClick(0);
        StudyLessonActivity lesson = open(StudyLessonActivity.class, waitForStart(search));
        waitFor(() -> lesson.findViewById(R.id.content_pager_layout) != null);
        // The status request carries the lesson's type "N" taken from the search row.
        assertEquals("N", backend.last("/msi/view_serv_transaction_status.php").params.get("type"));
        waitFor(() -> findView(lesson.getWindow().getDecorView(), "课堂讨论") != null);
        waitFor(() -> findView(lesson.getWindow().getDecorView(), "王老师") != null);
        // Each teacher's remark is shown along with the name.
        assertNotNull(findView(lesson.getWindow().getDecorView(), "沟通专家"));
    }

    @Test
    public void nearbyLessonsWaitForLocationWhileTagsLoad() {
        // Tag categories reply is a bare array with one category holding one child tag.
        backend.put("/msi/sys_all_tags.php", "[{\"name\":\"管理\",\"ctags\":[{\"id\":\"1\",\"tag_name\":\"领导力\"}]}]");
        ChooseLessonActivity choose = open(ChooseLessonActivity.class, screen(ChooseLessonActivity.class));
        choose.findViewById(R.id.tv_tag).performClick();
        waitFor(() -> backend.last("/msi/sys_all_tags.php") != null);
        // After the tags load, no nearby-lesson request has been sent.
        assertNull(backend.last("/msi/list_nearby_lesson.php"));
    }

    /**
     * Explicit intent built on the application context, for screens opened without a launching
     * activity.
     */
    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Clicks the view showing the given text (title bar buttons are found by their text). */
    private static void tap(Activity activity, String text) {
        // Searches the whole window, so buttons outside the content area are found too; the assert
        // uses the text as its message so a missing label names itself.
        View view = findView(activity.getWindow().getDecorView(), text);
        assertTrue(text, view != null);
        view.performClick();
    }
}
