/*
 * Robolectric tests that drive the service-account screens and several schoolmate screens against
 * a stubbed backend, then check toasts, view visibility and the parameters of the last request
 * sent to each endpoint. Each test reaches its screen by tapping through from login rather than
 * building it directly, stubbing every endpoint it expects just before the tap that calls it.
 * openServiceInfo is the shared entry: it logs in, opens lesson 8 and follows the consult button
 * to service 15, whose reply is SERVICE. openMenuPage goes on from there into the service's custom
 * menu and opens its web page. The tests share no state beyond what the AppTest base sets up.
 */
package com.raltevia.weixue.activities.schm;

import static com.raltevia.weixue.activities.share.ShareTest.findText;
import static com.raltevia.weixue.activities.share.ShareTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.learn.StudyLessonActivity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.activities.share.SelectShareSysActivity;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.entity.Group;
import com.raltevia.weixue.entity.PhoneUser;
import com.raltevia.weixue.entity.ServiceJsInterfaceImpl;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.fragment.study.StudyNavigation;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** Service accounts: reports, history messages, lesson search, the web page, the info menu; and the schoolmate screens. */
public class ServiceAccountTest extends AppTest {

    /**
     * Service 15 is the id every later serv_id or source_id assertion expects, and is_focus true
     * opens the info screen in the followed state, with the follow button hidden and the message
     * and menu entries offered.
     */
    static final String SERVICE = "{\"name\":\"学习助手\",\"serv_id\":\"15\",\"serv_grade\":\"4.5\","
            + "\"lesson_grade\":\"4\",\"serv_status\":\"S\",\"is_focus\":true}";

