/*
 * Drives the app's live-course screens under Robolectric against a scripted backend: each test
 * registers canned JSON replies for endpoint paths, starts a screen through its public entry
 * point, waits until the views reflect the reply, then checks both the views and the parameters
 * the screen sent. Each next screen is taken from the intent the previous activity started and
 * passed to open, so every navigation step also asserts its target class. Messages go through
 * send, and their JSON meta parameter is read back with sentMeta. Helpers row, shows and layout
 * lay a RecyclerView out at a fixed size so its rows exist as child views.
 */
package com.raltevia.weixue_rn.vp.live_room_manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.common.CourseScreens;
import com.raltevia.weixue_rn.vp.common.live.audience.LivePlayerActivity;
import com.raltevia.weixue_rn.vp.common.live.TeacherVideoLiveActivity;
import com.raltevia.weixue_rn.vp.user.live_wait.LiveWaitListActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.TeacherVoiceActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.VoiceBroadcastActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateOnlineUserCourseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** My live room, the lecturer's live screens (voice and video push), a listener's comments and a viewer's message. */
public class LiveRoomTest extends AppTest {

    /**
     * Shared waiting-list reply: row 0 is course 51, whose all_num of 6 the first test expects to
     * see as 6人报名 and whose tap opens the video push screen; row 1 is course 52, which the voice
     * test taps to reach the lecturer's voice screen.
     */
    static final String WAITING = "{\"list\":[{\"course_id\":\"51\",\"type\":\"5\",\"title\":\"直播销售课\",\"all_num\":\"6\"},{\"course_id\":\"52\",\"type\":\"3\",\"title\":\"语音课\"}]}";

    /**
     * Fresh launcher for each test; the screens it starts are read back from its shadow's queue of
     * started activities.
     */
    private Activity home;

    @Before
    public void login() {
        logInAsUser7();
        // Registered before every test, so any screen that asks for the IM user sign finds a
        // reply.
        backend.put("/v1/im/get_user_sign", "{\"user_sign\":\"s1\",\"customer_id\":\"7\"}");
        // setup() runs the lifecycle through resume, so the activity can start other screens.
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void liveRoomShowsManagementWaitingListAndCreate() {
        backend.put("/v1/user/live/management", "{\"nickname\":\"小明\",\"online_course_num\":\"4\",\"live_num\":\"2\"}");
        MyLiveRoomManageActivity.show(home);
        MyLiveRoomManageActivity room = open(MyLiveRoomManageActivity.class, shadowOf(home).getNextStartedActivity());
        // Waiting for the count "4", which is the reply's online_course_num, shows the management
        // reply has been bound before host_id and the nickname are checked.
        waitFor(() -> "4".contentEquals(((TextView) room.findViewById(R.id.tv_number_1)).getText()));
        assertEquals("7", backend.last("/v1/user/live/management").params.get("host_id"));
        assertEquals("小明", ((TextView) room.findViewById(R.id.tv_name)).getText().toString());

        room.findViewById(R.id.tv_add_course).performClick();
        assertEquals(CreateOnlineUserCourseActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());

        room.findViewById(R.id.ll_wait_list).performClick();
        // The tap only queues the intent; the activity is created in open, so a reply registered
        // here is still in place for its first request.
        backend.put("/v1/user/live/waiting_list", WAITING);
        LiveWaitListActivity waiting = open(LiveWaitListActivity.class, shadowOf(room).getNextStartedActivity());
        RecyclerView list = waiting.findViewById(R.id.wxrecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 1 && layout(list) > 0); // the reply's rows, not the list's loading row
        assertEquals(2, list.getAdapter().getItemCount());
        // The row's end_time view carries the enrolment count: all_num "6" in WAITING is expected
        // as 6人报名.
        assertEquals("6人报名", ((TextView) list.getChildAt(0).findViewById(R.id.end_time)).getText().toString());
    }

    @Test
    public void lecturerOpensVideoLivePushFromWaitingList() {
        backend.put("/v1/user/live/waiting_list", WAITING);
        LiveWaitListActivity.show(home, "");
        LiveWaitListActivity waiting = open(LiveWaitListActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = waiting.findViewById(R.id.wxrecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 1 && layout(list) > 0); // the reply's rows, not the list's loading row
        // Row 0 is course 51; its reply is registered after the tap but before open, which is when
        // the screen makes its first request.
        list.getChildAt(0).findViewById(R.id.progress).performClick();
        backend.put("/v1/course/live", "{\"course_id\":\"51\",\"group_id\":\"g51\",\"status\":\"3\",\"screen\":1,\"approve\":1,\"start_remaining_time\":0}");
        TeacherVideoLiveActivity live = open(TeacherVideoLiveActivity.class, shadowOf(waiting).getNextStartedActivity());
        // The waiting block shows from the start; the reply's course turns the screen to its portrait mode.
        waitFor(() -> live.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && live.findViewById(R.id.layout_wait_live).isShown());
        assertEquals("51", backend.last("/v1/course/live").params.get("course_id"));

        backend.put("/v1/organization/info/traffic", "{\"traffic_surplus\":\"0\"}");
        live.findViewById(R.id.tv_live_start).performClick();
        // A one-slot array lets the lambda below keep the matching dialog; the assignment inside
        // the condition is never null, so it only records the match without changing it.
        AlertDialog[] refusal = new AlertDialog[1];
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && "企业剩余直播流量小于等于0G，请及时通知企业管理员".contentEquals(((TextView) d.findViewById(android.R.id.message)).getText())
                && (refusal[0] = (AlertDialog) d) != null));
        // Dismissed so the refusal is out of the way before the second attempt.
        refusal[0].dismiss();

        backend.put("/v1/organization/info/traffic", "{\"traffic_surplus\":\"5\"}");
        live.findViewById(R.id.box_create_playback).performClick();
        // Flushes the main looper so the tap on the playback box is handled before start is
        // tapped; after that single tap the start request is expected to carry record "0".
        shadowOf(Looper.getMainLooper()).idle();
        backend.put("/v1/user/course/live/start", "{\"push_url\":\"rtmp://push.example/51?k=1\",\"online\":\"3\"}");
        // With traffic_surplus "5" the start goes through, and the push reply leads to the living
        // tip being shown.
        live.findViewById(R.id.tv_live_start).performClick();
        waitFor(() -> live.findViewById(R.id.layout_living_tip).isShown());
        assertEquals("0", backend.last("/v1/user/course/live/start").params.get("record"));

        backend.put("/v1/course/live/send", "{\"msg_id\":\"m2\"}");
        ((EditText) live.findViewById(R.id.et_to_speak)).setText("欢迎");
        live.findViewById(R.id.tv_send_text).performClick();
        RecyclerView chat = live.findViewById(R.id.recy_chat);
        waitFor(() -> chat.getAdapter().getItemCount() == 1);
        // The group id comes from the course reply registered earlier, g51, not from the waiting
        // list.
        assertEquals("g51", sentMeta().get("group_id").getAsString());
        assertEquals("欢迎", textOf(row(chat, 0), R.id.item_message_left_text));
    }

