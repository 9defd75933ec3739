/*
 * Base class for company-side Robolectric tests. Before each test, Config is filled with a token,
 * a user and the current company "7", and the shared backend gets the dashboard and
 * certificate-check replies, so every subclass starts as a logged-in admin. enterCompany opens the
 * home screen from the intent that WxActivityUtil starts on the application. find, tap, laidOut,
 * click and sure act the way a user would: they locate views by their visible text, including
 * RecyclerView rows, click them and drain the main looper so that posted work runs before the next
 * step.
 */
package com.raltevia.weixue_rn.vp.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/** Company side: a logged-in admin of company "7" (as UserLoginPresenter leaves it), entering the company home. */
public abstract class CompanyAppTest extends AppTest {

    @Before
    public void login() {
        User user = new User();
        user.setCustomer_id("5");
        user.setMobile("13800138000");
        HttpCompany company = new HttpCompany();
        company.setOrganization_id("7");
        company.setOrganization_name("学习公司");
        company.setCurrent("Y");
        // Config is filled before any activity opens, so screens find the logged-in user and
        // company from their very first request.
        Config.setToken("tok");
        Config.setUser(user);
        Config.setCompany(company);
        backend.put("/v2/organization/index/data", INDEX);
        // end_day 5 in this reply produces the trial hint "您的试用还剩5天到期" that the dashboard test
        // waits for.
        backend.put("/v2/organization/certificate/check", "{\"type\":\"2\",\"status\":\"0\",\"end_day\":\"5\",\"show_open\":\"N\"}");
    }

    /** The dashboard's counts (CompanyIndexModel). */
    protected static final String INDEX = "{\"study_map_count\":\"1\",\"survey_count\":\"0\",\"new_improve_count\":\"0\","
            + "\"practice_score_count\":\"2\",\"apply_count\":\"0\",\"check_course_count\":\"0\",\"recommend_course_count\":\"6\","
            + "\"learn_circle_count\":\"0\",\"exams_count\":\"1\",\"practice_count\":\"2\",\"improve_count\":\"0\",\"notice_count\":\"1\","
            + "\"user_count\":\"12\",\"group_count\":\"3\",\"out_user_count\":\"4\",\"ranking_count1\":\"1\",\"ranking_count2\":\"2\","
            + "\"ranking_count3\":\"3\",\"learning_report\":{\"total_num\":\"2\",\"report_list\":[{\"title\":\"月报\",\"up_time\":\"2026-12-01\"}]}}";

    /** The way the user reaches the company home: WxActivityUtil.toCompanyHomeClear with a tab. */
    protected static CompanyHomeActivity enterCompany(int tab) {
        Application app = RuntimeEnvironment.getApplication();
        // The start comes from the application context, so the started intent is taken from the
        // application's shadow rather than from an activity.
        WxActivityUtil.toCompanyHomeClear(app, tab);
        return open(CompanyHomeActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** The shown view whose text is the given text (in lists too), or null. */
    protected static View find(View view, String text) {
        // Views that are GONE or INVISIBLE, and everything under them, are skipped, so a match is
        // always on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly; a substring does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // A RecyclerView without an adapter falls through to the plain ViewGroup search below.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            // The rows fill the list's height, so the user scrolls to each one.
            RecyclerView list = (RecyclerView) view;
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                // The height is at least 400 px, so a list not yet laid out, with height 0, still
                // gets room for rows after each scroll.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 400), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
                // Only the children bound for the current scroll position are searched, so a row
                // can be visited more than once; the first match wins.
                for (int i = 0; i < list.getChildCount(); i++) {
                    View found = find(list.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            // A list is fully handled here, so its children are never searched a second time by
            // the ViewGroup branch.
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a view with the text shows, then taps it (or the list row holding it). */
    protected static void tap(Activity activity, String text) {
        // A one-element array lets the lambda store the view it found.
        View[] view = new View[1];
        waitFor(() -> (view[0] = find(laidOut(activity), text)) != null);
        View target = view[0];
        // The walk climbs from the matched text to the nearest clickable ancestor, usually the
        // row; if none is clickable it stops at the top-most View parent and clicks that.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Idling runs the handlers the click posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the frame callbacks run, so lists lay out their rows. */
    protected static View laidOut(Activity activity) {
        // Advancing the looper clock by 50 ms runs posted frame callbacks; the decor view returned
        // is the root that find searches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity.getWindow().getDecorView();
    }

    protected static String text(Activity activity, int id) {
        // This assumes the id names a TextView in that activity; any other view fails with a cast
        // error.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A server page (HttpPageModel data) holding the given rows. */
    protected static String page(String rows) {
        // The page is always reported as page 1 of 1 with total 1, whatever the rows hold.
        return "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[" + rows + "]}";
    }

    /** Taps the sure button of the dialog the screen shows. */
    protected static void sure() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest dialog must be an androidx AlertDialog; idling afterwards lets the button's
        // posted work run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets any start, request or toast posted by the click happen before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
