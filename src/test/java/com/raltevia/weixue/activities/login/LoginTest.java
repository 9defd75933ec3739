/*
 * Robolectric tests for the sign-in entry screens: splash, login, phone registration and password
 * reset. Each test puts canned replies on the backend, types into the EdittextWithNum fields and
 * clicks through the click helper, which re-arms the login screen's tap guard first. Checks cover
 * the toasts for locally refused input, the parameters of the request sent and the class of the
 * next activity started. The last test signs in, restarts from the splash to use the stored
 * credentials, then logs out and confirms the splash no longer signs in.
 */
package com.raltevia.weixue.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.activities.personal.MeEditNewActivity;
import com.raltevia.weixue.definedview.EdittextWithNum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The old half's splash, login, registration and password reset. */
public class LoginTest extends AppTest {

    @Test
    public void splashThenLoginOpensHome() {
        // The splash is built with Robolectric directly; its version reply is put only after
        // setup, before startbutton triggers the version check.
        LoginMainActivity splash = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        backend.put("/msi/get_latest_edition.php", "{\"version\":\"1.0\"}");
        splash.startbutton(null);
        // The splash moves on to the login screen when no saved login exists.
        LoginActivity login = open(LoginActivity.class, waitForStart(splash));

        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"reg_stept\":0}");
        type(login, R.id.email, "ming@example.com");
        type(login, R.id.password, "secret");
        click(login, R.id.sign_in_button);
        Intent home = waitForStart(login);
        assertEquals("ming@example.com", backend.last("/msi/login.php").params.get("login_name"));
        // The password leaves the device as a 32-character value, not as the typed text.
        assertEquals(32, backend.last("/msi/login.php").params.get("login_pass").length());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void loginChecksInputAndShowsServerRefusal() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.email, "ming");
        click(login, R.id.sign_in_button);
        // Email given but no password: refused with the resource message and no request at all.
        assertEquals(login.getString(R.string.pwd_cannot_be_null), ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/msi/login.php"));

        backend.put("/msi/login.php", 300, "密码错误", null);
        type(login, R.id.password, "wrong1");
        click(login, R.id.sign_in_button);
        // The server's refusal message is shown as a toast and no further screen is started.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerByPhoneOpensProfileEditing() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_regist);
        // The registration screen is read straight from the started-activity queue, without
        // waiting.
        LoginRegistrationActivity reg = open(LoginRegistrationActivity.class, shadowOf(login).getNextStartedActivity());
        type(reg, R.id.registration_phone_phone, "13800138000");
        type(reg, R.id.registration_phone_password, "abc123");
        type(reg, R.id.registration_phone_code, "4321");
        // Submit becomes enabled once phone, password and code are all filled.
        assertTrue(reg.findViewById(R.id.registration_submit).isEnabled());

        backend.put("/msi/register.php", "{\"user_id\":\"13\",\"name\":\"新用户\"}");
        click(reg, R.id.registration_submit);
        Intent next = waitForStart(reg);
        assertEquals("13800138000", backend.last("/msi/register.php").params.get("phone"));
        assertEquals("4321", backend.last("/msi/register.php").params.get("code"));
        // Phone registration sends use_email "0"; a successful reply leads on to profile editing.
        assertEquals("0", backend.last("/msi/register.php").params.get("use_email"));
        assertEquals(MeEditNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resetPasswordChecksRuleThenSendsAndCloses() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_forget);
        LoginGetBackPasswordActivity reset = open(LoginGetBackPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        type(reset, R.id.registration_phone_phone, "13800138000");
        type(reset, R.id.registration_phone_code, "4321");
        // "123456" has the right length but no letter, so the reset is refused locally.
        type(reset, R.id.registration_phone_password, "123456");
        click(reset, R.id.reset_password);
        assertEquals("密码长度需要6-13位，必须包含一个字母!", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/msi/reset_password.php"));

        // "abc123" meets the rule of 6 to 13 characters with at least one letter, so the reset is
        // sent and the screen closes.
        type(reset, R.id.registration_phone_password, "abc123");
        click(reset, R.id.reset_password);
        waitFor(reset::isFinishing);
        assertEquals("13800138000", backend.last("/msi/reset_password.php").params.get("phone"));
        assertEquals("4321", backend.last("/msi/reset_password.php").params.get("code"));
    }

    @Test
    public void savedLoginSignsInAtNextStartUntilLogout() {
        LoginActivity login = open(LoginActivity.class, null);
        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"reg_stept\":0}");
        type(login, R.id.email, "ming@example.com");
        type(login, R.id.password, "secret");
        click(login, R.id.sign_in_button);
        waitForStart(login);
        // Keeps the sent password value to compare with the one the splash later sends from
        // storage.
        String pass = backend.last("/msi/login.php").params.get("login_pass");

        LoginMainActivity splash = open(LoginMainActivity.class, null);
        // The version reply repeats the app's own installed version, read from the package, unlike
        // the fixed value in the first test.
        backend.put("/msi/get_latest_edition.php", "{\"version\":\"" + splash.getAppVersion(splash.getPackageName()) + "\"}");
        splash.startbutton(null);
        assertEquals(HomeActivity.class.getName(), waitForStart(splash).getComponent().getClassName());
        assertEquals("ming@example.com", backend.last("/msi/login.php").params.get("login_name"));
        // The automatic sign-in reuses the stored login name and the same password value as the
        // manual one.
        assertEquals(pass, backend.last("/msi/login.php").params.get("login_pass"));

        ((WXApplication) splash.getApplication()).exitToLogin(splash);
        // Request count before logout; only requests made after this point are checked for a login
        // call.
        int logins = backend.requests().size();
        LoginMainActivity again = open(LoginMainActivity.class, null);
        again.startbutton(null);
        assertEquals(LoginActivity.class.getName(), waitForStart(again).getComponent().getClassName());
        // After exitToLogin the splash opens the login screen and sends no login request.
        assertTrue(backend.requests().stream().skip(logins).noneMatch(r -> r.path.equals("/msi/login.php")));
    }

    private static void type(Activity activity, int id, String text) {
        ((EdittextWithNum) activity.findViewById(id)).setText(text);
    }

    /** The login screen ignores taps within a second of the last one: re-armed first. */
    private static void click(Activity activity, int id) {
        // Re-arming first keeps two quick clicks in one test from being swallowed by the tap
        // guard.
        rearmTaps(activity);
        activity.findViewById(id).performClick();
    }
}
