/*
 * Drives the app's share features end to end under Robolectric against a stubbed backend. Each
 * test registers canned replies with the inherited static backend, logs in through the login
 * screen, builds the home screen, and then either reads the share list or walks the create screens
 * and checks the parameters the app posted. A reply must be registered before the action that
 * sends its request. Tests share the static backend stub, the tab fragments held by
 * MenuFragmentFactory, the database reached through DaoBase, and the application's latest popup
 * window. Public static helpers log in, tap a bottom slot, force a layout, and find views by type
 * or by text.
 */
package com.raltevia.weixue.activities.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.CreateShareActivity;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.ShareChooseSee;
import com.raltevia.weixue.activities.ShareCreateLessonActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.albums.AlbumManager;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.menu.MenuFragmentFactory;
import com.raltevia.weixue.menu.MenuView;
import com.raltevia.weixue.utils.UserManager;

import backend.StubBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppTest;

/** The old half's shares, from its main screen's share tab and its "新建" button. */
public class ShareTest extends AppTest {

    /**
     * One share in the JSON shape the list endpoint returns, with empty comment, like, file and
     * tag arrays. Tests build variants with string replace, for example swapping the quoted "T"
     * for "P" to change the type, or filling the empty file array with picture objects.
     */
    public static final String SHARE = "{\"share_id\":7,\"user_id\":30,\"content\":\"今天读完一本书\",\"type\":\"T\",\"time\":\"2026-12-01 10:00\","
            + "\"create_user\":{\"user_id\":30,\"name\":\"小红\"},\"comment\":[],\"like\":[],\"file\":[],\"tag\":[]}";

    /**
     * Clears the static tab factory before each test, because later tests fetch the share tab from
     * it by position.
     */
    @Before
    public void freshTabs() {
        // Without this, getFragment(0) could hand back a tab built for an earlier test's home
        // screen.
        MenuFragmentFactory.clear();
    }

    @Test
    public void shareTabShowsSharesOfFirstPage() {
        // Registered before login because the share tab requests the first page while the home
        // screen builds.
        backend.put("/msi/list_shared.php", "{\"share\":[" + SHARE + "],\"total_page\":1}");
        HomeActivity home = loginToHome();
        ListView list = find(home.getWindow().getDecorView(), ListView.class);
        // The rows arrive after the stubbed reply is handled, so the test polls until the adapter
        // has at least one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Forces a 480x800 measure and layout so the list creates row views with real heights,
        // which the next two assertions check.
        layout(home);
        assertTrue(list.getChildCount() > 0);
        assertTrue(list.getChildAt(0).getHeight() > 0);
        assertNotNull(findText(list, "今天读完一本书"));
    }

    @Test
    public void titleOpensGroupMenuAndAGroupListsItsShares() {
        backend.put("/msi/list_shared.php", "{\"share\":[" + SHARE + "],\"total_page\":1}");
        backend.put("/msi/list_focus_user_group.php", "[{\"group_id\":4,\"name\":\"同事\"}]");
        HomeActivity home = loginToHome();
        ListView list = find(home.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The title is the first TextView whose text contains the app name; findText matches
        // substrings.
        View title = findText(home.getWindow().getDecorView(), "微学");
        // the menu holds the groups once their list is in
        waitFor(() -> {
            // Each pass taps the title and inspects the newest popup. The group list may not have
            // loaded yet, so a popup without the group is dismissed and the tap is retried.
            title.performClick();
            android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (menu != null && findText(menu.getContentView(), "同事") != null) {
                return true;
            }
            if (menu != null) {
                // Closing the stale popup lets the next tap open a fresh one built from the loaded
                // groups.
                menu.dismiss();
            }
            return false;
        });
        ((View) findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "同事").getParent()).performClick();
        // Picking the group reloads the list with the group_id from the stubbed group reply (4).
        // The title then shows the group's name.
        waitFor(() -> "4".equals(backend.last("/msi/list_shared.php").params.get("group_id")));
        assertEquals("同事", ((TextView) title).getText().toString());
    }

