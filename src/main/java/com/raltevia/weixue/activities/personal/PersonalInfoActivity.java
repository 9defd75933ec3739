/*
 * Hosts PersonalInformationFragment for the user whose id arrives as a String under KEY_USER_ID;
 * gotoPersonalInfoActivity builds that intent and starts the screen.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.fragment.personal.PersonalInformationFragment;

@InjectedActivity
public class PersonalInfoActivity extends BaseFragmentActivity {
    public static final String KEY_USER_ID = "user_id";

    public static void gotoPersonalInfoActivity(Context context, String userId) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);
        // Read as a String, so callers must put a String; an int stored under "user_id" reads back
        // as null here.
        String userId = getIntent().getStringExtra(KEY_USER_ID);
        // Added only on first creation, since the fragment manager restores the fragment after
        // recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, PersonalInformationFragment.create(userId)).commitAllowingStateLoss();
        }
    }
}
