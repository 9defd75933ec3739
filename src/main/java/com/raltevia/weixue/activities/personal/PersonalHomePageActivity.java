/*
 * Hosts PersonalHomeFragment for the user whose int id arrives under KEY_USER_ID;
 * gotoPersonalHomeActivity builds that intent and starts the screen.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.fragment.personal.PersonalHomeFragment;

@InjectedActivity
public class PersonalHomePageActivity extends BaseFragmentActivity {
    public static final String KEY_USER_ID = "user_id";

    public static String tag = "PersonalHomePageActivity";

    public static void gotoPersonalHomeActivity(Context context, int userId) {
        Intent intent = new Intent(context, PersonalHomePageActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);
        // The int id is turned into a string for the fragment; a missing extra gives "0".
        String userId = getIntent().getIntExtra(KEY_USER_ID, 0) + "";
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, PersonalHomeFragment.create(userId))
                    .commitAllowingStateLoss();
        }
    }
}