    @Test
    public void sharePictureShowsAndOpensViewerWithIt() {
        // A picture whose full url and thumbnail differ, so the test can tell which one the grid
        // shows and which one the viewer gets.
        String pic = "{\"path\":\"http://res.example/a.jpg\",\"url\":\"http://res.example/a.jpg\",\"thumbnail\":\"http://res.example/s.jpg\"}";
        backend.put("/msi/list_shared.php", "{\"share\":[" + SHARE.replace("\"file\":[]", "\"file\":[" + pic + "]") + "],\"total_page\":1}");
        HomeActivity home = loginToHome();
        ListView list = find(home.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getChildCount() > 0);
        GridView pictures = list.getChildAt(0).findViewById(R.id.share_pics);
        // The grid cell holds the thumbnail, while the viewer intent below carries the full url as
        // a one-item list.
        assertEquals("http://res.example/s.jpg", ((BookReaderAdapter.PhotoItem) pictures.getAdapter().getItem(0)).getPhoto());
        // Passing a null view is enough because the grid's click listener only uses the position.
        pictures.performItemClick(null, 0, 0);
        Intent viewer = waitForStart(home);
        assertEquals(EnLargePicActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(java.util.List.of("http://res.example/a.jpg"), viewer.getStringArrayListExtra("url"));
    }

    @Test
    public void pptShareShowsItsCoverMarkedAsPPT() throws Exception {
        // Writes a real 40x30 PNG to a temp file so the cover can be decoded from a local path.
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String pic = "{\"path\":\"" + cover + "\",\"url\":\"" + cover + "\"}";
        // Changes the type to P and attaches the local PNG as the share's only file.
        backend.put("/msi/list_shared.php", "{\"share\":[" + SHARE.replace("\"T\"", "\"P\"").replace("\"file\":[]", "\"file\":[" + pic + "]") + "],\"total_page\":1}");
        HomeActivity home = loginToHome();
        ListView list = find(home.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getChildCount() > 0);
        ImageView photo = list.getChildAt(0).findViewById(R.id.photo);
        // Passes only if the row's photo ends up holding a LayerDrawable; otherwise waitFor never
        // succeeds.
        waitFor(() -> photo.getDrawable() instanceof LayerDrawable);
    }

    /** Shares kept while offline go out when the list reloads; a later one with no files gets none of an earlier one's. */
    @Test
    public void pendingShareWithoutFilesGetsNoneOfTheEarlierOnes() throws Exception {
        loginToHome();
        // Lets the login-time requests finish so the checks below see only the requests this test
        // causes.
        waitForReplies();
        ShareFragment tab = (ShareFragment) MenuFragmentFactory.getInstance().getFragment(0);
        // Every upload gets this one reply, so each uploaded file, voice or picture, comes back as
        // tmp/v.amr.
        backend.put("/msi/upload_file.php", "{\"path\":\"tmp/v.amr\",\"name\":\"v.amr\"}");
        backend.put("/msi/save_share.php", "{}");
        // First pending share, with a voice file and a picture in its folder.
        keepPending("有录音", 1700000000000L, "v.amr", "p.png");
        tab.update(EventKeys.create(ShareFragment.ACTION_RELOAD_SHARE_LIST));
        // Waits until some request carried the uploaded voice path as sound_tmp.
        waitFor(() -> backend.requests().stream().anyMatch(sent -> "tmp/v.amr".equals(sent.params.get("sound_tmp"))));
        DaoBase<Share> kept = new DaoBase<>(Share.class);
        // Pending shares are stored with share_id 0. The first round counts as done once no such
        // row is left.
        waitFor(() -> kept.query(kept.queryQB("share_id", 0)).isEmpty());
        waitForReplies();

        // The second share uses a different time, so it has its own folder, and that folder is
        // never created because no files are given.
        keepPending("只有文字", 1700000001000L);
        tab.update(EventKeys.create(ShareFragment.ACTION_RELOAD_SHARE_LIST));
        waitFor(() -> "只有文字".equals(backend.last("/msi/save_share.php").params.get("content")));
        // Neither the first share's sound nor its picture may leak into this save.
        assertNull(backend.last("/msi/save_share.php").params.get("sound_tmp"));
        assertNull(backend.last("/msi/save_share.php").params.get("arr_file_tmp[0]"));
    }

    /** Two shares kept while offline, each with a picture, go out in the same reload, each saved with its own one. */
    @Test
    public void pendingSharesWithPicturesAreEachSavedWithTheirOwn() throws Exception {
        loginToHome();
        waitForReplies();
        ShareFragment tab = (ShareFragment) MenuFragmentFactory.getInstance().getFragment(0);
        backend.put("/msi/upload_file.php", "{\"path\":\"tmp/p.png\",\"name\":\"p.png\"}");
        backend.put("/msi/save_share.php", "{}");
        // Two pending shares, each with one picture, in folders keyed by their different times.
        keepPending("第一条", 1700000002000L, "a.png");
        keepPending("第二条", 1700000003000L, "b.png");
        tab.update(EventKeys.create(ShareFragment.ACTION_RELOAD_SHARE_LIST));
        // One upload per share, so at least two uploads are awaited.
        waitFor(() -> backend.requests().stream().filter(sent -> sent.path.equals("/msi/upload_file.php")).count() >= 2);
        waitForReplies();
        java.util.List<StubBackend.Request> saved = backend.requests().stream()
                .filter(sent -> sent.path.equals("/msi/save_share.php")).collect(java.util.stream.Collectors.toList());
        assertEquals(java.util.Set.of("第一条", "第二条"), saved.stream().map(sent -> sent.params.get("content")).collect(java.util.stream.Collectors.toSet()));
        for (StubBackend.Request sent : saved) {
            // The stub answers every upload with the same path. The real check is that each save
            // lists exactly one file, index 0 set and index 1 absent.
            assertEquals("tmp/p.png", sent.params.get("arr_file_tmp[0]"));
            assertNull(sent.params.get("arr_file_tmp[1]"));
        }
        DaoBase<Share> kept = new DaoBase<>(Share.class);
        // Both rows with share_id 0 must be gone once the saves complete.
        waitFor(() -> kept.query(kept.queryQB("share_id", 0)).isEmpty());
    }

    /** Keeps a share of user 12 as the create screen does offline, with its files in its folder. */
    private static void keepPending(String content, long time, String... files) throws Exception {
        // Builds the row the create screen stores when offline. share_id is left unset, so it is
        // 0, which the tests query for.
        Share share = new Share();
        share.setContent(content);
        share.setType("T");
        share.setScope("A");
        // User 12 matches the user_id returned by the stubbed login reply.
        share.setUser_id(12);
        share.setCreate_time(new Date(time));
        // The logged-in user is written too, so the share's user row exists in the database.
        new DaoBase<>(User.class).insertOrUpdate(UserManager.getUser());
        new DaoBase<>(Share.class).insert(share);
        // Files live under the root path in share/ plus the time in milliseconds. For example,
        // time 1700000000000 gives share/1700000000000.
        File folder = new File(FilePathHelper.getRootPath() + "share/" + time);
        for (String name : files) {
            // The folder is created only when a file is written, so a call with no files leaves no
            // folder behind.
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // One byte suffices; only the file's presence and name matter.
                out.write(1);
            }
        }
    }

