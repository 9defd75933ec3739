/*
 * Drives the ring settings screen against a stubbed backend. Each test taps a settings row and
 * works the screen that tap starts. It then hands that screen's result back to settings with
 * receiveResult, waits for the settings view to update and checks the parameters of the request
 * settings sent. Every backend response is registered with backend.put before the step that
 * triggers its request. The editor helpers share the editor field, so openEditor must run before
 * save.
 */
package com.raltevia.weixue.activities.schm;

import static com.raltevia.weixue.activities.schm.RingScreensTest.enterRing;
import static com.raltevia.weixue.activities.schm.RingScreensTest.openSettings;
import static com.raltevia.weixue.activities.schm.RingScreensTest.openSettingsFrom;
import static com.raltevia.weixue.activities.share.ShareTest.find;
import static com.raltevia.weixue.activities.share.ShareTest.findText;
import static com.raltevia.weixue.activities.share.ShareTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.learn.LearnSelectedNoteBookAcitvity;
import com.raltevia.weixue.activities.personal.MeEditingActiviy;
import com.raltevia.weixue.adapter.learn.LessonListAdapter;
import com.raltevia.weixue.menu.MenuFragmentFactory;

import androidx.viewpager.widget.ViewPager;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** Editing a ring from its settings: its name, my nickname in it, and the book or lesson it is tied to. */
public class RingSettingsTest extends AppTest {

    /**
     * Runs before each test so that static state in MenuFragmentFactory from an earlier test does
     * not carry into this one.
     */
    @Before
    public void freshTabs() {
        MenuFragmentFactory.clear();
    }

    /**
     * Set by openEditor and read by save, so it always refers to the editor opened most recently.
     */
    private MeEditingActiviy editor;

    @Test
    public void creatorRenamesTheRing() {
        // The argument is a JSON fragment with a leading comma, spliced into the ring data so that
        // the user is the creator; the member test passes an empty fragment.
        SchoolMateRingSettingActivity settings = openSettings(",\"is_creator\":\"1\"");
        Intent start = openEditor(settings, R.id.school_mate_ring_setting_name, "圈名称");
        save("周末读书会");
        // Registered before receiveResult, because settings sends the rename request while it
        // handles the result.
        backend.put("/msi/create_club.php", "{\"club_id\":\"3\",\"logo\":\"\"}");
        // Robolectric does not route a finished activity's result back to the one that started it,
        // so the editor's code and intent are delivered to settings by hand.
        shadowOf(settings).receiveResult(start, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TextView name = settings.findViewById(R.id.school_mate_ring_setting_name);
        waitFor(() -> "周末读书会".equals(name.getText().toString()));
        Map<String, String> sent = backend.last("/msi/create_club.php").params;
        assertEquals("周末读书会", sent.get("name"));
        assertEquals("3", sent.get("club_id"));
    }

    @Test
    public void memberSetsANicknameOfFourToTwelveCharacters() {
        SchoolMateRingSettingActivity settings = openSettings("");
        Intent start = openEditor(settings, R.id.school_mate_ring_setting_nickname_rl, "圈内昵称");
        // One character is below the four-character minimum named in the test, so the editor only
        // shows a toast.
        save("小");
        assertEquals("输入内容长度要在4-12之间", ShadowToast.getTextOfLatestToast());
        // A rejected value leaves the editor open with no result intent, so the same editor can be
        // saved again below.
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getResultIntent());

        // Four characters, exactly the lower bound, is accepted.
        save("小明同学");
        backend.put("/msi/update_club_nick_name.php", "{}");
        shadowOf(settings).receiveResult(start, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TextView nick = settings.findViewById(R.id.school_mate_ring_setting_nickname);
        waitFor(() -> "小明同学".equals(nick.getText().toString()));
        assertEquals("小明同学", backend.last("/msi/update_club_nick_name.php").params.get("nick_name"));
        assertEquals("3", backend.last("/msi/update_club_nick_name.php").params.get("club_id"));
    }

    @Test
    public void lessonLinkedThroughTheRelationRowShowsThePptTab() {
        SchoolMateRingDetailActivity ring = enterRing(",\"is_creator\":\"1\"");
        SchoolMateRingSettingActivity settings = open(SchoolMateRingSettingActivity.class, openSettingsFrom(ring));
        // Waits for settings to load its ring data before stubbing the selection lists and tapping
        // the relation row.
        waitFor(() -> backend.last("/msi/view_club.php") != null);
        // The selection screen gets an empty book list and one lesson, id 21, so the only choice
        // is a lesson.
        backend.put("/msi/list_my_book.php", "{\"book\":[]}");
        backend.put("/msi/list_my_lesson.php", "{\"lesson\":[{\"lesson_id\":21,\"name\":\"演讲课\"}]}");
        settings.findViewById(R.id.ring_relation_prompt).performClick();
        Intent start = waitForStart(settings);
        LearnSelectedNoteBookAcitvity select = open(LearnSelectedNoteBookAcitvity.class, start);
        waitFor(() -> backend.last("/msi/list_my_lesson.php") != null);
        // Lays out the views so the list rows exist before the adapter is checked and a row is
        // tapped.
        layout(select);
        // The search goes by adapter type, which tells the lesson list apart from any other
        // ListView on the screen.
        ListView lessons = lessonList(select.getWindow().getDecorView());
        waitFor(() -> lessons.getAdapter().getCount() == 1);
        // Row 0 is the single lesson, id 21.
        lessons.performItemClick(null, 0, 0);
        backend.put("/msi/create_club.php", "{\"club_id\":\"3\",\"logo\":\"\"}");
        shadowOf(settings).receiveResult(start, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        TextView relation = settings.findViewById(R.id.school_mate_ring_setting_relation);
        waitFor(() -> relation.getText().toString().startsWith("演讲课"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.school_mate_ring_setting_relation_father).getVisibility());
        Map<String, String> sent = backend.last("/msi/create_club.php").params;
        assertEquals("21", sent.get("lesson_id"));
        assertEquals("3", sent.get("club_id"));
        // A lesson was picked, not a book, so no book_id is sent.
        assertNull(sent.get("book_id"));
        // After the link, the ring screen's pager holds four pages; the test name ties this to the
        // PPT tab.
        assertEquals(4, find(ring.getWindow().getDecorView(), ViewPager.class).getAdapter().getCount());
    }

    /** Taps a settings row and opens the editor it starts (kept in editor), checking its title. */
    private Intent openEditor(SchoolMateRingSettingActivity settings, int row, String title) {
        // The tap only records a start; the editor is created from that intent by open.
        settings.findViewById(row).performClick();
        Intent start = waitForStart(settings);
        editor = open(MeEditingActiviy.class, start);
        assertNotNull(findText(editor.getWindow().getDecorView(), title));
        return start;
    }

    private void save(String text) {
        ((TextView) editor.findViewById(R.id.edit_text_et)).setText(text);
        // The save button is found by its label, not by an id.
        findText(editor.getWindow().getDecorView(), "保存").performClick();
    }

    /**
     * Searches depth first and returns the first ListView backed by a LessonListAdapter, or null
     * if the tree holds none.
     */
    private static ListView lessonList(View view) {
        if (view instanceof ListView && ((ListView) view).getAdapter() instanceof LessonListAdapter) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = lessonList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
