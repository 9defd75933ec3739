/*
 * Shows the user's contacts, fetched through MeContactManagerService, in a ListView and hands a
 * chosen subset back to the caller as a Parcelable array under "CHOOSE_EMPLOYEE". The adapter is
 * built only when the fetch returns, and its form depends on the caller name passed in the
 * "targetActivity" extra. Only the "OrderActivity" form shows the choose bar, with a select-all
 * checkbox and a confirm button labelled with the selected and total counts. Observers registered
 * before the adapter exists wait in mCheckChangedObservers and are moved onto it once it is built.
 * loadData refreshes the same contactList the adapter holds.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.personal.ContactsAdapter;
import com.raltevia.weixue.entity.MeEditContactManagerEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.personal.MeContactManagerService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

@InjectedActivity
@ContentLayout(value = R.layout.me_edit_contactmanager_list_layout)
public class MeEditContactManagerActivity extends BaseActivity{

	/**
	 * 从哪个Activity跳转到此
	 */
	public static final String FROM_TAEGET_TO_HERE = "targetActivity";

	@ViewInject(value = R.id.me_eidt_contactmanager_list_lv)
	private ListView listView;
	
	@ViewInject(value = R.id.me_eidt_contactmanager_checkbox)
	private CheckBox chooseAllCBox;
	
	@ViewInject(value = R.id.me_eidt_contactmanager_choose_ll)
	private LinearLayout chooseLL;
	
	@ViewInject(value = R.id.me_eidt_contactmanager_sure_btn)
	private Button sureButton;
	
	/**
	 * Receives each fetched list through setContacts and serves only as the non-null check before
	 * contactList is refilled.
	 */
	private MeEditContactManagerEntity contactManagerEntity;
	private MeContactManagerService service;
	private String keyString;
	private ContactsAdapter adapter;
	/**
	 * Shared with the adapter by reference, so refills use clear plus addAll in place and the
	 * adapter sees new rows after notifyDataSetChanged without being rebuilt.
	 */
	private List<MeEditContactManagerEntity.Contacts> contactList = new ArrayList<MeEditContactManagerEntity.Contacts>();
	/**
	 * Accumulates the contacts that are sent back to the caller in the result intent.
	 */
	private List<MeEditContactManagerEntity.Contacts> contacts = new ArrayList<MeEditContactManagerEntity.Contacts>();
	
	/**
	 * Count shown on the confirm button; select-all sets it to 0 or the full size, and confirm
	 * recomputes it from contacts.
	 */
	private int checkNum = 0;

	public static final int CONTACT_MANAGER_TO_NEW = 1;
	public static final int CONTACT_MANAGER_TO_EDIT = 2;
	
	public static final String CONTACT_MANAGER_ISSELF_OR_DEFAULT = "1";//是否是本人或是否是默认联系人
	public static final String CONTACT_MANAGER_NOTSELF_OR_NOTDEFAULT = "0";//是否是本人或是否是默认联系人
	public static final String CONTACT_MANAGER_CONTACT_ITEM = "contact_item";
	
	public static final String KEY_SINGLE_SELECTION = "single_selection";//单选
	/**
	 * Read from the intent extra with default false; when true, tapping a row returns that contact
	 * at once.
	 */
	private boolean isSingleSelection;//如果是单选
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		init();
	}
	
	private void init(){
		contactManagerEntity = new MeEditContactManagerEntity();
		service = new MeContactManagerService(this);
		
		Intent intent = getIntent(); 
		// Read before initView because the fetch callback chooses the adapter form from this
		// value.
		keyString = intent.getStringExtra(FROM_TAEGET_TO_HERE);
		
		isSingleSelection = intent.getBooleanExtra(KEY_SINGLE_SELECTION, false);
		
		initView();
	}
	
	private void initView(){
		TitleBarUtils.setLeftButton(this, "返回");
		TitleBarUtils.setTitle(this, "联系人");
		TitleBarUtils.setRightButton("新增", this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MeEditContactManagerActivity.this, MeEditNewOrEditContactActivity.class);
				intent.putExtra("key", "add_contact");
				startActivityForResult(intent, CONTACT_MANAGER_TO_NEW);
			}
		});
		
		// The adapter is created here, not in onCreate, so it stays null until this callback runs.
		// "MeEditActivity" and "QRCodeSignInActivity" pass false as the third adapter argument,
		// "OrderActivity" passes true, and any other key leaves the list without an adapter.
		service.getContactsList(this, new SplitSimpleServiceCallback<List<MeEditContactManagerEntity.Contacts>>() {

			@Override
			public void callOnUiThread(List<MeEditContactManagerEntity.Contacts> result) {

				if (result != null) {
					try {
						contactManagerEntity.setContacts(result);

						if (contactManagerEntity.getContacts() != null) {
							contactList.clear();
							contactList.addAll(contactManagerEntity.getContacts());
							
							if (keyString.equals("MeEditActivity")) {
								adapter = new ContactsAdapter(MeEditContactManagerActivity.this,contactList, false);
								listView.setAdapter(adapter);
							} else if (keyString.equals("OrderActivity")) {
								chooseLL.setVisibility(View.VISIBLE);
								adapter = new ContactsAdapter(MeEditContactManagerActivity.this,contactList, true);
								listView.setAdapter(adapter);
								
								// With 5 contacts the button starts as "确定(0/5)".
								sureButton.setText("确定(0/" + contactList.size() + ")");
								
								adapter.addObserver(new Observer(){

									@Override
									public void update(Observable observable, Object data) {
										// The adapter supplies the selected count as data, so 2 of
										// 5 shows "确定(2/5)".
										sureButton.setText("确定(" + data + "/" + contactList.size() + ")");
									}});
								
							} else if(keyString.equals("QRCodeSignInActivity")){
								adapter = new ContactsAdapter(MeEditContactManagerActivity.this,contactList, false);
								listView.setAdapter(adapter);
							}
							
							// Moves the queued observers onto the new adapter and empties the
							// queue, since addCheckChangedObserver now goes straight to the
							// adapter.
							if (adapter != null) {
								for (Observer observer : mCheckChangedObservers) {
									adapter.addObserver(observer);
								}
								mCheckChangedObservers.clear();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		
		// Listeners are attached before the fetch returns, so the checkbox and button handlers
		// reach adapter and contactList only after the load has filled them.
		initListener();
	}
	
	private void initListener(){
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Replaces any earlier selection with just the tapped row, returns it and closes;
				// with multiple selection a row tap does nothing here.
				if (isSingleSelection) {
					contacts.clear();
					contacts.add(contactList.get(position));
					Intent intent = new Intent();
					intent.putExtra("CHOOSE_EMPLOYEE", contacts.toArray(new Parcelable[contacts.size()]));
					setResult(RESULT_OK, intent);
					onBackPressed();
				}
			}
		});
		
		chooseAllCBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Marks every row checked or unchecked through the adapter, then dataChanged
				// redraws the list and relabels the button with the new count.
				if (isChecked) {  
					
					for (int i = 0; i < contactList.size(); i++) {
						adapter.setChecked(i, true);
					}
					
					checkNum = contactList.size();  
					dataChanged();  
				} else {  
					
					for (int i = 0; i < contactList.size(); i++) {
						adapter.setChecked(i, false);
					}
					
					checkNum = 0;  
					dataChanged();  
				} 
				
			}
		});
		
		sureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Appends every row whose isChoosed flag is set; if none is set, the toast is
				// shown and the screen stays open.
				for (int i = 0; i < contactList.size(); i++) {
					if (contactList.get(i).isChoosed) {
						contacts.add(contactList.get(i));
					}
				}
				checkNum = contacts.size();
				if (checkNum > 0) {
					Intent intent = new Intent();  
					intent.putExtra("CHOOSE_EMPLOYEE",  
							contacts.toArray(new Parcelable[contacts.size()]));  
					setResult(RESULT_OK, intent);  
					onBackPressed();
				} else {
					ToastUtils.show(MeEditContactManagerActivity.this, "请选择联系人！");
				}
			}
		});
		
	}

	/** 实现观察者模式 */
	// 所有observer都添加到这里
	private final List<Observer> mCheckChangedObservers = new ArrayList<Observer>();

	/** 添加选中状态变化的Observer */
	public void addCheckChangedObserver(Observer observer) {
		// Queues the observer while no adapter exists; initView's callback later attaches it.
		if (adapter == null) {
			mCheckChangedObservers.add(observer);
		} else {
			adapter.addObserver(observer);
		}
	}
	
	/** 通知数据刷新 */
	public void dataChanged() {
		// Needs the adapter to exist, which holds once the fetch has built it.
		adapter.notifyDataSetChanged();
		sureButton.setText("确定(" + checkNum + "/" + contactList.size() + ")");
	}
	
	
	/**
	 * Refetches into the existing contactList and notifies the current adapter; unlike initView it
	 * does not rebuild the adapter or relabel the confirm button.
	 */
	private void loadData() {
		service.getContactsList(this, new SplitSimpleServiceCallback<List<MeEditContactManagerEntity.Contacts>>() {

			@Override
			public void callOnUiThread(List<MeEditContactManagerEntity.Contacts> result) {

				if (result != null) {
					try {
						contactManagerEntity.setContacts(result);

						if (contactManagerEntity.getContacts() != null) {
							contactList.clear();
							contactList.addAll(result);
							adapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on the child's result code rather than the request code, so only a child
		// finishing with 1 or 2 causes a reload.
		switch (resultCode) {
		case CONTACT_MANAGER_TO_NEW:
			this.loadData();
			break;
		case CONTACT_MANAGER_TO_EDIT:
			this.loadData();
			break;
		default:
			break;
		}
		
	}
}
