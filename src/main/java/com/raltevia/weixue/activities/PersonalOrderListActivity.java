/*
 * Hosts an order list. It reads which list to show from the WHICH_LIST extra, defaulting to NOPAY
 * when the extra is empty, and adds an EntOrderListFragment configured with that choice into the
 * container.
 */
package com.raltevia.weixue.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.Window;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.fragment.pay.EntOrderListFragment;
import com.raltevia.weixue.fragment.pay.OrderListViewFragment;
import com.raltevia.weixue.utils.StringUtils;

public class PersonalOrderListActivity extends BaseFragmentActivity {
	private boolean isPersonal=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ent_activity);
		String whichStr=getIntent().getStringExtra("WHICH_LIST");
		if(StringUtils.isEmpty(whichStr)){
			whichStr=OrderListViewFragment.WHICH_LIST.NOPAY.toString();
		}
		// valueOf throws IllegalArgumentException for a name that is not a WHICH_LIST constant.
		showOrderHome(OrderListViewFragment.WHICH_LIST.valueOf(whichStr),true);
	}
	@Override
	public void onBackPressed() {
		finish();
	}
	private void addFragment(Fragment fragment) {
		addFragment(fragment, true);
	}
	/**
	 * The flag only controls the slide animations and the back-stack entry. The commit always
	 * allows state loss.
	 */
	private void addFragment(Fragment fragment, boolean commitAllowingStateLoss) {
		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (commitAllowingStateLoss) {
			transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
					.addToBackStack(null);
		}
			transaction.add(R.id.container, fragment);
			transaction.commitAllowingStateLoss();
	}
	
	/**
	 * The bundle takes the field isPersonal, which is always true, while the parameter only
	 * decides whether addFragment animates and adds to the back stack.
	 */
	public void showOrderHome(OrderListViewFragment.WHICH_LIST which,boolean isPersonal){
			Fragment fragment = new EntOrderListFragment();
			final Bundle bundle = new Bundle();
			bundle.putString("WHCIH_FRAGMET", which.toString()); 
			bundle.putBoolean("ISPERSONSTR", this.isPersonal);

			fragment.setArguments(bundle);
			addFragment(fragment, isPersonal);
	}
	
}
