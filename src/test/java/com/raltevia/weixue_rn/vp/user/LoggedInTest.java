/*
 * Gives each subclass test a fresh logged-in session: any earlier login is cleared, a token and a
 * user are stored, and the two home badge requests are answered with zero counts. After each test
 * the main looper is idled so that work still queued there runs.
 */
package com.raltevia.weixue_rn.vp.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;

import org.junit.After;
import org.junit.Before;

import testsupport.AppTest;

/** A user logged in the way UserLoginPresenter leaves one, with the home screen's badge replies. */
public abstract class LoggedInTest extends AppTest {

    @Before
    public void loggedIn() {
        // Logging out first keeps an earlier test's session out of the new one.
        Config.logout();
        Config.setToken("tk");
        Config.setUser(new Gson().fromJson("{\"customer_id\":\"7\",\"nickname\":\"小明\"}", User.class));
        backend.put("/v1/organization/xxb/wait_receiving", "{\"count\":\"0\"}");
        backend.put("/v1/user/course/study_num", "{\"course_num\":\"0\"}");
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
