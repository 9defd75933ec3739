/*
 * These are Robolectric tests for the enterprise group chat and its settings screen, run against a
 * fake backend. Each test logs in, queues canned JSON replies with backend.put, and opens the chat
 * for group 5 of enterprise 6. It then clicks views and waits for the last request to each
 * endpoint, checking that request's parameters. openSettings needs a chat from openGroupChat,
 * because it takes the settings intent from the activities that chat starts.
 */
package com.raltevia.weixue.activities.schm;

import static com.raltevia.weixue.activities.share.ShareTest.find;
import static com.raltevia.weixue.activities.share.ShareTest.findText;
import static com.raltevia.weixue.activities.share.ShareTest.layout;
import static com.raltevia.weixue.activities.share.ShareTest.loginToHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.WechatBottomView;
import com.raltevia.weixue.menu.MenuFragmentFactory;

import java.io.File;
import java.io.OutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import testsupport.AppTest;

/**
 * An enterprise discussion group's chat and its settings. The group chat is
 * opened only by SchMEntPmActivity, which nothing in the first commit starts, so the chat is opened
 * with the extras that screen gives it.
 */
public class ChatTest extends AppTest {

    /**
     * The %d placeholder takes the creator's user id. The tests pass member 12 to get the
     * creator's view (dismiss button, edit area shown) and member 30 to get the plain member's
     * view.
     */
    static final String MEMBERS = "{\"create_user\":%d,\"user\":[{\"user_id\":12,\"name\":\"小明\"},{\"user_id\":30,\"name\":\"小红\"}]}";

    @Before
    public void freshTabs() {
        // Runs before each test, so every login starts from a cleared factory rather than whatever
        // an earlier test left in it.
        MenuFragmentFactory.clear();
    }

    @Test
    public void groupChatListsMessagesAndSendsToTheGroup() {
        WechatActivity chat = openGroupChat();
        ListView list = chat.findViewById(R.id.lv_chat);
        // The queued list holds exactly one message, so a count of 1 means the server reply has
        // reached the adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("5", backend.last("/msi/list_ent_pm_group.php").params.get("group_id"));
        assertEquals("6", backend.last("/msi/list_ent_pm_group.php").params.get("ent_id"));
        // Lays out the activity first, because a ListView only creates its row views during
        // layout, and findText searches those views.
        layout(chat);
        assertTrue(findText(list, "早上好") != null);

        WechatBottomView bar = find(chat.getWindow().getDecorView(), WechatBottomView.class);
        bar.setText("大家好");
        // The reply is queued before the click because the send request goes out when the button
        // is pressed.
        backend.put("/msi/send_ent_pm_group.php", "{\"msg_id\":\"90\",\"media_type\":\"T\",\"content\":\"大家好\"}");
        findText(bar, "发送").performClick();
        waitFor(() -> backend.last("/msi/send_ent_pm_group.php") != null);
        Map<String, String> sent = backend.last("/msi/send_ent_pm_group.php").params;
        assertEquals("5", sent.get("group_id"));
        assertEquals("大家好", sent.get("content"));
    }

    /**
     * The camera gets a content Uri, with write access, for the photo file that the chat reads once the
     * camera returns (Android 7 and later refuse to start it with a file Uri).
     */
    @Test
    public void photoIsTakenIntoTheFileTheChatSends() throws Exception {
        WechatActivity chat = openGroupChat();
        ListView list = chat.findViewById(R.id.lv_chat);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        WechatBottomView bar = find(chat.getWindow().getDecorView(), WechatBottomView.class);
        findText(bar, "+").performClick();
        findText(bar, "拍照").performClick();
        // The chat starts the camera for a result. This same intent is later handed to
        // receiveResult so the result matches the request.
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);

