/*
 * Shows a single employee, loaded by the id passed in the arguments. Creating the view starts a
 * detail request. Its callback sets the title, hosts a read-only EmployeeInfoFragment, and shows
 * or hides the friend and message actions according to friendship, whether the employee is the
 * current user, and whether the account is active. When the delegate reports an admin, the screen
 * also offers edit, lesson record and delete. A "2004" broadcast refreshes the hosted form with
 * the edited employee.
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
import android.widget.TextView;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.PersonalInfoActivity;
import com.raltevia.weixue.activities.schm.WechatActivity;
import com.raltevia.weixue.entity.enterprise.EntHome;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UserManager;

public class EmployeeViewerFragment extends BaseEnterpriseFragment {

	public static final String ARGS_EMPLOYEE_ID = "employeeId";

	private String mEmployeeId;
	
	private EmployeeInfoFragment mInfoFragment;

	private View mShowRecord;// 上课记录
	private View mDelete;// 删除
	private View mAddFriend;// 添加好友
	private View mSendMsg;// 发送消息
	private TextView mNotRegisterWeiXue;//未注册微学
	/**
	 * Set only by the detail callback. Until then the edit button passes null and gotoChar does
	 * nothing.
	 */
	private User mEmployee;
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle args = getArguments();
		if (args != null) {
			// A missing id stays null, and getEmployeeDetail then sends no request.
			mEmployeeId = args.getString(ARGS_EMPLOYEE_ID, null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ent_employee_viewer_fragment, container, false);
		mNotRegisterWeiXue=(TextView)view.findViewById(R.id.ent_not_register_wei_xue);
		mShowRecord = view.findViewById(R.id.ent_lesson_record);
		mDelete = view.findViewById(R.id.ent_delete_employee);
		mAddFriend = view.findViewById(R.id.ent_add_friend);
		mAddFriend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PersonalInfoActivity.gotoPersonalInfoActivity(v.getContext(),mEmployeeId);
			}
		});
		mSendMsg = view.findViewById(R.id.ent_send_msg);
		mSendMsg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoChar();
			}
		});
		// The views are looked up before the request starts, because its callback changes their
		// visibility.
		getEmployeeDetail();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		addBackToolbar();
		// For non-admins the edit button is not added, and the lesson-record and delete views keep
		// their visibility from the layout.
		if (getEnterpriseDelegate().isAdmin()) {
			TitleBarUtils.setRightText(0, "编辑", this, new OnClickListener() {
				@Override
				public void onClick(View v) {
					getEnterpriseDelegate().showEditEmployee(mEmployee);
				}
			});
			mShowRecord.setVisibility(View.VISIBLE);
			mDelete.setVisibility(View.VISIBLE);

			mShowRecord.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					getEnterpriseDelegate().showLessonRecord(mEmployeeId);
				}
			});

			mDelete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteEmployee();
				}
			});
		}
	}

	protected void gotoChar() {
		if(mEmployee != null){
			try {
				Intent intent = new Intent(getActivity(), WechatActivity.class);
				Bundle bundle = new Bundle();
				EntHome entHome = getEnterpriseDelegate().getEntHome();
				// The nick extra is included only when the enterprise home has a non-empty nick
				// name.
				if (entHome!=null&&!TextUtils.isEmpty(entHome.getNick_name())) {
					bundle.putString("nick", entHome.getNick_name());
				}
				bundle.putString("name", mEmployee.getName());
				// Integer.parseInt throws on a non-numeric id. The catch below swallows any
				// exception, and then no activity is started.
				bundle.putInt("id", Integer.parseInt(mEmployee.getUser_id()));
				bundle.putString("userPhoto", mEmployee.getPhone());
				bundle.putInt("pm_id", mEmployee.getPm_id());
				bundle.putInt("ent_id", Integer.parseInt(getEnterpriseDelegate().getEnterpriseId()));
				intent.putExtras(bundle);
				startActivity(intent);
			}catch (Exception e){

			}
		}
	}

	private void getEmployeeDetail() {
		// With a null or empty id there is no request, so no child form and no title are set.
		if (!TextUtils.isEmpty(mEmployeeId)) {
			getEnterpriseService().getEmployeeDetail(getEnterpriseDelegate().getEnterpriseId(), mEmployeeId, new SplitSimpleServiceCallback<User>() {
				@Override
				public void callOnUiThread(User t) {
					mEmployee = t;
					if (mEmployee != null) {
						TitleBarUtils.setTitle(EmployeeViewerFragment.this, mEmployee.getName());
						mInfoFragment = new EmployeeInfoFragment();
						Bundle args = new Bundle();
						args.putBoolean(EmployeeInfoFragment.ARGS_EDITABLE, false);
						args.putSerializable(EmployeeInfoFragment.ARGS_EMPLOYEE, t);
						mInfoFragment.setArguments(args);
						addChildFragment(R.id.container, mInfoFragment);
						// Delete is hidden when the employee shown is the current user; the
						// numeric user id is turned into a string for the comparison.
						if (StringUtils.isSameString(UserManager.getCurrentUser().getUser_id() + "", t.getUser_id())) {
							mDelete.setVisibility(View.GONE);
						}

						// The visibility rules apply in order and later ones win. For example, a
						// friend who is also the current user first gets send-message shown, and
						// then both actions are hidden by the self check.
						if (t.getIs_friend()) {
							mAddFriend.setVisibility(View.GONE);
							mSendMsg.setVisibility(View.VISIBLE);
						} else {
							mAddFriend.setVisibility(View.VISIBLE);
							mSendMsg.setVisibility(View.GONE);
						}
						if (TextUtils.equals(t.getUser_id(), UserManager.getCurrentUser().getUser_id() + "")) {
							mSendMsg.setVisibility(View.GONE);
							mAddFriend.setVisibility(View.GONE);
						}
						// An inactive account hides both actions whatever the earlier rules set,
						// and shows the not-registered label instead.
						if(!t.getActive()){
							mSendMsg.setVisibility(View.GONE);
							mAddFriend.setVisibility(View.GONE);
							mNotRegisterWeiXue.setVisibility(View.VISIBLE);
						}else {
							mNotRegisterWeiXue.setVisibility(View.GONE);
						}
					} else {
						ToastUtils.showToast(getActivity(), "员工详情获取失败");
					}
				}
			});
		}
	}

	private void deleteEmployee(){
		// On success this broadcasts "2004" with no employee extra, so this fragment's own handler
		// finds no employee and skips the refresh.
		getEnterpriseService().deleteEmployee(getEnterpriseDelegate().getEnterpriseId(), mEmployeeId, new SplitSimpleServiceCallback<Boolean>() {
			@Override
			public void callOnUiThread(Boolean t) {
				if (t) {
					ToastUtils.showMessageToast(getActivity(),"删除成功");
					Intent intent = ConfigBoradCastReceiver.createConfigIntent();
					intent.putExtra("action", "2004");
					getActivity().sendBroadcast(intent);
					getActivity().onBackPressed();
				} else {
					ToastUtils.showMessageToast(getActivity(),"删除失败");
				}
			}
		});
	}

	@Override
	public void handlerBoradCastReceiver(Intent intent){
		String action = intent.getStringExtra("action");
		if ("2004".equals(action)) {
			if(mInfoFragment != null){
				// Only an intent that carries a Parcelable User under this key leads to a refresh,
				// and only once the child form exists.
				User employee = (User) intent.getParcelableExtra(EmployeeInfoFragment.ARGS_EMPLOYEE);
				if (employee != null) {
					mInfoFragment.refreshEmployee(employee);
				}
			}
		}
	}

}
