/*
 * Lets the user add a new employee or edit an existing one, depending on whether an employee was
 * passed in the arguments. The form itself is an editable EmployeeInfoFragment placed in
 * R.id.container. The save button takes the validated User from that child, sets the enterprise id
 * on it and sends it through the enterprise service. On success, an intent with action "2004" and
 * the employee is both set as the activity result and broadcast, and then the activity backs out.
 * Both back paths ask the user to confirm before leaving.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.DialogUtils.ConfirmCallback;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

public class EmployeeEditFragment extends BaseEnterpriseFragment {
	public static final String ARGS_EMPLOYEE = "employee";// 没有该参数表明是新增

	private User mEmployee;

	@Override
	public boolean onBackPressed() {
		promptBack();
		return true;
	}

	private void promptBack() {
		DialogUtils.showConfirmDialog(getActivity(), "提示", "是否放弃编辑?", new ConfirmCallback() {
			@Override
			public void confirm(boolean confirm) {
				// On cancel nothing happens and the fragment stays in place; only a confirm pops
				// the back stack.
				if(confirm) {
					getActivity().getSupportFragmentManager().popBackStackImmediate();
				}
			}
		});
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle args = getArguments();
		if (args != null) {
			// Read at attach time so that mEmployee is already known when onViewCreated chooses
			// between add mode and edit mode.
			mEmployee = (User) args.getSerializable(ARGS_EMPLOYEE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ent_employee_edit_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TitleBarUtils.setBackText("返回", this, new OnClickListener() {
			@Override
			public void onClick(View v) {
				promptBack();
			}
		});
		mInfoFragment = new EmployeeInfoFragment();
		Bundle args = new Bundle();
		args.putBoolean(EmployeeInfoFragment.ARGS_EDITABLE, true);
		if (mEmployee == null) {
			TitleBarUtils.setTitle(this, "添加员工");
			// False for add mode; this flag is passed as the first argument of editEmployee when
			// saving.
			mIsModified = false;
			TitleBarUtils.setRightText(0, "保存", this, mSaveEmployeeListener);
		} else {
			TitleBarUtils.setTitle(this, "编辑");
			mIsModified = true;
			TitleBarUtils.setRightText(0, "完成", this, mSaveEmployeeListener);
			// Only edit mode forwards the employee, so that the child fills its fields from it; in
			// add mode the child starts empty.
			args.putSerializable(EmployeeInfoFragment.ARGS_EMPLOYEE, mEmployee);
		}
		mInfoFragment.setArguments(args);
		addChildFragment(R.id.container, mInfoFragment);
	}

	private EmployeeInfoFragment mInfoFragment;
	/**
	 * Set in onViewCreated: true when an employee was supplied, false otherwise. The save listener
	 * reads it.
	 */
	private boolean mIsModified;

	private final OnClickListener mSaveEmployeeListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mInfoFragment != null) {
				// Returns null when a required field is empty (the child then shows a toast), so
				// nothing is sent.
				final User employee = mInfoFragment.checkAndGetModifiedEmployee();
				if (employee != null) {
					employee.setEnt_id(getEnterpriseDelegate().getEnterpriseId());
					getEnterpriseService().editEmployee(mIsModified, employee, new SplitSimpleServiceCallback<Boolean>() {
						@Override
						public void callOnUiThread(Boolean t) {
							if (t) {
								ToastUtils.showMessageToast(getActivity(), "保存成功");
								Intent intent = ConfigBoradCastReceiver.createConfigIntent();
								intent.putExtra("action", "2004");
								// The User is stored as a Parcelable here, and
								// EmployeeViewerFragment reads it back with getParcelableExtra
								// when it handles action "2004".
								intent.putExtra(EmployeeInfoFragment.ARGS_EMPLOYEE, (Parcelable) employee);
								getActivity().setResult(Activity.RESULT_OK, intent);
								getActivity().sendBroadcast(intent);
								getActivity().onBackPressed();
							} else {
								ToastUtils.showMessageToast(getActivity(), "保存失败");
							}
						}
					});
				}
			}
		}
	};
}
