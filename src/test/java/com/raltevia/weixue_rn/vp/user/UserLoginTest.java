/*
 * Drives the login screens of UserLoginActivity and the pages they lead to under Robolectric. Each
 * backend path gets a JSON answer queued on the inherited backend, and each test then checks the
 * request parameters sent, the toasts shown, what ends up in Config and the next activity started.
 * loggedOut runs before every test and clears the session. noSignInAnswer runs after it and resets
 * the static sign-in answer. Typing goes through type, and taps go through click, which idles the
 * main looper so posted work and toasts are in place before the assertions read them.
 */
package com.raltevia.weixue_rn.vp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.common.CitySelectActivity;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.SelectInterestTagsActivity;
import com.raltevia.weixue_rn.vp.company.register.CompanyRegisterActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeActivity;
import com.raltevia.weixue_rn.vp.user.register.RegisterActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The new half's login, platform login, registration, profile, company and agreement pages. */
public class UserLoginTest extends AppTest {

    private static final String USER = "{\"customer_id\":\"7\",\"nickname\":\"小明\",\"mobile\":\"13800138000\",\"interest\":[{\"tag_id\":\"1\"}]}";
    private static final String COMPANIES = "[{\"organization_id\":\"5\",\"current\":\"N\"},{\"organization_id\":\"9\",\"current\":\"Y\"}]";

    @Before
    public void loggedOut() {
        Config.logout();
        // HomeActivity asks for this unread count whenever it launches, so every test that starts
        // it needs an answer queued.
        backend.put("/v1/organization/xxb/wait_receiving", "{\"count\":\"0\"}");
    }