    /**
     * A share the offline list took from the database keeps its stored picture when its detail
     * opens from that list (opened with the extras the list items give: the list's cache key and
     * the share's place in it).
     */
    @Test
    public void offlineShareKeepsItsStoredPictureWhenItsDetailOpens() {
        String pic = "{\"path\":\"http://res.example/a.jpg\",\"url\":\"http://res.example/a.jpg\",\"thumbnail\":\"http://res.example/s.jpg\"}";
        // Inserts a create_time field before time and gives the share one picture, so the list can
        // store it.
        String share = SHARE.replace("\"time\"", "\"create_time\":\"2026-12-01 10:00:00\",\"time\"").replace("\"file\":[]", "\"file\":[" + pic + "]");
        backend.put("/msi/list_shared.php", "{\"share\":[" + share + "],\"total_page\":1}");
        HomeActivity home = loginToHome();
        DaoBase<Attachment> stored = new DaoBase<>(Attachment.class);
        // Waits until the listed share's picture is stored as exactly one Attachment row.
        waitFor(() -> stored.count() == 1);
        waitForReplies();
        // Clearing the active network makes the reload read the list from the database instead of
        // the backend.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((ShareFragment) MenuFragmentFactory.getInstance().getFragment(0)).update(EventKeys.create(ShareFragment.ACTION_RELOAD_SHARE_LIST));
        waitForReplies();
        // Opens the detail screen with the same extras a list item passes: the list's cache key
        // and position 0.
        open(ShareDetailActivity.class, new Intent().putExtra("tag", "3001").putExtra("position", 0));
        waitForReplies();
        // Opening the detail must neither add nor lose Attachment rows; the count stays at one.
        assertEquals(1, stored.count());
    }

