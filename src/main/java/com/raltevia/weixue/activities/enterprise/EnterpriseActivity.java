/*
 * Runs the enterprise section as a stack of fragments in one container. onCreate reads the
 * enterprise id and a destination code from the launching intent, stores the id in the static
 * ApplicationInfo.entId, and adds the first fragment without a back-stack entry. Later screens are
 * opened through the EnterpriseDelegate that getPresenter returns: each show method of the inner
 * presenter builds a fragment with its Bundle arguments and pushes it through addFragment. The
 * back key goes first to the topmost non-null fragment, and the LessonDetailEntrance flag is set
 * in onCreate and cleared in onDestroy.
 */
package com.raltevia.weixue.activities.enterprise;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.enterprise.EnterpriseDelegate;
import com.raltevia.weixue.entity.enterprise.EnterprisePresenter;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.entity.presenter.LessonDetailEntrance;
import com.raltevia.weixue.entity.presenter.PresenterProvider;
import com.raltevia.weixue.fragment.enterprise.BaseEnterpriseFragment;
import com.raltevia.weixue.fragment.enterprise.CellPhoneIdentificationFragment;
import com.raltevia.weixue.fragment.enterprise.ChangeDealPasswordFragment;
import com.raltevia.weixue.fragment.enterprise.ContactHomeFragment;
import com.raltevia.weixue.fragment.enterprise.CreateGroupFragment;
import com.raltevia.weixue.fragment.enterprise.EmployeeEditFragment;
import com.raltevia.weixue.fragment.enterprise.EmployeeViewerFragment;
import com.raltevia.weixue.fragment.enterprise.EntActivityFragment;
import com.raltevia.weixue.fragment.enterprise.EntAddActivityFragment;
import com.raltevia.weixue.fragment.enterprise.EntHomeFragment;
import com.raltevia.weixue.fragment.enterprise.EntHomeSettingFragment;
import com.raltevia.weixue.fragment.enterprise.EntLessonDetailsFragment;
import com.raltevia.weixue.fragment.enterprise.EntMapFragment;
import com.raltevia.weixue.fragment.enterprise.EntStudyPlanFragment;
import com.raltevia.weixue.fragment.enterprise.GroupListFragment;
import com.raltevia.weixue.fragment.enterprise.LearningCardDetailFragment;
import com.raltevia.weixue.fragment.enterprise.LearningCardHomeFragment;
import com.raltevia.weixue.fragment.enterprise.LessonListFragment;
import com.raltevia.weixue.fragment.enterprise.LessonRecordFragment;
import com.raltevia.weixue.fragment.enterprise.MapSearchShareFragment;
import com.raltevia.weixue.fragment.enterprise.MessageFragment;
import com.raltevia.weixue.fragment.enterprise.ResetDealPasswordFragment;
import com.raltevia.weixue.fragment.enterprise.SearchLessonFragment;
import com.raltevia.weixue.fragment.enterprise.SelectDepartmentFragment;
import com.raltevia.weixue.fragment.enterprise.SelectEmployeeFragment;
import com.raltevia.weixue.fragment.enterprise.SettingDealPasswordFragment;
import com.raltevia.weixue.fragment.enterprise.TrainingSignFragment;
import com.raltevia.weixue.fragment.pay.EntOrderListFragment;
import com.raltevia.weixue.fragment.pay.OrderListViewFragment;
import com.raltevia.weixue.service.schm.EnterpriseService;

import java.util.List;

