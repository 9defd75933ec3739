package com.raltevia.weixue_rn.vp.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.AppTest;

/** Jobs 18-30: course detail and playback. */
public class CourseDetailTest extends AppTest {

    private Activity from;

    @Before
    public void login() {
        Config.setToken("tok");
        User user = new Gson().fromJson("{\"customer_id\":\"7\",\"name\":\"小明\",\"mobile\":\"13800138000\"}", User.class);
        Config.setUser(user);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static HttpCourseDetail course(String json) {
        return new Gson().fromJson(json, HttpCourseDetail.class);
    }

    <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens course 5 of the given public_type/type through the dispatcher, with the server's buttons. */
    <T extends Activity> T detail(Class<T> type, String publicType, String kind, String buttons) {
        backend.put("/v1/course/get_course_status", "{\"status\":\"1\"}");
        backend.put("/v1/course/detail", "{\"course_id\":\"5\",\"title\":\"管理课\",\"public_type\":\"" + publicType
                + "\",\"type\":\"" + kind + "\",\"order_info_id\":\"81\",\"price\":\"99\",\"button\":[" + buttons + "]}");
        WxActivityUtil.goToCourseDetailActivity(from, course("{\"course_id\":\"5\",\"public_type\":\"" + publicType + "\",\"type\":\"" + kind + "\"}"));
        T screen = open(type);
        waitFor(() -> ((GridView) screen.findViewById(R.id.button_grid)).getChildCount() > 0 || buttons.isEmpty());
        return screen;
    }

    /** Taps the n-th bottom button of a course detail screen. */
    static void tap(Activity screen, int n) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ((GridView) screen.findViewById(R.id.button_grid)).getChildAt(n).performClick();
    }

    @Test
    public void dispatcherOpensLineCourseDetail() {
        LineClassCourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "{\"text\":\"立即报名\",\"to\":\"1\"}");
        assertEquals("5", backend.last("/v1/course/detail").params.get("course_id"));
        assertEquals("立即报名", ((TextView) screen.findViewById(R.id.button_grid).findViewById(R.id.button_text)).getText().toString());
    }
}