    @Test
    public void shareDetailTakesAComment() {
        backend.put("/msi/list_shared.php", "{\"share\":[" + SHARE + "],\"total_page\":1}");
        HomeActivity home = loginToHome();
        ListView list = find(home.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getChildCount() > 0);
        // Tapping the row starts the detail screen. The started intent is then built into that
        // activity.
        list.getChildAt(0).performClick();
        // The detail screen shows the share's text from the stubbed list reply.
        NewShareDetailActivity detail = open(NewShareDetailActivity.class, waitForStart(home));
        assertNotNull(findText(detail.getWindow().getDecorView(), "今天读完一本书"));

        // The comment button opens a popup holding an edit box and a send button.
        detail.findViewById(R.id.comment).performClick();
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(box, EditText.class).setText("写得好");
        findText(box, "发送").performClick();
        waitFor(() -> backend.last("/msi/save_share_comment.php") != null);
        // The share_id sent is the 7 from SHARE, and the content is what was typed.
        assertEquals("7", backend.last("/msi/save_share_comment.php").params.get("share_id"));
        assertEquals("写得好", backend.last("/msi/save_share_comment.php").params.get("content"));
    }

    @Test
    public void sayShareIsPublishedFromNewButton() {
        HomeActivity home = loginToHome();
        // Slot 2 is the middle of the five bottom slots; it starts the create screen.
        tab(home, 2);
        CreateShareActivity create = open(CreateShareActivity.class, waitForStart(home));
        create.findViewById(R.id.iv_saysay).performClick();
        CreateSaySayBookActivity say = open(CreateSaySayBookActivity.class, waitForStart(create));
        ((TextView) say.findViewById(R.id.et_input)).setText("一句话");
        // Registered just before publishing, since only the tap on publish sends the save.
        backend.put("/msi/save_share.php", "{}");
        findText(say.getWindow().getDecorView(), "发布").performClick();
        waitFor(() -> backend.last("/msi/save_share.php") != null);
        assertEquals("一句话", backend.last("/msi/save_share.php").params.get("content"));
    }

