/*
 * Hosts one fragment chosen at run time. The static helpers put the fragment's class name and an
 * optional argument bundle into the intent, and onCreate instantiates that class by reflection and
 * adds it to the container. The title variants instead launch ContentWithTitleFragment, passing
 * the target class, the title and the arguments inside its own argument bundle.
 */
package com.raltevia.weixue.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.fragment.base.ContentWithTitleFragment;

@InjectedActivity
public class SimpleFragmentActivity extends BaseFragmentActivity {
    final static String KEY_FRAGMENT_CLASS = "FRAGMENT_CLASS";
    final static String KEY_FRAGMENT_ARGUMENTS = "arguments";

    public static void gotoFragmentActivity(Context context, Class<? extends Fragment> fragment, Bundle arguments) {
        Intent intent = new Intent(context, SimpleFragmentActivity.class);
        if (arguments != null)
            intent.putExtra(KEY_FRAGMENT_ARGUMENTS, arguments);
        // Only the class name travels, so the class needs a public no-argument constructor for
        // newInstance in onCreate.
        intent.putExtra(KEY_FRAGMENT_CLASS, fragment.getName());
        context.startActivity(intent);
    }

    public static void gotoFragmentActivity(Context context, Class<? extends Fragment> fragment) {
        SimpleFragmentActivity.gotoFragmentActivity(context, fragment, null);
    }

    public static void gotoFragmentActivityWithTitle(Context context, Class<? extends Fragment> fragment, String title, Bundle arguments) {
        SimpleFragmentActivity.gotoFragmentActivity(context, ContentWithTitleFragment.class, ContentWithTitleFragment.createArguments(title, fragment, arguments));
    }

    public static void gotoFragmentActivityWithTitle(Context context, Class<? extends Fragment> fragment, String title) {
        SimpleFragmentActivity.gotoFragmentActivityWithTitle(context, fragment, title, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.container);

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) return;

        try {
            Intent intent = getIntent();
            // Any failure here, such as a missing or wrong class name, is printed and leaves the
            // container empty.
            Fragment fragment = (Fragment) Class.forName(intent.getStringExtra(KEY_FRAGMENT_CLASS)).newInstance();
            Bundle args = intent.getBundleExtra(KEY_FRAGMENT_ARGUMENTS);
            if (args != null) fragment.setArguments(args);
            // commitAllowingStateLoss lets the add go through even if state has already been
            // saved.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
