package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.ClubAdapter;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.UnReadEntity;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.EmptyDataView;

import java.util.List;

@InjectedActivity
public class SchoolMateRingActivity extends BaseActivity {

	public static final String TAG = "SchoolMateRingActivity";
	public static int LISTITEM_CLICK_CODE = 1000;
	@ViewInject(value = R.id.school_mate_ring_lv)
	private ListView listview;

	@ViewInject(value = R.id.ent_club_search_tv)
	private TextView searchEntClub;

	private ClubAdapter adapter;

	private List<Club> lists;

	private ClubService service;

	private EmptyDataView emptyDataView;

	private int create_club_request_code = 1;

	// 企业id 需要传
	private String mEntId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.school_mate_ring);
		mEntId = getIntent().getStringExtra("ent_id");
		initView();
		initData();
		setListener();
	}

	private void initView() {
		if (!StringUtils.isEmpty(mEntId)) {
			searchEntClub.setVisibility(View.VISIBLE);
		}
		emptyDataView = new EmptyDataView(this);
		TitleBarUtils.setBackText(this, "返回");
		TitleBarUtils.setTitle(this, "学友圈");
		TitleBarUtils.setRightIcon(R.drawable.top_add, this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!StringUtils.isEmpty(mEntId)) {
					Intent intent = new Intent(SchoolMateRingActivity.this, SchMEntSelectPeopleActivity.class);
					intent.putExtra("isShowDepart", false);
					intent.putExtra("ent_id", mEntId);
					intent.putExtra("title", "新建学友圈");
					startActivityForResult(intent, create_club_request_code);
				} else {
					Intent intent = new Intent(SchoolMateRingActivity.this, SchoolMateRingNewActivity.class);
					startActivityForResult(intent, create_club_request_code);
				}
			}
		});
	}

	private void setListener() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clearClubItemUnread(adapter.getItem(position));
				SchMEntHomeActivity.observale.post(EventKeys.sourceKey("update.unread"));
				Intent intent = new Intent(SchoolMateRingActivity.this, SchoolMateRingDetailActivity.class);
				if ("0".equals(lists.get(position).getIs_join())) {
					intent.setClass(SchoolMateRingActivity.this, SchoolMateRingInfoActivity.class);
				}
				intent.putExtra("position", position);
				intent.putExtra("tag", TAG);
				startActivityForResult(intent, LISTITEM_CLICK_CODE);
			}
		});
		searchEntClub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				Intent intent = new Intent(SchoolMateRingActivity.this, SchoolMateSearchActivity.class);
				intent.putExtra("intent_key", 1);
				intent.putExtra("ent_id", mEntId);
				startActivity(intent);
			}
		});
	}

	protected void clearClubItemUnread(Club club) {

		for (int i = 0; i < SchMEntHomeActivity.mEntHome.getClub().size(); i++) {
			if (SchMEntHomeActivity.mEntHome.getClub().get(i).getClub_id() == club.getClub_id()) {
				SchMEntHomeActivity.mEntHome.getClub().get(i).setShare_num(0);// 設置計為0
			}
		}

		int club_num = SchMEntHomeActivity.mEntHome.getClub_num() - club.getUnReadNum();

		SchMEntHomeActivity.mEntHome.setClub_num(club_num);

		club.setUnReadNum(0);
	}

	private void initData() {
		service = new ClubService(this);
		load();
	}

	private void load() {
		if (lists != null && lists.size() > 0) {
			lists.clear();
			ApplicationInfo.getInstance().clear(SchoolMateRingActivity.TAG);
		}
		if (StringUtils.isEmpty(mEntId)) {
			service.getMySchoolMateRing(this, new AbsService.ServiceCallback() {
				@Override
				public void callback(Object... obj) {
					if ((Boolean) obj[0]) {
						lists = (List<Club>) obj[1];
					}
					setListview();
				}
			}, emptyDataView);
		} else {
			service.getEntRingList(this, mEntId, "", new AbsService.ServiceCallback() {

				@Override
				public void callback(Object... obj) {
					if (obj[0] != null) {
						lists = (List<Club>) obj[0];

						setUnreadInfo(lists);
						setListview();
					}

				}
			});
		}
	}

	private void setUnreadInfo(List<Club> lists) {
		if (!ListUtils.isEmpty(lists)) {
			for (int i = 0; i < SchMEntHomeActivity.mEntHome.getClub().size(); i++) {
				for (int j = 0; j < lists.size(); j++) {
					if (SchMEntHomeActivity.mEntHome.getClub().get(i).getClub_id() == lists.get(j).getClub_id()) {
						lists.get(j).setUnReadNum(SchMEntHomeActivity.mEntHome.getClub().get(i).getShare_num());
					}
				}
			}
		}
	}

	private void setListview() {
		if (lists != null && lists.size() != 0) {
			adapter = new ClubAdapter(this, lists, service);
			listview.setAdapter(adapter);
			showData(true);
		} else {
			showData(false);
		}
	}

	private void showData(boolean status) {
		if (status) {
			listview.setVisibility(View.VISIBLE);
			emptyDataView.hide();
			// 放入临时数据中
			ApplicationInfo.getInstance().clear(SchoolMateRingActivity.TAG);
			ApplicationInfo.getInstance().saveTempData(SchoolMateRingActivity.TAG, lists);
		} else {
			listview.setVisibility(View.GONE);
			emptyDataView.show("暂无数据！");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == LISTITEM_CLICK_CODE && resultCode == RESULT_OK) {
			if (data != null) {
				int delete_position = data.getIntExtra("position", -1);
				if (delete_position != -1) {
					lists.remove(delete_position);
					ApplicationInfo.getInstance().clear(SchoolMateRingActivity.TAG);
					ApplicationInfo.getInstance().saveTempData(SchoolMateRingActivity.TAG, lists);
					adapter.notifyDataSetChanged();
				}
			}
		} else if (requestCode == create_club_request_code && resultCode == RESULT_OK) {
			if (!StringUtils.isEmpty(mEntId)) {
				String userIds = data.getStringExtra("user_id");
				String userNames = data.getStringExtra("user_name");
				if (userNames.length() > 12) {
					userNames = StringUtils.truncate(userNames, 12) + "...";
				}
				if (!StringUtils.isEmpty(userIds)) {
					RequestParams params = new RequestParams();
					params.put("ent_id", mEntId);
					params.put("name", userNames);
					params.put("user_id", userIds);
					service.editSchoolMateRing(SchoolMateRingActivity.this, params, new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... obj) {
							load();
						}
					});
				}
			} else {
				load();
			}
		}
	}

	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		super.handlerBoradCastReceiver(intent);
		String action = intent.getStringExtra("action");
		if ("CLUB_CHANGED".equals(action)) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} else if (intent.hasExtra("3002.club_id")) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();// 修改角标
			}
		}

	}

	@Override
	protected void onResume() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 清除所有当前管理的临时缓存
		ApplicationInfo.getInstance().clear(SchoolMateRingActivity.TAG);
	}
}
