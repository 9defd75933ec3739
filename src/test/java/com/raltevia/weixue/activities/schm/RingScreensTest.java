/*
 * Drives the schoolmate ring's sub-screens end to end under Robolectric, from login through the
 * home screen into a ring and then into each child screen. Each test stubs the backend reply for a
 * server path before the click that triggers the request. It opens whatever screen that click
 * starts, then checks both what the screen shows and the parameters the app sent. Child screens
 * report back to their parent only when a test passes their result code and intent on through
 * receiveResult. The helpers at the bottom chain together: enterRingScreen reaches the ring, and
 * openSettings, openPptTab, openPptOf and openMembers build on it, so assertions on club_id expect
 * the 3 set in CLUB.
 */
package com.raltevia.weixue.activities.schm;

import static com.raltevia.weixue.activities.share.ShareTest.find;
import static com.raltevia.weixue.activities.share.ShareTest.findText;
import static com.raltevia.weixue.activities.share.ShareTest.layout;
import static com.raltevia.weixue.activities.share.ShareTest.loginToHome;
import static com.raltevia.weixue.activities.share.ShareTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.event.EventKeys;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.ShowLargePicActivity;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.activities.learn.LearnSelectedNoteBookAcitvity;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.definedview.WechatBottomView;
import com.raltevia.weixue.definedview.learn.LearnHotClubView;
import com.raltevia.weixue.definedview.schm.SchMRingDynaActiveItemLayout;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.menu.MenuFragmentFactory;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/**
 * The schoolmate ring's sub-screens: settings (blacklist, entry code, leaving, members), posts, PPT and
 * atlas, book recommending, my activities and their photos, ring creation, ring search and notes.
 */
public class RingScreensTest extends AppTest {

    /** A joined ring, left open so callers can add fields before the closing brace. */
    static final String CLUB = "{\"club_id\":3,\"name\":\"读书会\",\"user_num\":8,\"limit_num\":50,\"is_join\":\"1\"";

    /**
     * Resets MenuFragmentFactory before each test, because nearly every test logs in to the home
     * screen again and switches its tabs.
     */
    @Before
    public void freshTabs() {
        MenuFragmentFactory.clear();
    }

