/*
 * Shows one enterprise's notices as a paged list that loads the next page when the user scrolls
 * near the end and reloads from page one on pull-down. Each successful load rebuilds the adapter's
 * list from mEntNoticeList and mirrors it into ApplicationInfo's temp data under TAG. The detail
 * screen reads a notice from that mirror by list position, so the mirror's order must stay the
 * same as the list's. The static observable carries "delete_notice" and "add_notice" events from
 * the detail and save screens, and update() applies them to both the list and the mirror.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventObservable;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.enterprise.NoticeListAdapter;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.entity.EntNotice;
import com.raltevia.weixue.entity.EntNoticeList;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.enterprise.EntHomeFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntNoticeService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.EmptyDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */
@InjectedActivity
@ContentLayout(value = R.layout.sch_m_ent_notice)
public class SchMEntNoticeActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	public final static String TAG = "SchMEntNoticeActivity";

	/**
	 * Static, so the detail and save screens can post events without holding a reference to this
	 * activity; it is subscribed in initData and unsubscribed in onDestroy.
	 */
	public static EventObservable observable = new EventObservable();

	@ViewInject(value = R.id.noticeList)
	private ListView noticeLV;
	
	@ViewInject(value = R.id.share_pull_refresh_view)
	private PullToRefreshView pullToRefreshView;
	
	private NoticeListAdapter adapter;
	/**
	 * Backing list handed to NoticeListAdapter, so it must be changed in place and followed by
	 * notifyDataSetChanged, never replaced.
	 */
	private List<EntNotice> mNoticeList;
	
	//数据相关
	private String mEntId = "";
	private EntNoticeList mEntNoticeList;
	private EntNoticeService mEntNoticeService;
	/**
	 * Read from the "is_admin" extra and used only to decide whether the add button is shown.
	 */
	private boolean isAdmin;
	private EmptyDataView mEmptyDataView;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		init();
	}

	private void init() {
		initView();
		initData();
		initListener();
	}

	private void initView() {
		mEmptyDataView = new EmptyDataView(this);
		mEntId = getIntent().getStringExtra("ent_id");
		isAdmin = getIntent().getBooleanExtra("is_admin", false);
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setTitle(this, "公告");

		if(isAdmin){
			TitleBarUtils.setRightImageButton(R.drawable.top_add, this, new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(SchMEntNoticeActivity.this, SchMEntNoticeSaveActivity.class);
					intent.putExtra("ent_id", mEntId);
					startActivity(intent);
				}
			});
		}
	}

	private void initData() {
		mNoticeList = new ArrayList<EntNotice>();
		
		observable.addObserver(this);
		mEntNoticeList = new EntNoticeList();
		mEntNoticeService = new EntNoticeService(SchMEntNoticeActivity.this);
		adapter = new NoticeListAdapter(this, mNoticeList);
		noticeLV.setAdapter(adapter);
		loadData();
	}
	

	/**
	 * Last page requested; 0 means nothing is loaded yet, because loadData increments it before
	 * each request.
	 */
	private int pageNum;
	private boolean isLoadOver;
	/**
	 * Set while a request is in flight so that the repeated onScroll calls don't start duplicate
	 * requests.
	 */
	private boolean isLoading;

	private void loadData() {
		isLoading = true;
		// The pre-increment means the first call asks for page "1", and after clearList the next
		// call asks for page "1" again.
		mEntNoticeService.getEntNoticeList(this, mEntNoticeList, mEntId, ++pageNum + "", new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... result) {
				//因为更新了,所以得把首页数据那里的红点数也消掉
				EntHomeFragment.mEntHome.setNotice_num(EntHomeFragment.mEntHome.getNotice_num()-20);
				// Runs before the success flag is checked, so every callback lowers the home
				// unread count by 20, even when the load fails.
				EntHomeFragment.observale.notifyObservers(EventKeys.obtain("update.unread"));
				isLoading = false;
				pullToRefreshView.onHeaderRefreshComplete(true);
				pullToRefreshView.onFooterRefreshComplete(false);
				boolean isSuc = (Boolean) result[0];
				if (isSuc) {
					// For example, with total_page 3 the third successful load sets isLoadOver,
					// and onScroll then stops requesting pages.
					if (pageNum >= mEntNoticeList.getTotal_page()) {
						isLoadOver = true;
					}
					// The whole list is rebuilt from mEntNoticeList rather than appended to, so it
					// shows exactly what mEntNoticeList holds after this load.
					mNoticeList.clear();
					mNoticeList.addAll(mEntNoticeList.getNotice());
					// The cached copy is cleared and saved again so that detail lookups by
					// position match the rows now shown.
					ApplicationInfo.getInstance().clear(TAG);
					ApplicationInfo.getInstance().saveTempData(TAG, mNoticeList);
					adapter.notifyDataSetChanged();
				}
			}
		}, mEmptyDataView);
	}




	private void initListener() {
		
		pullToRefreshView.setOnHeaderRefreshListener(SchMEntNoticeActivity.this);
		pullToRefreshView.setOnFooterRefreshListener(SchMEntNoticeActivity.this);

		// 点击每个公告的条目,进入详情页面
		noticeLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(SchMEntNoticeActivity.this, SchMEntNoticeDetailActivity.class);
				// Only the row index is passed; the detail screen looks the notice up in the
				// ApplicationInfo mirror stored under this class's TAG.
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
		
		noticeLV.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Loads when the last visible row is within two of the end and the list overflows
				// the screen; for example, with 10 rows, 6 visible and first 3: 3+6=9 >= 8 and 10
				// > 6, so a load starts.
				if (!isLoading && !isLoadOver && firstVisibleItem + visibleItemCount >= totalItemCount-2 && totalItemCount > visibleItemCount) {
					loadData();
				} else if (isLoadOver) {
					if (firstVisibleItem + visibleItemCount == totalItemCount) {
					}
				}
			}
		});
	}

	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		intent.getExtras();
	}

	@Override
	public void update(EventMessage message) {
		final String action = message.getAction();
		if (action.equals(EventKeys.key("delete_notice"))) {
			EntNotice notice = (EntNotice) message.get("notice");
			// The contains check skips notices that are not in the list, so the mirror is only
			// touched when the list also changes.
			if (mNoticeList.contains(notice)){
				mNoticeList.remove(notice);
				ApplicationInfo.getInstance().getDataList(TAG).removeItem(notice);
				adapter.notifyDataSetChanged();
			}
		}else if(action.equals(EventKeys.key("add_notice"))){
			EntNotice notice = (EntNotice) message.get("notice");
			// Inserted at index 0 in both the list and the mirror, which keeps their positions
			// aligned for the detail screen.
			mNoticeList.add(0,notice);
			ApplicationInfo.getInstance().saveTempData(TAG, 0, notice);
			adapter.notifyDataSetChanged();
		}
	}
	
	
	private void clearList() {
		// Resets paging and empties the accumulated notices so the next loadData starts over from
		// page 1.
		pageNum = 0;
		mEntNoticeList.getNotice().clear();
		isLoadOver = false;
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pullToRefreshView.removeFooterView();
		clearList();
		loadData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes only this activity from the static observable.
		observable.deleteObserver(this);
	}
}
