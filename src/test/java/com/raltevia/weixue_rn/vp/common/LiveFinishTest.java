/*
 * Walks a lecturer through one video live: open the room from the course's start-live button,
 * start pushing, read the listener count from the start reply, confirm the end dialog and read the
 * summary from the finish reply. Each reply the room is expected to request is stubbed before the
 * tap, so the room finds them in place whatever order it sends its requests in. The end dialog is
 * found among the shown dialogs by its positive button text.
 */
package com.raltevia.weixue_rn.vp.common;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.live.TeacherVideoLiveActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.directbroadcastcoursedetail.DirectBroadcastCourseDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The lecturer's video live room starts the live, ends it, and tells the server each time. */
public class LiveFinishTest extends CourseScreens {

    @Test
    public void lecturerEndsVideoLiveAndSeesSummary() {
        CourseDetailActivity screen = detail(DirectBroadcastCourseDetailActivity.class, "4", "5", "{\"text\":\"开始直播\",\"to\":\"30\"}");
        // The course reply is in place before the tap so the room can load it as soon as it opens.
        backend.put("/v1/course/live", "{\"course_id\":\"5\",\"title\":\"视频直播\",\"group_id\":\"g5\",\"status\":\"3\",\"approve\":1}");
        backend.put("/v1/im/get_user_sign", "{\"user_sign\":\"sig\",\"customer_id\":\"7\"}");
        // online 3 is the listener count the room shows once the live has started.
        backend.put("/v1/user/course/live/start", "{\"push_url\":\"rtmp://push.example/live/5?k=1\",\"online\":\"3\"}");
        backend.put("/v1/organization/info/traffic", "{\"traffic_surplus\":\"10\"}");
        // student_num 12 is what the summary shows after the live ends.
        backend.put("/v1/user/course/live/finish", "{\"duration\":\"60\",\"student_num\":\"12\",\"record\":\"N\"}");
        tap(screen, 0);
        TeacherVideoLiveActivity room = start(screen, TeacherVideoLiveActivity.class);
        // The system tells the room's connectivity receiver which network is up.
        room.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> shown(room, R.id.layout_load_progress) == null); // the course reply, which the start tap reads
        click(room, R.id.tv_live_start);
        // The listener line embeds online 3 from the start reply.
        waitFor(() -> "听课人数：3人".contentEquals(((TextView) room.findViewById(R.id.tv_listen_num)).getText()));
        assertEquals("5", backend.last("/v1/user/course/live/start").params.get("course_id"));
        click(room, R.id.iv_finish_live);
        // A one-element array lets the lambda hand out the dialog it matched; the assignment sits
        // inside the predicate, so the captured dialog is the one whose positive button text
        // passed the check.
        AlertDialog[] sure = new AlertDialog[1];
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()
                && "结束直播".contentEquals((sure[0] = (AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())));
        // Pressing the positive button is what sends the finish request awaited next.
        sure[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.last("/v1/user/course/live/finish") != null);
        assertEquals("5", backend.last("/v1/user/course/live/finish").params.get("course_id"));
        waitFor(() -> shown(room, R.id.layout_live_finish) != null);
        // student_num from the finish reply lands in the summary view.
        assertEquals("12", ((TextView) room.findViewById(R.id.tv_student_num)).getText().toString());
    }
}
