/*
 * Shows followed users, grouped in an expandable list, either for the current user or for another
 * user whose id comes from the intent. The is_self extra blanks the user id and switches the
 * adapter's mode. MeService.getFocuses fills a MeFollowUsers holder, and its callback hands the
 * data to the adapter and opens the first non-empty group. A group-expand listener collapses every
 * other group, so at most one stays open.
 */
package com.raltevia.weixue.activities.personal;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.personal.FollowGroupAdapter;
import com.raltevia.weixue.definedview.MyFollowListView;
import com.raltevia.weixue.entity.MeFollowUsers;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.MeService;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value = R.layout.me_follows_layout)
public class MeFollowsActivity extends BaseActivity {

	@ViewInject(value = R.id.me_follows_elv)
	MyFollowListView meFollowsELV;
	
	FollowGroupAdapter adapter;
	
	MeFollowUsers followUsers;
	MeService meService;
	private String userId= "";

	private boolean isSelf;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
	private void init() {
		initView();
		initData();
		initListenr();
	}

	private void initView() {
        TitleBarUtils.setBackEnabled(this, true);
        TitleBarUtils.setTitle(this, "关注");
	}
	
	private void initData() {
		userId = getIntent().getStringExtra("user_id");
		// Defaults to true, so when the extra is absent the request goes out with an empty user
		// id.
		isSelf = getIntent().getBooleanExtra("is_self", true);
		if(isSelf){
			userId = "";
		}
		followUsers = new MeFollowUsers();
		meService = new MeService(this);
		adapter = new FollowGroupAdapter(this, followUsers );
		if(isSelf){
			adapter.setSelf(true);
		}else{
			adapter.setSelf(false);
		}
		adapter.setCanExpand(true);
		meFollowsELV.setAdapter(adapter);
		meService.getFocuses(this, userId ,new AbsService.ServiceCallback() {
			@Override
			public void callback(Object... objs) {
				// Runs on the holder after the service has filled it and before the adapter
				// receives it.
				followUsers.setIsFouse();
				adapter.setData(followUsers);
				// With group user counts 0, 3, 5, only group 1 is expanded and selected; if every
				// count is 0, nothing opens.
				for (int i = 0; i < followUsers.getGroup().size(); i++) {
					if(followUsers.getGroup().get(i).getUser_num() > 0){
						meFollowsELV.expandGroup(i);
						meFollowsELV.setSelection(i);
						break;
					}
				}
			}
		}, followUsers);
	}
	
	private void initListenr() {
		meFollowsELV.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Collapses each group except the one just expanded, including groups that are
				// already closed.
				for (int i = 0; i < followUsers.getGroup().size(); i++) {
					if(groupPosition != i){
						meFollowsELV.collapseGroup(i);
					}
				}
			}
		});
	}
}
