package com.raltevia.weixue_rn.vp.user.homepage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.robolectric.Robolectric;
import com.raltevia.weixue_rn.model.common.Config;

import testsupport.AppTest;

/** Logged in as UserLoginPresenter leaves the app (token, user, current company), then HomeActivity. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
public abstract class HomeTestBase extends AppTest {

    @Before
    public void logIn() {
        backend.put("/v1/user/course/study_num", "{\"course_num\":\"2\"}");
        backend.put("/v1/organization/xxb/wait_receiving", "{\"count\":\"3\"}");
        backend.put("/v2/user/ranking/list", "{\"data\":[]}");
        backend.put("/v2/user/ranking/course/list", "{\"data\":[]}");
        backend.put("/v2/user/learning/list", "{\"data\":[]}");
        backend.put("/v2/user/in_course", "{\"data\":[]}");
        backend.put("/v2/user/index_recommend", "{\"data\":[]}");
        Config.setIsEnter("0");
        Config.setToken("tok1");
        User user = new User();
        user.setCustomer_id("7");
        user.setNickname("小明");
        user.setMobile("13800138000");
        HttpTags tag = new HttpTags();
        tag.setTitle("管理");
        user.setInterest(Collections.singletonList(tag));
        Config.setUser(user);
        HttpCompany company = new HttpCompany();
        company.setOrganization_id("31");
        company.setOrganization_name("微学学院");
        company.setCurrent("Y");
        Config.setCompany(company);
    }

    protected static HomeActivity home(int tag) {
        return Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("tag", tag)).setup().get();
    }

    /** Opens the screen an intent names, as the system would. */
    protected static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view whose text is the given one, or null. */
    protected static View text(Activity activity, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof RecyclerView && view.getHeight() < 100) {
            // The stand-in layouts give lists no room; lay them out tall so their rows exist.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + 1080, view.getTop() + 4000);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view by id (after idling: bound clicks are dropped until the last one settles). */
    protected static void click(Activity activity, int id) {
        text(activity, "\u0000");
        activity.findViewById(id).performClick();
    }

    /** Waits for the text to show, then taps it (or the row holding it) as a user would. */
    protected static void tap(Activity activity, String text) {
        waitFor(() -> text(activity, text) != null);
        View view = text(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
