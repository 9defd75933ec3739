/*
 * Screen for creating an enterprise group: it embeds a ContactFragment in multiple-selection mode,
 * shows the running selection count on a title-bar OK button, and on tap validates the name and
 * the selection before asking the enterprise service to create the group. On success it sends a
 * config broadcast with action "2006" and leaves the screen with a back press.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CreateGroupFragment extends BaseEnterpriseFragment {
	private ContactFragment mContactFragment;
	private EditText mGroupName;
	private Button mOkButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ent_create_group_fragment, container, false);

		mGroupName = (EditText) view.findViewById(R.id.ent_group_name);

		mContactFragment = new ContactFragment();
		Bundle args = new Bundle();
		args.putBoolean("multiple", true);
		mContactFragment.setArguments(args);
		addChildFragment(R.id.container, mContactFragment);

		// The observer receives the selection count as data; for example 5 gives the label 确定(5),
		// while 0 gives plain 确定.
		mContactFragment.addCheckChangedObserver(new Observer() {
			@Override
			public void update(Observable observable, Object data) {
				// mOkButton is only created in onViewCreated, which runs after onCreateView, so
				// count updates arriving before then are dropped.
				if (mContactFragment != null && mOkButton != null) {
					String count = "0".equals(String.valueOf(data)) ? "" : "("+data+")";
					mOkButton.setText("确定" + count);
				}
			}
		});

		return view;
	}

	private void createGroup() {
		// Surrounding whitespace is trimmed, so a name made only of spaces counts as empty and is
		// rejected with a toast.
		String groupName = String.valueOf(mGroupName.getText()).trim();
		if (TextUtils.isEmpty(groupName)) {
			ToastUtils.show(getActivity(), "请输入群名称");
            return;
		}

		if (mContactFragment != null) {

			List<User> list = mContactFragment.getSelectedEmployee();
			// At least three selected users are required; two or fewer show a toast and stop
			// before any request is made.
			if (list.size() < 3) {
				ToastUtils.show(getActivity(), "请选择至少三个员工");
                return;
			}
			List<String> ids = new ArrayList<>();
			for (User item : list){
				if (null != item)
					ids.add(item.getUser_id());
			}
			SplitSimpleServiceCallback callback = new SplitSimpleServiceCallback<Boolean>() {
				@Override
				public void callOnUiThread(Boolean result) {
					// The request may finish after the fragment has left its activity; in that
					// case the result is ignored.
					if (getActivity() == null) {
						return;
					}
					if (result) {
						ToastUtils.show(getActivity(), "添加群组成功");

						Intent intent = ConfigBoradCastReceiver.createConfigIntent();
						intent.putExtra("action", "2006");
						getActivity().sendBroadcast(intent);

						getActivity().onBackPressed();
					} else {
						ToastUtils.show(getActivity(), "添加群组失败");
					}
				}
			};
			getEnterpriseService().createGroup(getEnterpriseDelegate().getEnterpriseId(), groupName, ids, callback);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		addBackToolbar();

		mOkButton = TitleBarUtils.addTextButton(0, "确定", this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				createGroup();
			}
		});
	}
}
