/*
 * Builds HomeActivity from a logged-out state and checks what its launch leads to: the unread
 * count on the me tab, the update dialog and the login screen. A second test checks which tab asks
 * for login first. started drains the shadow's queue of started intents, so each call only sees
 * starts made since the last one.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TabIndicator;
import com.raltevia.weixue_rn.vp.user.UserLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/** The launcher, HomeActivity, sends a logged-out user to login and asks for update and badge. */
public class HomeLaunchTest extends AppTest {

    @Test
    public void launchOpensLoginAndShowsBadgeAndUpdate() {
        backend.put("/v1/organization/xxb/wait_receiving", "{\"count\":\"5\"}");
        backend.put("/v1/get_app_update", "{\"is_update\":\"1\",\"version_code\":\"999\",\"content\":\"有新版本\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabIndicator me = home.findViewById(R.id.tab_me);
        waitFor(() -> "5".equals(me.getTvTabUnRead().getText().toString()));
        AlertDialog[] update = new AlertDialog[1]; // a loading dialog may show after it
        // Polls the shown dialogs for the first AlertDialog. A one-slot array holds it because the
        // lambda cannot assign a local.
        waitFor(() -> (update[0] = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).findFirst().orElse(null)) != null);
        assertEquals("有新版本", ((TextView) update[0].findViewById(android.R.id.message)).getText().toString());
        assertTrue(started(home).contains(UserLoginActivity.class.getName()));
    }

    @Test
    public void lockedTabsAskForLogin() {
        backend.put("/v1/organization/xxb/wait_receiving", "{\"count\":\"0\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        started(home);
        home.findViewById(R.id.tab_me).performClick();
        assertEquals(List.of(UserLoginActivity.class.getName()), started(home));
        shadowOf(Looper.getMainLooper()).idle();
        // The course library tab becomes selected without a login being asked for.
        home.findViewById(R.id.course_library).performClick();
        assertTrue(home.findViewById(R.id.course_library).isSelected());
    }

    private static List<String> started(HomeActivity home) {
        List<String> names = new ArrayList<>();
        // Takes intents until the queue returns null.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }
}