@InjectedActivity
public class EnterpriseActivity extends BaseFragmentActivity implements PresenterProvider{
	/**
	 * Extra keys for the launching intent; the KEY_DESTINATION value picks one of the DESTINATION_
	 * codes below.
	 */
	public static final String KEY_ENTERPRISE_ID = "ent_id", KEY_ENTERPRISE_NAME = "ent_name", KEY_DESTINATION = "destination", KEY_SINGLE_SELECT_EMPLOYEE = "SINGLE",KEY_ENTERPRISE_ISADMIN="is_admin";
	public static final String KEY_TRAINING_ID="training_id";
	/**
	 * Codes switched on in onCreate; any other value reaches the default branch, which adds no
	 * fragment and leaves the container empty.
	 */
	public static final int DESTINATION_DEFAULT = 0, DESTINATION_SELECT_EMPLOYEE = 1, DESTINATION_ORDER_LIST = 2, DESTINATION_ADD_EMPLOYEE = 3, DESTINATION_DEL_PASSWORD = 4, DESTINATION_TRAINING_SIGN = 5,
			DESTINATION_SHARE_LIST = 6;
	/**
	 * Returned by getPresenter when EnterpriseService.class is requested.
	 */
	private EnterpriseService mService;
	/**
	 * The inner MyPresenter, returned for EnterpriseDelegate.class; its show methods push
	 * fragments through this activity's addFragment.
	 */
	private EnterprisePresenter mDelegate;
	private int mDestination;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ent_activity);

		// onDestroy sets this back to false.
		LessonDetailEntrance.setFromEnterpriseEntrance(true);
		Intent intent = getIntent();
		String entId = intent.getStringExtra(KEY_ENTERPRISE_ID);
		ApplicationInfo.getInstance();
		// entId is a static field, so the id from the intent stays readable elsewhere until
		// another assignment overwrites it.
		ApplicationInfo.entId = entId;
		// A missing extra falls back to DESTINATION_DEFAULT, the enterprise home.
		mDestination = intent.getIntExtra(KEY_DESTINATION, DESTINATION_DEFAULT);
		mService = new EnterpriseService(this);
		// Must be created before the switch, because the DESTINATION_ORDER_LIST branch calls it.
		mDelegate = new MyPresenter(entId);
		switch (mDestination) {
			case DESTINATION_DEFAULT:
				// Every first screen is added with addToStack false, so it has no back-stack entry
				// and is the root of the section.
				addFragment(new EntHomeFragment(), false);
				break;
			case DESTINATION_SELECT_EMPLOYEE:
				Bundle args = new Bundle();
				// Defaults to false when the caller does not set KEY_SINGLE_SELECT_EMPLOYEE.
				args.putBoolean("single", intent.getBooleanExtra(KEY_SINGLE_SELECT_EMPLOYEE, false));
				SelectEmployeeFragment fragment = new SelectEmployeeFragment();
				fragment.setArguments(args);
				addFragment(fragment, false);
				break;
			case DESTINATION_ORDER_LIST:
				// Enum valueOf throws NullPointerException if the "WHICH_LIST" extra is missing
				// and IllegalArgumentException if it names no constant.
				OrderListViewFragment.WHICH_LIST which = OrderListViewFragment.WHICH_LIST.valueOf(getIntent().getStringExtra("WHICH_LIST"));
				mDelegate.showEntOrderHome(which, false);
				break;
			case DESTINATION_ADD_EMPLOYEE:
				addFragment(new EmployeeEditFragment(), false);
				break;
			case DESTINATION_DEL_PASSWORD:
				addFragment(new ResetDealPasswordFragment(), false);
				break;
			case DESTINATION_TRAINING_SIGN:
				Bundle augs = new Bundle();
				augs.putString(KEY_TRAINING_ID, intent.getStringExtra(KEY_TRAINING_ID));
				TrainingSignFragment fragments = new TrainingSignFragment();
				fragments.setArguments(augs);
				addFragment(fragments, false);
				break;
			case DESTINATION_SHARE_LIST:
				Bundle args2 = new Bundle();
				String tagId = getIntent().getStringExtra(MapSearchShareFragment.TAGID);
				String tagName = getIntent().getStringExtra(MapSearchShareFragment.TAGNAME);
				// String.valueOf on a null extra stores the four-letter text "null" rather than
				// null.
				args2.putString(MapSearchShareFragment.TAGID, String.valueOf(tagId));
				args2.putString(MapSearchShareFragment.TAGNAME, String.valueOf(tagName));
				MapSearchShareFragment fragment2 = new MapSearchShareFragment();
				fragment2.setArguments(args2);
				addFragment(fragment2, false);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LessonDetailEntrance.setFromEnterpriseEntrance(false);
	}

	/**
	 * For the back key, the loop walks fragments from the last one in the list down, skipping null
	 * entries, but returns at the first non-null one: a visible BaseEnterpriseFragment may consume
	 * the key in its own onBackPressed, and otherwise the activity's onBackPressed pops the back
	 * stack or, when it is empty, finishes. An empty list, or one holding only nulls, reaches the
	 * plain onBackPressed below. Every other key goes to the superclass.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean isHandled;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			List<Fragment> fragments = getSupportFragmentManager().getFragments();
			if (fragments != null && !fragments.isEmpty()) {
				Fragment fragment = fragments.get(fragments.size() - 1);
				for (int i = fragments.size() - 1; i >= 0; i--) {
					fragment = fragments.get(i);
					if (fragment == null) {
						continue;
					}
					if (fragment instanceof BaseEnterpriseFragment && fragment.isVisible()) {
						if (((BaseEnterpriseFragment) fragment).onBackPressed()) {
							return isHandled = true;
						}
						onBackPressed();
						return true;
					} else {
						onBackPressed();
						return true;
					}
				}
			}
			onBackPressed();
			isHandled = true;
		} else {
			isHandled = super.onKeyUp(keyCode, event);
		}
		return isHandled;
	}

	private void enterDestinationPage(int destination) {
		mDelegate.showEntHome();
	}

	/**
	 * Matches with equals, so only these two exact classes resolve; any other class, including a
	 * subtype or supertype, gets null. The casts are unchecked.
	 */
	@Override
	public <T> T getPresenter(Class<T> clazz) {
		if (EnterpriseService.class.equals(clazz)) {
			return (T) mService;
		}
		if (EnterpriseDelegate.class.equals(clazz)) {
			return (T) mDelegate;
		}
		return null;
	}

	/**
	 * Used by every presenter navigation, so those screens always get an animated back-stack
	 * entry.
	 */
	private void addFragment(Fragment fragment) {
		addFragment(fragment, true);
	}

	/**
	 * Uses add rather than replace, so earlier fragments stay in the container under the new one.
	 * With addToStack false there is neither an animation nor a back-stack entry.
	 * commitAllowingStateLoss does not throw when called after the state has been saved, but such
	 * a commit can be lost if the activity is later restored.
	 */
	private void addFragment(Fragment fragment, boolean addToStack) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (addToStack) {
			fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).addToBackStack(null);
		}
		fragmentTransaction.add(R.id.container, fragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Each show method fills the argument keys its target fragment reads, so a key spelled here,
	 * for example "WHCIH_FRAGMET", must match the reader exactly. All of them push onto the back
	 * stack except showEntOrderHome, where the caller decides.
	 */
	private class MyPresenter extends EnterprisePresenter {
		public MyPresenter(String mEntId) {
			super(mEntId);
		}

		@Override
		public void showLessonRecord(String employeeId) {
			LessonRecordFragment fragment = new LessonRecordFragment();
			Bundle bundle = new Bundle();
			bundle.putString("employeeId", employeeId);
			fragment.setArguments(bundle);
			addFragment(fragment);
		}

		@Override
		public void showEditEmployee(User employee) {
			EmployeeEditFragment editFragment = new EmployeeEditFragment();
			// With a null employee the fragment gets no arguments at all, the same as the
			// DESTINATION_ADD_EMPLOYEE start in onCreate.
			if (employee != null) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("employee", employee);
				editFragment.setArguments(bundle);
			}
			addFragment(editFragment);
		}

		@Override
		public void showGroupList() {
			addFragment(new GroupListFragment());
		}

		@Override
		public void showEmployeeDetail(String employeeId) {
			EmployeeViewerFragment employeeViewerFragment = new EmployeeViewerFragment();
			Bundle bundle = new Bundle();
			bundle.putString("employeeId", employeeId);
			employeeViewerFragment.setArguments(bundle);
			addFragment(employeeViewerFragment);
		}

		@Override
		public void showSelecteLesson() {
			addFragment(new LessonListFragment());
		}

		@Override
		public void showSearchLesson() {
			addFragment(new SearchLessonFragment());
		}

		@Override
		public void showSendMessage(String employeeId) {
		}

		@Override
		public void showEntHome() {
			addFragment(new EntHomeFragment());
		}

		@Override
		public void showSelectEmployee() {
			SelectEmployeeFragment fragment = new SelectEmployeeFragment();
			Bundle bundle = new Bundle();
			bundle.putString("title", "添加报名人员");
			fragment.setArguments(bundle);
			addFragment(fragment);
		}

		@Override
		public void showContactHome() {
			addFragment(new ContactHomeFragment());
		}

		@Override
		public void showEntOrderHome(OrderListViewFragment.WHICH_LIST which, boolean addToStack) {
			EntOrderListFragment entOrderListFragment = new EntOrderListFragment();
			Bundle bundle = new Bundle();
			// An enum's toString returns the constant name unless it is overridden; a null which
			// throws here before anything is added.
			bundle.putString("WHCIH_FRAGMET", which.toString());
			entOrderListFragment.setArguments(bundle);
			addFragment(entOrderListFragment, addToStack);
		}

		@Override
		public void showMessageList() {
			addFragment(new MessageFragment());
		}

		@Override
		public void showEntSettingHome(boolean istraPass) {
			EntHomeSettingFragment fragment = new EntHomeSettingFragment();
			Bundle bundle = new Bundle();
			// Passes the caller's flag through unchanged under the key "is_trade_pass".
			bundle.putBoolean("is_trade_pass", istraPass);
			fragment.setArguments(bundle);
			addFragment(fragment);
		}

		@Override
		public void showSettingDealPaw() {
			addFragment(new SettingDealPasswordFragment());
		}

		@Override
		public void showChangeDealPaw(boolean isRemenberPaw, String phoneNum, String identificatCode) {
			ChangeDealPasswordFragment fragment = new ChangeDealPasswordFragment();
			Bundle bundle = new Bundle();
			bundle.putBoolean("is_remenber_paw", isRemenberPaw);
			bundle.putString("phone_num", phoneNum);
			// All three values are forwarded as given, including nulls, under keys the fragment
			// must read back with the same spelling.
			bundle.putString("identification_code", identificatCode);
			fragment.setArguments(bundle);
			addFragment(fragment);
		}

		@Override
		public void showResetDealPaw() {
			addFragment(new ResetDealPasswordFragment());
		}

		@Override
		public void showCellPhoneIdentification() {
			addFragment(new CellPhoneIdentificationFragment());
		}

		@Override
		public void showStudyPlan() {
			addFragment(new EntStudyPlanFragment());
		}

		@Override
		public void showLessonDetails(String planId) {
			EntLessonDetailsFragment f = new EntLessonDetailsFragment();
			Bundle bundle = new Bundle();
			bundle.putString("plan_id", planId);
			f.setArguments(bundle);
			addFragment(f);
		}

		@Override
		public void showSelectDepartment() {
			addFragment(new SelectDepartmentFragment());
		}

		@Override
		public void showCreateGroup() {
			addFragment(new CreateGroupFragment());
		}

		@Override
		public void showLearningCard() {
			addFragment(new LearningCardHomeFragment());
		}

		@Override
		public void showLearningCardDetail(String SERVICE) {
			LearningCardDetailFragment learningCardDetailFragment = new LearningCardDetailFragment();
			Bundle bundle = new Bundle();
			bundle.putString("SERVICE", SERVICE);
			learningCardDetailFragment.setArguments(bundle);
			addFragment(learningCardDetailFragment);
		}

		@Override
		public void showEntActivity() {
			EntActivityFragment entActivityFragment = new EntActivityFragment();
			addFragment(entActivityFragment);
		}

		@Override
		public void showEntMapActivity() {
			EntMapFragment mEntMapFragment = new EntMapFragment();
			addFragment(mEntMapFragment);
		}

		@Override
		public void showAddActivityFragment() {
			EntAddActivityFragment mEntAddActivityFragment = new EntAddActivityFragment();
			addFragment(mEntAddActivityFragment);
		}

		/**
		 * Creates the fragment through its no-argument constructor by reflection. If instantiation
		 * fails, the stack trace is printed and nothing is added. A null bundle leaves the
		 * fragment without arguments.
		 */
		@Override
		public void showFragment(Class<? extends Fragment> clazz, Bundle bundle) {
			try {
				Fragment fragment = clazz.newInstance();
				if (bundle != null) {
					fragment.setArguments(bundle);
				}
				addFragment(fragment);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void showFragment(Class<? extends Fragment> clazz) {
			// Same as the two-argument form with no arguments.
			showFragment(clazz, null);
		}

		@Override
		public void showFragment(Fragment fragment) {
			addFragment(fragment);
		}
	}
}
