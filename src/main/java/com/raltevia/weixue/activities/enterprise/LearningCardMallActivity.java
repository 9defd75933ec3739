/*
 * Shows one LearningCardMallFragment as the only screen, passing the service and lesson ids from
 * the launching intent on as its arguments.
 */
package com.raltevia.weixue.activities.enterprise;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.fragment.enterprise.LearningCardMallFragment;

@InjectedActivity
public class LearningCardMallActivity extends BaseFragmentActivity {
    public static final String KEY_SERVICE_ID = "service", KEY_LESSON_ID = "lessonId";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.container);
        String serviceId = getIntent().getStringExtra(KEY_SERVICE_ID);
        String lessonId = getIntent().getStringExtra(KEY_LESSON_ID);
        Fragment fragment = new LearningCardMallFragment();
        Bundle args = new Bundle();
        // The intent keys "service" and "lessonId" are renamed to "service_id" and "lesson_id",
        // which are the keys the fragment receives.
        args.putString("service_id", serviceId);
        args.putString("lesson_id", lessonId);
        fragment.setArguments(args);
        // Added only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) addFragment(fragment, false);

	}
	private void addFragment(Fragment fragment) {
		addFragment(fragment, true);
	}

	/**
	 * Uses add with commitAllowingStateLoss; addToStack false skips both the animations and the
	 * back-stack entry.
	 */
	private void addFragment(Fragment fragment, boolean addToStack) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (addToStack) {
			fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).addToBackStack(null);
		}
		fragmentTransaction.add(R.id.container, fragment);
		fragmentTransaction.commitAllowingStateLoss();
	}
}