    @Test
    public void digestWithGraffitiPictureIsPublishedForChosenBook() throws Exception {
        HomeActivity home = loginToHome();
        tab(home, 2);
        CreateShareActivity create = open(CreateShareActivity.class, waitForStart(home));
        // The study list has one book; the chooser popup below shows two rows for it.
        backend.put("/msi/list_my_study_new.php", "{\"book_plan\":[{\"refer_id\":\"5\",\"refer_name\":\"学习之道\"}]}");
        create.findViewById(R.id.iv_digest).performClick();
        CreateDigestActivity digest = open(CreateDigestActivity.class, waitForStart(create));
        waitFor(() -> backend.last("/msi/list_my_study_new.php") != null);
        digest.findViewById(R.id.tv_choose_lesson).performClick();
        ListView books = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // The chooser's adapter has two items for the one-book reply, so position 1 is the book
        // with refer_id 5.
        waitFor(() -> books.getAdapter() != null && books.getAdapter().getCount() == 2);
        books.performItemClick(null, 1, 1);
        ((TextView) digest.findViewById(R.id.et_current_page)).setText("12");

        // a photo from the album goes through the graffiti editor into the grid, and is uploaded
        GridView grid = digest.findViewById(R.id.share_create_choose_pictures_gv);
        // The first cell of the picture grid opens the album picker.
        grid.performItemClick(null, 0, 0);
        Intent album = waitForStart(digest);
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Puts the temp PNG into the album manager as chosen and marks it active, standing for the
        // user's pick before the album result is delivered.
        AlbumManager.getInstance().addItem(Uri.fromFile(photo), true);
        AlbumManager.getInstance().setActive(true);
        shadowOf(digest).receiveResult(album, Activity.RESULT_OK, null);
        // An OK album result makes the digest screen start the graffiti editor.
        Intent graffitiIntent = waitForStart(digest);
        DrawGraffitiActivity graffiti = open(DrawGraffitiActivity.class, graffitiIntent);
        // Confirming in the editor finishes it with a result intent.
        findText(graffiti.getWindow().getDecorView(), "确定").performClick();
        assertTrue(graffiti.isFinishing());
        backend.put("/msi/upload_file.php", "{\"path\":\"tmp/a.jpg\",\"name\":\"a.jpg\",\"size\":\"1k\"}");
        // The upload reply is registered before the editor's result is handed back, because that
        // result triggers the picture upload.
        shadowOf(digest).receiveResult(graffitiIntent, Activity.RESULT_OK, shadowOf(graffiti).getResultIntent());
        // The grid's upload view gets a path only after the upload reply arrives.
        waitFor(() -> find(grid, UploadImageView.class) != null && find(grid, UploadImageView.class).getPath() != null);

        backend.put("/msi/save_share.php", "{}");
        findText(digest.getWindow().getDecorView(), "发布").performClick();
        waitFor(() -> backend.last("/msi/save_share.php") != null);
        java.util.Map<String, String> sent = backend.last("/msi/save_share.php").params;
        // The book_id comes from the chosen book's refer_id. The scope defaults to A, since no see
        // choice was made.
        assertEquals("5", sent.get("book_id"));
        assertEquals("A", sent.get("scope"));
        assertEquals("tmp/a.jpg", sent.get("arr_file_tmp[0]"));
        assertEquals("12", sent.get("arr_file_pages[0]"));
    }

