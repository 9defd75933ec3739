/*
 * Shows the enterprise home screen. It reads the enterprise name and id from the host activity's
 * intent, loads EntHome through EnterpriseService, then builds a grid of feature tiles, some shown
 * only to admins, and routes each tap by tile target to the enterprise delegate or an activity.
 * Unread badges are refreshed after the load, on "update.unread" events from the static observable
 * and on one config broadcast action. mEntHome and isAdmin are static, shared across instances;
 * isAdmin is reset on destroy. initView must run before initData, which uses the service it
 * creates, and initGridViewItems must run before updateGridItems reads the adapter.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObservable;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.enterprise.EntHomeGridAdapter;
import com.raltevia.weixue.activities.schm.SchMEntDataActivity;
import com.raltevia.weixue.activities.share.SchMEntShareTextActivity;
import com.raltevia.weixue.entity.EntHomeGVItem;
import com.raltevia.weixue.entity.enterprise.EntHome;
import com.raltevia.weixue.fragment.pay.OrderListViewFragment;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.PreferencesHelper;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;

public class EntHomeFragment extends BaseEnterpriseFragment {

	/**
	 * Replaced by each successful load and reset to an empty EntHome in initView.
	 */
	public static EntHome mEntHome = new EntHome();
	/**
	 * Static, so it outlives this fragment; onDestroy sets it back to false.
	 */
	public static boolean isAdmin = false;
	private GridView gv;
	private EnterpriseService mService;
	private EntHomeGridAdapter mGridViewAdapter;
	private ArrayList<EntHomeGVItem> mGridViewItemLists;
	/**
	 * Shared observable; this fragment registers in initView and unregisters in onDestroy.
	 */
	public static EventObservable observale = new EventObservable();
	private int gridviewWidth;
	private String titleStr;
	/**
	 * Enterprise id from the launching intent; sent with the notes and data activities and
	 * broadcasts, and compared in updateGridItems.
	 */
	private String endID;
	/**
	 * Passed to the settings screen at click time, so it stays false until the load completes.
	 */
	private boolean is_trade_pass;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v =inflater.inflate(R.layout.ent_home_fragment, container, false);
		gv = (GridView) v.findViewById(R.id.sch_m_ent_home_gv);
		return v;
	}
	
	/**
	 * Reads the intent before building the title bar, because the title and endID come from it.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Intent intent = getActivity().getIntent();
		titleStr = intent.getStringExtra("ent_name");
		endID = intent.getStringExtra("ent_id");
		TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		TitleBarUtils.setTitle(this,titleStr);
		initView();
		initData();
		TitleBarUtils.setRightImageButton(R.drawable.top_white_setting, this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getEnterpriseDelegate().showEntSettingHome(is_trade_pass);
			}
		});
		initListener();
	}
	
	/**
	 * Broadcasts the action, the enterprise id and a count through the config receiver's intent.
	 */
	private void sendBroad(String action, int num){
		Intent intent = ConfigBoradCastReceiver.createConfigIntent();
		intent.putExtra("action", action);
		intent.putExtra("id", endID);
		intent.putExtra("num", num);
		getActivity().sendBroadcast(intent);
	}
	
	private void initListener(){
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Tiles are looked up by position in the adapter and dispatched by target; targets
				// not listed do nothing.
				EntHomeGVItem item = mGridViewAdapter.getGridItem(position);
				Intent intent;
				switch (item.getTarget()) {
				case 1://企业选课
					getEnterpriseDelegate().showSelecteLesson();
					break;
				case 2://消息
					getEnterpriseDelegate().showMessageList();
					break;
				case 3://通讯录
					getEnterpriseDelegate().showContactHome();
					break;
				case 4://笔记
					intent = new Intent();
					intent.setClass(getActivity(), SchMEntShareTextActivity.class);
					intent.putExtra("ent_id", endID);
					intent.putExtra("is_admin",isAdmin);
					getActivity().startActivity(intent);
					break;
				case 5://地图
					getEnterpriseDelegate().showFragment(EntMapFragment.class);
					break;
				case 6://学习计划
					getEnterpriseDelegate().showStudyPlan();
					break;
				case 7://订单
					getEnterpriseDelegate().showEntOrderHome(OrderListViewFragment.WHICH_LIST.NOPAY,true);
					break;
				case 8://数据
					intent = new Intent();
					intent.setClass(getActivity(), SchMEntDataActivity.class);
					intent.putExtra("ent_id", endID);
					getActivity().startActivity(intent);
					break;
				case 9://公告
					getEnterpriseDelegate().showFragment(AnnouncementHomeFragment.class);
					break;
				case 10://通知
					getEnterpriseDelegate().showFragment(EntNoticeFragment.class);
					break;
				case 11://活动
					getEnterpriseDelegate().showEntActivity();
					break;
				case 12://学习卡
					getEnterpriseDelegate().showLearningCard();
					break;
				case 13://内训讲课
					getEnterpriseDelegate().showFragment(TrainingHomeFragment.class);
					break;
				}
			}
		});
	}
	/**
	 * Registers with the observable and creates the list, service and screen width that initData
	 * and initGridViewItems depend on.
	 */
	private void initView(){
		observale.register(this);
		mEntHome = new EntHome();
		mGridViewItemLists = new ArrayList<EntHomeGVItem>();
		mService = new EnterpriseService(getActivity());
		gridviewWidth = DensityUtils.getScreenWidth(getActivity());
	}
	

	
	private void initData() {
		// Loads by the delegate's enterprise id, not endID. On a null reply no grid is built, so
		// the screen stays empty.
		mService.getEntHome(getEnterpriseDelegate().getEnterpriseId(), new SplitSimpleServiceCallback<EntHome>() {
			
			@Override
			public void callOnUiThread(EntHome data) {
				if(data != null){
					getEnterpriseDelegate().setEntHome(data);
					mEntHome = data;
					isAdmin = mEntHome.getIs_admin();
					is_trade_pass = mEntHome.isTrade_pass();
					getEnterpriseDelegate().setAdmin(isAdmin);
					initGridViewItems();
					updateGridItems();
				}
			}
		});
	}
	
	/**
	 * Tiles 1, 6, 12 and 7 appear only for admins; the other nine always appear. A non-admin gets
	 * 9 tiles, a full set of rows. An admin gets 13, and 13 % 3 == 1, so two blank tiles are added
	 * to make 15.
	 */
	private void initGridViewItems(){
		EntHomeGVItem item = new EntHomeGVItem(1, R.drawable.home_icon_lesson,"企业选课");
		item.setTarget(1);
		if(isAdmin)
			mGridViewItemLists.add(item);
		EntHomeGVItem item2 = new EntHomeGVItem(2, R.drawable.home_icon_message,"消息");
		item2.setTarget(2);
		mGridViewItemLists.add(item2);
		EntHomeGVItem item3 = new EntHomeGVItem(3, R.drawable.home_icon_maillist,"通讯录");
		item3.setTarget(3);
		mGridViewItemLists.add(item3);
		EntHomeGVItem item4 = new EntHomeGVItem(4, R.drawable.home_icon_notes,"笔记");
		item4.setTarget(4);
		mGridViewItemLists.add(item4);
		EntHomeGVItem item5 = new EntHomeGVItem(13, R.drawable.home_icon_neixun,"内训");
		item5.setTarget(13);
		mGridViewItemLists.add(item5);
		EntHomeGVItem item6 = new EntHomeGVItem(5, R.drawable.home_icon_map,"知识地图");
		item6.setTarget(5);
		mGridViewItemLists.add(item6);
		EntHomeGVItem item7 = new EntHomeGVItem(6, R.drawable.home_icon_plan,"学习计划");
		item7.setTarget(6);
		if(isAdmin)
			mGridViewItemLists.add(item7);
		EntHomeGVItem card = new EntHomeGVItem(12, R.drawable.home_icon_study_card,"学习卡");
		card.setTarget(12);
		if(isAdmin)
			mGridViewItemLists.add(card);
		EntHomeGVItem item8 = new EntHomeGVItem(7, R.drawable.home_icon_order,"订单");
		item8.setTarget(7);
		if(isAdmin)
			mGridViewItemLists.add(item8);
		EntHomeGVItem item9 = new EntHomeGVItem(8, R.drawable.home_icon_data,"数据");
		item9.setTarget(8);
		mGridViewItemLists.add(item9);
		EntHomeGVItem item10 = new EntHomeGVItem(9, R.drawable.home_icon_announcement,"公告");
		item10.setTarget(9);
		mGridViewItemLists.add(item10);
		EntHomeGVItem item11 = new EntHomeGVItem(10, R.drawable.home_icon_notice,"通知");
		item11.setTarget(10);
		mGridViewItemLists.add(item11);
		EntHomeGVItem item12 = new EntHomeGVItem(11, R.drawable.home_icon_activity,"活动");
		item12.setTarget(11);
		mGridViewItemLists.add(item12);
		// pad the last row of the grid with blank items
		if( mGridViewItemLists.size()%3 == 1){
			// Blank tile ids come from the list size at that moment; with 13 tiles the ids are 14
			// and then 16.
			EntHomeGVItem item16 = new EntHomeGVItem( mGridViewItemLists.size()+1, R.color.white,"");
			mGridViewItemLists.add(item16);
			EntHomeGVItem item17 = new EntHomeGVItem( mGridViewItemLists.size()+2, R.color.white,"");
			mGridViewItemLists.add(item17);
		}else if( mGridViewItemLists.size()%3 == 2){
			EntHomeGVItem item16 = new EntHomeGVItem( mGridViewItemLists.size()+1, R.color.white,"");
			mGridViewItemLists.add(item16);
		}
		mGridViewAdapter = new EntHomeGridAdapter(getActivity(), mGridViewItemLists, gridviewWidth);
		gv.setAdapter(mGridViewAdapter);
	}
	
	/**
	 * Copies unread counts from mEntHome onto tiles 2, 6, 9 and 10. Before the load the list is
	 * empty, so the loop never touches the null adapter.
	 */
	protected void updateGridItems() {
		for(int i=0;i<mGridViewItemLists.size();i++){
			EntHomeGVItem item = mGridViewAdapter.getGridItem(i);
			switch (item.getTarget()) {
			case 2:
				// The message badge is set only when endID matches the stored push enterprise id
				// (the delegate's id by default) and the stored is_open_or_close flag is false
				// (false by default); otherwise the tile keeps its previous count.
				if(endID.equals(PreferencesHelper.getInstance(getActivity()).getSection("PushService").getString("ent_id", getEnterpriseDelegate().getEnterpriseId())) && !PreferencesHelper.getInstance(getActivity()).getSection("PushService").getBoolean("is_open_or_close", false))
				item.setUnRead(mEntHome.getPm_num());
				
				break;
			case 6:
				item.setUnRead(mEntHome.getPlan_num());
				break;
			case 9:
				item.setUnRead(mEntHome.getNotice_num());
				break;
			case 10:
				item.setUnRead(mEntHome.getMessage_num());
				break;
			}
			mGridViewAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 由EventObservable自动调用,处理各种核心事件
	 */
	@Deprecated
	@Override
	public void update(EventMessage event) {
		// Only the "update.unread" key triggers a badge refresh.
		if(event.getKey().equals(EventKeys.keyOf("update.unread"))){
			updateGridItems();
		}
	}

	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		// Comparing from the constant side means a broadcast with no action extra is simply
		// ignored.
		if("2014".equals(intent.getStringExtra("action"))){
			updateGridItems();
		}
	}
	
	/**
	 * Resets the static admin flag so the next instance starts as non-admin until its load
	 * finishes; mEntHome is left as it was.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		isAdmin=false;
		observale.unregister();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}
	
}
