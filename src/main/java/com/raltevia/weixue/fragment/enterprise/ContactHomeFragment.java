/*
 * Hosts the contact screen: a people list child fragment added when the view is created and a
 * department list child fragment created lazily, swapped inside one R.id.container by two radio
 * buttons. Back presses go to the department fragment once it exists. A config broadcast with
 * action "2004" refetches the enterprise employee list and pushes it to whichever child fragments
 * exist. Only admins keep the add-employee entry.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;

import java.util.List;

// 联系人列表
public class ContactHomeFragment extends BaseEnterpriseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ent_contact_home_fragment, container, false);
	}

	@Override
	public boolean onBackPressed() {
		if (mDepartmentContactFragment != null) {
			return mDepartmentContactFragment.onBackPressed();
		} else {
			return super.onBackPressed();
		}
	}

	private PeopleContactFragment mPeopleContactFragment;
	private DepartmentContactFragment mDepartmentContactFragment;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mPeopleContactFragment = new PeopleContactFragment();
		addChildFragment(R.id.container, mPeopleContactFragment);

		view.findViewById(R.id.back_title).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		// 添加员工
		View addEmployeeView = view.findViewById(R.id.ent_add_employee);
		// Non-admins get the entry removed from the layout with GONE rather than merely left
		// inactive.
		if (getEnterpriseDelegate().isAdmin()) {
			addEmployeeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getEnterpriseDelegate().showEditEmployee(null);
				}
			});
		} else {
			addEmployeeView.setVisibility(View.GONE);
		}

		CompoundButton radioButton = (RadioButton) view.findViewById(R.id.ent_people_radio_btn);
		// The listener ignores isChecked, so it runs both when this button becomes checked and
		// when it becomes unchecked.
		radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				toggleFragment(true);
			}
		});
		radioButton = (RadioButton) view.findViewById(R.id.ent_department_radio_btn);
		radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				toggleFragment(false);
			}
		});
	}

	/**
	 * true hides the people fragment and shows the department fragment, adding it to
	 * R.id.container on the first call and only showing it afterwards; false shows the people
	 * fragment and hides the department one if it was ever created. Nothing happens before
	 * onViewCreated has made the people fragment.
	 */
	private void toggleFragment(boolean showDepartment) {
		if (mPeopleContactFragment != null) {

			FragmentManager fragmentManager = getChildFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();

			if (!showDepartment) {
				transaction.show(mPeopleContactFragment);
				if (mDepartmentContactFragment != null) {
					transaction.hide(mDepartmentContactFragment);
				}
			} else {
				transaction.hide(mPeopleContactFragment);
				if (mDepartmentContactFragment == null) {
					mDepartmentContactFragment = new DepartmentContactFragment();
					transaction.add(R.id.container, mDepartmentContactFragment);
				} else {
					transaction.show(mDepartmentContactFragment);
				}
			}

			// commitAllowingStateLoss lets the switch go through even after the host state has
			// been saved, at the cost of the change possibly being lost on restore.
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		String action = intent.getStringExtra("action");
		// isAdded skips the refresh when the fragment is not attached to an activity.
		if ("2004".equals(action) && isAdded()) {
			getEnterpriseService().getEmployeeList(getEnterpriseDelegate().getEnterpriseId(), new SplitSimpleServiceCallback<List<User>>() {
				@Override
				public void callOnUiThread(List<User> result) {
					// A null result is ignored, leaving both lists as they were.
					if (result != null) {
						if (mPeopleContactFragment != null) {
							mPeopleContactFragment.refreshEmployees(result);
						}
						if (mDepartmentContactFragment != null) {
							mDepartmentContactFragment.refreshEmployees(result);
						}
					}
				}
			});
		}
	}
}
