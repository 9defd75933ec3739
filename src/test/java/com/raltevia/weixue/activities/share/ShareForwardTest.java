/*
 * Robolectric tests for forwarding shares, forward tags, notes and the share and ring screens,
 * driven against a stubbed backend. Each test logs in through ShareTest.loginToHome or
 * RingScreensTest.enterRing, stubs the replies it needs, taps or types, then checks the last
 * request's parameters, toasts or result intents. Screens not reached by tapping are opened
 * directly with the extras they read. openDetail, forwardPopup and pickFriend are shared steps:
 * open the first share's detail, pop up its forward sheet, and tick 小红 in a friend picker.
 * MenuFragmentFactory is cleared before each test.
 */
package com.raltevia.weixue.activities.share;

import static com.raltevia.weixue.activities.share.ShareTest.find;
import static com.raltevia.weixue.activities.share.ShareTest.findText;
import static com.raltevia.weixue.activities.share.ShareTest.layout;
import static com.raltevia.weixue.activities.share.ShareTest.loginToHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;
import androidx.viewpager.widget.ViewPager;

import backend.StubBackend;

import com.google.gson.Gson;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.activities.schm.RingScreensTest;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.activities.schm.ShareCreateSyncActivity;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.definedview.WechatBottomView;
import com.raltevia.weixue.definedview.schm.SchMRingDynaActiveItemLayout;
import com.raltevia.weixue.definedview.share.ShareItemLayout;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.menu.MenuFragmentFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** Forwarding a share, its tags, and the share screens ShareTest does not reach. */
public class ShareForwardTest extends AppTest {

    /**
     * Runs before every test so tab fragments kept by MenuFragmentFactory in an earlier test are
     * not carried into the next one's home screen.
     */
    @Before
    public void freshTabs() {
        MenuFragmentFactory.clear();
    }