    @Test
    public void blacklistListsBlockedMembersAndUnblocksOne() {
        SchoolMateRingSettingActivity settings = openSettings("");
        // The stub holds a single blocked member, user 31, and goes in before the click so the
        // blacklist's first load returns one row.
        backend.put("/msi/list_club_member.php", "{\"user\":[{\"user_id\":31,\"name\":\"小明\"}],\"page_num\":1}");
        settings.findViewById(R.id.school_mate_ring_setting_ring).performClick();
        SchoolMateBlackAcitivity black = open(SchoolMateBlackAcitivity.class, waitForStart(settings));
        ListView list = black.findViewById(R.id.school_mate_hei_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The list request reuses the member-list path, and status B is what selects the blocked
        // members.
        assertEquals("B", backend.last("/msi/list_club_member.php").params.get("status"));
        assertEquals("3", backend.last("/msi/list_club_member.php").params.get("club_id"));

        // Lays out the screen first so the row's views exist before findText searches the list for
        // its unblock button.
        layout(black);
        findText(list, "移出").performClick();
        // The row is expected to disappear once the unblock reply arrives, leaving zero rows.
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals("31", backend.last("/msi/unblock_club_member.php").params.get("user_id"));
    }

    @Test
    public void creatorSetsFourDigitEntryCode() {
        // Passes is_creator 1 so the settings screen treats the user as the ring's creator.
        SchoolMateRingSettingActivity settings = openSettings(",\"is_creator\":\"1\"");
        settings.findViewById(R.id.school_mate_ring_setting_code).performClick();
        Intent start = waitForStart(settings);
        SchoolMateRingCodeSetActivity code = open(SchoolMateRingCodeSetActivity.class, start);
        // Presses five digits into four slots: slot four shows 4, and the code sent later is 1234,
        // so the fifth press is dropped.
        for (int id : new int[]{R.id.keyboard_num_1, R.id.keyboard_num_2, R.id.keyboard_num_3, R.id.keyboard_num_4,
                R.id.keyboard_num_5}) {
            code.findViewById(id).performClick();
        }
        assertEquals("4", ((TextView) code.findViewById(R.id.school_mate_ring_face_tv4)).getText().toString());
        // The first save answers with status 300 and a message; the screen toasts that message and
        // stays open.
        backend.put("/msi/save_club_qec.php", 300, "代码已被使用", null);
        findText(code.getWindow().getDecorView(), "确认").performClick();
        waitFor(() -> "代码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
        // The second save succeeds, and only then does the code screen finish.
        backend.put("/msi/save_club_qec.php", "{}");
        findText(code.getWindow().getDecorView(), "确认").performClick();
        waitFor(code::isFinishing);
        assertEquals("1234", backend.last("/msi/save_club_qec.php").params.get("code"));
        assertEquals("3", backend.last("/msi/save_club_qec.php").params.get("club_id"));

        // Hands the code screen's result to the settings screen by hand, which then shows the
        // saved code 1234.
        shadowOf(settings).receiveResult(start, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertEquals("1234", ((TextView) settings.findViewById(R.id.school_mate_ring_code_tv)).getText().toString());
    }

    @Test
    public void leavingTheRingClosesSettingsAndRing() {
        // Enters the ring directly rather than through openSettings, so the ring screen stays at
        // hand for the result below.
        SchoolMateRingDetailActivity ring = enterRing("");
        Intent start = openSettingsFrom(ring);
        SchoolMateRingSettingActivity settings = open(SchoolMateRingSettingActivity.class, start);
        // Waits for the settings screen's own load before the first quit click.
        waitFor(() -> backend.last("/msi/view_club.php") != null);
        // The first quit fails with status 300 and its message, and the settings screen has to
        // stay open.
        backend.put("/msi/quit_club.php", 300, "圈主请先转让学友圈", null);
        settings.findViewById(R.id.school_mate_ring_detailed_out).performClick();
        waitFor(() -> "圈主请先转让学友圈".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.isFinishing());
        backend.put("/msi/quit_club.php", "{}");
        settings.findViewById(R.id.school_mate_ring_detailed_out).performClick();
        waitFor(settings::isFinishing);
        assertEquals("3", backend.last("/msi/quit_club.php").params.get("club_id"));
        // Passing the settings screen's result to the ring is what makes the ring finish too.
        shadowOf(ring).receiveResult(start, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(ring.isFinishing());
    }

    @Test
    public void pptTabOfLessonRingOpensPictureSetAndLikesIt() {
        // User 30 is someone else's PPT here, so the edit button ppt_editor is hidden; the tests
        // below use 12 to reach an editable one.
        SchoolMateRingPPTDetailedActivity detail = openPptOf(30);
        // Opening a PPT makes two requests: the ring's PPT list with the club only, and the user's
        // pictures with both user and club.
        assertEquals("3", backend.last("/msi/list_club_ppt_image.php").params.get("club_id"));
        assertEquals("30", backend.last("/msi/list_club_user_ppt_image.php").params.get("user_id"));
        assertEquals("3", backend.last("/msi/list_club_user_ppt_image.php").params.get("club_id"));
        assertEquals(View.GONE, detail.findViewById(R.id.ppt_editor).getVisibility());

        TextView like = detail.findViewById(R.id.ppt_zan);
        like.performClick();
        // The stubbed like_num of 5 rises to 6 after the like, and the request carries album_id 8
        // from the same stub.
        waitFor(() -> "6".equals(like.getText().toString()));
        assertEquals("8", backend.last("/msi/like_club_ppt_image.php").params.get("album_id"));
    }

    @Test
    public void ownPptTakesPicturesFromTheRingAtlas() {
        SchoolMateRingPPTDetailedActivity detail = openPptOf(12);
        detail.findViewById(R.id.ppt_editor).performClick();
        SchoolMateRingEditActivity edit = open(SchoolMateRingEditActivity.class, waitForStart(detail));
        GridView grid = edit.findViewById(R.id.school_mate_ring_atlas_edit_gv);
        // The grid's last cell is the add cell that follows the two stubbed pictures, so for two
        // pictures add is 2.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        // The add cell opens a popup window rather than a screen, so its buttons are reached
        // through the latest popup's content view.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        backend.put("/msi/list_club_other_ppt_image.php", "[{\"img_id\":9,\"url\":\"http://res.example/9.jpg\"}]");
        pop.findViewById(R.id.add_atlas_from_club).performClick();
        Intent start = waitForStart(edit);
        SchoolMateRingAtlasActivity atlas = open(SchoolMateRingAtlasActivity.class, start);
        GridView pictures = atlas.findViewById(R.id.school_mate_ring_atlas_lv);
        waitFor(() -> pictures.getAdapter() != null);
        assertEquals("3", backend.last("/msi/list_club_other_ppt_image.php").params.get("club_id"));
        // Selecting the one stubbed picture makes the confirm label show a count of 1.
        pictures.getAdapter().getView(0, null, pictures).performClick();
        findText(atlas.getWindow().getDecorView(), "确认(1)").performClick();
        shadowOf(edit).receiveResult(start, shadowOf(atlas).getResultCode(), shadowOf(atlas).getResultIntent());

        backend.put("/msi/save_club_ppt_image.php", "{}");
        // The label now counts 3: the two existing pictures plus the one taken from the atlas.
        findText(edit.getWindow().getDecorView(), "确认(3)").performClick();
        waitFor(edit::isFinishing);
        // The two lists are aligned by position: existing pictures send their ids 1 and 2 with
        // empty paths, and the new one sends id 0 with its URL, giving 1,2,0 and ,,URL.
        assertEquals("1,2,0", backend.last("/msi/save_club_ppt_image.php").params.get("image_ids"));
        assertEquals(",,http://res.example/9.jpg", backend.last("/msi/save_club_ppt_image.php").params.get("image_paths"));
    }

    @Test
    public void ownPptSavedAsItIsSendsOneSlotPerPicture() {
        SchoolMateRingPPTDetailedActivity detail = openPptOf(12);
        detail.findViewById(R.id.ppt_editor).performClick();
        SchoolMateRingEditActivity edit = open(SchoolMateRingEditActivity.class, waitForStart(detail));
        backend.put("/msi/save_club_ppt_image.php", "{}");
        findText(edit.getWindow().getDecorView(), "确认(2)").performClick();
        waitFor(edit::isFinishing);
        // Saved unchanged, the two pictures send their ids and two empty paths, so image_paths is
        // just the single comma that joins them.
        assertEquals("1,2", backend.last("/msi/save_club_ppt_image.php").params.get("image_ids"));
        assertEquals(",", backend.last("/msi/save_club_ppt_image.php").params.get("image_paths"));
    }

    @Test
    public void pptPictureIsSwappedForASimilarOne() {
        SchoolMateRingPPTDetailedActivity detail = openPptOf(12);
        detail.findViewById(R.id.ppt_editor).performClick();
        SchoolMateRingEditActivity edit = open(SchoolMateRingEditActivity.class, waitForStart(detail));
        GridView grid = edit.findViewById(R.id.school_mate_ring_atlas_edit_gv);
        // Tapping the first picture opens it large, and the swap screen is reached from there.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ShowLargePicActivity large = open(ShowLargePicActivity.class, waitForStart(edit));
        backend.put("/msi/list_club_similar_ppt_image.php", "[{\"img_id\":7,\"url\":\"http://res.example/7.jpg\"}]");
        large.findViewById(R.id.show_large_change).performClick();
        SchoolMateRingAtlasChangeActivity change = open(SchoolMateRingAtlasChangeActivity.class, waitForStart(large));
        GridView similar = change.findViewById(R.id.change_selector);
        waitFor(() -> similar.getAdapter().getCount() == 1);
        // The similar-picture request carries the tapped picture's URL, which is picture 1's URL
        // from openPptOf's stub.
        assertEquals("http://res.example/1.jpg", backend.last("/msi/list_club_similar_ppt_image.php").params.get("img_path"));
        assertEquals("3", backend.last("/msi/list_club_similar_ppt_image.php").params.get("club_id"));

        // Saving before any picture is chosen only toasts and sets no result.
        findText(change.getWindow().getDecorView(), "保存").performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        similar.getAdapter().getView(0, null, similar).performClick();
        // Choosing a picture shows the selected marker, and saving then returns RESULT_OK with
        // that picture's Image in the extra image.
        assertEquals(View.VISIBLE, change.findViewById(R.id.change_selected).getVisibility());
        findText(change.getWindow().getDecorView(), "保存").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("http://res.example/7.jpg", ((Image) shadowOf(change).getResultIntent().getSerializableExtra("image")).getUrl());
    }

    @Test
    public void ringBookListCountsItsRecommendedBooks() {
        SchoolMateRingDetailActivity ring = enterRing("");
        // Moves the pager to page 1 before clicking the book entry.
        find(ring.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        backend.put("/msi/list_club_book.php", "{\"book\":[{\"book_id\":5,\"name\":\"学习之道\"},{\"book_id\":6,\"name\":\"读书\"}]}");
        ring.findViewById(R.id.book_ll).performClick();
        SchoolMateRingRecommendActivity books = open(SchoolMateRingRecommendActivity.class, waitForStart(ring));
        TextView count = books.findViewById(R.id.other_recommend);
        // Two stubbed books give a count of 2 on the line that heads the list.
        waitFor(() -> "共有2个数目".equals(count.getText().toString()));
        assertEquals("3", backend.last("/msi/list_club_book.php").params.get("club_id"));
    }

    @Test
    public void bookFoundBySearchIsRecommendedToTheRing() {
        SchoolMateRingDetailActivity ring = enterRing("");
        WechatBottomView bar = find(ring.getWindow().getDecorView(), WechatBottomView.class);
        backend.put("/msi/list_club_book.php", "{\"book\":[]}");
        findText(bar, "书籍").performClick();
        SchoolMateRingRecommendActivity recommend = open(SchoolMateRingRecommendActivity.class, waitForStart(ring));
        waitFor(() -> backend.last("/msi/list_club_book.php") != null);
        // The bottom bar's book entry asks for the ring's books with exclude_user 12.
        assertEquals("12", backend.last("/msi/list_club_book.php").params.get("exclude_user"));
        // Confirming with nothing chosen only toasts and keeps the screen open.
        findText(recommend.getWindow().getDecorView(), "确认(0)").performClick();
        assertEquals("请至少选择一本书", ShadowToast.getTextOfLatestToast());

        ((TextView) recommend.findViewById(R.id.search_input_et)).setText("学习");
        // The search reply is stubbed before the search button, which starts the search screen
        // carrying the typed keyword.
        backend.put("/msi/list_book.php", "{\"book\":[{\"book_id\":5,\"name\":\"学习之道\"}]}");
        recommend.findViewById(R.id.search_onclick_iv).performClick();
        Intent start = waitForStart(recommend);
        SchoolMateRingSearchBookActivity search = open(SchoolMateRingSearchBookActivity.class, start);
        ListView list = search.findViewById(R.id.mylistview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("学习", backend.last("/msi/list_book.php").params.get("keyword"));
        // Lays out the search screen so getChildAt(0) returns a real row to tap.
        layout(search);
        list.getChildAt(0).performClick();
        findText(search.getWindow().getDecorView(), "确认(1)").performClick();
        assertTrue(search.isFinishing());

        // The search screen's result makes the recommend screen finish as well, passing the chosen
        // books on under selected_books.
        shadowOf(recommend).receiveResult(start, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(recommend.isFinishing());
        List<?> chosen = (List<?>) shadowOf(recommend).getResultIntent().getSerializableExtra("selected_books");
        assertEquals(5, ((Book) chosen.get(0)).getBook_id());
    }

    @Test
    public void myJoinedActivityIsQuitFromMyActivities() {
        SchoolMateRingMyActiveActivity mine = openMyActivities();
        ListView list = mine.findViewById(R.id.club_activity_List);
        // The row's quit button only opens a confirm dialog, so the quit reply is stubbed after
        // the click and before the dialog's positive button sends the request.
        findText(list.getAdapter().getView(0, null, list), "退出").performClick();
        backend.put("/msi/quit_club_activity.php", "{}");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        // Post 41 comes from the joined activity stubbed in openMyActivities.
        assertEquals("41", backend.last("/msi/quit_club_activity.php").params.get("post_id"));
    }

    @Test
    public void memberUploadsPhotosToAJoinedActivity() throws IOException {
        SchoolMateRingMyActiveActivity mine = openMyActivities();
        ListView list = mine.findViewById(R.id.club_activity_List);
        // Stubs the activity detail and its participant list before the row tap, since the detail
        // screen loads both when it opens.
        backend.put("/msi/view_club_activity.php", "{\"post_id\":41,\"user_id\":30,\"comment\":[]}");
        backend.put("/msi/list_club_activity_user.php", "[{\"user_id\":12,\"name\":\"小明\"}]");
        // A null view is enough to choose row 0 here.
        list.performItemClick(null, 0, 0);
        SchoolMateRingActiveDetailActivity detail = open(SchoolMateRingActiveDetailActivity.class, waitForStart(mine));
        View upload = detail.getWindow().getDecorView();
        // The upload button is found by its drawable tag and shows only after the detail has
        // loaded, hence the wait.
        waitFor(() -> upload.findViewWithTag(R.drawable.active_picture_update) != null);
        upload.findViewWithTag(R.drawable.active_picture_update).performClick();
        SchoolMateRingUploadPicActivity photos = open(SchoolMateRingUploadPicActivity.class, waitForStart(detail));
        ((TextView) photos.findViewById(R.id.school_mate_ring_updatepic_content)).setText("很有收获");
        // Text alone is refused with a toast; at least one picture is needed.
        findText(photos.getWindow().getDecorView(), "发表").performClick();
        assertEquals("至少需要一张图片！", ShadowToast.getTextOfLatestToast());

        GridView grid = photos.findViewById(R.id.school_mate_ring_create_gv);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent album = waitForStart(photos);
        // Puts the photo into the album's shared pick list before the album's result is delivered.
        pickPhoto();
        backend.put("/msi/upload_file.php", "{\"path\":\"tmp/a.jpg\",\"name\":\"a.jpg\",\"size\":\"1k\"}");
        // The result carries a null intent because the screen reads the picks from
        // AlbumsActivity.uploadPictures, not from the intent.
        shadowOf(photos).receiveResult(album, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // uploads start a second after the pick
        // The grid's first picture view gets its server path once the upload reply arrives.
        UploadImageView cell = ((SharePictureAdapter) grid.getAdapter()).getPictureViews().get(0);
        waitFor(() -> cell.getPath() != null);

        backend.put("/msi/save_club_activity_photo.php", "{}");
        findText(photos.getWindow().getDecorView(), "发表").performClick();
        waitFor(photos::isFinishing);
        Map<String, String> sent = backend.last("/msi/save_club_activity_photo.php").params;
        assertEquals("41", sent.get("post_id"));
        assertEquals("很有收获", sent.get("content"));
        // The uploaded file is sent as its server path under the indexed key arr_file_tmp[0].
        assertEquals("tmp/a.jpg", sent.get("arr_file_tmp[0]"));
    }

    @Test
    public void creatorMovesAMemberOutToTheBlacklist() {
        SchoolMateRingManageActivity manage = openMembers();
        GridView grid = manage.findViewById(R.id.school_mate_ring_manage_gv);
        manage.findViewById(R.id.school_mate_ring_manage_delete).performClick();
        // Deleting before any member is selected only toasts.
        assertEquals("请先选择要移除的成员", ShadowToast.getTextOfLatestToast());
        grid.getAdapter().getView(3, null, grid).performClick(); // the "－" cell
        // After the remove cell is tapped, tapping cell 0 selects the first member, user 30.
        grid.getAdapter().getView(0, null, grid).performClick();
        manage.findViewById(R.id.school_mate_ring_manage_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog names the selected member in its question.
        assertEquals("确定将小红移出该学友圈吗？", ((TextView) dialog.findViewById(R.id.school_mate_ring_delete_user_name)).getText().toString());
        // Tapping temp_rl before submitting goes with is_block 1 in the request checked below.
        dialog.findViewById(R.id.temp_rl).performClick();
        backend.put("/msi/delete_club_member.php", "{}");
        dialog.findViewById(R.id.school_mate_ring_delete_user_submit).performClick();
        TextView num = manage.findViewById(R.id.school_mate_ring_manage_num);
        // The member count drops from the 2 set by openMembers to 1.
        waitFor(() -> "1".equals(num.getText().toString()));
        Map<String, String> sent = backend.last("/msi/delete_club_member.php").params;
        assertEquals("30", sent.get("user_id"));
        assertEquals("1", sent.get("is_block"));
        assertEquals("3", sent.get("club_id"));
    }

    @Test
    public void creatorAddsAMemberPickedFromFollows() {
        SchoolMateRingManageActivity manage = openMembers();
        GridView grid = manage.findViewById(R.id.school_mate_ring_manage_gv);
        // Of the three follows, user 30 is already a member and user 2 is left out, so only user
        // 40 is offered.
        backend.put("/msi/list_my_follows.php", "{\"group\":[{\"name\":\"朋友\",\"user\":[{\"user_id\":30,\"name\":\"小红\"},"
                + "{\"user_id\":2,\"name\":\"助手\"},{\"user_id\":40,\"name\":\"小兰\"}]}]}");
        grid.getAdapter().getView(2, null, grid).performClick(); // the "＋" cell
        Intent start = waitForStart(manage);
        SchoolMateRingNewActivity picker = open(SchoolMateRingNewActivity.class, start);
        ListView people = picker.findViewById(R.id.school_mate_ring_new_lv);
        waitFor(() -> people.getAdapter() != null);
        // members already in the ring and the app's assistant (user 2) are not offered
        assertEquals(1, people.getAdapter().getCount());
        // Confirming with nobody checked only toasts; after one check the label reads with a count
        // of 1.
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("请至少选择一人加入学友圈", ShadowToast.getTextOfLatestToast());
        ((CheckBox) people.getAdapter().getView(0, null, people)).setChecked(true);
        findText(picker.getWindow().getDecorView(), "确定(1)").performClick();

        // Stubbed before the result is delivered, because the members screen sends the add request
        // when it receives the picker's result.
        backend.put("/msi/add_club_member.php", "{}");
        shadowOf(manage).receiveResult(start, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TextView num = manage.findViewById(R.id.school_mate_ring_manage_num);
        // The count grows from 2 to 3 after the add.
        waitFor(() -> "3".equals(num.getText().toString()));
        assertEquals("40", backend.last("/msi/add_club_member.php").params.get("user_id"));
    }

    /** Nothing the app starts reaches ring creation (book and lesson detail pages are unstarted); opened as a book page opens it. */
    @Test
    public void ringIsCreatedForABookWithAPickedFollow() {
        loginToHome();
        backend.put("/msi/list_my_follows.php", "{\"group\":[{\"name\":\"朋友\",\"user\":[{\"user_id\":40,\"name\":\"小兰\"}]}]}");
        // Supplies the book id, title and author in the extras, as a book page would.
        SchoolMateRingNewActivity create = open(SchoolMateRingNewActivity.class, new Intent()
                .putExtra("book_id", 5).putExtra("name", "学习之道").putExtra("author", "老王"));
        // The heading joins the title and author with a dash.
        assertEquals("学习之道—老王", ((TextView) create.findViewById(R.id.school_mate_refer_name)).getText().toString());
        ListView people = create.findViewById(R.id.school_mate_ring_new_lv);
        waitFor(() -> people.getAdapter() != null);
        ((CheckBox) people.getAdapter().getView(0, null, people)).setChecked(true);
        backend.put("/msi/create_club.php", "{\"club_id\":\"51\",\"logo\":\"http://res.example/c.png\"}");
        findText(create.getWindow().getDecorView(), "确定(1)").performClick();
        waitFor(create::isFinishing);
        Map<String, String> sent = backend.last("/msi/create_club.php").params;
        // with no name typed the ring takes the book's title
        assertEquals("学习之道", sent.get("name"));
        assertEquals("5", sent.get("book_id"));
        assertEquals("40", sent.get("user_id"));
        // Creation finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }

    /** The enterprise ring list is started by nothing; opened with its enterprise, it creates a ring with the people picked. */
    @Test
    public void enterpriseRingIsCreatedWithThePickedPeople() {
        loginToHome();
        backend.put("/msi/list_ent_club.php", "[]");
        // The enterprise id 6 passed in the extra comes back as ent_id in the creation request.
        SchoolMateRingActivity rings = open(SchoolMateRingActivity.class, new Intent().putExtra("ent_id", "6"));
        waitFor(() -> backend.last("/msi/list_ent_club.php") != null);
        // The add button is found by its drawable tag; it starts a people picker whose result is
        // faked below.
        rings.getWindow().getDecorView().findViewWithTag(R.drawable.top_add).performClick();
        Intent pick = waitForStart(rings);
        backend.put("/msi/create_club.php", "{\"club_id\":\"52\",\"logo\":\"\"}");
        // Picked people arrive as comma-joined ids and names, and the ids reach create_club as one
        // unchanged string.
        shadowOf(rings).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("user_id", "30,31").putExtra("user_name", "小红,小刚"));
        waitFor(() -> backend.last("/msi/create_club.php") != null);
        assertEquals("30,31", backend.last("/msi/create_club.php").params.get("user_id"));
        assertEquals("6", backend.last("/msi/create_club.php").params.get("ent_id"));
    }

    /** Ring search is started only by the enterprise ring list, which nothing starts; opened as that list opens it. */
    @Test
    public void ringSearchListsRingsAndOpensOne() {
        loginToHome();
        SchoolMateSearchActivity search = open(SchoolMateSearchActivity.class,
                new Intent().putExtra(SchoolMateSearchActivity.INTENT_KEY, SchoolMateSearchActivity.RING_SEARCH));
        // An empty search reply shows the no-result view.
        backend.put("/msi/list_club.php", "[]");
        search.findViewById(R.id.search_onclick_iv).performClick();
        waitFor(() -> search.findViewById(R.id.school_mate_search_no_result).getVisibility() == View.VISIBLE);

        ((TextView) search.findViewById(R.id.search_input_et)).setText("读书");
        // Closes the open CLUB object with a brace and wraps it in an array, giving one ring as
        // the reply.
        backend.put("/msi/list_club.php", "[" + CLUB + "}]");
        search.findViewById(R.id.search_onclick_iv).performClick();
        ListView list = search.findViewById(R.id.school_mate_search_lv);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getCount() > 0); // the reply's row (the detail reads it from the list's cache)
        assertEquals("读书", backend.last("/msi/list_club.php").params.get("name"));
        list.performItemClick(null, 0, 0);
        SchoolMateRingInfoActivity info = open(SchoolMateRingInfoActivity.class, waitForStart(search));
        // CLUB's is_join of 1 makes the info screen offer to enter the ring rather than join it.
        assertEquals("进入学友圈", ((TextView) info.findViewById(R.id.school_mate_ring_info_btn)).getText().toString());
    }

    /** The note screen is deprecated and nothing starts it; opened bare, it checks its input and picks pictures. */
    @Test
    public void noteNeedsTextAndAPicture() {
        // Opens the screen with a null intent.
        SchoolMateRingTakeNoteActivity note = open(SchoolMateRingTakeNoteActivity.class, null);
        findText(note.getWindow().getDecorView(), "发表").performClick();
        assertEquals("请填写心得！", ShadowToast.getTextOfLatestToast());
        ((TextView) note.findViewById(R.id.school_mate_ring_take_note_input)).setText("  心得  ");
        // Text padded with spaces gets past the text check and is next stopped for lacking a
        // picture.
        findText(note.getWindow().getDecorView(), "发表").performClick();
        assertEquals("至少需要一张图片！", ShadowToast.getTextOfLatestToast());
        GridView grid = note.findViewById(R.id.school_mate_ring_take_note_gv);
        // The first grid cell opens the album screen.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(AlbumsActivity.class.getName(), waitForStart(note).getComponent().getClassName());
    }

    @Test
    public void memberPostsATextToTheRing() {
        // Stubbed before entering the ring so its first load shows one post.
        backend.put("/msi/list_club_post.php", "{\"post\":[{\"post_id\":70,\"type\":\"T\",\"content\":\"欢迎\"}],\"total_page\":1}");
        SchoolMateRingDetailActivity ring = enterRing("");
        ListView posts = ring.findViewById(R.id.school_mate_ring_dynamic_lv);
        waitFor(() -> posts.getAdapter().getCount() == 1);
        WechatBottomView bar = find(ring.getWindow().getDecorView(), WechatBottomView.class);
        bar.setText("明晚读第三章");
        backend.put("/msi/save_club_post.php", "{\"post_id\":\"77\"}");
        // Sending a text posts it with type T and the ring's club id.
        findText(bar, "发送").performClick();
        waitFor(() -> backend.last("/msi/save_club_post.php") != null);
        Map<String, String> sent = backend.last("/msi/save_club_post.php").params;
        assertEquals("3", sent.get("club_id"));
        assertEquals("明晚读第三章", sent.get("content"));
        assertEquals("T", sent.get("type"));
        // The sent text is appended as a second row without reloading the list.
        assertEquals(2, posts.getAdapter().getCount());
        assertNotNull(findText(posts.getAdapter().getView(1, null, posts), "明晚读第三章"));
    }

    /**
     * A ring activity's long-press menu, opened twice, links the activity to the lesson the lesson
     * picker posts once; after the ring screen is closed, not at all.
     */
    @Test
    public void postMenusStopTakingTheChosenLessonWhenReplacedOrClosed() {
        ActivityController<SchoolMateRingDetailActivity> ring = enterRingScreen("");
        // Stubs the ring's activities before moving the pager to page 2, where they load.
        backend.put("/msi/list_club_activity.php", "{\"post\":[{\"post_id\":41,\"name\":\"读书分享会\"}],\"total_page\":1}");
        find(ring.get().getWindow().getDecorView(), ViewPager.class).setCurrentItem(2);
        // Lays out on each check until the activity item's view exists, since it is built only
        // after the list loads.
        waitFor(() -> {
            layout(ring.get());
            return find(ring.get().getWindow().getDecorView(), SchMRingDynaActiveItemLayout.class) != null;
        });
        SchMRingDynaActiveItemLayout post = find(ring.get().getWindow().getDecorView(), SchMRingDynaActiveItemLayout.class);
        // Long-pressing twice opens the menu twice.
        post.getContainer().performLongClick();
        post.getContainer().performLongClick();
        backend.put("/msi/save_club_post_refer.php", "{}");
        // One posted lesson choice must cause exactly one save, even though two menus were opened.
        LearnSelectedNoteBookAcitvity.observable.post(EventKeys.of("club_post_refer").put("lesson_id", 9).put("post_id", 41));
        waitForReplies();
        assertEquals(1, backend.requests().stream().filter(sent -> sent.path.equals("/msi/save_club_post_refer.php")).count());

        // Destroys the ring screen through its controller, which open would not have kept.
        ring.pause().stop().destroy();
        LearnSelectedNoteBookAcitvity.observable.post(EventKeys.of("club_post_refer").put("lesson_id", 9).put("post_id", 41));
        waitForReplies();
        // After destroy, a second posted choice causes no further save, so the count stays at 1.
        assertEquals(1, backend.requests().stream().filter(sent -> sent.path.equals("/msi/save_club_post_refer.php")).count());
    }

    @Test
    public void pptPicturesArePublishedFromTheAlbum() throws IOException {
        SchoolMateRingDetailActivity ring = openPptTab();
        // The picture-collection button starts the album screen, checked by its component class.
        ring.findViewById(R.id.school_mate_ring_detailed_picture_collection).performClick();
        Intent album = waitForStart(ring);
        assertEquals(AlbumsActivity.class.getName(), album.getComponent().getClassName());
        pickPhoto();
        backend.put("/msi/upload_file.php", "{\"path\":\"tmp/s.png\",\"name\":\"s.png\",\"size\":\"1k\"}");
        backend.put("/msi/append_club_ppt_image.php", "{}");
        // The album's result carries no intent; the pick comes from the shared list filled by
        // pickPhoto.
        shadowOf(ring).receiveResult(album, Activity.RESULT_OK, null);
        waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        // The path returned by upload_file is what is appended as image_paths.
        assertEquals("tmp/s.png", backend.last("/msi/append_club_ppt_image.php").params.get("image_paths"));
        assertEquals("3", backend.last("/msi/append_club_ppt_image.php").params.get("club_id"));
    }

    /** A picture the server fails to save still ends the upload: the completion is told and the list reloads. */
    @Test
    public void pptUploadEndsWhenTheServerFailsToSaveThePicture() throws IOException {
        SchoolMateRingDetailActivity ring = openPptTab();
        // Waits for the first PPT list load, so the baseline count taken below already includes
        // it.
        waitFor(() -> backend.last("/msi/list_club_ppt_image.php") != null);
        ring.findViewById(R.id.school_mate_ring_detailed_picture_collection).performClick();
        Intent album = waitForStart(ring);
        pickPhoto();
        backend.put("/msi/upload_file.php", "{\"path\":\"tmp/s.png\",\"name\":\"s.png\",\"size\":\"1k\"}");
        // The append fails with status 500.
        backend.put("/msi/append_club_ppt_image.php", 500, "保存失败", "{}");
        // Counts the list loads before the result, so a later reload shows up as a larger count.
        long loads = backend.requests().stream().filter(r -> r.path.equals("/msi/list_club_ppt_image.php")).count();
        shadowOf(ring).receiveResult(album, Activity.RESULT_OK, null);
        // showedToast checks every toast shown, not only the latest one.
        waitFor(() -> ShadowToast.showedToast("上传完成"));
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/msi/list_club_ppt_image.php")).count() > loads);
    }

    /** Opens, as the ring's creator, the members of the ring from its settings. */
    static SchoolMateRingManageActivity openMembers() {
        // Settings opened with is_creator 1 show the member entry that leads here.
        SchoolMateRingSettingActivity settings = openSettings(",\"is_creator\":\"1\"");
        // Two members are stubbed, so the count starts at 2 and both the remove and add tests
        // change it from there.
        backend.put("/msi/list_club_member.php", "{\"user\":[{\"user_id\":30,\"name\":\"小红\"},"
                + "{\"user_id\":31,\"name\":\"小明\"}],\"page_num\":1}");
        settings.findViewById(R.id.school_mate_ring_setting_tousers).performClick();
        SchoolMateRingManageActivity manage = open(SchoolMateRingManageActivity.class, waitForStart(settings));
        TextView num = manage.findViewById(R.id.school_mate_ring_manage_num);
        waitFor(() -> "2".equals(num.getText().toString()));
        return manage;
    }

    /** Opens the activities I joined from the me tab's home page. */
    static SchoolMateRingMyActiveActivity openMyActivities() {
        HomeActivity home = loginToHome();
        // Stubs the user's home page with empty sections before switching to tab 4, which loads
        // it.
        backend.put("/msi/view_user_home.php", "{\"name\":\"小明\",\"share\":[],\"book\":[],\"lesson\":[],\"club\":[]}");
        tab(home, 4);
        // Waits for the home-page button, which appears only after the tab has built its view.
        waitFor(() -> home.findViewById(R.id.operation_home_tv) != null);
        home.findViewById(R.id.operation_home_tv).performClick();
        // One joined activity, post 41 with join_status 1, is the row the tests then quit or open.
        backend.put("/msi/list_my_club_activity.php", "{\"post\":[{\"post_id\":41,\"name\":\"读书分享会\","
                + "\"join_status\":\"1\",\"address\":\"图书馆\"}],\"total_page\":1}");
        home.findViewById(R.id.me_active).performClick();
        SchoolMateRingMyActiveActivity mine = open(SchoolMateRingMyActiveActivity.class, waitForStart(home));
        ListView list = mine.findViewById(R.id.club_activity_List);
        waitFor(() -> list.getAdapter().getCount() == 1);
        return mine;
    }

    /** Opens, from the PPT tab of a ring tied to a lesson, the two-picture PPT of the given user. */
    static SchoolMateRingPPTDetailedActivity openPptOf(int userId) {
        // userId fills the sole PPT entry's user_id; album_id 8 and like_num 5 are the values the
        // like test checks.
        backend.put("/msi/list_club_ppt_image.php", "{\"ppt\":[{\"album_id\":8,\"user_id\":" + userId
                + ",\"user_name\":\"小红\",\"like_num\":5,\"image\":[]}],\"total_page\":1}");
        SchoolMateRingDetailActivity ring = openPptTab();
        ListView list = ring.findViewById(R.id.school_mate_ring_detailed_ppt_lv);
        waitFor(() -> list.getAdapter() != null);
        // Two pictures, ids 1 and 2, are the ones the edit tests count and send.
        backend.put("/msi/list_club_user_ppt_image.php", "[{\"img_id\":1,\"url\":\"http://res.example/1.jpg\"},"
                + "{\"img_id\":2,\"url\":\"http://res.example/2.jpg\"}]");
        // Tapping the first PPT row starts the detail screen.
        list.getAdapter().getView(0, null, list).performClick();
        SchoolMateRingPPTDetailedActivity detail = open(SchoolMateRingPPTDetailedActivity.class, waitForStart(ring));
        TextView total = detail.findViewById(R.id.ppt_total_num);
        // The detail's total confirms that both stubbed pictures loaded before returning.
        waitFor(() -> "共有2张图片".equals(total.getText().toString()));
        return detail;
    }

    /** Enters a ring tied to a lesson (its posts say so), whose PPT tab then shows second; selects that tab. */
    static SchoolMateRingDetailActivity openPptTab() {
        // refer_type L in the post list reply is what ties the ring to a lesson.
        backend.put("/msi/list_club_post.php", "{\"post\":[],\"refer_type\":\"L\",\"total_page\":1}");
        SchoolMateRingDetailActivity ring = enterRing("");
        ViewPager pager = find(ring.getWindow().getDecorView(), ViewPager.class);
        // The pager reaches four pages only once that reply is read, so the wait comes before
        // selecting page 1.
        waitFor(() -> pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(1);
        return ring;
    }

    /** Leaves a small photo as the album's pick (the album hands picks over in AlbumsActivity.uploadPictures). */
    static void pickPhoto() throws IOException {
        // Writes a real 40 by 30 PNG to a temporary file, so the upload can read it from disk.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UploadPicture picked = new UploadPicture();
        picked.setPath(photo.getPath());
        // AlbumsActivity.uploadPictures is static, so the pick is left there, where the picking
        // screen reads it.
        AlbumsActivity.uploadPictures.add(picked);
    }

    /** Enters a joined ring from the learn tab's hot rings; extra adds fields to the ring. */
    public static SchoolMateRingDetailActivity enterRing(String extra) {
        return enterRingScreen(extra).get();
    }

    /** As enterRing, and keeps the ring screen's controller so a test can close it. */
    static ActivityController<SchoolMateRingDetailActivity> enterRingScreen(String extra) {
        // Stubs the study home with CLUB plus extra, closed by a brace, as its only hot ring, so
        // the first hot-ring slot opens it.
        HomeActivity home = loginToHome();
        backend.put("/msi/view_study_home.php", "{\"club\":[" + CLUB + extra + "}],\"book_hot\":[],"
                + "\"lesson_hot\":[],\"book_plan\":[],\"lesson_plan\":[],\"user\":[],\"pic_list\":[]}");
        // The learn tab is tab 1, and it loads the stubbed study home.
        tab(home, 1);
        // Lays out on each check until the hot-ring view exists.
        waitFor(() -> {
            layout(home);
            return find(home.getWindow().getDecorView(), LearnHotClubView.class) != null;
        });
        find(home.getWindow().getDecorView(), LearnHotClubView.class).findViewById(R.id.hot_club_ll1).performClick();
        // Builds and sets up the ring screen from the started intent, keeping its controller so a
        // test can later pause, stop and destroy it.
        return Robolectric.buildActivity(SchoolMateRingDetailActivity.class, waitForStart(home)).setup();
    }

    /**
     * Stubs the ring's details, 9 users with one listed, then taps the settings button found by
     * its drawable tag and returns the intent it starts.
     */
    static Intent openSettingsFrom(SchoolMateRingDetailActivity ring) {
        backend.put("/msi/view_club.php", "{\"user_num\":9,\"user\":[{\"user_id\":30,\"name\":\"小红\"}]}");
        ring.getWindow().getDecorView().findViewWithTag(R.drawable.top_setting_selector).performClick();
        return waitForStart(ring);
    }

    /**
     * Enters a ring whose fields take extra, opens its settings, and waits for the details request
     * before returning.
     */
    static SchoolMateRingSettingActivity openSettings(String extra) {
        // The ring screen itself is not kept here; tests that need it call enterRing and
        // openSettingsFrom themselves.
        SchoolMateRingSettingActivity settings = open(SchoolMateRingSettingActivity.class, openSettingsFrom(enterRing(extra)));
        waitFor(() -> backend.last("/msi/view_club.php") != null);
        return settings;
    }
}