        // Plays the camera's part by writing a 40 by 30 JPEG through the content Uri. The bytes
        // must land in the file named by the bottom bar's fields, which the next lines check.
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (OutputStream out = chat.getContentResolver().openOutputStream(output)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File photo = new File(bar.file_pic_screenshot, bar.localTempImageFileName);
        assertTrue(photo.length() > 0);
        // Both replies are queued before the result comes back, since returning from the camera
        // leads to an upload and then a send with media type P.
        backend.put("/msi/upload_file.php", "{\"path\":\"tmp/p.jpg\",\"name\":\"p.jpg\"}");
        backend.put("/msi/send_ent_pm_group.php", "{\"msg_id\":\"91\",\"media_type\":\"P\"}");
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> backend.last("/msi/send_ent_pm_group.php") != null);
        assertEquals("5", backend.last("/msi/send_ent_pm_group.php").params.get("group_id"));
        assertTrue(backend.last("/msi/upload_file.php") != null);
        // A count of 2 means the one listed message plus the sent photo.
        assertEquals(2, list.getAdapter().getCount());
    }

    /** The group's creator may rename and disband it; the chat closes when it is gone. */
    @Test
    public void creatorRenamesThenDisbandsTheGroup() {
        WechatActivity chat = openGroupChat();
        // Passing 12 as creator gives this test the creator's settings view.
        ChatSetActivity set = openSettings(chat, 12);
        Button bottom = set.findViewById(R.id.bt_chat_clear_back);
        assertEquals("解散讨论组", bottom.getText().toString());
        assertEquals(View.VISIBLE, set.findViewById(R.id.editeLayout).getVisibility());

        ((EditText) set.findViewById(R.id.et_chat_group_name)).setText("读书小组");
        backend.put("/msi/edit_ent_pm_group.php", "{}");
        // The rename request must carry the new name from the edit field together with the group
        // id.
        set.findViewById(R.id.edit_group_name).performClick();
        waitFor(() -> backend.last("/msi/edit_ent_pm_group.php") != null);
        assertEquals("读书小组", backend.last("/msi/edit_ent_pm_group.php").params.get("group_name"));
        assertEquals("5", backend.last("/msi/edit_ent_pm_group.php").params.get("group_id"));

        backend.put("/msi/dismiss_ent_pm_group.php", "{}");
        bottom.performClick();
        // The settings screen finishes itself once the dismiss call succeeds. It sets RESULT_OK,
        // which is checked below.
        waitFor(set::isFinishing);
        assertEquals("6", backend.last("/msi/dismiss_ent_pm_group.php").params.get("ent_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
    }

    /** A member who did not create the group can only leave it. */
    @Test
    public void memberLeavesTheGroup() {
        WechatActivity chat = openGroupChat();
        ChatSetActivity set = openSettings(chat, 30);
        Button bottom = set.findViewById(R.id.bt_chat_clear_back);
        assertEquals("退出讨论组", bottom.getText().toString());
        // A plain member gets no rename area, only the leave button.
        assertEquals(View.GONE, set.findViewById(R.id.editeLayout).getVisibility());
        backend.put("/msi/exit_ent_pm_group.php", "{}");
        bottom.performClick();
        waitFor(set::isFinishing);
        assertEquals("5", backend.last("/msi/exit_ent_pm_group.php").params.get("group_id"));
    }

    /** Logs in, then opens the group chat as the enterprise message list does. */
    private static WechatActivity openGroupChat() {
        loginToHome();
        // The message list is queued before the chat opens, since the chat requests it while
        // starting.
        backend.put("/msi/list_ent_pm_group.php", "{\"pm\":[{\"msg_id\":70,\"user_id\":30,\"name\":\"小红\","
                + "\"type\":\"T\",\"text\":\"早上好\"}]}");
        // These extras copy what the enterprise message screen passes: a display name, the group
        // id and the enterprise id.
        return open(WechatActivity.class, new Intent().putExtra("group_name", "学习小组")
                .putExtra("group_id", 5).putExtra("ent_id", 6));
    }

    /** Opens the chat's settings, whose members and creator the server gives. */
    private static ChatSetActivity openSettings(WechatActivity chat, int creator) {
        // The settings button is found by a tag equal to its drawable's resource id.
        View settings = chat.getWindow().getDecorView().findViewWithTag(R.drawable.top_setting_selector);
        // The click is retried inside waitFor until it both runs a listener and an activity has
        // been started.
        waitFor(() -> settings.performClick() && shadowOf(chat).peekNextStartedActivity() != null);
        Intent intent = waitForStart(chat);
        assertEquals(ChatSetActivity.class.getName(), intent.getComponent().getClassName());
        // The member list is queued after the intent is captured but before the settings screen
        // opens, since that screen requests it on start.
        backend.put("/msi/list_ent_pm_group_user.php", String.format(MEMBERS, creator));
        ChatSetActivity set = open(ChatSetActivity.class, intent);
        // The bottom button only becomes visible after the member list arrives, so waiting on it
        // means the creator check has already run.
        waitFor(() -> set.findViewById(R.id.bt_chat_clear_back).getVisibility() == View.VISIBLE);
        assertEquals("5", backend.last("/msi/list_ent_pm_group_user.php").params.get("group_id"));
        return set;
    }
}