    @Test
    public void lessonNoteWithRecordingIsPublishedForChosenLesson() {
        HomeActivity home = loginToHome();
        tab(home, 2);
        CreateShareActivity create = open(CreateShareActivity.class, waitForStart(home));
        // One lesson in the study list; as with books, the chooser shows two rows and position 1
        // is the lesson.
        backend.put("/msi/list_my_study_new.php", "{\"lesson_plan\":[{\"refer_id\":\"9\",\"refer_name\":\"沟通课\"}]}");
        create.findViewById(R.id.iv_lesson).performClick();
        ShareCreateLessonActivity lesson = open(ShareCreateLessonActivity.class, waitForStart(create));
        waitFor(() -> backend.last("/msi/list_my_study_new.php") != null);
        lesson.findViewById(R.id.tv_choose_lesson).performClick();
        ListView lessons = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        waitFor(() -> lessons.getAdapter() != null && lessons.getAdapter().getCount() == 2);
        lessons.performItemClick(null, 1, 1);

        lesson.findViewById(R.id.iv_voice).performClick();
        Intent recordIntent = waitForStart(lesson);
        // The voice button starts the recorder. Tapping record and then the next button finishes
        // it with a result.
        ShareRecordActivity record = open(ShareRecordActivity.class, recordIntent);
        record.findViewById(R.id.iv_record).performClick();
        findText(record.getWindow().getDecorView(), "下一步").performClick();
        assertTrue(record.isFinishing());
        // Registered before the recorder's result is delivered, because the note screen uploads
        // the recording.
        backend.put("/msi/upload_file.php", "{\"path\":\"tmp/v.amr\",\"name\":\"v.amr\",\"size\":\"2k\"}");
        shadowOf(lesson).receiveResult(recordIntent, Activity.RESULT_OK, shadowOf(record).getResultIntent());
        // Handing back the recording makes the lesson screen start the note screen.
        CreateInLessonActivity note = open(CreateInLessonActivity.class, waitForStart(lesson));
        // The note screen shows no upload state, so the helper reads its private field.
        waitFor(() -> uploaded(note));
        ((TextView) find(note.getWindow().getDecorView(), EditText.class)).setText("笔记");
        backend.put("/msi/save_share.php", "{}");
        findText(note.getWindow().getDecorView(), "发布").performClick();
        waitFor(() -> backend.last("/msi/save_share.php") != null);
        java.util.Map<String, String> sent = backend.last("/msi/save_share.php").params;
        assertEquals("9", sent.get("lesson_id"));
        // A lesson note with a recording is saved with type S, the lesson's refer_id, and the
        // uploaded sound path.
        assertEquals("S", sent.get("type"));
        assertEquals("tmp/v.amr", sent.get("sound_tmp"));
    }

    @Test
    public void shareScopeFollowsTheSeeScreensChoice() {
        HomeActivity home = loginToHome();
        tab(home, 2);
        CreateShareActivity create = open(CreateShareActivity.class, waitForStart(home));
        create.findViewById(R.id.iv_saysay).performClick();
        CreateSaySayBookActivity say = open(CreateSaySayBookActivity.class, waitForStart(create));
        // The label button starts the see chooser; its result is delivered by hand below.
        say.findViewById(R.id.tv_commit).performClick();
        Intent chooser = waitForStart(say);
        ShareChooseSee see = open(ShareChooseSee.class, chooser);
        // Choosing friends finishes the chooser at once.
        see.findViewById(R.id.rl_friend).performClick();
        assertTrue(see.isFinishing());
        shadowOf(say).receiveResult(chooser, Activity.RESULT_OK, shadowOf(see).getResultIntent());
        // The label shows the friends choice, and the save then carries scope F.
        assertEquals("好友", ((TextView) say.findViewById(R.id.tv_commit)).getText().toString());

        ((TextView) say.findViewById(R.id.et_input)).setText("只给好友看");
        findText(say.getWindow().getDecorView(), "发布").performClick();
        waitFor(() -> backend.last("/msi/save_share.php") != null);
        assertEquals("F", backend.last("/msi/save_share.php").params.get("scope"));
    }

    @Test
    public void seeScreenLeftWithBackKeepsTheSayScreen() {
        HomeActivity home = loginToHome();
        tab(home, 2);
        CreateShareActivity create = open(CreateShareActivity.class, waitForStart(home));
        create.findViewById(R.id.iv_saysay).performClick();
        CreateSaySayBookActivity say = open(CreateSaySayBookActivity.class, waitForStart(create));
        // The label before the chooser opens, for comparing after a cancelled return.
        String label = ((TextView) say.findViewById(R.id.tv_commit)).getText().toString();
        say.findViewById(R.id.tv_commit).performClick();
        // A cancelled result with no data must leave the label as it was.
        shadowOf(say).receiveResult(waitForStart(say), Activity.RESULT_CANCELED, null);
        assertEquals(label, ((TextView) say.findViewById(R.id.tv_commit)).getText().toString());
    }

