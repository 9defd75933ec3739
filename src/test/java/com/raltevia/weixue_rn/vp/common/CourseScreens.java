package com.raltevia.weixue_rn.vp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;


import org.junit.Before;
import org.robolectric.Robolectric;

import testsupport.AppTest;

/** Logged-in user (as UserLoginPresenter leaves it) and the steps a user takes on course screens. */
public abstract class CourseScreens extends AppTest {

    protected Activity from;

    @Before
    public void login() {
        Config.setIsEnter("0");
        Config.setToken("tok");
        User user = new Gson().fromJson("{\"customer_id\":\"7\",\"name\":\"小明\",\"mobile\":\"13800138000\"}", User.class);
        Config.setUser(user);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        while (shadowOf(from).getNextStartedActivity() != null) {
        }
    }

    static HttpCourseDetail course(String json) {
        return new Gson().fromJson(json, HttpCourseDetail.class);
    }

    /** Builds the screen the app started; the float-window family may pick a screen's Copy twin. */
    <T extends Activity> T open(Class<T> type) {
        return start(from, type);
    }

    public static <T extends Activity> T start(Activity screen, Class<T> type) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            assertTrue(cls.getName(), type.isAssignableFrom(cls));
            return type.cast(Robolectric.buildActivity(cls, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens course 5 of the given public_type/type through the dispatcher, with the server's buttons. */
    <T extends Activity> T detail(Class<T> type, String publicType, String kind, String buttons) {
        return detail(type, publicType, kind, "", buttons);
    }

    <T extends Activity> T detail(Class<T> type, String publicType, String kind, String extra, String buttons) {
        backend.put("/v1/course/get_course_status", "{\"status\":\"1\"}");
        backend.put("/v1/course/detail", "{\"course_id\":\"5\",\"title\":\"管理课\",\"public_type\":\"" + publicType
                + "\",\"type\":\"" + kind + "\",\"order_info_id\":\"81\"," + extra + "\"price\":\"99\",\"button\":[" + buttons + "]}");
        WxActivityUtil.goToCourseDetailActivity(from, course("{\"course_id\":\"5\",\"public_type\":\"" + publicType + "\",\"type\":\"" + kind + "\"}"));
        T screen = open(type);
        waitFor(() -> ((GridView) screen.findViewById(R.id.button_grid)).getChildCount() > 0 || buttons.isEmpty());
        return screen;
    }

    /** Taps the n-th bottom button of a course detail screen. */
    static void tap(Activity screen, int n) {
        rearmTaps();
        ((GridView) screen.findViewById(R.id.button_grid)).getChildAt(n).performClick();
    }

    /** Lays the screen out on a phone-sized window and finds a view of that id on it (list headers appear only then). */
    static View shown(Activity screen, int id) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return findView(root, v -> v.isShown() && v.getId() == id);
    }

    /** Taps a shown view, the screens' double-tap guard re-armed first. */
    static void click(Activity screen, int id) {
        rearmTaps();
        waitFor(() -> shown(screen, id) != null);
        shown(screen, id).performClick();
    }

    static SimpleFragmentActivity follow(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SimpleFragmentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SimpleFragmentActivity.class, next).setup().get();
    }
}
