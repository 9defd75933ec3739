package com.raltazo.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.MeEditAccountActivity;
import com.raltevia.weixue.activities.personal.MeVerifyPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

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
}