    /** The note screen shows nothing when its recording is uploaded; it keeps the upload's state. */
    private static boolean uploaded(CreateInLessonActivity note) {
        // Reads voiceUploadStatus by reflection and treats 2 as uploaded.
        try {
            java.lang.reflect.Field status = CreateInLessonActivity.class.getDeclaredField("voiceUploadStatus");
            status.setAccessible(true);
            return status.getInt(note) == 2;
        } catch (ReflectiveOperationException e) {
            // A renamed or inaccessible field surfaces as a test failure rather than a silent
            // false.
            throw new AssertionError(e);
        }
    }

    /** Logs in through the old login screen and builds the main screen it opens. */
    public static HomeActivity loginToHome() {
        // The login reply names user 12, whom the pending-share helper relies on.
        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"reg_stept\":0}");
        // setup() takes the login screen through create, start and resume so its views exist.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EdittextWithNum) login.findViewById(R.id.email)).setText("ming@example.com");
        ((EdittextWithNum) login.findViewById(R.id.password)).setText("secret");
        rearmTaps(login); // the login button ignores taps within a second of the last one
        login.findViewById(R.id.sign_in_button).performClick();
        // The home screen is built from the intent the login screen started, not from a new one.
        return Robolectric.buildActivity(HomeActivity.class, waitForStart(login)).setup().get();
    }

    /** Taps the bottom menu slot of the given position, as MenuView reads a touch. */
    public static void tab(HomeActivity home, int position) {
        MenuView menu = find(home.getWindow().getDecorView(), MenuView.class);
        // Centre of the given slot among five equal slots. For example, position 2 on a 480-wide
        // menu gives 480 × 2.5 / 5 = 240. The y of 5 stays inside the menu.
        float x = menu.getMeasuredWidth() * (position + 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap, the way the menu reads
        // touches.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        waitFor(() -> true);
    }

    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs force a 480x800 window regardless of the device configuration.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Delegates to the inherited findView, which returns a view of the given type.
        return findView(view, type);
    }

    /**
     * Depth-first search for the first TextView whose text contains the given string. Buttons are
     * TextViews, so this also finds buttons by label.
     */
    public static View findText(View view, String text) {
        // contains, not equals: a longer label holding the text also matches, and the first match
        // in child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under the view matches; callers that tap the result assume a match.
        return null;
    }

    /** My favourites screen, once closed, is no longer among the share events' listeners. */
    @Test
    public void closedFavouritesScreenStopsListeningToShareEvents() {
        // A user home reply with every list empty, so the profile screen builds without content.
        backend.put("/msi/view_user_home.php", "{\"user_id\":12,\"name\":\"小明\",\"share\":[],\"book\":[],\"lesson\":[],\"club\":[],\"cat\":[]}");
        HomeActivity home = loginToHome();
        // Slot 4 is the last of the five bottom slots.
        tab(home, 4);
        waitFor(() -> home.findViewById(R.id.operation_home_tv) != null);
        home.findViewById(R.id.operation_home_tv).performClick();
        home.findViewById(R.id.me_note).performClick();
        // Built from the intent started for ShareActivity, then set up so it registers with the
        // share events.
        ActivityController<ShareActivity> favourites = Robolectric.buildActivity(ShareActivity.class, waitForStart(ShareActivity.class)).setup();
        waitForReplies();
        // While alive, the screen is among the static observable's listeners.
        assertTrue(ShareFragment.observable.isRegistered(favourites.get()));
        // Destroying it must unregister it; otherwise the static observable keeps holding the
        // closed activity.
        favourites.pause().stop().destroy();
        assertFalse(ShareFragment.observable.isRegistered(favourites.get()));
    }
}
