/*
 * Robolectric tests for the old half's account and personal screens, orders, payment, invoices,
 * comments, scanning and share pictures. Most tests sign in through loginToHome, switch
 * HomeActivity tabs by touching the MenuView and follow taps from screen to screen with next. next
 * drains earlier starts, runs the tap, checks the started class and opens it. Backend replies are
 * put before the action that needs them, and checks read either the newest request for a path or,
 * through lastWith, the newest request carrying a parameter. PayTask's answer is shared static
 * state: two tests set success, and @After puts back the failing answer that the other tests rely
 * on.
 */
package com.raltevia.weixue.activities.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.provider.MediaStore;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.StubBackend;

import com.alipay.sdk.app.PayTask;
import com.raltazo.core.prefs.PreferenceStore;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.OrderDetailActivity;
import com.raltevia.weixue.activities.PersonalOrderListActivity;
import com.raltevia.weixue.activities.ReturnPayActivity;
import com.raltevia.weixue.activities.TakeInvoseActivity;
import com.raltevia.weixue.activities.enterprise.CreateOrderActivity;
import com.google.zxing.Result;
import com.raltevia.weixue.activities.AboutWXActivity;
import com.raltevia.weixue.activities.CommentActivity;
import com.raltevia.weixue.activities.CommentOrderActivity;
import com.raltevia.weixue.activities.CreateShareActivity;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.activities.NewTagsActivity;
import com.raltevia.weixue.activities.ShareCreateLessonActivity;
import com.raltevia.weixue.activities.VideoListActivity;
import com.raltevia.weixue.activities.share.ShareInfosListActivity;
import com.raltevia.weixue.activities.MipcaActivityCapture;
import com.raltevia.weixue.activities.WxWebviewActivity;
import com.raltevia.weixue.activities.WxWebviewCookieActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.login.LoginAuthorizationActivity;
import com.raltevia.weixue.activities.login.LoginBindingPhoneActivity;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.menu.MenuFragmentFactory;
import com.raltevia.weixue.menu.MenuView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** Binding a phone, third-party sign-in, the study tab, the personal centre and orders of the old half, and its flat screens. */
public class PersonalTest extends AppTest {

    /**
     * Common user fields without braces, so each test can wrap them and add its own reg_stept.
     */
    private static final String USER = "\"user_id\":\"12\",\"name\":\"小明\",\"phone\":\"13800138000\"";

    @Before
    public void freshTabs() {
        // MenuFragmentFactory is cleared before each test, so every HomeActivity starts from an
        // emptied factory.
        MenuFragmentFactory.clear();
    }

