/*
 * Runs the app's network conventions end to end under Robolectric, against a stub backend that
 * records each request's path and parameters and answers with the reply last registered for that
 * path by put. One test fills Config with a session and reads the parameters off the home screen's
 * request. Another sends the same user-info request against four successive error replies and
 * watches the toasts, the token and the next started activity. The third pages the notice list and
 * checks where paging stops. Replies arrive asynchronously, so results are polled with waitFor,
 * and each stub is registered before the action that sends its request.
 */
package com.raltevia.weixue_rn.model.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.raltevia.common.base.BaseView;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.user.UserLoginActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeActivity;
import com.raltevia.weixue_rn.vp.user.homepage.notice.NoticeFragment;
import com.raltevia.weixue_rn.vp.user.homepage.notice.NoticePresenter;

import java.util.Map;
import java.util.function.LongSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The new half's request rules: session parameters on every request, and the reply codes 300/301/302/1001. */
public class NetworkRulesTest extends AppTest {

    /**
     * Config is filled before HomeActivity is built so the request it sends on start can carry the
     * session; token "tk" and organization_id "9" are the values seeded here, while platform and
     * is_all are expected without being set by the test.
     */
    @Test
    public void everyRequestCarriesTheSession() {
        User user = new User();
        user.setCustomer_id("7");
        Config.setUser(user);
        Config.setToken("tk");
        HttpCompany company = new HttpCompany();
        company.setOrganization_id("9");
        Config.setCompany(company);
        Config.setIsEnter("1");
        // The reply only has to let the request finish; the test reads what was sent, not what
        // came back.
        backend.put("/v1/organization/xxb/wait_receiving", "{\"count\":\"0\"}");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // last returns null until a request to the path has been recorded, so the wait ends on the
        // first one.
        waitFor(() -> backend.last("/v1/organization/xxb/wait_receiving") != null);
        Map<String, String> params = backend.last("/v1/organization/xxb/wait_receiving").params;
        assertEquals("tk", params.get("token"));
        assertEquals("android", params.get("platform"));
        assertEquals("9", params.get("organization_id"));
        assertEquals("1", params.get("is_all"));
    }

    @Test
    public void replyCodesReachTheScreen() {
        // The login screen is the BaseView the observer reports to, and its shadow later shows
        // which activity it started.
        UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        backend.put("/v2/user/info/get", 300, "账号不存在", null);
        ask(screen);
        waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));

        // A 302 message is a JSON object of field errors, so the wait only checks that the toast
        // contains the field's text.
        backend.put("/v2/user/info/get", 302, "{\"mobile\":[\"手机号格式不正确\"]}", null);
        ask(screen);
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("手机号格式不正确"));

        backend.put("/v2/user/info/get", 1001, "余额不足", null);
        ask(screen);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // The token is given a non-null value first, so the assertNull after the 301 reply proves
        // the reply cleared it.
        Config.setToken("old");
        backend.put("/v2/user/info/get", 301, "token过期", null);
        ask(screen);
        // Unlike the other codes, the 301 toast is the app's own text rather than the server's
        // message.
        waitFor(() -> "登录信息已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Config.getToken());
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsAskPageByPageUntilTheLast() {
        User user = new User();
        user.setCustomer_id("7");
        Config.setUser(user);
        Config.setToken("tk");
        String notice = "{\"title\":\"通知\",\"created_user_name\":\"王\"}";
        backend.put("/v1/organization/notice/list",
                "{\"current_page\":1,\"last_page\":2,\"total\":3,\"data\":[" + notice + "," + notice + "]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NoticeFragment notices = NoticePresenter.newInstance();
        home.addFragment(notices);
        waitFor(() -> backend.last("/v1/organization/notice/list") != null);
        assertEquals("1", backend.last("/v1/organization/notice/list").params.get("page"));
        XRecyclerView list = notices.getView().findViewById(R.id.wxrecyclerview);
        waitFor(() -> notices.getList().size() == 2);

        // Page 2 answers with the third notice and current_page equal to last_page, so there is no
        // further page to ask for.
        backend.put("/v1/organization/notice/list",
                "{\"current_page\":2,\"last_page\":2,\"total\":3,\"data\":[" + notice + "]}");
        // Scroll to the last row, let the main looper run the layout, then report the scroll as
        // settled by calling onScrollStateChanged with SCROLL_STATE_IDLE directly; this sequence
        // is what sends the load-more request.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> "2".equals(backend.last("/v1/organization/notice/list").params.get("page")));
        // Counts the recorded notice-list requests; the count taken right after page 2 was asked
        // is the baseline for the final check.
        LongSupplier noticeLists = () -> backend.requests().stream().filter(r -> r.path.equals("/v1/organization/notice/list")).count();
        long asked = noticeLists.getAsLong();
        waitFor(() -> notices.getList().size() == 3);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Lets any request started by the second scroll be answered before recounting, so a
        // request for a third page would show up as a higher count.
        waitForReplies();
        assertEquals(asked, noticeLists.getAsLong()); // the home's own requests may still come
    }

    /**
     * Sends getUserInfo with an empty WxMap through HttpPackage and a BaseNetWorkObserver whose
     * only override returns the given screen as its attached view, so the handling of each reply
     * code acts on that screen.
     */
    private static void ask(UserLoginActivity screen) {
        HttpPackage.newInstance(RetrofitClient.createApi(ApiService.class).getUserInfo(new WxMap()))
                .subscriber(new BaseNetWorkObserver<HttpModel<User>>() {
                    @Override
                    protected BaseView getAttachedView() {
                        return screen;
                    }
                }).subscribe();
    }
}
