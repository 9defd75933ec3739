/*
 * Checks which web pages opened from the home activity get the session's cookies and the
 * JavaScript bridge. mine primes the mine tab's replies, switches to that tab and waits for the
 * nickname; page taps an entry there, opens the activity it starts and checks its class. The
 * certificate and point pages must carry the token and customer cookies, a document link must
 * carry neither the cookies nor the bridge, and the certificate page's share must survive a later
 * page action.
 */
package com.raltevia.weixue_rn.vp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.H5Delegate;
import com.raltevia.weixue_rn.vp.user.homepage.HomeActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeTestBase;

import org.junit.Test;

/** The mine tab's web pages (plain and X5) open with the session's token cookies. */
public class TokenPagesTest extends HomeTestBase {

    private static HomeActivity mine() {
        // Path and reply pairs put on the backend before the tab is opened.
        String[][] mine = {
                {"/v2/user/info/get", "{\"customer_id\":\"7\",\"nickname\":\"小明\"}"},
                {"/v1/user/info/organizations_count", "{\"is_show\":\"N\"}"},
                {"/v1/user/course/numstat", "{\"document_num\":\"0\"}"},
                {"/v2/user/info/cert_stat", "{\"cert_count\":\"1\"}"},
                {"/v1/user/info/get_organization", "{\"organization_id\":\"31\",\"organization_name\":\"微学学院\"}"},
        };
        for (String[] reply : mine) {
            backend.put(reply[0], reply[1]);
        }
        HomeActivity home = home(0);
        click(home, R.id.tab_me);
        // The nickname from the user info reply marks the tab as loaded.
        waitFor(() -> text(home, "小明") != null);
        return home;
    }

    /** Taps an entry of the mine tab and opens the page it starts. */
    private static Activity page(int entry, Class<? extends Activity> type) {
        HomeActivity home = mine();
        click(home, entry);
        Activity page = open(waitForStart(home));
        assertTrue(type.isInstance(page));
        return page;
    }

    /**
     * The cookie string doubles as the failure message, so a mismatch shows what was actually set.
     */
    private static void assertTokenCookies(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("token=tok1") && cookies.contains("customer_id=7"));
    }

    @Test
    public void certificatePageOpensWithTokenCookies() {
        Activity page = page(R.id.certificate_layout, BaseWebViewActivity.class);
        String url = shadowOf(UserLoginTest.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The organization id 31 comes from the get_organization reply.
        assertEquals("http://m.learning-site.example/user/certificate?user_organization_id=31", url);
        assertTokenCookies(url);
    }

    @Test
    public void certificateShareStaysAfterAnotherPageAction() {
        BaseWebViewActivity page = (BaseWebViewActivity) page(R.id.certificate_layout, BaseWebViewActivity.class);
        H5Delegate js = (H5Delegate) shadowOf(UserLoginTest.find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("__appDelegate");
        // Type 31 gives the page a share image, and type 15 is a further page action; the right
        // button must then open the share dialog rather than close the page.
        js.doAction("{\"type\":\"31\",\"imgUrl\":\"http://img.learning.example/cert.png\"}");
        js.doAction("{\"type\":\"15\"}");
        click(page, R.id.ivRightComplete);
        assertFalse(page.isFinishing());
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(BaseX5WebViewActivity.class.getSimpleName()) != null);
    }

    /** A course document's link (LCDocLinkAdapter) opens an outside page, which gets neither the token cookies nor the app's bridge. */
    @Test
    public void documentLinkOpensWithoutTokenCookiesOrBridge() {
        HomeActivity home = home(0);
        BaseWebViewActivity.showSource(home, "https://docs.example/guide.html");
        WebView web = UserLoginTest.find(open(waitForStart(home)).getWindow().getDecorView(), WebView.class);
        assertEquals("https://docs.example/guide.html", shadowOf(web).getLastLoadedUrl());
        // An outside address gets neither cookies nor the bridge, unlike the certificate and point
        // pages.
        assertNull(CookieManager.getInstance().getCookie("https://docs.example/guide.html"));
        assertNull(shadowOf(web).getJavascriptInterface("__appDelegate"));
    }

    @Test
    public void pointPageOpensWithTokenCookies() {
        page(R.id.ll_point_layout, BaseX5WebViewActivity.class);
        // Without the X5 core the SDK keeps cookies in the system's store, at the page's origin.
        assertTokenCookies("https://point.learning.example");
    }
}