    @After
    public void noSignInAnswer() {
        // answer is static on UMShareAPI, so the map set by the WeChat test would otherwise carry
        // into later tests.
        UMShareAPI.answer = null;
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsCodeLoginOpensHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // When logged out, HomeActivity starts the login screen itself, so login is opened from
        // that started intent.
        UserLoginActivity login = open(UserLoginActivity.class, shadowOf(home).getNextStartedActivity());
        type(login, R.id.input_tel, "13800138000");
        click(login, R.id.get_validcode);
        // The code request completes off the tap, so the test polls until the backend has recorded
        // it.
        waitFor(() -> backend.last("/v1/user/auth/get_code") != null);
        assertEquals("13800138000", backend.last("/v1/user/auth/get_code").params.get("mobile"));

        // All three answers are queued before the tap. The login returns the token, then user info
        // and the company list are fetched before HomeActivity starts.
        backend.put("/v1/user/auth/login", "{\"token\":\"tk1\"}");
        backend.put("/v2/user/info/get", USER);
        backend.put("/v1/user/info/organizations", COMPANIES);
        type(login, R.id.input_validcode, "4321");
        login.findViewById(R.id.ck_protocol).performClick();
        click(login, R.id.btn_login);
        waitForStart(HomeActivity.class);
        assertEquals("4321", backend.last("/v1/user/auth/login").params.get("code"));
        assertEquals("tk1", Config.getToken());
        assertEquals("9", Config.getCompany().getOrganization_id());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginChecksInputAndShowsRefusal() {
        UserLoginActivity login = open(UserLoginActivity.class, null);
        // With the phone field empty, the code request is refused with a toast and nothing is
        // sent.
        click(login, R.id.get_validcode);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        TabLayout tabs = login.findViewById(R.id.login_tablayout);
        // Tab index 1 is the password login that has the input_password field.
        tabs.getTabAt(1).select();
        type(login, R.id.input_tel, "1380013");
        type(login, R.id.input_password, "secret1");
        // A seven-digit number still enables the button; the format is checked only on the tap.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        // The agreement check comes before the phone format check: with the box unticked, the
        // alert wins over the short number.
        assertEquals(login.getString(R.string.service_privacy_alert), ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.ck_protocol).performClick();
        click(login, R.id.btn_login);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/v1/user/auth/login"));

        // A failure answer with code 300 and a message; that message appears as the toast and no
        // activity starts.
        backend.put("/v1/user/auth/login", 300, "密码错误", null);
        type(login, R.id.input_tel, "13800138000");
        click(login, R.id.btn_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", backend.last("/v1/user/auth/login").params.get("password"));
        // Password login still sends a code parameter, left empty.
        assertEquals("", backend.last("/v1/user/auth/login").params.get("code"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatLoginBindsPhoneThenLogsIn() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        UserLoginActivity login = open(UserLoginActivity.class, null);
        // Registers the WeChat package with the shadow package manager so the app finds the client
        // installed when the tap runs.
        shadowOf(login.getPackageManager()).installPackage(wechat);
        Map<String, String> answer = new HashMap<>();
        answer.put("uid", "u1");
        answer.put("openid", "o1");
        answer.put("name", "微信用户");
        UMShareAPI.answer = answer;
        backend.put("/v1/user/auth/auth_app", "{\"customer_id\":\"0\",\"oauth_id\":\"88\"}");
        login.findViewById(R.id.ck_protocol).performClick();
        click(login, R.id.wechat_login);
        // The binding form is a fragment, so the test waits until one is attached before reading
        // its view.
        waitFor(() -> !login.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("1", backend.last("/v1/user/auth/auth_app").params.get("type"));
        assertEquals("o1", backend.last("/v1/user/auth/auth_app").params.get("openid"));

        View bind = login.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) bind.findViewById(R.id.input_tel)).setText("13800138000");
        ((EditText) bind.findViewById(R.id.code)).setText("5678");
        backend.put("/v1/user/auth/register", "{\"customer_id\":\"7\",\"token\":\"tk2\"}");
        backend.put("/v2/user/info/get", USER);
        backend.put("/v1/user/info/organizations", COMPANIES);
        click(bind.findViewById(R.id.btn_login));
        waitForStart(HomeActivity.class);
        assertEquals("88", backend.last("/v1/user/auth/register").params.get("oauth_id"));
        assertEquals("tk2", Config.getToken());
    }

    @Test
    public void registerReturnsTokenAndNewUserGoesToCompanyRegistration() {
        UserLoginActivity login = open(UserLoginActivity.class, null);
        click(login, R.id.register_user);
        Intent reg = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = open(RegisterActivity.class, reg);
        type(register, R.id.input_tel, "13800138000");
        type(register, R.id.input_validcode, "1234");
        type(register, R.id.input_password, "123456");
        assertFalse(register.findViewById(R.id.btn_login).isEnabled());
        type(register, R.id.input_password, "abc1234");
        register.findViewById(R.id.ck_protocol).performClick();
        backend.put("/v1/user/auth/register", "{\"token\":\"tk3\"}");
        register.findViewById(R.id.btn_login).performClick();
        // Register finishes itself with RESULT_OK once the token comes back.
        waitFor(register::isFinishing);
        assertEquals("abc1234", backend.last("/v1/user/auth/register").params.get("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        backend.put("/v2/user/info/get", USER);
        // An empty company list sends the new user to CompanyRegisterActivity instead of
        // HomeActivity.
        backend.put("/v1/user/info/organizations", "[]");
        // Delivers the register screen's result intent to login as the system would, matched to
        // the request intent reg.
        shadowOf(login).receiveResult(reg, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        waitForStart(CompanyRegisterActivity.class);
        assertEquals("tk3", Config.getToken());
    }

    @Test
    public void resetPasswordFromPasswordTab() {
        UserLoginActivity login = open(UserLoginActivity.class, null);
        ((TabLayout) login.findViewById(R.id.login_tablayout)).getTabAt(1).select();
        // On the password tab, this link opens RegisterActivity in reset mode, where the agreement
        // row ll_bottom is hidden.
        click(login, R.id.find_password);
        RegisterActivity reset = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals(View.GONE, reset.findViewById(R.id.ll_bottom).getVisibility());
        type(reset, R.id.input_tel, "13800138000");
        type(reset, R.id.input_validcode, "1234");
        type(reset, R.id.input_password, "newpass1");
        // No agreement tick precedes this tap, yet the reset request still goes out.
        reset.findViewById(R.id.btn_login).performClick();
        waitFor(reset::isFinishing);
        assertEquals("newpass1", backend.last("/v1/user/auth/reset_password").params.get("password"));
        assertEquals("1234", backend.last("/v1/user/auth/reset_password").params.get("code"));
    }

    @Test
    public void loginWithoutInterestsOpensInterestTagsWhichSaves() {
        Config.setToken("tk4");
        UserLoginActivity login = open(UserLoginActivity.class, null);
        backend.put("/v2/user/info/get", "{\"customer_id\":\"7\",\"mobile\":\"13800138000\"}");
        backend.put("/v1/user/info/organizations", COMPANIES);
        // Calling loginSuccess directly with a preset token skips the login request and starts at
        // the user-info fetch.
        login.loginSuccess("tk4");
        // Both screens start: the tag picker's intent is kept to open it, and HomeActivity
        // follows.
        Intent tagsIntent = waitForStart(SelectInterestTagsActivity.class);
        waitForStart(HomeActivity.class);

        // One parent tag with two children, 11 and 12.
        backend.put("/v1/user/info/tree_tags", "{\"tags\":[{\"tag_id\":\"1\",\"name\":\"管理\",\"children\":[{\"tag_id\":\"11\",\"name\":\"领导力\"},{\"tag_id\":\"12\",\"name\":\"沟通\"}]}]}");
        SelectInterestTagsActivity tags = open(SelectInterestTagsActivity.class, tagsIntent);
        waitFor(() -> ((ViewGroup) tags.findViewById(R.id.content)).getChildCount() > 0);
        tags.findViewById(R.id.bottom_button).performClick();
        // Saving with nothing picked is refused with a toast and sends no tags request.
        assertEquals("选择至少1个标签", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/v1/user/info/tags"));

        RecyclerView list = ((ViewGroup) tags.findViewById(R.id.content)).getChildAt(0).findViewById(R.id.recycle_View);
        // The list gets no room in this layout, so it is measured and laid out by hand to make its
        // rows exist.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(1).performClick();
        assertEquals("1/6", ((TextView) tags.findViewById(R.id.num1)).getText().toString());
        tags.findViewById(R.id.bottom_button).performClick();
        waitFor(tags::isFinishing);
        // After saving, the chosen tag replaces the user's interest list in Config.
        assertEquals("12", Config.getUser().getInterest().get(0).getTagId());
    }

    @Test
    public void profileScreenLoadsUserAndSaves() {
        Config.setToken("tk5");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts DesignUserMessageActivity from a plain activity; the next started intent is
        // opened as the profile screen.
        WxActivityUtil.goToDesignMessage(from, true);
        backend.put("/v2/user/info/get", "{\"customer_id\":\"7\",\"nickname\":\"小明\",\"titles\":[{\"tag_id\":\"3\",\"name\":\"经理\"}],\"positions\":[{\"tag_id\":\"21\",\"name\":\"销售\"}]}");
        DesignUserMessageActivity profile = open(DesignUserMessageActivity.class, shadowOf(from).getNextStartedActivity());
        waitFor(() -> "小明".equals(((TextView) profile.findViewById(R.id.user_name)).getText().toString()));

        // A name of a single space is refused like an empty one.
        type(profile, R.id.user_name, " ");
        click(profile, R.id.next_step);
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.user_name, "小明明");
        click(profile, R.id.next_step);
        waitFor(profile::isFinishing);
        assertEquals("小明明", backend.last("/v1/user/info/base").params.get("nickname"));
        // The titles and positions loaded with the user are still in Config after the save.
        assertEquals("经理", Config.getUser().getTitles().get(0).getName());
        assertEquals("销售", Config.getUser().getPositions().get(0).getName());
    }

    @Test
    public void companyRegistrationChecksFormAndShowsAdminCompanies() {
        Config.setToken("tk6");
        backend.put("/v1/user/info/organizations", "[{\"organization_id\":\"5\",\"organization_name\":\"甲公司\",\"is_admin\":\"1\"},{\"organization_id\":\"6\",\"organization_name\":\"乙公司\",\"is_admin\":\"0\"}]");
        CompanyRegisterActivity company = open(CompanyRegisterActivity.class, null);
        TextView tag = company.findViewById(R.id.company_register_activity_tag);
        waitFor(() -> tag.getVisibility() == View.VISIBLE && tag.length() > 0);
        assertEquals("系统检测到您的手机号已是甲公司的管理员,可到对应公司，直接进入管理", tag.getText().toString());

        // Each save tap stops at the first missing field: name, then address, then detail address,
        // then logo.
        click(company, R.id.company_register_activity_save);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        type(company, R.id.company_register_activity_name, "丙公司");
        click(company, R.id.company_register_activity_save);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        click(company, R.id.company_register_activity_address);
        CitySelectActivity cities = open(CitySelectActivity.class, waitForStart(CitySelectActivity.class));
        View window = cities.getWindow().getDecorView();
        waitFor(() -> findView(window, "广东") != null);
        findView(window, "广东").performClick();
        waitFor(() -> findView(window, "深圳") != null);
        findView(window, "深圳").performClick();
        waitFor(() -> findView(window, "南山区") != null);
        // The confirm button stays disabled until a district is picked at the third level.
        assertFalse(cities.findViewById(R.id.city_ensure_button).isEnabled());
        findView(window, "南山区").performClick();
        click(cities, R.id.city_ensure_button);
        assertTrue(cities.isFinishing());
        // The three picked levels come back to the company form joined by spaces.
        waitFor(() -> "广东 深圳 南山区".equals(((TextView) company.findViewById(R.id.company_register_activity_address)).getText().toString()));
        click(company, R.id.company_register_activity_save);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(company, R.id.company_register_activity_detailaddress, "科技园1号");
        click(company, R.id.company_register_activity_save);
        assertEquals("请选择企业logo", ShadowToast.getTextOfLatestToast());
        // With the logo still missing, no registration request is sent.
        assertNull(backend.last("/v1/user/info/register_organization"));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        UserLoginActivity login = open(UserLoginActivity.class, null);
        click(login, R.id.tv_protocol);
        BaseWebViewActivity page = open(BaseWebViewActivity.class, shadowOf(login).getNextStartedActivity());
        // The protocol link is followed into the web view screen, whose loaded URL is checked.
        assertEquals("http://m.learning-site.example/protocol", shadowOf(findView(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        click(login, R.id.tv_privacy);
        // The privacy link is checked only on its intent's WEB_URL extra, without opening the
        // page.
        assertEquals("http://m.learning-site.example/privacy-policy", shadowOf(login).getNextStartedActivity().getStringExtra("WEB_URL"));
    }

    static <T extends View> T find(View view, Class<T> type) {
        return findView(view, type);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps within two seconds of the last accepted one are dropped (Pub.isFastDoubleClick), and
     * ButterKnife's listeners take no tap until the main looper has run: both are re-armed first.
     */
    static void click(View view) {
        rearmTaps();
        view.performClick();
        // Idling after the tap runs posted work, so toasts and started intents are present when
        // the next line reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }
}