    /** The lecturer's text is saved with the room's group and joins the room's messages. */
    @Test
    public void lecturerVoiceLiveSendsTextIntoRoom() {
        backend.put("/v1/user/live/waiting_list", WAITING);
        LiveWaitListActivity.show(home, "");
        LiveWaitListActivity waiting = open(LiveWaitListActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = waiting.findViewById(R.id.wxrecyclerview);
        // No layout is needed in this wait, because row lays the list out itself before reading
        // row 1.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        backend.put("/v1/course/get_course_status", "{\"status\":\"1\"}");
        backend.put("/v1/course/broadcast", "{\"course_id\":\"52\",\"title\":\"语音课\",\"status\":\"4\",\"group_id\":\"g52\",\"role\":\"3\"}");
        // Row 1 is course 52; both the status and the broadcast replies are in place before the
        // tap, so the voice screen's first loads find them.
        row(list, 1).findViewById(R.id.progress).performClick();
        TeacherVoiceActivity voice = open(TeacherVoiceActivity.class, shadowOf(waiting).getNextStartedActivity());
        // The listen request is the first sign that the voice screen has started loading its room.
        waitFor(() -> backend.last("/v1/course/live/listen") != null);
        // the broadcast reply makes the sender the lecturer (its role); until then a message is a listener's comment
        waitFor(() -> findView(voice.getWindow().getDecorView(), "语音课") != null);
        waitForReplies(); // the room's list reply, handled after the send, would replace the list

        send(voice, "今天讲报价");
        RecyclerView room = voice.findViewById(R.id.wxrecyclerview);
        waitFor(() -> backend.last("/v1/course/live/send") != null && shows(room, "今天讲报价"));
        assertEquals("g52", sentMeta().get("group_id").getAsString());
        // Both ids in the meta come from the broadcast reply: group_id g52 and course_id 52.
        assertEquals("52", sentMeta().get("course_id").getAsString());
    }

    @Test
    public void lecturerVoiceLiveFromPushToldCourseIsCancelled() {
        backend.put("/v1/course/get_course_status", "{\"status\":\"6\"}");
        backend.put("/v1/course/broadcast", "{\"course_id\":\"52\",\"title\":\"语音课\",\"status\":\"6\",\"im_group_id\":\"g1\"}");
        // Status 6 appears in both the status and the broadcast replies; the screen is expected to
        // answer with the toast 课程已取消.
        WxActivityUtil.goToVoiceBroadcastToastActivity(home, "52", "", "", "");
        TeacherVoiceActivity voice = open(TeacherVoiceActivity.class, shadowOf(home).getNextStartedActivity());
        waitFor(() -> "课程已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Confirms that the course id given to the entry point reached the broadcast request.
        assertEquals("52", backend.last("/v1/course/broadcast").params.get("course_id"));
    }

    @Test
    public void listenerSeesCommentsAndSendsOne() {
        backend.put("/v1/course/get_course_status", "{\"status\":\"1\"}");
        backend.put("/v1/course/broadcast", "{\"course_id\":\"52\",\"title\":\"语音课\",\"status\":\"4\",\"group_id\":\"g52\",\"nickname\":\"小明\"}");
        backend.put("/v1/course/live/comment", "{\"data\":[{\"msg_content\":\"讲得好\",\"nickname\":\"小红\"},{\"msg_content\":\"第一条\",\"nickname\":\"小刚\"}]}");
        WxActivityUtil.goToVoiceBroadcastActivity(home, "52", "", false, "", "");
        VoiceBroadcastActivity room = CourseScreens.start(home, VoiceBroadcastActivity.class);
        RecyclerView comments = room.findViewById(R.id.comment_recycle);
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("g52", backend.last("/v1/course/live/comment").params.get("group_id"));
        // The rows run opposite to the reply's data: the second entry, 第一条, is row 0, and the
        // first entry, by 小红, is row 1.
        assertEquals("第一条", textOf(row(comments, 0), R.id.voice_comment_area));
        assertEquals("小红", textOf(row(comments, 1), R.id.wx_user_head_view_tv));
        waitForReplies(); // a comment reply handled after the send would replace the comments

        send(room, "老师好，请讲案例");
        // The new comment is appended, so the count goes from 2 to 3 and it lands at index 2.
        waitFor(() -> comments.getAdapter().getItemCount() == 3);
        JsonObject meta = sentMeta();
        assertEquals("g52", meta.get("group_id").getAsString());
        assertEquals("老师好，请讲案例", meta.getAsJsonObject("ext").get("text").getAsString());
        assertEquals("老师好，请讲案例", textOf(row(comments, 2), R.id.voice_comment_area));
        // The comment box is expected to be empty after a successful send.
        assertEquals("", ((TextView) room.findViewById(R.id.comment_area)).getText().toString());
    }

    @Test
    public void viewerSendsMessageIntoTalkList() {
        backend.put("/v1/course/live", "{\"course_id\":\"5\",\"title\":\"视频直播\",\"status\":\"4\",\"group_id\":\"g5\",\"create_user\":\"3\",\"can_send_msg\":\"Y\"}");
        backend.put("/v1/course/live/list_msg", "{\"data\":[{\"type\":0,\"comment_type\":1,\"ext\":{\"text\":\"大家好\"},\"nickname\":\"小红\"}]}");
        LivePlayerActivity.show(home, "5");
        LivePlayerActivity live = CourseScreens.start(home, LivePlayerActivity.class);
        // The talk fragment and its view may not exist yet, so both are checked before its list is
        // read.
        waitFor(() -> live.getPresenter().getTalkFragment() != null && live.getPresenter().getTalkFragment().getView() != null);
        RecyclerView talk = live.getPresenter().getTalkFragment().getView().findViewById(R.id.wxrecyclerview);
        // One adapter item, one laid-out child and the reply's text together show that the
        // list_msg reply, not an empty state, is on screen.
        waitFor(() -> talk.getAdapter().getItemCount() == 1 && layout(talk) == 1 && findView(talk, "大家好") != null);
        assertEquals("g5", backend.last("/v1/course/live/list_msg").params.get("group_id"));
        waitForReplies(); // a list reply handled after the send would replace the talk list

        send(live, "请问何时回放");
        waitFor(() -> talk.getAdapter().getItemCount() == 2);
        JsonObject meta = sentMeta();
        assertEquals("g5", meta.get("group_id").getAsString());
        assertEquals("请问何时回放", meta.getAsJsonObject("ext").get("text").getAsString());
        // The viewer's message becomes row 1, after the single row from list_msg.
        assertEquals("请问何时回放", textOf(row(talk, 1), R.id.tv_content));
    }

    /** Opens the screen after checking the intent names it. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the target class of the started intent before AppTest.open builds that screen
        // from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTest.open(type, intent);
    }

    /** Types the text into the room's comment box and taps 发送; the backend takes it. */
    private static void send(Activity room, String text) {
        // Registered on each call, so every send finds a reply.
        backend.put("/v1/course/live/send", "{\"msg_id\":\"m1\"}");
        ((EditText) room.findViewById(R.id.comment_area)).setText(text);
        room.findViewById(R.id.send_message).performClick();
    }

    private static JsonObject sentMeta() {
        // The meta parameter is a JSON string; the tests read its group_id and course_id, and the
        // text in its ext object.
        return JsonParser.parseString(backend.last("/v1/course/live/send").params.get("meta")).getAsJsonObject();
    }

    /** Whether the list's last rows, laid out, show the text. */
    private static boolean shows(RecyclerView rv, String text) {
        // Scrolling to the last item before layout brings the newest rows in as child views, where
        // findView can reach them.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
        return findView(rv, text) != null;
    }

    private static View row(RecyclerView rv, int position) {
        // Scroll and layout must come first: findViewHolderForAdapterPosition has no holder for a
        // position that isn't laid out, and itemView would then fail.
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int layout(RecyclerView rv) {
        // measure(0, 0) passes UNSPECIFIED specs of size 0, and layout then gives a fixed 1080 by
        // 1920 frame so rows are created without a real window.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Returns the child count so waits can test it directly, as in > 0 for the waiting list
        // and == 1 for the talk list.
        return rv.getChildCount();
    }
}
