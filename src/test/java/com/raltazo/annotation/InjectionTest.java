package com.raltazo.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.MeEditAccountActivity;
import com.raltevia.weixue.activities.personal.MeVerifyPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The old half's annotated screens: @ContentLayout sets the layout, @OnClickInject routes its ids' clicks. */
public class InjectionTest extends AppTest {

    @Test
    public void layoutAndClicksComeFromAnnotations() {
        MeEditAccountActivity activity = Robolectric.buildActivity(MeEditAccountActivity.class).setup().get();
        View resetPhone = activity.findViewById(R.id.ll_reset_phone);
        assertNotNull(resetPhone);

        resetPhone.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeVerifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("修改手机", next.getStringExtra("title"));
    }

    /** A screen on an Application that is not the library's BaseApplication still shows its messages and reads the version. */
    @Test
    @Config(application = Application.class)
    public void messagesAndVersionWithoutTheLibrarysApplication() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        activity.showMessage("请输入必要内容");
        assertEquals("请输入必要内容", ShadowToast.getTextOfLatestToast());
        assertEquals("1.0", activity.getAppVersion(activity.getPackageName()));
    }

    /** Android 14 refuses a receiver of an app that targets it unless the receiver says whether other apps may send to it: an old screen and its fragments still open. */
    @Test
    public void oldScreenOpensWhereReceiversMustSayWhetherOtherAppsReachThem() {
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            MeEditAccountActivity activity = Robolectric.buildActivity(MeEditAccountActivity.class).setup().get();
            assertNotNull(activity.findViewById(R.id.ll_reset_phone));
            activity.getSupportFragmentManager().beginTransaction().add(new BaseFragment(), "tab").commitNow();
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("tab"));
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }
}