    /**
     * Reports the followed service three times. An empty reason is rejected locally, a failing
     * reply keeps the typed reason, and a successful one clears it and sends type, source id and
     * reason.
     */
    @Test
    public void followedServiceIsReportedWithItsReason() {
        ServiceInfoActivity info = openServiceInfo();
        // The title-bar list icon has no id of its own, so it is found by the drawable resource
        // set as its tag.
        info.getWindow().getDecorView().findViewWithTag(R.drawable.top_white_list).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(menu, "举报").performClick();
        // Robolectric records started activities without launching them, so the recorded intent is
        // used to open the report screen by hand.
        ServiceInfoReportActivity report = open(ServiceInfoReportActivity.class, waitForStart(info));

        findText(report.getWindow().getDecorView(), "确定").performClick();
        assertEquals("举报内容为空", ShadowToast.getTextOfLatestToast());
        // A null here proves the empty-reason check stops the tap before any request is made.
        assertNull(backend.last("/msi/report_serv.php"));

        // A reply with code 300 is a failure; the screen shows its own failure toast rather than
        // the message in the reply.
        backend.put("/msi/report_serv.php", 300, "请稍后再试", null);
        EditText reason = report.findViewById(R.id.service_info_inputtext);
        reason.setText("发广告");
        findText(report.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "举报内容提交失败！".equals(ShadowToast.getTextOfLatestToast()));
        // The reason is kept after a failed submit so the same text can be sent again by the next
        // tap.
        assertEquals("发广告", reason.getText().toString());

        backend.put("/msi/report_serv.php", "{}");
        findText(report.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "举报内容已提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Only a successful reply empties the input box.
        assertEquals("", reason.getText().toString());
        assertEquals("S", backend.last("/msi/report_serv.php").params.get("type"));
        assertEquals("15", backend.last("/msi/report_serv.php").params.get("source_id"));
        assertEquals("发广告", backend.last("/msi/report_serv.php").params.get("reason"));
    }

    /**
     * Unfollowing from the title menu sends action C for service 15 and swaps the screen back to
     * its unfollowed layout.
     */
    @Test
    public void unfollowingFromTheMenuBringsBackTheFollowButton() {
        ServiceInfoActivity info = openServiceInfo();
        // Because SERVICE has is_focus true, the follow button starts hidden.
        assertEquals(View.GONE, info.findViewById(R.id.btn_service_info_concernme).getVisibility());
        info.getWindow().getDecorView().findViewWithTag(R.drawable.top_white_list).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        backend.put("/msi/focus_serv_user.php", "{}");
        findText(menu, "取消关注").performClick();
        // The reply is handled asynchronously, so the test polls until the follow button
        // reappears.
        waitFor(() -> info.findViewById(R.id.btn_service_info_concernme).getVisibility() == View.VISIBLE);
        assertEquals("C", backend.last("/msi/focus_serv_user.php").params.get("action"));
        assertEquals("15", backend.last("/msi/focus_serv_user.php").params.get("serv_id"));
        // The check-messages entry belongs to the followed state and is hidden again once the
        // follow button shows.
        assertEquals(View.GONE, info.findViewById(R.id.btn_service_info_checkmsg).getVisibility());
    }

    /**
     * Three menu actions on one screen: recommending the service to a friend, clearing its message
     * history, and turning its push notifications on.
     */
    @Test
    public void followedServiceIsRecommendedItsMessagesClearedAndPushSwitched() {
        ServiceInfoActivity info = openServiceInfo();
        View title = info.getWindow().getDecorView().findViewWithTag(R.drawable.top_white_list);
        title.performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(menu, "推荐给好友").performClick();
        Intent pick = waitForStart(info);
        assertEquals(SelectShareSysActivity.class.getName(), pick.getComponent().getClassName());
        backend.put("/msi/send_user_card.php", "{}");
        // The friend picker is faked by handing back RESULT_OK with USERIDS 31, as the picker's
        // result intent would carry.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("USERIDS", "31"));
        waitFor(() -> backend.last("/msi/send_user_card.php") != null);
        assertEquals("31", backend.last("/msi/send_user_card.php").params.get("user_id"));
        // The card's content is the service id, so 15 here, not a text.
        assertEquals("15", backend.last("/msi/send_user_card.php").params.get("content"));

        // menu still holds the content view fetched on the first open, so this relies on the title
        // icon reshowing the same popup.
        title.performClick();
        backend.put("/msi/delete_serv_pm_user.php", "{}");
        findText(menu, "清空消息记录").performClick();
        waitFor(() -> backend.last("/msi/delete_serv_pm_user.php") != null);
        assertEquals("15", backend.last("/msi/delete_serv_pm_user.php").params.get("serv_id"));

        // The reply's is_open_push of "1" is what sets the screen's is_open_push flag that the
        // next wait checks.
        backend.put("/msi/save_serv_notify.php", "{\"is_open_push\":\"1\"}");
        info.findViewById(R.id.tv_service_info_msgnotificationSB).performClick();
        waitFor(() -> info.is_open_push);
        assertEquals("15", backend.last("/msi/save_serv_notify.php").params.get("serv_id"));
    }

    /**
     * Opens the service's history messages and loads the next page when the list is flung back to
     * its top, stopping after the last page.
     */
    @Test
    public void historyMessagesListTheServicesPosts() {
        ServiceInfoActivity info = openServiceInfo();
        // total_page 2 tells the screen one more page exists, which the scroll below loads.
        backend.put("/msi/list_serv_history_msg.php", "{\"post\":[{\"post_id\":5,\"content\":\"本周新课上线\","
                + "\"user_name\":\"学习助手\"}],\"total_page\":2}");
        info.findViewById(R.id.rl_service_info_historicalnews).performClick();
        ServiceHistoryMsg history = open(ServiceHistoryMsg.class, waitForStart(info));
        // Rows only exist after a layout pass, so the list is laid out on every poll before its
        // text is searched.
        waitFor(() -> {
            layout(history);
            return findText(history.getWindow().getDecorView(), "本周新课上线") != null;
        });
        assertEquals("15", backend.last("/msi/list_serv_history_msg.php").params.get("serv_id"));
        // The first load asks for page 1.
        assertEquals("1", backend.last("/msi/list_serv_history_msg.php").params.get("page_num"));

        // Scrolled to the top, older pages load until the last one.
        backend.put("/msi/list_serv_history_msg.php", "{\"post\":[{\"post_id\":4,\"content\":\"开学通知\"}],\"total_page\":2}");
        ListView list = history.findViewById(R.id.lv_service_history);
        View loading = history.findViewById(R.id.tv_service_loadmore);
        // A list that has not scrolled has its first row at the top, so reporting a fling that
        // ends here counts as reaching the top.
        scrolledToTop(list);
        // The loading bar is shown synchronously by the scroll listener, before the reply arrives.
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Two rows means the older post from page 2 was added to the one already shown.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("2", backend.last("/msi/list_serv_history_msg.php").params.get("page_num"));
        // The loading bar is hidden again once the page's reply is handled.
        assertEquals(View.GONE, loading.getVisibility());
        // Page 2 of 2 was the last one, so a second scroll to the top shows no loading bar.
        scrolledToTop(list);
        assertEquals(View.GONE, loading.getVisibility());
    }

    /** A fling that stops at the list's top, as the list reports it. */
    private static void scrolledToTop(ListView list) {
        try {
            // reportScrollStateChange is not public API, so it is reached by reflection; it is
            // what informs the list's OnScrollListener of a state change.
            java.lang.reflect.Method report = android.widget.AbsListView.class.getDeclaredMethod("reportScrollStateChange", int.class);
            report.setAccessible(true);
            // Going from fling to idle is the transition that makes the listener check where the
            // list stopped.
            report.invoke(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_FLING);
            report.invoke(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            // A missing or failing method turns into a test failure instead of a silently skipped
            // scroll.
            throw new AssertionError(e);
        }
    }

    /**
     * Searches the service's lessons from its lessons screen and checks that the keyword and the
     * service id both reach the lesson list endpoint.
     */
    @Test
    public void lessonSearchSendsKeywordForThisService() {
        ServiceInfoActivity info = openServiceInfo();
        // The lessons screen loads its list on opening, so an empty page is stubbed for it before
        // the tap.
        backend.put("/msi/list_serv_knowledge.php", "{\"lesson\":[],\"total_page\":\"1\",\"page_num\":\"1\"}");
        info.findViewById(R.id.service_info_publish_lessons_rl).performClick();
        ServiceLessonActivity lessons = open(ServiceLessonActivity.class, waitForStart(info));
        lessons.getWindow().getDecorView().findViewWithTag(R.drawable.search_icon_title).performClick();
        ServiceLessonSearchActivity search = open(ServiceLessonSearchActivity.class, waitForStart(lessons));

        backend.put("/msi/list_serv_knowledge.php", "{\"lesson\":[{\"lesson_id\":4,\"name\":\"时间管理\"}],"
                + "\"total_page\":\"1\",\"page_num\":\"1\"}");
        EditText keyword = search.findViewById(R.id.search_et);
        keyword.setText("时间");
        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = search.findViewById(R.id.lv_lessons);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("时间", backend.last("/msi/list_serv_knowledge.php").params.get("keyword"));
        // The service id travels from the info screen through the lessons screen into the search
        // screen's request.
        assertEquals("15", backend.last("/msi/list_serv_knowledge.php").params.get("serv_id"));
    }

    /**
     * The web page opened from the menu tells the app what it shows through its script interface;
     * its report item then sends those values as the report's type and source id.
     */
    @Test
    public void menuOpensWebPageWhoseLinkIsReported() {
        ServiceWebViewActivity web = openMenuPage();
        WebView page = web.findViewById(R.id.webview_service_activity);
        // The URL loaded is the jump_url of the menu entry stubbed in openMenuPage.
        assertEquals("http://m.example/mall", shadowOf(page).getLastLoadedUrl());

        // The page tells the app what it shows and offers the report item (the WeiXueJS calls).
        ServiceJsInterfaceImpl js = (ServiceJsInterfaceImpl) shadowOf(page).getJavascriptInterface(ServiceWebViewActivity.JS_INTEFRACE);
        // The arguments are id 21, page URL, title, image URL and type P; id 21 and type P are
        // what the report below sends as source_id and type.
        js.setShare("21", "http://m.example/mall/21", "好课", "http://m.example/21.jpg", "P");
        web.getActionBar().getCustomView().findViewById(R.id.options_actionbar_service_webview).performClick();
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The report item stays hidden until the page calls showReport.
        assertEquals(View.GONE, options.findViewById(R.id.report_service_menu_item).getVisibility());
        js.showReport();
        assertEquals(View.VISIBLE, options.findViewById(R.id.report_service_menu_item).getVisibility());
        options.findViewById(R.id.report_service_menu_item).performClick();
        Intent asked = waitForStart(web);
        ServiceReportActivity report = open(ServiceReportActivity.class, asked);
        ((EditText) report.findViewById(R.id.service_info_inputtext)).setText("虚假内容");
        backend.put("/msi/report_serv.php", "{}");
        findText(report.getWindow().getDecorView(), "确定").performClick();
        // Robolectric does not deliver activity results, so the report screen's result code and
        // intent are handed to the web screen by hand.
        shadowOf(web).receiveResult(asked, shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("P", backend.last("/msi/report_serv.php").params.get("type"));
        assertEquals("21", backend.last("/msi/report_serv.php").params.get("source_id"));
        assertEquals("虚假内容", backend.last("/msi/report_serv.php").params.get("reason"));
    }

    /**
     * Recommending the page picks friends through SelectShareSysActivity and sends the page's URL
     * with the id and type the page set.
     */
    @Test
    public void webPageIsRecommendedToTheChosenFriends() {
        ServiceWebViewActivity web = openMenuPage();
        WebView page = web.findViewById(R.id.webview_service_activity);
        ((ServiceJsInterfaceImpl) shadowOf(page).getJavascriptInterface(ServiceWebViewActivity.JS_INTEFRACE))
                .setShare("21", "http://m.example/mall/21", "好课", "http://m.example/21.jpg", "K");
        web.getActionBar().getCustomView().findViewById(R.id.options_actionbar_service_webview).performClick();
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, options.findViewById(R.id.recommend_service_menu_item).getVisibility());
        options.findViewById(R.id.recommend_service_menu_item).performClick();
        Intent pick = waitForStart(web);
        assertEquals(SelectShareSysActivity.class.getName(), pick.getComponent().getClassName());

        backend.put("/msi/send_serv_recomend.php", "{}");
        // The friend ids come back as "31, 32" with a space after the comma, and are sent as
        // "31,32" without it.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("USERIDS", "31, 32"));
        waitFor(() -> "推荐给好友成功".equals(ShadowToast.getTextOfLatestToast()));
        java.util.Map<String, String> sent = backend.last("/msi/send_serv_recomend.php").params;
        assertEquals("31,32", sent.get("user_id"));
        assertEquals("http://m.example/mall/21", sent.get("url"));
        assertEquals("21", sent.get("refer_id"));
        assertEquals("K", sent.get("refer_type"));
    }

    /** The service's own pages open in place; a link to another site opens in the browser, without the page's WeiXueJS. */
    @Test
    public void linkToAnotherSiteOpensInTheBrowser() {
        ServiceWebViewActivity web = openMenuPage();
        WebView page = web.findViewById(R.id.webview_service_activity);
        // false lets the WebView load the link itself, keeping the page and its script interface.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.example/mall/21"));
        // true means the client handled the link, here by starting the VIEW intent checked below.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://shop.example/book/3"));
        Intent browser = waitForStart(web);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/book/3", browser.getDataString());
    }

    /** The page offers the report item (on the bridge's thread) while the menu is open: the item shows, nothing throws. */
    @Test
    public void reportItemOfferedWhileTheMenuIsOpenShows() throws InterruptedException {
        ServiceWebViewActivity web = openMenuPage();
        WebView page = web.findViewById(R.id.webview_service_activity);
        ServiceJsInterfaceImpl js = (ServiceJsInterfaceImpl) shadowOf(page).getJavascriptInterface(ServiceWebViewActivity.JS_INTEFRACE);
        web.getActionBar().getCustomView().findViewById(R.id.options_actionbar_service_webview).performClick();
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The menu needs a frame on the main looper before it is laid out; the 50 ms idle lets
        // that frame run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays the open menu out
        Throwable[] thrown = new Throwable[1];
        // An exception thrown on another thread would not fail the test, so any RuntimeException
        // is caught and stored for the assertion.
        Thread bridge = new Thread(() -> {
            try {
                js.showReport();
            } catch (RuntimeException e) {
                thrown[0] = e;
            }
        });
        bridge.start();
        // join makes the stored exception visible to the assertion and ensures showReport has
        // returned before it runs.
        bridge.join();
        assertNull(thrown[0]);
        // The item's visibility may only change once work posted to the main looper runs, so it is
        // polled rather than asserted.
        waitFor(() -> options.findViewById(R.id.report_service_menu_item).getVisibility() == View.VISIBLE);
    }

    /**
     * From an author's page, opens the chat and its settings, clears the chat record with user 30
     * and checks the settings screen reports RESULT_OK when closed.
     */
    @Test
    public void chatSettingsClearTheChatRecord() {
        PersonalHomePageActivity author = SchmTest.openAuthorHome();
        author.findViewById(R.id.message).performClick();
        backend.put("/msi/list_pm_user.php", "{\"pm\":[]}");
        WechatActivity chat = open(WechatActivity.class, waitForStart(author));
        View settings = chat.getWindow().getDecorView().findViewWithTag(R.drawable.top_setting_selector);
        // The settings tap is repeated until it starts an activity, since a tap made before the
        // chat screen is ready starts nothing.
        waitFor(() -> settings.performClick() && shadowOf(chat).peekNextStartedActivity() != null);
        SchoolMateSettingActivity setting = open(SchoolMateSettingActivity.class, waitForStart(chat));

        backend.put("/msi/delete_pm_user.php", "{}");
        setting.findViewById(R.id.school_mate_setting_tv4).performClick();
        // Clearing asks for confirmation first; the dialog's positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.last("/msi/delete_pm_user.php") != null);
        // User 30 is the author opened by SchmTest.openAuthorHome.
        assertEquals("30", backend.last("/msi/delete_pm_user.php").params.get("user_id"));
        waitFor(() -> (Boolean) field(setting, "isCleanPm")); // the reply (nothing shows it) comes back on the main looper
        // The back key goes through onKeyUp, where the screen sets its result from the isCleanPm
        // flag before finishing.
        setting.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
    }

    /** Nothing in the build opens the new-friends screen (MessageFragment.gotoNewFriend is never called). */
    @Test
    public void newFriendsAreListedAndOpenTheirHomePage() {
        backend.put("/msi/list_new_friend.php", "{\"userSize\":1,\"userWorker\":[{\"user_id\":31,\"name\":\"小红\"}]}");
        // The screen also loads the user's follow groups, so that endpoint is stubbed with an
        // empty list.
        backend.put("/msi/list_focus_user_group.php", "[]");
        SchoolMateNewActivity friends = open(SchoolMateNewActivity.class, null);
        ListView list = friends.findViewById(R.id.school_mate_new_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        layout(friends);
        assertNotNull(findText(list, "小红"));
        // Tapping row 0 passes that friend's user_id, 31, to the home page as an int extra.
        shadowOf(list).performItemClick(0);
        Intent home = waitForStart(friends);
        assertEquals(PersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(31, home.getIntExtra("user_id", 0));
    }

    /** Nothing in the build opens the schoolmate detail screen; its callers would pass the user and groups. */
    @Test
    public void schoolmateIsFollowedIntoTheChosenGroup() {
        User user = new User();
        user.setUser_id(31);
        user.setName("小红");
        SchoolMateDetailedActivity detail = open(SchoolMateDetailedActivity.class, new Intent()
                .putExtra("user", user).putExtra("grouplist", new ArrayList<Group>()).putExtra("position", 2));
        assertEquals("小红", ((TextView) detail.findViewById(R.id.school_mate_detailed_name)).getText().toString());
        detail.findViewById(R.id.school_mate_detailed_follow).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The ungrouped entry is sent as group_id -1 even though the group list passed in is
        // empty.
        findText(pop, "未分组").performClick();
        backend.put("/msi/add_focus_user_group_member.php", "{}");
        pop.findViewById(R.id.school_mate_new_pop_bt).performClick();
        waitFor(() -> backend.last("/msi/add_focus_user_group_member.php") != null);
        assertEquals("-1", backend.last("/msi/add_focus_user_group_member.php").params.get("group_id"));
        assertEquals("31", backend.last("/msi/add_focus_user_group_member.php").params.get("user_id"));
    }

    /** Nothing in the build opens the phone-contacts screen. */
    @Test
    public void phoneContactsWithoutAccountAreInvitedBySms() {
        // Registers Contacts under the contacts authority so the screen's address-book query
        // returns the two rows below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        backend.put("/msi/list_phone_user.php", "[{\"phone\":\"13900139000\",\"user_id\":31,\"name\":\"李红\"}]");
        SchMPhoneUserActivity contacts = open(SchMPhoneUserActivity.class, null);
        Button invite = contacts.findViewById(R.id.btn_sch_phone_invite_all);
        // The list reply marks 13900139000 as user 31, so one of the two contacts can be invited
        // and none is ticked yet.
        waitFor(() -> "邀请(0/1)".equals(invite.getText().toString()));
        // The number "138 0013 8000" is sent without its spaces, and the numbers go in the
        // provider's row order.
        assertEquals("13800138000,13900139000", backend.last("/msi/list_phone_user.php").params.get("phones"));

        // Searching by characters or by pinyin narrows the list and hides the invite bar until cleared.
        EditText search = contacts.findViewById(R.id.search_input_et);
        ListView users = contacts.findViewById(R.id.userList);
        // Setting the text filters straight away, so the count is checked with no wait.
        search.setText("李");
        assertEquals(1, users.getAdapter().getCount());
        assertEquals("李红", ((PhoneUser) users.getAdapter().getItem(0)).getName());
        // xiao matches 王小明 by pinyin and not 李红.
        search.setText("xiao");
        assertEquals(1, users.getAdapter().getCount());
        assertEquals("王小明", ((PhoneUser) users.getAdapter().getItem(0)).getName());
        assertEquals(View.GONE, contacts.findViewById(R.id.rl_sch_phone_invite).getVisibility());
        // Clearing the search brings back both contacts and the invite bar.
        search.setText("");
        assertEquals(2, users.getAdapter().getCount());
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.rl_sch_phone_invite).getVisibility());

        ((CheckBox) contacts.findViewById(R.id.cb_sch_phone_all)).setChecked(true);
        assertEquals("邀请(1/1)", invite.getText().toString());
        backend.put("/msi/send_sms_invite.php", "{}");
        invite.performClick();
        // After the send the ticks are cleared, so the label returns to 0/1.
        waitFor(() -> "邀请(0/1)".equals(invite.getText().toString()));
        // The contact invited is the one the list reply did not name: 13800138000, 王小明.
        assertEquals("13800138000", backend.last("/msi/send_sms_invite.php").params.get("phone"));
        assertEquals("王小明", backend.last("/msi/send_sms_invite.php").params.get("name"));
    }

    /** The phone's address book: two contacts with numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes its columns from the caller's projection; addRow throws unless the
            // projection has exactly three columns, and the values are read in the projection's
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"1", "王小明", "138 0013 8000"});
            cursor.addRow(new Object[]{"2", "李红", "13900139000"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** From a followed service's messages, its menu's web entry opens the web page. */
    private static ServiceWebViewActivity openMenuPage() {
        ServiceInfoActivity info = openServiceInfo();
        backend.put("/msi/list_serv_diymenu.php", "{\"menu\":[{\"title\":\"课程\",\"child_list\":[{\"title\":\"课程商城\","
                + "\"type\":\"J\",\"jump_url\":\"http://m.example/mall\",\"menu_id\":3}]}]}");
        backend.put("/msi/list_serv_pm_msg.php", "{\"post\":[],\"total_page\":1}");
        rearmTaps(info); // the info screen drops taps within a second of the last one
        info.findViewById(R.id.btn_service_info_checkmsg).performClick();
        ServiceHomeActivity home = open(ServiceHomeActivity.class, waitForStart(info));
        // The bottom menu is filled from the menu reply, so the test waits for its first entry
        // before tapping it.
        waitFor(() -> findText(home.findViewById(R.id.rl_bottom), "课程") != null);
        findText(home.findViewById(R.id.rl_bottom), "课程").performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) findText(popup, "课程商城").getParent()).performClick();
        return open(ServiceWebViewActivity.class, waitForStart(home));
    }