    /**
     * Forwards share 7 from its detail screen to 小红, picked in SelectShareSysActivity.
     */
    @Test
    public void detailForwardSendsShareToChosenFriend() {
        NewShareDetailActivity detail = openDetail();
        View pop = forwardPopup(detail);
        // The friend picker lists its contacts from this reply; is_friend 1 makes user 30 one of
        // the friends pickFriend ticks.
        backend.put("/msi/list_pm.php", "{\"pm\":[{\"user_id\":30,\"user_name\":\"小红\",\"is_friend\":\"1\"}]}");
        pop.findViewById(R.id.weixue_friends_iv).performClick();
        SelectShareSysActivity select = open(SelectShareSysActivity.class, waitForStart(detail));
        // Share id 7 comes from ShareTest.SHARE, the share openDetail opens.
        assertEquals("7", select.getIntent().getStringExtra(SelectShareSysActivity.KEY_SHARE_ID));
        backend.put("/msi/transmit_share.php", "{}");
        pickFriend(select);
        // The picker sends the forward itself and finishes once the reply is handled.
        waitFor(select::isFinishing);
        Map<String, String> sent = backend.last("/msi/transmit_share.php").params;
        assertEquals("7", sent.get("share_id"));
        assertEquals("30", sent.get("friend_ids"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The sheet's 微学首页 asks first, then forwards the share to the user's own page; the third-party rows hand it to the app. */
    @Test
    public void detailForwardToHomeAsksFirstAndOtherAppsGetTheShareText() {
        NewShareDetailActivity detail = openDetail();
        forwardPopup(detail).findViewById(R.id.weixue_home_iv).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定转发这条分享吗？", ((TextView) ask.findViewById(R.id.title2)).getText().toString());
        backend.put("/msi/forward_shared.php", "{}");
        // The confirm button shares its id with other popup dialogs of the app.
        ask.findViewById(R.id.school_mate_new_pop_bt).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", backend.last("/msi/forward_shared.php").params.get("share_id"));

        forwardPopup(detail).findViewById(R.id.third_qqfriend_ll).performClick();
        // getNextStartedActivity removes the intent it returns, so the assertNull below only sees
        // a start made by the next row.
        Intent qq = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, qq.getAction());
        String text = qq.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the author's name and the share's topic, and carries the
        // share's public view link.
        assertTrue(text, text.startsWith("小红在微学分享#今天读完一本书#"));
        assertTrue(text, text.contains("/msa/view_share.php?s="));

        forwardPopup(detail).findViewById(R.id.thrid_weixin_iv).performClick();
        // The third-party app is not installed under Robolectric, so its row only shows a toast
        // and starts nothing.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** A ring post's message opens the ring share detail with the post the message names. */
    @Test
    public void ringPostMessageOpensItsDetail() {
        // share_msg_num 1 is what makes the home screen show the "1 message" entry waited on
        // below.
        backend.put("/msi/list_shared.php", "{\"share\":[" + ShareTest.SHARE + "],\"total_page\":1,\"share_msg_num\":1}");
        HomeActivity home = loginToHome();
        waitFor(() -> findText(home.getWindow().getDecorView(), "您有1条消息") != null);
        backend.put("/msi/list_share_message.php", "{\"msg\":[{\"msg_type\":\"CC\",\"src_id\":41,\"name\":\"小红\","
                + "\"content\":\"评论了你的动态\"}],\"total_page\":1}");
        home.findViewById(R.id.new_comment_ll).performClick();
        ShareInfosListActivity messages = open(ShareInfosListActivity.class, waitForStart(home));
        ListView list = find(messages.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        backend.put("/msi/view_club_post.php", "{\"post_id\":41,\"content\":\"读书会的照片\",\"user_id\":30,"
                + "\"create_user\":{\"user_id\":30,\"name\":\"小红\"},\"like_num\":3,\"comment_num\":0,\"comment\":[]}");
        // Row 0 is clicked with id 41, the message's src_id, which the detail sends as post_id.
        list.performItemClick(null, 0, 41);
        SchoolMateRingShareDetailActivity detail = open(SchoolMateRingShareDetailActivity.class, waitForStart(messages));
        TextView content = detail.findViewById(R.id.share_content_tv);
        waitFor(() -> content.getText().toString().contains("读书会的照片"));
        assertEquals("41", backend.last("/msi/view_club_post.php").params.get("post_id"));
        assertEquals("小红", ((TextView) detail.findViewById(R.id.userName)).getText().toString());
        assertEquals("3", ((TextView) detail.findViewById(R.id.share_item_zan)).getText().toString());
    }

    /** The ring share detail's 赞 likes the post, and its author header opens the author's page. */
    @Test
    public void ringShareDetailLikesAndOpensTheAuthor() {
        loginToHome();
        backend.put("/msi/view_club_post.php", "{\"post_id\":41,\"content\":\"读书会的照片\",\"user_id\":30,"
                + "\"create_user\":{\"user_id\":30,\"name\":\"小红\"},\"like_num\":3,\"comment_num\":0,\"comment\":[]}");
        SchoolMateRingShareDetailActivity detail = open(SchoolMateRingShareDetailActivity.class, new Intent().putExtra("src_id", 41));
        TextView likes = detail.findViewById(R.id.share_item_zan);
        waitFor(() -> "3".equals(likes.getText().toString()));
        backend.put("/msi/like_club_post.php", "{}");
        detail.findViewById(R.id.share_zan).performClick();
        waitFor(() -> "4".equals(likes.getText().toString()));
        assertEquals("41", backend.last("/msi/like_club_post.php").params.get("post_id"));
        detail.findViewById(R.id.top_rl).performClick();
        Intent author = waitForStart(detail);
        assertEquals(PersonalHomePageActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(30, author.getIntExtra("user_id", 0));
    }

    /** The old share row (built by nothing in the first commit): its comment button comments on the share bound to it. */
    @Test
    public void oldShareRowCommentsOnItsShare() {
        HomeActivity home = loginToHome();
        ShareItemLayout row = new ShareItemLayout(home);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(row);
        // Position 0 is the row's index; the comment goes to the bound share's id, 7.
        row.setShareData(new Gson().fromJson(ShareTest.SHARE, Share.class), 0);
        row.findViewById(R.id.share_item_com_ll).performClick();
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(box, EditText.class).setText("写得好");
        findText(box, "发送").performClick();
        waitFor(() -> backend.last("/msi/save_share_comment.php") != null);
        assertEquals("7", backend.last("/msi/save_share_comment.php").params.get("share_id"));
    }

    /**
     * The forward editor (its starters, ShareDetailActivity and the old share rows, are built by
     * nothing in the first commit; opened with the share extra it reads): forwarding a forward keeps
     * the earlier forwarder's tag in front of the text typed before it, with the chosen scope.
     */
    @Test
    public void forwardOfAForwardKeepsTheForwardersTagAndScope() {
        loginToHome();
        Share original = new Gson().fromJson(ShareTest.SHARE, Share.class);
        Share forward = new Gson().fromJson("{\"share_id\":8,\"content\":\"推荐\",\"create_user\":{\"user_id\":31,\"name\":\"小刚\"}}", Share.class);
        forward.setSrc(original);
        ShareTransActivity trans = open(ShareTransActivity.class, new Intent().putExtra(ShareTransActivity.PUT_SHARE, forward));
        EditText editor = trans.findViewById(R.id.share_trans_edit_content_et);
        // The stored forward text 推荐 is shown after the tag "@小刚:" built from create_user.
        assertEquals("@小刚:推荐", editor.getText().toString());
        // Typing before the tag must leave the tag whole, which the sent content checks.
        editor.getText().insert(0, "同意");
        ((Spinner) trans.findViewById(R.id.cansee_spinner)).setSelection(1);
        // A single pass of waitFor lets pending main-looper work run, so the spinner's selection
        // is delivered before the send.
        waitFor(() -> true);
        ((CheckBox) trans.findViewById(R.id.share_trans_comment)).setChecked(true);
        backend.put("/msi/forward_share.php", "{}");
        findText(trans.getWindow().getDecorView(), "发表").performClick();
        waitFor(trans::isFinishing);
        Map<String, String> sent = backend.last("/msi/forward_share.php").params;
        assertEquals("8", sent.get("src_id"));
        // The visible tag "@小刚:" is sent as "[@小刚:||31]" with the forwarder's user id, giving
        // 同意[@小刚:||31]推荐.
        assertEquals("同意[@小刚:||31]推荐", sent.get("content"));
        assertEquals("F", sent.get("scope"));
        assertEquals("1", sent.get("also_comment"));
    }

    /** Backspacing into the first of two forwarder tags drops that tag and sends the second one whole. */
    @Test
    public void backspaceIntoFirstOfTwoTagsSendsTheSecondWhole() {
        loginToHome();
        Share original = new Gson().fromJson(ShareTest.SHARE, Share.class);
        Share forward = new Gson().fromJson("{\"share_id\":8,\"content\":\"[@小红:||32]好\",\"create_user\":{\"user_id\":31,\"name\":\"小刚\"}}", Share.class);
        forward.setSrc(original);
        ShareTransActivity trans = open(ShareTransActivity.class, new Intent().putExtra(ShareTransActivity.PUT_SHARE, forward));
        EditText editor = trans.findViewById(R.id.share_trans_edit_content_et);
        // "[@小红:||32]好" is shown as "@小红:好" after the "@小刚:" tag.
        assertEquals("@小刚:@小红:好", editor.getText().toString());
        editor.requestFocus();
        // Position 4 is just past "@小刚:", the first tag's four characters, so the delete key lands
        // inside that tag.
        editor.setSelection(4);
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // One delete removes the whole first tag, not just its last character.
        assertEquals("@小红:好", editor.getText().toString());
        backend.put("/msi/forward_share.php", "{}");
        findText(trans.getWindow().getDecorView(), "发表").performClick();
        waitFor(trans::isFinishing);
        // The remaining tag is sent re-encoded with its user id 32.
        assertEquals("[@小红:||32]好", backend.last("/msi/forward_share.php").params.get("content"));
    }

    /** A ring activity's long-press menu forwards it to a chosen friend. */
    @Test
    public void ringActivityIsForwardedFromItsLongPressMenu() {
        SchoolMateRingDetailActivity ring = RingScreensTest.enterRing("");
        backend.put("/msi/list_club_activity.php", "{\"post\":[{\"post_id\":41,\"name\":\"读书分享会\","
                + "\"content\":\"每人讲一本书\",\"join_status\":\"0\",\"address\":\"图书馆\",\"apply_num\":2}],\"total_page\":1}");
        // Page 2 of the pager is the one that lists ring activities from list_club_activity.
        find(ring.getWindow().getDecorView(), ViewPager.class).setCurrentItem(2);
        waitFor(() -> {
            layout(ring);
            return find(ring.getWindow().getDecorView(), SchMRingDynaActiveItemLayout.class) != null;
        });
        // The long-press listener is on the item's container, not on the item layout itself.
        find(ring.getWindow().getDecorView(), SchMRingDynaActiveItemLayout.class).getContainer().performLongClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        backend.put("/msi/list_pm.php", "{\"pm\":[{\"user_id\":30,\"user_name\":\"小红\",\"is_friend\":\"1\"}]}");
        menu.findViewById(R.id.tran_text_ll).performClick();
        TranMsgActivity tran = open(TranMsgActivity.class, waitForStart(ring));
        backend.put("/msi/forward_msg.php", "{}");
        pickFriend(tran);
        waitFor(tran::isFinishing);
        Map<String, String> sent = backend.last("/msi/forward_msg.php").params;
        // The message id sent is the activity's post_id, 41.
        assertEquals("41", sent.get("msg_id"));
        assertEquals("30", sent.get("user_ids"));
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
    }

    /** The ring's 分享 button writes a note into the ring. */
    @Test
    public void ringNoteIsPublishedIntoTheRing() {
        SchoolMateRingDetailActivity ring = RingScreensTest.enterRing("");
        findText(find(ring.getWindow().getDecorView(), WechatBottomView.class), "分享").performClick();
        ShareCreateTextActivity note = open(ShareCreateTextActivity.class, waitForStart(ring));
        // A ring note has no tag picker.
        assertEquals(View.GONE, note.findViewById(R.id.select_tags).getVisibility());
        findText(note.getWindow().getDecorView(), "发表").performClick();
        assertEquals("发布内容不能为空!", ShadowToast.getTextOfLatestToast());
        ((TextView) note.findViewById(R.id.share_create_text_et)).setText("今天的读书笔记");
        findText(note.getWindow().getDecorView(), "发表").performClick();
        waitFor(note::isFinishing);
        StubBackend.Request sent = backend.last("/msi/save_share.php");
        assertEquals("今天的读书笔记", sent.params.get("content"));
        // Ring 3 is the one RingScreensTest.enterRing enters, and a ring note is not synced to the
        // public list.
        assertEquals("3", sent.params.get("club_ids"));
        assertEquals("0", sent.params.get("sync_public"));
    }

    /** A ring's note messages (nothing in the first commit opens this screen) come page by page. */
    @Test
    public void noteMessagesLoadPageByPage() {
        loginToHome();
        backend.put("/msi/list_share_message.php", "{\"msg\":[{\"name\":\"小红\",\"content\":\"赞了你的笔记\"}],\"total_page\":2}");
        NoteMessageActivity messages = open(NoteMessageActivity.class, new Intent().putExtra("clubid", 3));
        ListView list = messages.findViewById(R.id.note_message_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("3", backend.last("/msi/list_share_message.php").params.get("club_id"));
        messages.findViewById(R.id.note_message_see_more).performClick();
        // The stub returns the same message for page 2, so the list grows to two rows.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("2", backend.last("/msi/list_share_message.php").params.get("page_num"));
        messages.findViewById(R.id.note_message_see_more).performClick();
        // At page 2 of 2 the tap only shows a toast; the count of exactly two requests proves no
        // third one was sent.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.requests().stream().filter(r -> r.path.equals("/msi/list_share_message.php")).count());
    }

    /** The sync picker (nothing in the first commit opens it) gives back the friends chosen. */
    @Test
    public void syncPickerGivesBackChosenFriends() {
        loginToHome();
        backend.put("/msi/list_pm.php", "{\"pm\":[{\"user_id\":30,\"user_name\":\"小红\",\"is_friend\":\"1\"},"
                + "{\"user_id\":31,\"user_name\":\"小刚\",\"is_friend\":\"1\"}]}");
        ShareCreateSyncActivity sync = open(ShareCreateSyncActivity.class, new Intent().putExtra("title", "同步"));
        ExpandableListView contacts = sync.findViewById(R.id.edit_lv);
        waitFor(() -> {
            layout(sync);
            return findText(contacts, "小刚") != null;
        });
        ((View) findText(contacts, "小刚").getParent()).performClick();
        findText(sync.getWindow().getDecorView(), "确定").performClick();
        // Confirming sets the result and finishes at once, with no request in between.
        assertTrue(sync.isFinishing());
        Intent result = shadowOf(sync).getResultIntent();
        assertEquals("31", result.getStringExtra("user_ids"));
        assertEquals("小刚", result.getStringExtra("user_names"));
    }

    /** A friend ticked before a search that hides them is still given back when the picker is confirmed. */
    @Test
    public void syncPickerKeepsAFriendTickedBeforeASearchThatHidesThem() {
        loginToHome();
        backend.put("/msi/list_pm.php", "{\"pm\":[{\"user_id\":30,\"user_name\":\"小红\",\"is_friend\":\"1\"},"
                + "{\"user_id\":31,\"user_name\":\"小刚\",\"is_friend\":\"1\"}]}");
        ShareCreateSyncActivity sync = open(ShareCreateSyncActivity.class, new Intent().putExtra("title", "同步"));
        ExpandableListView contacts = sync.findViewById(R.id.edit_lv);
        waitFor(() -> {
            layout(sync);
            return findText(contacts, "小刚") != null;
        });
        ((View) findText(contacts, "小刚").getParent()).performClick();
        ((TextView) sync.findViewById(R.id.search_input_et)).setText("小红");
        layout(sync);
        // Checks the search really hid 小刚 before confirming.
        assertNull(findText(contacts, "小刚"));
        findText(sync.getWindow().getDecorView(), "确定").performClick();
        Intent result = shadowOf(sync).getResultIntent();
        assertEquals("31", result.getStringExtra("user_ids"));
        assertEquals("小刚", result.getStringExtra("user_names"));
    }

    /**
     * A lesson note with a tag and a friend chosen (its starters, the lesson and book detail
     * screens, are started by nothing in the first commit; opened with the extras the lesson's
     * 记笔记 gives): the tag sheet's choice and the friend picker's result go out with the note.
     */
    @Test
    public void lessonNoteGoesOutWithChosenTagAndFriend() {
        loginToHome();
        ShareCreateTextActivity note = open(ShareCreateTextActivity.class,
                new Intent().putExtra("lesson_id", 9).putExtra("save_to_name", "沟通课"));
        backend.put("/msi/list_user_tag.php", "[{\"cat_id\":3,\"name\":\"管理\",\"tag\":[{\"tag_id\":5,\"name\":\"时间管理\"}]}]");
        note.findViewById(R.id.select_tags).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView tags = sheet.getContentView().findViewById(R.id.mygridview);
        // The tag grid fills from the list_user_tag reply, so the test waits for its adapter.
        waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getCount() > 0);
        // Item 0 of the grid is tag 5, 时间管理, the first tag of the first category.
        tags.performItemClick(null, 0, 0);
        sheet.getContentView().findViewById(R.id.sure).performClick();
        waitFor(() -> !sheet.isShowing());
        // Confirming the sheet shows the chosen tag on the note screen.
        assertNotNull(findText(note.findViewById(R.id.select_tags_parent), "时间管理"));

        backend.put("/msi/list_pm.php", "{\"pm\":[{\"user_id\":30,\"user_name\":\"小红\",\"is_friend\":\"1\"}]}");
        note.findViewById(R.id.select_club).performClick();
        Intent pickerIntent = waitForStart(note);
        SelectShareSysActivity picker = open(SelectShareSysActivity.class, pickerIntent);
        pickFriend(picker);
        assertTrue(picker.isFinishing());
        // The picker's result intent is handed to the note screen by hand, since Robolectric does
        // not deliver results.
        shadowOf(note).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        ((TextView) note.findViewById(R.id.share_create_text_et)).setText("沟通要先听");
        backend.put("/msi/save_share.php", "{}");
        findText(note.getWindow().getDecorView(), "发表").performClick();
        waitFor(note::isFinishing);
        Map<String, String> sent = backend.last("/msi/save_share.php").params;
        // The tag, the lesson from the opening extras and the picked friend all go out with the
        // note.
        assertEquals("5", sent.get("tag_ids"));
        assertEquals("9", sent.get("lesson_id"));
        assertEquals("30", sent.get("friend_ids"));
    }

    /**
     * A book digest (its starter, the book detail's 书摘, is on a screen nothing in the first
     * commit starts; opened with the extras it gives): the photo taken gets a page and goes into a
     * digest note that is published with that page for the book.
     */
    @Test
    public void bookDigestPhotoIsPublishedWithItsPage() throws Exception {
        loginToHome();
        ShareCreateDigestActivity digest = open(ShareCreateDigestActivity.class, new Intent()
                .putExtra("share_type", "D").putExtra("isComeDisgestIB", true).putExtra("isUserSystemPhoto", true)
                .putExtra("book_id", 5).putExtra("book_name", "学习之道").putExtra("bookPageNum", "200"));
        // With isUserSystemPhoto set, the screen starts the camera itself on opening.
        Intent camera = waitForStart(digest);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the file named in EXTRA_OUTPUT, so the test writes a 40 by 30 PNG
        // there in its place.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The data intent is null because the photo is read from the output file, not from the
        // result.
        shadowOf(digest).receiveResult(camera, Activity.RESULT_OK, null);

        findText(digest.getWindow().getDecorView(), "确定").performClick();
        // Confirming before a page is entered is refused with a toast and opens nothing.
        assertEquals("请输入页码!", ShadowToast.getTextOfLatestToast());
        digest.findViewById(R.id.share_create_digest_page_ll).performClick();
        AlertDialog page = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) page.findViewById(R.id.school_mate_new_pop_et)).setText("12");
        page.findViewById(R.id.school_mate_new_pop_bt).performClick();
        findText(digest.getWindow().getDecorView(), "确定").performClick();
        Intent noteIntent = waitForStart(digest);
        assertEquals(ShareCreateTextActivity.class.getName(), noteIntent.getComponent().getClassName());

        backend.put("/msi/upload_file.php", "{\"path\":\"tmp/d.png\",\"name\":\"d.png\",\"size\":\"1k\"}");
        ShareCreateTextActivity note = open(ShareCreateTextActivity.class, noteIntent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the note starts uploading a second after it opens
        waitFor(() -> {
            layout(note);
            // The picture's path is set only when its upload reply arrives, so the wait ends once
            // it is uploaded.
            UploadImageView picture = find(note.findViewById(R.id.share_create_text_pictures_gv), UploadImageView.class);
            return picture != null && picture.getPath() != null;
        });
        backend.put("/msi/save_share.php", "{}");
        findText(note.getWindow().getDecorView(), "发表").performClick();
        waitFor(note::isFinishing);
        Map<String, String> sent = backend.last("/msi/save_share.php").params;
        assertEquals("5", sent.get("book_id"));
        assertEquals("D", sent.get("type"));
        // The uploaded file's tmp path from the upload reply and its page are sent as entry 0 of
        // parallel arrays.
        assertEquals("tmp/d.png", sent.get("arr_file_tmp[0]"));
        assertEquals("12", sent.get("arr_file_pages[0]"));
    }

    /** Opens the first share of the share tab in its detail screen. */
    private static NewShareDetailActivity openDetail() {
        backend.put("/msi/list_shared.php", "{\"share\":[" + ShareTest.SHARE + "],\"total_page\":1}");
        HomeActivity home = loginToHome();
        ListView list = find(home.getWindow().getDecorView(), ListView.class);
        // Rows exist only after the list reply is handled and laid out.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return open(NewShareDetailActivity.class, waitForStart(home));
    }

    /** Taps the detail's forward button and returns the share sheet it pops up. */
    private static View forwardPopup(NewShareDetailActivity detail) {
        detail.findViewById(R.id.retweet).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails early if the forward button did not show its sheet.
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    /** Ticks 小红 in the screen's friend list and confirms. */
    private static void pickFriend(Activity screen) {
        ExpandableListView contacts = screen.findViewById(R.id.edit_lv);
        waitFor(() -> {
            layout(screen);
            return findText(contacts, "小红") != null;
        });
        ((View) findText(contacts, "小红").getParent()).performClick();
        // The confirm label counts the ticked friends, so after one tick it reads 确定(1).
        findText(screen.getWindow().getDecorView(), "确定(1)").performClick();
    }

    /** The forward editor, once closed, is no longer among the share events' listeners. */
    @Test
    public void closedForwardEditorStopsListeningToShareEvents() {
        loginToHome();
        Share forward = new Gson().fromJson(ShareTest.SHARE, Share.class);
        ActivityController<ShareTransActivity> trans = Robolectric.buildActivity(ShareTransActivity.class,
                new Intent().putExtra(ShareTransActivity.PUT_SHARE, forward)).setup();
        assertTrue(ShareFragment.observable.isRegistered(trans.get()));
        // Destroying the activity must unregister it, or the observable would keep reaching a
        // closed screen.
        trans.pause().stop().destroy();
        assertFalse(ShareFragment.observable.isRegistered(trans.get()));
    }
}
