/*
 * Opens a notice page the way a notice push does, taps a picture on it, and checks the zoom screen
 * that gets started: its class, the picture list it receives and its page counter. waitForStart
 * and open from HomeTestBase are used as a pair, the first giving the next intent a screen started
 * and the second building an activity from it.
 */
package com.raltevia.weixue_rn.vp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpPush;
import com.raltevia.weixue_rn.vp.common.showbigimage.ZoomableActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Zoomed pictures; the share poster; the players' heartbeats. */
public class BaseScreensTest extends HomeTestBase {

    /** The first shown view with the id (list rows reuse ids). */
    private static View shown(View view, int id) {
        // isShown is true only when the view and each of its ancestors are visible, which skips
        // views that are inflated but hidden.
        return findView(view, v -> v.isShown() && v.getId() == id);
    }

    @Test
    public void noticePictureOpensZoomedWithItsPage() {
        HttpPush push = new HttpPush();
        push.setType(HttpPush.TYPE_NOTICE_LIST);
        push.setNotice_id("5");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()
                .putExtra("type", HomeActivity.LAUNCH_TYPE_PUSH).putExtra("KEY_PUSH_BODY", push)).setup().get();
        // The content holds two img items; both reach the zoom screen, which is why the list extra
        // has 2 entries and the counter reads 1/2.
        backend.put("/v1/organization/notice/info", "{\"title\":\"年会安排\",\"comment\":\"Y\",\"content\":[{\"type\":\"img\",\"value\":\"http://res.example/a.jpg\"},{\"type\":\"img\",\"value\":\"http://res.example/b.jpg\"}]}");
        Activity page = open(waitForStart(home));
        // The title and pictures arrive with the reply after the page opens, so the wait needs
        // both before tapping.
        waitFor(() -> text(page, "年会安排") != null && shown(page.getWindow().getDecorView(), R.id.course_image) != null);
        shown(page.getWindow().getDecorView(), R.id.course_image).performClick();
        Intent zoom = waitForStart(page);
        assertEquals(ZoomableActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(2, zoom.getStringArrayListExtra("list").size());
        Activity zoomed = open(zoom);
        assertNotNull(text(zoomed, "1/2"));
    }
}
