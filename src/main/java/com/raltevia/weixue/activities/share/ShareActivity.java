/*
 * Shows a paged list of the user's collected shares, optionally filtered by a tag and an
 * enterprise. Pages are requested with a pre-incremented page number through ShareService, or
 * through EntKMService when both a tag and ent_id are present. Each response refills the adapter's
 * list from mShareList and caches it in ApplicationInfo. A near-end scroll loads the next page,
 * and a pull-down refresh restarts from page one. Events from ShareFragment.observable open a tag
 * popup or remove a share from the list.
 */
package com.raltevia.weixue.activities.share;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.ShareListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareList;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntKMService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.share)
public class ShareActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{
	private EmptyDataView emptyDataView;
	/**
	 * The last requested page. It starts at 0, so the first request sends page_num "1".
	 */
	private int pageNum = 0;
	@ViewInject(value = R.id.share_pull_refresh_view)
	private PullToRefreshView pullToRefreshView;
	ShareService shareService;
	EntKMService mEntKMService;
	@ViewInject(value = R.id.shareList)
	private ListView shareLV;
	private Share share;
	private boolean isShow;
	private TagPopWindow window;
	/**
	 * Used as the ApplicationInfo cache key, the ImageLoader2 cancel key and the value events must
	 * carry to open the tag popup here.
	 */
	private String tag = "ShareActivity";
	@ViewInject(value = R.id.function_menu_left)
	private LinearLayout titleView;
	private ShareListAdapter shareAdapter;
	/**
	 * True from the moment a request is sent until its callback runs. It blocks scroll paging and
	 * header refresh in the meantime.
	 */
	private boolean isLoading;
	/**
	 * Set once pageNum reaches the server's total_page. Only onHeaderRefresh clears it.
	 */
	private boolean isLoadOver;
	private Tag shareTag;
	private boolean isTag;
	/**
	 * The service fills this object. shareList is the adapter's own list, cleared and refilled
	 * from it after each response.
	 */
	private ShareList mShareList = new ShareList();
	private List<Share> shareList = new ArrayList<Share>();
	private String titleName = "";
	private String entId = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		shareService = new ShareService(this);
		mEntKMService = new EntKMService(this);
		initView();
		initListener();
		initData();
	}

	private void initView() {
		// Paired with unregister in onDestroy, so events stop reaching the activity once it is
		// destroyed.
		ShareFragment.observable.register(this);
		emptyDataView = new EmptyDataView(this);

		TitleBarUtils.showBackButton(this, true);// 设置标题的返回按钮
		TitleBarUtils.setTitle(this, "我的收藏");
	}

	private void initData() {
		titleName = getIntent().getStringExtra("title");
		shareTag =(Tag) getIntent().getSerializableExtra("tag");
		entId = getIntent().getStringExtra("ent_id");
		shareAdapter = new ShareListAdapter(this, shareList);
		// This decides the first request. Later paging and refresh test shareTag directly, which
		// gives the same branch.
		isTag = shareTag != null ;
		shareAdapter.setShareService(shareService);
		shareLV.setAdapter(shareAdapter);
		if (isTag){
			loadDataFromTag();
		}else {
			loadData();
		}
	}

	private void initListener() {
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		shareLV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				DialogUtils.showConfirm(ShareActivity.this, "收藏", "确定要取消收藏该内容吗", new DialogUtils.ConfirmCallback() {

					@Override
					public void confirm(boolean flag) {
						if (flag) {
							if (shareList.get(position) != null) {
								// The callback is empty, so nothing is removed from the list here.
								shareService.favShare(ShareActivity.this, shareList.get(position), shareList.get(position).getFavAction(), new AbsService.ServiceCallback() {

									@Override
									public void callback(Object... objs) {

									}
								});
							}
						}
					}
				});
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		shareLV.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// With 20 items and 8 visible, the next page loads once firstVisibleItem reaches
				// 10. The totalItemCount > visibleItemCount check stops paging when the whole list
				// already fits on screen.
				if (!isLoading && !isLoadOver && (firstVisibleItem + visibleItemCount >= totalItemCount - 2) && totalItemCount > visibleItemCount) {
					if(shareTag !=null){
						loadDataFromTag();
						// This runs right after the request is sent, before its callback has
						// updated shareList.
						shareAdapter.notifyDataSetChanged();
					}else{
						loadData();
						shareAdapter.notifyDataSetChanged();
					}
				}else if(isLoadOver && firstVisibleItem + visibleItemCount == totalItemCount){

				}
			}
		});
	}

	private void loadData() {
		isLoading = true;
		RequestParams params = new RequestParams();
		// Pre-incrementing keeps pageNum equal to the page just requested, which the callback
		// compares with total_page.
		params.put("page_num", "" + ++pageNum);
		shareService.getShareForPage(mShareList, pageNum, params, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... objs) {
				pullToRefreshView.onHeaderRefreshComplete(true);
				pullToRefreshView.onFooterRefreshComplete(false);
				isLoading = false;
				// If total_page is 0 or 1, the first response already marks the list as fully
				// loaded.
				if (pageNum >= mShareList.getTotal_page()) {
					isLoadOver = true;
				}
				// An empty or missing share list in the response leaves the rows already on screen
				// untouched.
				if (mShareList != null && mShareList.getShare() != null && mShareList.getShare().size() > 0) {
					shareList.clear();
					shareList.addAll(mShareList.getShare());
					ApplicationInfo.getInstance().clear(tag).saveTempData(tag, shareList);
					shareAdapter.notifyDataSetChanged();
				}
			}
		}, this,emptyDataView, "/msi/list_share_collect.php", true);
	}

	private void loadDataFromTag() {
		isLoading = true;
		RequestParams params = new RequestParams();
		params.put("page_num", "" + ++pageNum);
		// A tag id of 0 sends no tag_id, so the request is not filtered by tag.
		if(shareTag.getTag_id() !=0){
			params.put("tag_id", ""+shareTag.getTag_id());
		}
		// A non-empty ent_id switches the request to the enterprise knowledge service.
		if (!StringUtils.isEmpty(entId)){
			params.put("ent_id",entId);
			mEntKMService.getEntKnowledgeList(this, mShareList, params, new AbsService.ServiceCallback() {
				@Override
				public void callback(Object... objs) {
					pullToRefreshView.onHeaderRefreshComplete(true);
					pullToRefreshView.onFooterRefreshComplete(false);
					isLoading = false;
					if (pageNum >= mShareList.getTotal_page()) {
						isLoadOver = true;
					}
					if (mShareList != null && mShareList.getShare() != null && mShareList.getShare().size() > 0) {
						shareList.clear();
						shareList.addAll(mShareList.getShare());
						ApplicationInfo.getInstance().clear(tag).saveTempData(tag, shareList);
						shareAdapter.notifyDataSetChanged();
					}
				}
			},emptyDataView);
		}else{
			shareService.getShareForPage(mShareList, pageNum, params, new AbsService.ServiceCallback() {

				@Override
				public void callback(Object... objs) {
					pullToRefreshView.onHeaderRefreshComplete(true);
					pullToRefreshView.onFooterRefreshComplete(false);
					isLoading = false;
					if (pageNum >= mShareList.getTotal_page()) {
						isLoadOver = true;
					}
					if (mShareList != null && mShareList.getShare() != null && mShareList.getShare().size() > 0) {
						shareList.clear();
						shareList.addAll(mShareList.getShare());
						// This branch caches under a different key than the other two load paths.
						ApplicationInfo.getInstance().clear(tag).saveTempData("4004", shareList);
						shareAdapter.notifyDataSetChanged();
					}
				}
			}, this,emptyDataView, "/msi/list_user_tag_share.php", true);
		}

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A refresh during a pending load only stops the header indicator. Otherwise pageNum could
		// be reset while a response is still pending.
		if (isLoading) {
			pullToRefreshView.onHeaderRefreshComplete(true);
			return;
		}
		// Clearing the service's list means page one is rebuilt from scratch. shareList keeps its
		// rows until the response refills it.
		if(mShareList.getShare()!=null && mShareList.getShare().size()>0){
			mShareList.getShare().clear();
		}
		pageNum = 0;
		isLoadOver = false;
		if(shareTag != null){
			loadDataFromTag();
		}else{
			loadData();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ShareFragment.observable.unregister(this);
		ImageLoader2.cancel(tag);
	}

	@Override
	protected void onResume() {
		// Only tag-popup events that arrive while the activity is in the foreground open a window.
		isShow = true;
		super.onResume();

	}

	@Override
	protected void onPause() {
		isShow = false;
		super.onPause();
	}

	@Override
	public void update(EventMessage em) {
		String key = em.getKey();
		// The popup opens only when the event's "4003" value matches this activity's tag. It is
		// anchored to titleView and refreshes the list once saving succeeds.
		if (isShow && EventKeys.keyOf("2001").equals(key) && tag.equals(em.get("4003"))) {
			share = (Share) em.get("share");
			TagPopWindow window = new TagPopWindow.Builder().context(this).share(share).callBack(new TagPopWindow.TagCallBack() {
				@Override
				public void saveSucced(TagPopWindow tp) {
					if (shareAdapter != null) {
						shareAdapter.notifyDataSetChanged();
					}
				}
			}).build();
			window.init();
			window.show(titleView);
		}
		// Removal events are handled even while paused, so the list is already current when the
		// user returns. The lookup depends on Share's equals.
		if (EventKeys.keyOf("2002").equals(key)) {
			if (shareAdapter != null) {
				Share share = (Share) em.get("share");
				if (share != null && shareList.contains(share)) {
					shareList.remove(share);
				}
				shareAdapter.notifyDataSetChanged();
			}
		}
	}
}
