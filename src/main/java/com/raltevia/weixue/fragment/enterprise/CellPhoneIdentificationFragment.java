/*
 * Runs the phone check that starts a password reset: the user enters a phone number, requests a
 * verification code, then submits the number and code together. Views are looked up in
 * onCreateView. onViewCreated sets the title bar, creates its own EnterpriseService from the
 * activity, fixes type to "t", reads the enterprise id, and only then attaches the button
 * listeners. On a successful submit, the delegate's showChangeDealPaw receives the phone and code
 * for the next step.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.raltevia.weixue.R;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

/**
 * 密码重置：第一步，手机验证
 */
public class CellPhoneIdentificationFragment extends BaseEnterpriseFragment {
	private EditText mPhoneNum;
	private EditText mIdentificationCode;
	private Button aquireIdenCode;
	private Button nextStepBtn;
	private EnterpriseService mService;
	/**
	 * type and entID are sent with each code request; both are set in onViewCreated before any
	 * listener exists.
	 */
	private String type, entID;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.ent_cellphone_identification_fragment, container, false);
		mPhoneNum = (EditText) v.findViewById(R.id.ent_cellphone_identification_first_et);
		mIdentificationCode = (EditText) v.findViewById(R.id.ent_cellphone_identification_second_et);
		aquireIdenCode = (Button) v.findViewById(R.id.ent_acquire_message_authentication_code_btn);
		nextStepBtn = (Button) v.findViewById(R.id.ent_cellphone_identification_nextstep_btn);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.addBackToolbar();
		TitleBarUtils.setTitle(this,"重置密码");
		mService = new EnterpriseService(getActivity());
		type = "t";
		entID = getEnterpriseDelegate().getEnterpriseId();
		this.initListener();
	}

	/**
	 * 初始化按钮监听事件
	 * 
	 */
	private void initListener() {

		// 获取验证码
		aquireIdenCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The number is trimmed first, so input of only spaces counts as empty and shows
				// the prompt toast instead of sending a request.
				String phoneNum = mPhoneNum.getText().toString().trim();
				if (!StringUtils.isEmpty(phoneNum)) {
					mService.getMessageIdentificatedCode(getActivity(),
							phoneNum, type, entID, new AbsService.ServiceCallback() {
								@Override
								public void callback(Object... results) {
									// The first result is read as a Boolean success flag; on
									// failure nothing is shown here.
									if ((Boolean) results[0]) {
										ToastUtils.showToast(getActivity(),
												"正在获取验证码，请稍后！");
									}
								}
							});
				} else {
					ToastUtils.showToast(getActivity(), "请输入手机号码");
				}

			}
		});

		// 下一步
		nextStepBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String mPhone = mPhoneNum.getText().toString().trim();
				final String mCode = mIdentificationCode.getText().toString().trim();
				// Both fields must be non-empty after trimming; the last three arguments of the
				// service call are passed as null at this step.
				if (!StringUtils.isEmpty(mPhone) && !StringUtils.isEmpty(mCode)) {
					// 跳转到设置支付密码的页面(mPhone,mCode,需要一起提交)
					mService.messageChangeDealPasswords(getActivity(), mPhone,
							mCode, null, null, null, new AbsService.ServiceCallback() {
								@Override
								public void callback(Object... results) {
									if ((Boolean) results[0]) {
										// The phone and code are passed on so the next screen can
										// submit them together; they are final so this callback
										// can capture them.
										getEnterpriseDelegate()
												.showChangeDealPaw(false,
														mPhone, mCode);
									}

								}
							});
				} else {
					ToastUtils.showToast(getActivity(), "手机号和验证码不能为空！");
				}
			}
		});
	}

}
