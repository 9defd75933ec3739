package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.NewFriendAdapter;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.definedview.schm.SchoolMateNewPopView;
import com.raltevia.weixue.entity.Group;
import com.raltevia.weixue.entity.SchMNewFriendList;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.GroupService;
import com.raltevia.weixue.utils.ReferTypeHelper;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.EmptyDataView;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
public class SchoolMateNewActivity extends BaseActivity {

	public static String ACTION_UPDATE_UNREAD = "ACTION_UPDATE_NEWFRIEND_UNREAD";

	@ViewInject(value = R.id.school_mate_new_lv)
	private ListView lv;

	private NewFriendAdapter adapter;

	private List<User> lists;

	private GroupService mateService;

	private EmptyDataView emptyDataView;

	private List<Group> groupLists;

	private int selectUserPosition;

	private int HOME_PARGE_REQUEST_CODE = 1;

	private boolean isVisible;// 是否可见

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.school_mate_new);
		initView();
		initData();
		setListener();
	}

	private void initView() {
		emptyDataView = new EmptyDataView(this);
		TitleBarUtils.setTitle(this, "新朋友");
		TitleBarUtils.showBack(this, true);
	}

	private void setListener() {
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SchoolMateNewActivity.this, PersonalHomePageActivity.class);
				intent.putExtra("user_id", lists.get(position).getUser_id());
				selectUserPosition = position;
				startActivity(intent);
			}
		});
	}

	private void initData() {
		groupLists = new ArrayList<Group>();
		lists = new ArrayList<User>();
		adapter = new NewFriendAdapter(this, lists);
		lv.setAdapter(adapter);
		mateService = new GroupService(this);
		mateService.getNewFriendList(this, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... obj) {
				lists.clear();
				lists.addAll(((SchMNewFriendList) obj[0]).getUserWorker());
				if (((SchMNewFriendList) obj[0]).getUserSize() > 0) {
					sendBroad(ACTION_UPDATE_UNREAD, ((SchMNewFriendList) obj[0]).getUserSize());
				}
				for (User user : lists) {
					user.setIs_focus("0");
				}
				adapter.notifyDataSetChanged();
			}
		}, emptyDataView);
		mateService.getMyFocusUserGroupList(this, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... obj) {
				groupLists.addAll((List<Group>) obj[0]);
				initGroupPop();
			}
		});
	}

	private void initGroupPop() {
		SchoolMateNewPopView.getInstance(this).updateSchoolMateNewPop(groupLists);
	}
	
	private void sendBroad(String action,int num){
		Intent intent = ConfigBoradCastReceiver.createConfigIntent();
		intent.putExtra("action", action);
		intent.putExtra("num", num);
		sendBroadcast(intent);
	}
	
	
	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		String action = intent.getStringExtra("action");
		if (PersonalHomePageActivity.tag.equals(action)) {
			lists.get(selectUserPosition).setIs_focus("1");
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == android.app.Activity.RESULT_OK) {
			if (requestCode == HOME_PARGE_REQUEST_CODE) {
				boolean isFocus = data.getBooleanExtra("is_focus", false);
				if (isFocus) {
				}
			}
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ReferTypeHelper.getInstance().release();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isVisible = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isVisible = true;
	}

}
