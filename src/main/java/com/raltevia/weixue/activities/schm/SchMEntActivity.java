/*
 * Lists the user's enterprises, fetched once through EntService, and opens an enterprise's home
 * screen when one is tapped. initData creates the list, the adapter over it and the service before
 * calling load, whose callback appends the returned enterprises and redraws; the item listener
 * reads the same list by position.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.EntListAdapter;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.EmptyDataView;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.sch_m_ent)
public class SchMEntActivity extends BaseActivity {

	@ViewInject(value = R.id.school_mate_company_lv)
	private ListView lv;
	private EntListAdapter adapter;
	private List<Ent> lists;
	private EntService mEntService;
	private EmptyDataView emptyDataView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
		initListener();
	}
	
	/**
	 * 初始化监听器
	 */
	private void initListener(){
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("title", lists.get(position).getName());
				// ent_id is sent as a string, built by concatenating the id onto an empty string,
				// alongside the whole Ent object, which putExtra accepts only because Ent is
				// Serializable or Parcelable.
				intent.putExtra("ent_id", "" + lists.get(position).getEnt_id());
				intent.putExtra("ent", lists.get(position));
				intent.setClass(SchMEntActivity.this, SchMEntHomeActivity.class);
				startActivity(intent);
			}
		});
	}
	
	private void initView() {
		emptyDataView = new EmptyDataView(this);
		TitleBarUtils.setLeftText(this, "返回");
		TitleBarUtils.setTitle(this, "企业号");
		
	}
	
	private void initData() {
		lists = new ArrayList<Ent>();
		mEntService = new EntService(SchMEntActivity.this);
		adapter = new EntListAdapter(SchMEntActivity.this, lists);
		adapter.setCheckable(false);
		lv.setAdapter(adapter);
		load();
	}

	private void load() {
		mEntService.getMyEntList(SchMEntActivity.this, new AbsService.ServiceCallback() {
			@Override
			public void callback(Object... objects) {
				// objects[0] is a success flag and objects[1] the enterprise list, read only on
				// success; the adapter is refreshed either way.
				boolean flag = (Boolean) objects[0];
				if (flag) {
					// Results are appended rather than replacing the list, so it holds one copy of
					// each enterprise only while load runs once, as it does from initData.
					lists.addAll((List<Ent>) objects[1]);
				}
				adapter.notifyDataSetChanged();
			}
		}, emptyDataView);
	}
}
