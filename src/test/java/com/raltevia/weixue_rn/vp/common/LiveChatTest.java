package com.raltevia.weixue_rn.vp.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.common.live.audience.LivePlayerActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.VoiceBroadcastActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.AppTest;

/** Jobs 21 and 23: a listener's comments in the voice live room, a viewer's message in the video live room. */
public class LiveChatTest extends AppTest {

    private Activity home;

    @Before
    public void login() {
        logInAsUser7();
        backend.put("/v1/im/get_user_sign", "{\"user_sign\":\"s1\",\"customer_id\":\"7\"}");
        home = Robolectric.buildActivity(Activity.class).setup().get();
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
        assertEquals("第一条", text(row(comments, 0), R.id.voice_comment_area));
        assertEquals("小红", text(row(comments, 1), R.id.wx_user_head_view_tv));
        waitForReplies(); // a comment reply handled after the send would replace the comments

        backend.put("/v1/course/live/send", "{\"msg_id\":\"m9\"}");
        ((EditText) room.findViewById(R.id.comment_area)).setText("老师好，请讲案例");
        room.findViewById(R.id.send_message).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 3);
        JsonObject meta = JsonParser.parseString(backend.last("/v1/course/live/send").params.get("meta")).getAsJsonObject();
        assertEquals("g52", meta.get("group_id").getAsString());
        assertEquals("老师好，请讲案例", meta.getAsJsonObject("ext").get("text").getAsString());
        assertEquals("老师好，请讲案例", text(row(comments, 2), R.id.voice_comment_area));
        assertEquals("", ((TextView) room.findViewById(R.id.comment_area)).getText().toString());
    }

    @Test
    public void viewerSendsMessageIntoTalkList() {
        backend.put("/v1/course/live", "{\"course_id\":\"5\",\"title\":\"视频直播\",\"status\":\"4\",\"group_id\":\"g5\",\"create_user\":\"3\",\"can_send_msg\":\"Y\"}");
        backend.put("/v1/course/live/list_msg", "{\"data\":[{\"type\":0,\"comment_type\":1,\"ext\":{\"text\":\"大家好\"},\"nickname\":\"小红\"}]}");
        LivePlayerActivity.show(home, "5");
        LivePlayerActivity live = CourseScreens.start(home, LivePlayerActivity.class);
        waitFor(() -> live.getPresenter().getTalkFragment() != null && live.getPresenter().getTalkFragment().getView() != null);
        RecyclerView talk = live.getPresenter().getTalkFragment().getView().findViewById(R.id.wxrecyclerview);
        waitFor(() -> talk.getAdapter().getItemCount() == 1);
        assertEquals("g5", backend.last("/v1/course/live/list_msg").params.get("group_id"));
        waitForReplies(); // a list reply handled after the send would replace the talk list

        backend.put("/v1/course/live/send", "{\"msg_id\":\"m9\"}");
        ((EditText) live.findViewById(R.id.comment_area)).setText("请问何时回放");
        live.findViewById(R.id.send_message).performClick();
        waitFor(() -> talk.getAdapter().getItemCount() == 2);
        JsonObject meta = JsonParser.parseString(backend.last("/v1/course/live/send").params.get("meta")).getAsJsonObject();
        assertEquals("g5", meta.get("group_id").getAsString());
        assertEquals("请问何时回放", meta.getAsJsonObject("ext").get("text").getAsString());
        assertEquals("请问何时回放", text(row(talk, 1), R.id.tv_content));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