    @Test
    public void loginWithoutPhoneBindsOneThenEditsProfile() {
        // reg_stept 1 sends a fresh login to phone binding instead of home.
        LoginActivity login = login("{" + USER + ",\"reg_stept\":1}");
        LoginBindingPhoneActivity bind = open(LoginBindingPhoneActivity.class, waitForStart(login));
        type(bind, R.id.registration_phone_phone, "13900139000");
        type(bind, R.id.registration_phone_code, "5678");
        bind.findViewById(R.id.registration_submit).performClick();
        Intent next = waitForStart(bind);
        assertEquals("13900139000", backend.last("/msi/reset_phone.php").params.get("phone"));
        assertEquals("5678", backend.last("/msi/reset_phone.php").params.get("code"));
        assertEquals(MeEditNewActivity.class.getName(), next.getComponent().getClassName());

        MeEditNewActivity profile = open(MeEditNewActivity.class, next);
        profile.findViewById(R.id.btn_ok).performClick();
        // Saving the new profile without an avatar is refused with a toast.
        assertEquals("请设置一个头像", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doubanSignInGoesThroughAuthorizationPage() {
        LoginActivity login = open(LoginActivity.class, null);
        rearmTaps(login);
        login.findViewById(R.id.login_third_party_douban).performClick();
        Intent auth = waitForStart(login);
        LoginAuthorizationActivity page = open(LoginAuthorizationActivity.class, auth);
        WebView web = page.findViewById(R.id.webview);
        // Simulates the authorization page's JavaScript alert: the auth_success URL and a JSON
        // message with status "200" and user data; the JsResult is given a no-op confirm handler.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "https://auth.example/auth_success", "{\"status\":\"200\","
                + "\"data\":{\"uid\":\"d77\",\"name\":\"豆友\",\"access_token\":\"tok\"}}", new JsResult(r -> { }) { });
        assertTrue(page.isFinishing());

        backend.put("/msi/oauth_login.php", "{" + USER + ",\"reg_stept\":0}");
        // The authorization page's result is handed back to the login screen as if it had
        // returned, which triggers the OAuth login request.
        shadowOf(login).receiveResult(auth, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        Intent home = waitForStart(login);
        // The third-party login sends opi_type "D" and the uid from the alert as opi_id.
        assertEquals("D", backend.last("/msi/oauth_login.php").params.get("opi_type"));
        assertEquals("d77", backend.last("/msi/oauth_login.php").params.get("opi_id"));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void studyTabListsBooksAndLessons() {
        HomeActivity home = loginToHome();
        backend.put("/msi/view_study_homed.php", "{\"bo\":\"1\",\"bookList\":[{\"book_id\":\"5\",\"name\":\"学习之道\"},"
                + "{\"book_id\":\"6\",\"name\":\"思考\"}],\"les\":\"1\",\"lessonList\":[{\"lesson_id\":\"9\",\"name\":\"管理课\","
                + "\"type\":\"L\"}],\"tags\":true}");
        // Index 3 is the fourth of the five menu slots.
        tab(home, 3);
        // The lesson list view exists only once that tab's page is inflated, hence the null check
        // inside the wait.
        waitFor(() -> { ListView lessons = home.findViewById(R.id.lesson_list); return lessons != null && lessons.getCount() == 1; });
        // With books present in the reply the empty-books warning is GONE.
        assertEquals(View.GONE, home.findViewById(R.id.no_book_warning).getVisibility());
    }

    @Test
    public void meTabOpensProfileEditingAndSavesNickname() {
        HomeActivity home = loginToHome();
        Activity settings = openSettings(home);
        // Settings shows the user's profile row; opening it shows the current nickname from the
        // login reply.
        MeEditActivity edit = next(settings, MeEditActivity.class, () -> settings.findViewById(R.id.personal_setting_info).performClick());
        assertNotNull(findView(edit.getWindow().getDecorView(), "小明"));
        MeEditingActiviy editing = next(edit, MeEditingActiviy.class, () -> edit.findViewById(R.id.me_edit_nickname_ll).performClick());
        
        ((TextView) editing.findViewById(R.id.edit_text_et)).setText("小明同学");
        clickText(editing, "保存");
        waitFor(editing::isFinishing);
        // The profile update is found by its update_type parameter rather than by path; "N" marks
        // a nickname change.
        assertEquals("N", lastWith("update_type").params.get("update_type"));
        assertEquals("小明同学", lastWith("update_type").params.get("name"));
    }

    @Test
    public void accountSettingsChangePasswordAndPhone() {
        HomeActivity home = loginToHome();
        Activity settings = openSettings(home);
        MeEditAccountActivity account = next(settings, MeEditAccountActivity.class,
                () -> settings.findViewById(R.id.ll_personal_setting_account).performClick());
        MeChangePasswordActivity password = next(account, MeChangePasswordActivity.class,
                () -> account.findViewById(R.id.ll_change_password).performClick());
        type(password, R.id.registration_phone_password, "abc123");
        type(password, R.id.registration_phone_code, "1111");
        password.findViewById(R.id.reset_password).performClick();
        waitFor(password::isFinishing);
        // The password change sends the phone number from the login reply along with the code.
        assertEquals("13800138000", lastWith("code").params.get("phone"));

        MeVerifyPhoneActivity verify = next(account, MeVerifyPhoneActivity.class,
                () -> account.findViewById(R.id.ll_reset_phone).performClick());
        type(verify, R.id.registration_phone_code, "2222");
        // The verify screen's start is taken without next, then opened on the following line.
        Intent change = waitForStartAfter(verify, () -> verify.findViewById(R.id.reset_password).performClick());
        MeChangePhoneActivity phone = open(MeChangePhoneActivity.class, change);
        type(phone, R.id.et_phone, "13800138000");
        type(phone, R.id.et_code, "3333");
        phone.findViewById(R.id.reset_phone).performClick();
        // Entering the phone number already on the account is refused before any request.
        assertEquals("您输入的是原手机号码", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, "13700137000");
        phone.findViewById(R.id.reset_phone).performClick();
        waitFor(phone::isFinishing);
        assertEquals("13700137000", backend.last("/msi/reset_phone.php").params.get("phone"));
        // A successful phone change finishes with RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
    }

    @Test
    public void meHomePageOpensQrCardAndTags() {
        HomeActivity home = meHomePage();
        MeQRActivity qr = next(home, MeQRActivity.class, () -> home.findViewById(R.id.me_qrcode).performClick());
        // The QR card has an image in place and the user's name from the login reply.
        assertNotNull(((android.widget.ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());
        assertEquals("小明", ((TextView) qr.findViewById(R.id.tv_qr_info_name)).getText().toString());

        MeTagsActivity tags = next(home, MeTagsActivity.class, () -> home.findViewById(R.id.temp_ll).performClick());
        // The tags screen shows the category name from the list_user_tag reply put in loginToHome.
        waitFor(() -> findView(tags.getWindow().getDecorView(), "管理") != null);
    }

    @Test
    public void newTagCategoryOpensForUserWithoutTags() {
        HomeActivity home = meHomePage();
        // A "null" body stands for a user with no tags.
        backend.put("/msi/list_user_tag.php", "null");
        MeTagsActivity tags = next(home, MeTagsActivity.class, () -> home.findViewById(R.id.temp_ll).performClick());
        // Counts tag-list requests made so far, so the wait below can detect the new category
        // screen's own request.
        long asked = backend.requests().stream().filter(r -> r.path.equals("/msi/list_user_tag.php")).count();
        MeTagsNewCatActivity cat = next(tags, MeTagsNewCatActivity.class, () -> tags.findViewById(R.id.tag_new_cat_ll).performClick());
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/msi/list_user_tag.php")).count() > asked);
        // One more pass of the wait loop, so the screen can apply the reply before its child views
        // are counted.
        waitFor(() -> true);
        // With no tags in the reply, the ungrouped-tags container gets no children.
        assertEquals(0, ((ViewGroup) cat.findViewById(R.id.no_group_tags_ll)).getChildCount());
    }

    @Test
    public void meHomePageListsHeardLessons() {
        HomeActivity home = loginToHome();
        tab(home, 4);
        waitFor(() -> home.findViewById(R.id.operation_home_tv) != null);
        home.findViewById(R.id.operation_home_tv).performClick();
        // The heard-lessons screen reads the user's home data with execute "L" and lists each
        // lesson with its date.
        backend.put("/msi/view_user_homed.php", "{\"lesson\":[{\"lesson_id\":8,\"name\":\"沟通课\",\"lesson_date\":\"2026-12-01\"}]}");
        SimpleFragmentActivity heard = next(home, SimpleFragmentActivity.class, () -> home.findViewById(R.id.me_lesson).performClick());
        waitFor(() -> findView(heard.getWindow().getDecorView(), "沟通课") != null);
        assertEquals("L", backend.last("/msi/view_user_homed.php").params.get("execute"));
        assertNotNull(findView(heard.getWindow().getDecorView(), "2026-12-01"));
    }

    @Test
    public void settingsLogOutClearsSessionAndOpensLogin() {
        HomeActivity home = loginToHome();
        Activity settings = openSettings(home);
        settings.findViewById(R.id.personal_setting_out).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Logging out needs the confirmation dialog's positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStart(settings).getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The saved-password flag is read with a default of true, so the assert passes only if
        // logout actually stored false.
        assertFalse(PreferenceStore.getInstance(settings).getBoolean("isSavePassWord", true));
    }

    @Test
    public void shareAuthorOpensPersonalHomeAndInfo() {
        // A share by another user (id 21) with a nested creator, so the avatar leads to that
        // user's pages.
        backend.put("/msi/list_shared.php", "{\"share\":[{\"share_id\":4,\"user_id\":21,\"content\":\"读书笔记\","
                + "\"create_user\":{\"user_id\":21,\"name\":\"小红\"}}],\"total_page\":1}");
        HomeActivity home = loginToHome();
        ListView shares = findView(home.getWindow().getDecorView(), ListView.class);
        // The ListView counts header and footer rows as well; it has content once its count
        // exceeds both.
        waitFor(() -> shares.getCount() > shares.getHeaderViewsCount() + shares.getFooterViewsCount());
        int row = shares.getHeaderViewsCount();
        // The row view is built from the adapter to reach its avatar, which is then tapped
        // directly.
        View item = shares.getAdapter().getView(row, null, shares);
        backend.put("/msi/view_user_homed.php", "{\"name\":\"小红\",\"introduce\":\"爱读书\",\"share\":[],\"book\":[],\"lesson\":[],\"club\":[],\"friend\":true}");
        PersonalHomePageActivity page = next(home, PersonalHomePageActivity.class, () -> item.findViewById(R.id.avatar).performClick());
        waitFor(() -> "爱读书".equals(((TextView) page.findViewById(R.id.introduction)).getText().toString()));
        // The personal home page requests the share author's id 21.
        assertEquals("21", backend.last("/msi/view_user_homed.php").params.get("user_id"));

        backend.put("/msi/user_info.php", "{\"user_name\":\"小红\",\"introduce\":\"爱读书\",\"is_friend\":true,\"photo\":[]}");
        // Tapping the avatar on that page opens the info screen, which loads user_info.
        Activity info = next(page, PersonalInfoActivity.class, () -> page.findViewById(R.id.avatar).performClick());
        waitFor(() -> "小红".equals(((TextView) info.findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void unpaidOrderOffersPayingAgain() {
        // No success answer is set here, so payment with status "C" fails unless another test left
        // PayTask succeeding, which @After prevents.
        CreateOrderActivity pay = payFirstOrder("C");
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed payment the pay button stays visible and offers to pay again.
        waitFor(() -> pay.findViewById(R.id.pay_bt) != null && pay.findViewById(R.id.pay_bt).getVisibility() == View.VISIBLE
                && "重新支付".equals(((TextView) pay.findViewById(R.id.pay_bt)).getText().toString()));
        // The pay request carries the single order id 31 chosen in payFirstOrder.
        assertEquals("31", backend.last("/msi/pay.php").params.get("order_id"));
    }

    @Test
    public void twoOrdersChosenAllArePaidTogetherAndTheListsReloadOnce() {
        HomeActivity home = meHomePage();
        backend.put("/msi/my_serv_order.php", "{\"order\":[{\"order_id\":\"9201\",\"name\":\"管理课\",\"pay_amount\":\"100.00\","
                + "\"order_status\":\"C\",\"type\":\"L\"},{\"order_id\":\"9202\",\"name\":\"沟通课\",\"pay_amount\":\"50.00\","
                + "\"order_status\":\"C\",\"type\":\"L\"}]}");
        PersonalOrderListActivity orders = next(home, PersonalOrderListActivity.class, () -> home.findViewById(R.id.me_order).performClick());
        ListView list = orders.findViewById(R.id.order_list_lv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The choose-all box selects both unpaid orders.
        orders.findViewById(R.id.choose_ck).performClick();
        // The button shows selected over total, "(2/2)", and the total adds 100.00 and 50.00 as a
        // float, shown as "150.0".
        assertEquals("支付(2/2)", ((TextView) orders.findViewById(R.id.pay_bt)).getText().toString());
        assertEquals("150.0", ((TextView) orders.findViewById(R.id.total_price_tv)).getText().toString());

        CreateOrderActivity pay = next(orders, CreateOrderActivity.class, () -> orders.findViewById(R.id.pay_bt).performClick());
        backend.put("/msi/pay.php", "{\"out_id\":7001,\"notify_url\":\"http://notify.example\"}");
        waitFor(() -> pay.findViewById(R.id.makesure_pay_bt) != null);
        // Counts order-list loads just before confirming, so the wait below can measure the
        // reloads the payment causes.
        long loads = backend.requests().stream().filter(r -> r.path.equals("/msi/my_serv_order.php")).count();
        pay.findViewById(R.id.makesure_pay_bt).performClick();
        // the billing stand-in cancels: the pay screen closes and each of the three order lists reloads once
        waitFor(pay::isFinishing);
        // Several orders paid together are sent as one comma-joined order_id.
        assertEquals("9201,9202", backend.last("/msi/pay.php").params.get("order_id"));
        // Three further order-list requests must follow the closed pay screen, one per list.
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/msi/my_serv_order.php")).count() == loads + 3);
    }

    @Test
    public void paidOrderShowsDetailRefundAndInvoice() {
        // Makes the payment succeed for this test only; @After restores the failing answer.
        PayTask.answer("9000");
        CreateOrderActivity pay = payFirstOrder("P");
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> pay.findViewById(R.id.cancel_bt) != null && "查看订单".equals(((TextView) pay.findViewById(R.id.cancel_bt)).getText().toString()));
        // Order number and price come from the order details reply put in payFirstOrder.
        assertEquals("YH5570", ((TextView) pay.findViewById(R.id.order_num_tv)).getText().toString());
        assertEquals("100.00", ((TextView) pay.findViewById(R.id.lesson_price_tv)).getText().toString());

        backend.put("/msi/get_last_invoice_info.php", "{\"title\":\"某公司\"}");
        TakeInvoseActivity invoice = next(pay, TakeInvoseActivity.class, () -> pay.findViewById(R.id.take_invoices_tv).performClick());
        invoice.findViewById(R.id.submit_bt).performClick();
        // The invoice form is refused as incomplete on submit even though the last title came back
        // from the server.
        assertEquals("请完善资料", ShadowToast.getTextOfLatestToast());

        OrderDetailActivity detail = next(pay, OrderDetailActivity.class, () -> pay.findViewById(R.id.cancel_bt).performClick());
        waitFor(() -> "管理课".equals(((TextView) detail.findViewById(R.id.tv_lesson_name)).getText().toString()));
        // The detail screen prefixes its order number and purchase time with label text before the
        // reply's values.
        assertEquals("订单编号：YH5570", ((TextView) detail.findViewById(R.id.order_number_tv)).getText().toString());
        assertEquals("购买时间：2026-12-16 10:00", ((TextView) detail.findViewById(R.id.order_time_tv)).getText().toString());
        assertEquals("100.00", ((TextView) detail.findViewById(R.id.lesson_price_tv)).getText().toString());
        assertEquals("明德培训", ((TextView) detail.findViewById(R.id.company_tv)).getText().toString());
        // A "null" body counts as an accepted refund request.
        backend.put("/msi/return_serv_order.php", "null");
        ReturnPayActivity refund = next(detail, ReturnPayActivity.class, () -> detail.findViewById(R.id.cancel_bt).performClick());
        ((TextView) refund.findViewById(R.id.reason_et)).setText("时间冲突");
        refund.findViewById(R.id.submit_bt).performClick();
        waitFor(refund::isFinishing);
        // The refund is found by its reason parameter through lastWith, which sends the typed
        // reason.
        assertEquals("时间冲突", lastWith("reason").params.get("reason"));
    }

    @Test
    public void finishedOrderCommentSendsBothStarRatings() {
        HomeActivity home = loginToHome();
        backend.put("/msi/details_serv_order.php", "{\"order_id\":\"31\",\"order_num\":\"YH5570\",\"name\":\"管理课\",\"pay_amount\":\"100.00\","
                + "\"order_status\":\"E\",\"type\":\"V\",\"pay\":{\"pay_type\":\"A\"}}");
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                new Intent(home, OrderDetailActivity.class).putExtra(OrderDetailActivity.GETORDERID, "31"));
        // Status "E" turns the detail's pay button into a comment button once the details load.
        waitFor(() -> "评价".equals(((TextView) detail.findViewById(R.id.pay_bt)).getText().toString()));
        CommentOrderActivity comment = next(detail, CommentOrderActivity.class, () -> detail.findViewById(R.id.pay_bt).performClick());
        backend.put("/msi/add_serv_discuss.php", "null");
        comment.findViewById(R.id.submit_bt).performClick();
        waitFor(comment::isFinishing);
        assertEquals("31", backend.last("/msi/add_serv_discuss.php").params.get("order_id"));
        // Submitting without touching the ratings sends 5 for both the discussion and service
        // stars.
        assertEquals("5", backend.last("/msi/add_serv_discuss.php").params.get("dis_star"));
        assertEquals("5", backend.last("/msi/add_serv_discuss.php").params.get("serv_star"));
    }

    @Test
    public void firstInvoiceWithNoSavedDetailsIsSent() {
        PayTask.answer("9000");
        CreateOrderActivity pay = payFirstOrder("P");
        waitFor(() -> pay.findViewById(R.id.cancel_bt) != null && "查看订单".equals(((TextView) pay.findViewById(R.id.cancel_bt)).getText().toString()));
        // no invoice was taken before, so the server has no details to fill in
        backend.put("/msi/get_last_invoice_info.php", 300, "暂无发票信息", null);
        TakeInvoseActivity invoice = next(pay, TakeInvoseActivity.class, () -> pay.findViewById(R.id.take_invoices_tv).performClick());
        waitFor(() -> "暂无发票信息".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) invoice.findViewById(R.id.invose_taitou_et)).setText("某公司");
        ((TextView) invoice.findViewById(R.id.invose_neirong_et)).setText("培训费");
        ((TextView) invoice.findViewById(R.id.invose_people_et)).setText("小明");
        ((TextView) invoice.findViewById(R.id.invose_phone_et)).setText("13800138000");
        ((TextView) invoice.findViewById(R.id.invose_area_et)).setText("北京   北京");
        ((TextView) invoice.findViewById(R.id.invose_address_et)).setText("长安街1号");
        // All six fields are filled, so the invoice is saved; the title is checked in the request.
        invoice.findViewById(R.id.submit_bt).performClick();
        waitFor(() -> backend.last("/msi/save_invoice.php") != null);
        assertEquals("某公司", backend.last("/msi/save_invoice.php").params.get("title"));
    }

    @Test
    public void aboutPageOpensHelpAndFeedbackPages() {
        HomeActivity home = loginToHome();
        Activity settings = openSettings(home);
        AboutWXActivity about = next(settings, AboutWXActivity.class, () -> settings.findViewById(R.id.personal_setting_about).performClick());
        WxWebviewActivity help = next(about, WxWebviewActivity.class, () -> about.findViewById(R.id.about_wx_to_help).performClick());
        // The help page loads the backend base URL with the help path, so it uses the same server
        // as the API.
        assertEquals(backend.url() + "/msa/help.php", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        WxWebviewCookieActivity feedback = next(help, WxWebviewCookieActivity.class, () -> clickText(help, "反馈"));
        // The feedback button found by its text opens the cookie-carrying web view with a feedback
        // URL.
        assertTrue(feedback.getIntent().getStringExtra("url").endsWith("/msa/feedback.php"));
    }

    @Test
    public void shareTabScansWebCodeIntoWebPage() {
        // Robolectric's MediaPlayer needs media info for any data source it is given; this
        // provider answers every source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        HomeActivity home = loginToHome();
        // The scan button is found by its drawable tag on the home window.
        MipcaActivityCapture scan = next(home, MipcaActivityCapture.class, () -> home.getWindow().getDecorView()
                .findViewWithTag(R.drawable.top_scancode_selector).performClick());
        // A decoded web address starts the in-app web view with that address as its url extra.
        Intent web = waitForStartAfter(scan, () -> scan.handleDecode(new Result("http://m.example/page", null, null, null), null));
        assertEquals(WxWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.example/page", web.getStringExtra("url"));

        // an app code goes back to the main screen, which opens what it names: here a ring
        scan.handleDecode(new Result("weixue://Curlencode3", null, null, null), null);
        // A decoded app code ends the scanner with a result instead of starting a screen itself.
        assertTrue(scan.isFinishing());
        // Handing the scanner's result to home makes home start the ring info screen with club_id
        // 3.
        shadowOf(home).receiveResult(scan.getIntent(), Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        Intent ring = waitForStart(home);
        assertEquals(com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(3, ring.getIntExtra("club_id", 0));
    }

    @Test
    public void shareMessageOpensCommentAndSendsIt() {
        backend.put("/msi/list_shared.php", "{\"share\":[{\"share_id\":4,\"user_id\":12,\"content\":\"读书笔记\"}],"
                + "\"share_msg_num\":1,\"total_page\":1}");
        HomeActivity home = loginToHome();
        waitFor(() -> findView(home.getWindow().getDecorView(), "您有1条消息") != null);
        backend.put("/msi/list_share_message.php", "{\"msg\":[{\"msg_type\":\"SC\",\"name\":\"小红\",\"src_id\":4,"
                + "\"content\":\"写得好\"}],\"total_page\":1}");
        Activity messages = next(home, ShareInfosListActivity.class, () -> home.findViewById(R.id.new_comment_ll).performClick());
        ListView list = messages.findViewById(R.id.share_info_lv);
        waitFor(() -> list.getCount() == 1);
        // Clicking the first message row (id 4) opens the comment screen for that share.
        CommentActivity comment = next(messages, CommentActivity.class, () -> list.performItemClick(list.getAdapter().getView(0, null, list), 0, 4));
        EditText text = comment.findViewById(R.id.comment_et);
        // The comment box starts with a mention of the message sender, and the typed text is
        // appended to it.
        assertEquals("@小红:", text.getText().toString());
        text.append("谢谢");
        clickText(comment, "发送");
        waitFor(comment::isFinishing);
        assertEquals("4", backend.last("/msi/save_share_comment.php").params.get("share_id"));
        // The share id and the full text, mention included, are sent to save_share_comment.
        assertEquals("@小红:谢谢", backend.last("/msi/save_share_comment.php").params.get("content"));
    }

    @Test
    public void ringPostCommentIsSent() {
        Post post = new Post();
        post.setPost_id(6);
        post.setClub_id(3);
        // The ring comment screen reads the post from ApplicationInfo's temp data under "ring";
        // clearing first leaves this post at position 0.
        ApplicationInfo.getInstance().clear("ring").saveTempData("ring", post);
        CommentActivity comment = open(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("position", 0).putExtra("tag", "ring"));
        ((EditText) comment.findViewById(R.id.comment_et)).setText("说得对");
        clickText(comment, "发送");
        waitFor(comment::isFinishing);
        // The post's id 6 goes into the club post comment request with the typed text.
        assertEquals("6", backend.last("/msi/save_club_post_comment.php").params.get("post_id"));
        assertEquals("说得对", backend.last("/msi/save_club_post_comment.php").params.get("content"));
    }

    @Test
    public void tagChoiceShowsTheLastTagsOnceTheServerHasNoMore() {
        backend.put("/msi/list_tag_recommend.php", "{\"tag\":[{\"tag_id\":1,\"name\":\"管理\"}]}");
        NewTagsActivity tags = open(NewTagsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewTagsActivity.class));
        // Reads the screen's private tagNet list by reflection and waits until the first
        // recommendation reply has filled it.
        waitFor(() -> !((List<?>) field(tags, "tagNet")).isEmpty());
        // Later recommendation requests get "null", meaning the server has no more tags.
        backend.put("/msi/list_tag_recommend.php", "null");
        // The tag already fetched is shown in the private tagsLL container after that empty reply.
        waitFor(() -> findView((View) field(tags, "tagsLL"), "管理") != null);
    }

    @Test
    public void newLessonShareRecordsVideoFromVideoList() {
        HomeActivity home = loginToHome();
        // The middle tab (index 2) starts the create-share screen instead of switching pages.
        Activity create = next(home, CreateShareActivity.class, () -> tab(home, 2));
        ShareCreateLessonActivity lesson = next(create, ShareCreateLessonActivity.class, () -> create.findViewById(R.id.iv_lesson).performClick());
        VideoListActivity videos = next(lesson, VideoListActivity.class, () -> lesson.findViewById(R.id.iv_video).performClick());
        GridView grid = findView(videos.getWindow().getDecorView(), GridView.class);
        // The first grid cell starts video capture rather than picking a video.
        Intent camera = waitForStartAfter(videos, () -> grid.performItemClick(null, 0, 0));
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // Recording is limited to 300 seconds through the capture intent.
        assertEquals(300, camera.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        shadowOf(videos).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(videos.isFinishing());
        // A capture result with an empty intent ends the list with an empty path string.
        assertEquals("", shadowOf(videos).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void sharePictureOpensLargeView() {
        backend.put("/msi/list_shared.php", "{\"share\":[{\"share_id\":5,\"user_id\":21,\"content\":\"看图\",\"type\":\"T\","
                + "\"file\":[{\"url\":\"http://res.example/notes.pdf\"},{\"path\":\"http://res.example/a.jpg\",\"url\":\"http://res.example/a.jpg\",\"thumbnail\":\"http://res.example/a_s.jpg\"}]}],\"total_page\":1}");
        HomeActivity home = loginToHome();
        ListView shares = findView(home.getWindow().getDecorView(), ListView.class);
        waitFor(() -> shares.getCount() > shares.getHeaderViewsCount() + shares.getFooterViewsCount());
        GridView pictures = shares.getAdapter().getView(shares.getHeaderViewsCount(), null, shares).findViewById(R.id.share_pics);
        // Only the image file gets a cell in the picture grid.
        assertEquals(1, pictures.getAdapter().getCount());
        EnLargePicActivity large = next(home, EnLargePicActivity.class, () -> pictures.performItemClick(null, 0, 0));
        // The large view opens at position 0, the first picture cell.
        assertEquals(0, large.getIntent().getIntExtra("position", -1));
        assertFalse(large.isFinishing());
    }

    @Test
    public void loginRoutesByRegistrationStep() {
        // reg_stept 2 leads to profile editing and 3 to tag choice; 1 leads to phone binding and 0
        // to home, as other tests show.
        assertEquals(MeEditNewActivity.class.getName(), waitForStart(login("{" + USER + ",\"reg_stept\":2}")).getComponent().getClassName());
        assertEquals(NewTagsActivity.class.getName(), waitForStart(login("{" + USER + ",\"reg_stept\":3}")).getComponent().getClassName());
    }

    @Test
    public void nicknameOutsideFourToTwelveIsRefused() {
        HomeActivity home = loginToHome();
        tab(home, 4);
        MeEditActivity edit = next(home, MeEditActivity.class, () -> home.findViewById(R.id.rl_photo).performClick());
        MeEditingActiviy editing = next(edit, MeEditingActiviy.class, () -> edit.findViewById(R.id.me_edit_nickname_ll).performClick());
        ((TextView) editing.findViewById(R.id.edit_text_et)).setText("明");
        clickText(editing, "保存");
        assertEquals("输入内容长度要在4-12之间", ShadowToast.getTextOfLatestToast());
        assertFalse(editing.isFinishing());
        // The refused nickname sends no update request and the editor stays open.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.equals("/msi/update_my_info.php")));
    }

    @Test
    public void pushSwitchKeepsStateUntilServerAccepts() {
        HomeActivity home = loginToHome();
        Activity settings = openSettings(home);
        CompoundButton push = settings.findViewById(R.id.school_mate_setting_bt1);
        // Push starts on for this user.
        assertTrue(push.isChecked());
        backend.put("/msi/set_user_push.php", 300, "设置失败", null);
        push.performClick();
        waitFor(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused change leaves the switch as it was rather than flipping it first.
        assertTrue(push.isChecked());

        backend.put("/msi/set_user_push.php", "null");
        push.performClick();
        waitFor(() -> !push.isChecked());
        // Once accepted, turning push off sends push_msg "0".
        assertEquals("0", backend.last("/msi/set_user_push.php").params.get("push_msg"));
    }

    @After
    public void unpaidAgain() {
        // Puts PayTask back to a failing answer after every test, so payment tests that set no
        // answer see a failed payment.
        PayTask.answer("6001");
    }

    /** Me tab -> the personal home page it opens. */
    private static HomeActivity meHomePage() {
        HomeActivity home = loginToHome();
        tab(home, 4);
        // The me tab loads its page asynchronously; the button leading to the personal home page
        // appears only then.
        waitFor(() -> home.findViewById(R.id.operation_home_tv) != null);
        home.findViewById(R.id.operation_home_tv).performClick();
        return home;
    }

    /** Me tab -> home page -> my orders; ticks the only unpaid order and pays it with Alipay. */
    private static CreateOrderActivity payFirstOrder(String status) {
        // The status argument sets only the order details reply; the list row always shows an
        // unpaid "C" order.
        HomeActivity home = meHomePage();
        backend.put("/msi/my_serv_order.php", "{\"order\":[{\"order_id\":\"31\",\"name\":\"管理课\",\"pay_amount\":\"100.00\","
                + "\"order_status\":\"C\",\"type\":\"L\"}]}");
        PersonalOrderListActivity orders = next(home, PersonalOrderListActivity.class, () -> home.findViewById(R.id.me_order).performClick());
        ListView list = orders.findViewById(R.id.order_list_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0).performClick();
        CreateOrderActivity pay = next(orders, CreateOrderActivity.class, () -> orders.findViewById(R.id.pay_bt).performClick());
        // The details and pay replies are put after the pay screen opens but before waiting for
        // its confirm button.
        backend.put("/msi/details_serv_order.php", "{\"order_id\":\"31\",\"order_num\":\"YH5570\",\"name\":\"管理课\",\"pay_amount\":\"100.00\","
                + "\"goods_amount\":\"10000\",\"time\":\"2026-12-16 10:00\",\"seller_name\":\"明德培训\","
                + "\"order_status\":\"" + status + "\",\"type\":\"V\",\"pay\":{\"pay_type\":\"A\"}}");
        backend.put("/msi/pay.php", "{\"out_id\":7001,\"notify_url\":\"http://notify.example\"}");
        waitFor(() -> pay.findViewById(R.id.makesure_pay_bt) != null);
        pay.findViewById(R.id.makesure_pay_bt).performClick();
        return pay;
    }

    // ---- helpers ----

    private static LoginActivity login(String userJson) {
        // Puts the login reply, types credentials and taps sign-in, but leaves the started screen
        // for the caller to take.
        backend.put("/msi/login.php", userJson);
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.email, "ming@example.com");
        type(login, R.id.password, "secret");
        rearmTaps(login);
        login.findViewById(R.id.sign_in_button).performClick();
        return login;
    }

    private static HomeActivity loginToHome() {
        // The tag and home replies are in place before sign-in, so the me tab and its pages find
        // data when tests open them.
        backend.put("/msi/list_user_tag.php", "[{\"cat_id\":3,\"name\":\"管理\"}]");
        backend.put("/msi/view_user_home.php", "{" + USER + ",\"share\":[],\"book\":[],\"lesson\":[],\"club\":[],\"cat\":[]}");
        LoginActivity login = login("{" + USER + ",\"reg_stept\":0}");
        return open(HomeActivity.class, waitForStart(login));
    }

    /** Me tab -> the settings icon, which the tab shows once its own page has loaded. */
    private static PersonalSettingActivity openSettings(HomeActivity home) {
        tab(home, 4);
        // The settings icon has no id and appears only after the me tab's page loads, so it is
        // found by drawable tag.
        waitFor(() -> home.getWindow().getDecorView().findViewWithTag(R.drawable.top_setting_selector) != null);
        return next(home, PersonalSettingActivity.class, () -> home.getWindow().getDecorView()
                .findViewWithTag(R.drawable.top_setting_selector).performClick());
    }

    /** Runs the tap and opens the screen it starts, checking it is the one expected. */
    private static <T extends Activity> T next(Activity from, Class<T> type, Runnable tap) {
        Intent intent = waitForStartAfter(from, tap);
        // Fails fast when the tap started some other screen than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static Intent waitForStartAfter(Activity from, Runnable tap) {
        // Drains every start recorded so far, so the start returned afterwards is one the tap
        // caused.
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drop starts made before the tap
        }
        tap.run();
        return waitForStart(from);
    }

    /** The newest request that sent the given parameter (paths differ between services). */
    private static StubBackend.Request lastWith(String param) {
        List<StubBackend.Request> requests = backend.requests();
        // Walks backwards so the newest matching request wins; throws an AssertionError when none
        // sent the parameter.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).params.containsKey(param)) {
                return requests.get(i);
            }
        }
        throw new AssertionError("no request with " + param);
    }

    private static void type(Activity activity, int id, String text) {
        ((EdittextWithNum) activity.findViewById(id)).setText(text);
    }

    private static void tab(HomeActivity home, int position) {
        MenuView menu = findView(home.getWindow().getDecorView(), MenuView.class);
        // The menu is split into five equal slots and the tap goes to the middle of the chosen
        // one; on a 500-pixel menu, position 4 gives x = 500 × 4.5 / 5 = 450.
        float x = menu.getMeasuredWidth() * (position + 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make a tap; y 5 is near the menu's top edge.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        // Runs pending main-thread work so the tab switch and any screen start it causes happen
        // before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(Activity activity, String text) {
        // Finds by visible text anywhere in the window, as with title-bar buttons such as save and
        // send.
        findView(activity.getWindow().getDecorView(), text).performClick();
    }
}