    /** Logs in, opens a lesson not yet bought and taps its consult button, which opens the seller's service account. */
    private static ServiceInfoActivity openServiceInfo() {
        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"reg_stept\":0}");
        LoginActivity login = open(LoginActivity.class, null);
        ((EdittextWithNum) login.findViewById(R.id.email)).setText("ming@example.com");
        ((EdittextWithNum) login.findViewById(R.id.password)).setText("secret");
        // Login drops repeated taps as the info screen does, so taps are re-enabled before signing
        // in.
        rearmTaps(login);
        login.findViewById(R.id.sign_in_button).performClick();
        // The start recorded after login is consumed without being opened; the lesson is started
        // from the login activity instead.
        waitForStart(login);

        // has_plan false marks the lesson as not yet bought, so the lesson screen offers the
        // consult button.
        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":false}");
        // The seller_id 15 of lesson 8 is the service id that the consult button sends, as checked
        // at the end.
        backend.put("/msi/view_serv_lessond.php", "{\"lesson_id\":\"8\",\"name\":\"沟通课\",\"seller_id\":\"15\"}");
        StudyNavigation.gotoLessonDetail(login, "8", "N");
        StudyLessonActivity lesson = open(StudyLessonActivity.class, waitForStart(login));
        // The lesson screen builds its buttons after its replies arrive, so the consult view is
        // polled for.
        waitFor(() -> lesson.findViewById(R.id.consult) != null);
        backend.put("/msi/view_serv_info.php", SERVICE);
        lesson.findViewById(R.id.consult).performClick();
        ServiceInfoActivity info = open(ServiceInfoActivity.class, waitForStart(lesson));
        waitFor(() -> "学习助手".equals(((TextView) info.findViewById(R.id.tv_service_info_name)).getText().toString()));
        assertEquals("15", backend.last("/msi/view_serv_info.php").params.get("serv_id"));
        return info;
    }
}
