/*
 * Shows one employee's fields as a form that is read-only or editable, as ARGS_EDITABLE says. The
 * fields are filled from ARGS_EMPLOYEE when the view is created, or later through refreshEmployee.
 * In editable mode, tapping the department row asks the delegate to show department selection. A
 * "2003" broadcast carrying a Dept then updates that row and keeps the chosen department. Parent
 * fragments call checkAndGetModifiedEmployee to check the required fields and copy the form text
 * into a User.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.enterprise.Dept;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ViewUtils;

public class EmployeeInfoFragment extends BaseEnterpriseFragment {
	public static final String ARGS_EDITABLE = "editable";
	public static final String ARGS_EMPLOYEE = "employee";

	private boolean mEditable;
	private User mEmployee;

	private EditText mName;
	private EditText mId;
	private EditText mEmail;
	private EditText mPhone;
	private EditText mTel;
	private EditText mPosition;
	private TextView mDepartment;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle args = getArguments();
		if (args != null) {
			// A missing flag, or missing arguments, leaves the form read-only.
			mEditable = args.getBoolean(ARGS_EDITABLE, false);
			mEmployee = (User) args.getSerializable(ARGS_EMPLOYEE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ent_employee_info_fragment, container, false);
		mName = (EditText) view.findViewById(R.id.ent_employee_name);
		mId = (EditText) view.findViewById(R.id.ent_employee_id);
		mEmail = (EditText) view.findViewById(R.id.ent_employee_email);
		mPhone = (EditText) view.findViewById(R.id.ent_employee_phone);
		mTel = (EditText) view.findViewById(R.id.ent_employee_tel);
		mPosition = (EditText) view.findViewById(R.id.ent_employee_position);
		mDepartment = (TextView) view.findViewById(R.id.ent_employee_department);
		if(!mEditable) {
			// Read-only mode clears the department row's compound drawables, removes its click
			// handling and disables all seven fields.
			mDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			// setEnable disables each view, makes it unfocusable and clears its hint.
			setEnable(mName, mId, mPhone, mPosition, mDepartment,mEmail,mTel);
		} else {
			mDepartment.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					getEnterpriseDelegate().showSelectDepartment();					
				}
			});
		}
		if (mEmployee != null) {
			updateTexts(mEmployee);
		}
		return view;
	}

	private void updateTexts(User employee) {
		mName.setText(employee.getName());
		mId.setText(employee.getEmployee_number());
		mEmail.setText(employee.getEmail());
		mPhone.setText(employee.getPhone());
		mTel.setText(employee.getExtension_number());
		mPosition.setText(employee.getPosition());	
		mDepartment.setText(employee.getDept_name());	
	}

	private Dept mSelectedDept;

	@Override
	public void handlerBoradCastReceiver(Intent intent){
		String action = intent.getStringExtra("action");
		if ("2003".equals(action)) {
			// A "2003" intent without a "dept" extra sets mSelectedDept back to null but leaves
			// the shown department text as it was.
			mSelectedDept = (Dept) intent.getSerializableExtra("dept");
			if (mSelectedDept != null) {
				mDepartment.setText(mSelectedDept.getName());
			}
		}
	}

	/**
	 * In read-only mode this returns the argument employee unchanged, which may be null. In
	 * editable mode it returns null if checkInput fails. Otherwise it writes the form text into
	 * the argument User itself, or into a new User when there was none. The dept_name always comes
	 * from the row text, but dept_id changes only when a department was picked in this fragment.
	 */
	public User checkAndGetModifiedEmployee() {
		User employee = null;
		if (mEditable) {
			if (checkInput()) {
				if (mEmployee == null) {
					employee = new User();
				} else {
					employee = mEmployee;
				}
				// Appending "" turns the Editable into a String; an empty field gives "".
				employee.setName(mName.getText() + "");
				employee.setEmployee_number(mId.getText() + "");
				employee.setEmail(mEmail.getText() + "");
				employee.setPhone(mPhone.getText() + "");
				employee.setExtension_number(mTel.getText() + "");
				employee.setPosition(mPosition.getText() + "");
				employee.setDept_name(mDepartment.getText() + "");
				if(mSelectedDept!= null){
					employee.setDept_id(mSelectedDept.getDept_id());
				}
			}
		} else {
			employee = mEmployee;
		}
		return employee;
	}

	public boolean isModified() {
		if (isAdded()) {
			// Only five fields are checked; text in the email or extension field alone does not
			// count as modified.
			if (!ViewUtils.areAllEmpty(mName, mId, mPhone, mPosition, mDepartment)) {
				return true;
			}
		}
		return false;
	}

	private boolean checkInput() {
		// Returns false when no view exists yet. Email and extension are optional; the other five
		// fields are required.
		return getView() == null ? false : checkEmptyInput(mName, mId, mPhone, mPosition, mDepartment);
	}
	
	public void refreshEmployee(User employee){
		if(isAdded()){
			// Only the shown text changes; mEmployee is not replaced, so a later
			// checkAndGetModifiedEmployee still writes into the original object.
			updateTexts(employee);
			
		}
	}

	private boolean checkEmptyInput(TextView... views) {
		// Stops at the first empty view in argument order, so at most one toast appears per call.
		// The toast names the field by its content description.
		for (TextView tv : views) {
			if(TextUtils.isEmpty(tv.getText())) {
				ToastUtils.showMessageToast(getActivity(), "请输入"+tv.getContentDescription());
				return false;
			}
		}
		return true;
	}

	private void setEnable(TextView... views) {
		for(TextView tv : views) {
			tv.setEnabled(false);
			tv.setFocusable(false);
			tv.setHint("");
		}
	}

}
