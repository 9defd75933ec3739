/*
 * Shows a paged list of posts fetched through ClubPostService and lets the user refresh it, scroll
 * to load more pages, open a post's detail screen and quit a joined activity. loadData asks for
 * page pageNum + 1. The activity is its own listener, so the reply comes back to doResult, which
 * copies the response into postList and advances pageNum on success. The adapter reads that same
 * postList, so every change to it is followed by notifyDataSetChanged. The isLoading and showToast
 * flags stop the scroll listener from sending a second request while one is pending. A post is
 * removed from postList after a successful quit request or when the detail screen returns
 * join_status "0".
 */
package com.raltevia.weixue.activities.schm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseBuilder;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.data.RequestData;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.club.ClubPostAdapter;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.definedview.progressDialog.CustomProgressDialog;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.PostList;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_my_active)
public class SchoolMateRingMyActiveActivity extends BaseActivity implements View.OnClickListener, ResponseListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	@ViewInject(value = R.id.club_activity_List)
	private ListView listView;
	@ViewInject(value = R.id.club_activity_pull_refresh_view)
	private PullToRefreshView pullToRefreshView;
	@ViewInject(value = R.id.club_activity_content_layout)
	private RelativeLayout contentLayout;
	@ViewInject(value = R.id.club_activity_line)
	View line;

	private ClubPostAdapter adapter;
	private EmptyDataView emptyDataView;
	private BitmapUtil2 bitMapUtilPublic;
	private ClubPostService service;
	/**
	 * Number of pages loaded so far. The next request asks for pageNum + 1, and a header refresh
	 * resets it to 0.
	 */
	private int pageNum = 0;
	/**
	 * Shared with the adapter. Its total_page value decides whether scrolling may request another
	 * page.
	 */
	private PostList postList = new PostList();
	private boolean isLoading = false;
	/**
	 * Also set while a page request is in flight, so the end-of-list toast cannot appear during
	 * loading.
	 */
	private boolean showToast = false;
	/**
	 * The object wrapped by getData. A header refresh replaces it with a new, empty one.
	 */
	PostList requestPostList = new PostList();
	private CustomProgressDialog dialog;
	/**
	 * Kept from the last item click so onActivityResult can remove that post.
	 */
	Post selectPost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		bitMapUtilPublic = new BitmapUtil2();
		dialog = DialogUtils.createProgressDialog(SchoolMateRingMyActiveActivity.this, R.string.save_data);
		setListener();
		// This dialog covers the first load only, while the dialog field, with its save message,
		// is kept for quit requests.
		setProgressDialog(DialogUtils.createProgressDialog(SchoolMateRingMyActiveActivity.this, R.string.get_data_waitmoment)).setShowing(true);
		loadData();
		pullToRefreshView.setShowFooterAnimation(false);
	}

	private void initView() {
		emptyDataView = new EmptyDataView(this);
		TitleBarUtils.setBackEnabled(this, true);
		TitleBarUtils.setTitle(this, "我参加过的活动");
		contentLayout.setVisibility(View.GONE);
	}

	private void loadData() {
		// A new adapter is built on every load, but it is bound to the same postList object.
		adapter = new ClubPostAdapter(postList, this, this, bitMapUtilPublic, true);
		listView.setAdapter(adapter);
		service = new ClubPostService(this);
		// On the first call pageNum is 0, so page 1 is requested.
		service.getMySchoolMateRingActive(SchoolMateRingMyActiveActivity.this, pageNum + 1, this);

	}

	private void setListener() {
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position is used directly as an index into postList.
				selectPost = postList.getPost().get(position);
				Intent intent = new Intent(SchoolMateRingMyActiveActivity.this, SchoolMateRingActiveDetailActivity.class);
				intent.putExtra("post", selectPost);
				intent.putExtra("position", position);
				intent.putExtra("myJoin", true);
				// Request code 100 is the one checked in onActivityResult.
				startActivityForResult(intent, 100);
			}
		});

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (isLoading) {
					return;
				}
				// Fires near the end of a list longer than the screen. For example, first 8,
				// visible 5 and total 15 gives 13 >= 13 and 15 > 5.
				if (firstVisibleItem + visibleItemCount >= totalItemCount - 2 && totalItemCount > visibleItemCount) {
					if (postList.getTotal_page() > 1) {
						// With pageNum 3 and total_page 3, 4 > 3 marks every page as loaded, so
						// the toast is shown instead of a request.
						boolean loaded = (pageNum + 1 > postList.getTotal_page());
						if (!showToast && loaded) {
							showToast = true;
							final Toast toast = Toast.makeText(SchoolMateRingMyActiveActivity.this, "已经全部加载!", Toast.LENGTH_SHORT);
							toast.show();
							// After 2000 ms both flags clear, so the toast can appear again on a
							// later scroll.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									toast.cancel();
									showToast = false;
									isLoading = false;
								}
							}, 2000);
							return;
						}
						// Set before the request so further scroll events skip loading; it is
						// cleared when the response arrives or by the toast timer.
						isLoading = true;
						showToast = true;
						pullToRefreshView.footerRefreshing();
						loadData();
					}
				}
			}
		});
	}

	@Override
	public void doResult(ApiRequest response) {
		// Both refresh indicators stop whether the request succeeded or failed.
		pullToRefreshView.onHeaderRefreshComplete(true);
		pullToRefreshView.onFooterRefreshComplete(false);
		DialogUtils.hideEmptyView(emptyDataView);
		// Index 0 of the result holds the status code and index 2 holds the parsed PostList.
		if ("200".equals(response.getResult()[0].toString())) {
			contentLayout.setVisibility(View.VISIBLE);
			isLoading = false;
			showToast = false;
			PostList responseObj = (PostList) response.getResult()[2];
			if (responseObj != null) {
				postList.setNew_comment(responseObj.getNew_comment());
				postList.setTotal_page(responseObj.getTotal_page());
			}
			// Empty means a null response, a null post list, or a first page with no posts. A
			// later page with zero posts takes the else branch and still advances pageNum.
			boolean isEmpty = responseObj == null || responseObj.getPost() == null || (pageNum == 0 && responseObj.getPost().size() == 0);
			if (isEmpty) {
				adapter.notifyDataSetChanged();
				DialogUtils.showEmptyView(this, response, emptyDataView);
				contentLayout.setVisibility(View.GONE);
			} else {
				line.setVisibility(View.VISIBLE);
				pageNum++;
				// Replaces the post list with the response's posts, then refreshes the adapter.
				postList.setPost(responseObj.getPost());
				adapter.notifyDataSetChanged();
			}
		} else {
			// A failure after some pages have loaded only shows a message and keeps the list. A
			// failure on the first page shows the empty view instead.
			if (pageNum > 0) {
				DialogUtils.showResultMessage(this, response);
			} else {
				DialogUtils.showEmptyView(this, response, emptyDataView);
				contentLayout.setVisibility(View.GONE);
			}
			isLoading = false;
			showToast = false;
		}
	}

	@Override
	public ApiResponse getData(String source) {
		return new ResponseBuilder<PostList>().build(new RequestData<PostList>(requestPostList));
	}

	@Override
	public void onClick(View v) {
		// Expects the clicked view's tag to be an Integer position into postList.
		Integer index = (Integer) v.getTag();
		final Post active = postList.getPost().get(index);
		// Only posts with join_status "1" offer the quit dialog; clicks on any other post do
		// nothing.
		if ("1".equals(active.getJoin_status())) {
			DialogUtils.showConfirmDialog(this, "提示", "确定退出此活动吗?", new DialogUtils.ConfirmCallback() {
				@Override
				public void confirm(boolean bln) {
					if (bln) {
						setProgressDialog(dialog).setShowing(true);
						RequestParams params = new RequestParams();
						params.put("post_id", "" + active.getPost_id());
						ApiRequest request = new ApiRequest("active_quit", ServerApi.ResultFormat.NULL, params, new ResponseListener() {
							@Override
							public ApiResponse getData(String source) {
								return null;
							}

							@Override
							public void doResult(ApiRequest response) {
								if ("200".equals(response.getResult()[0].toString())) {
									// Removes by the post object captured at click time rather
									// than by index, so earlier removals cannot shift it to the
									// wrong row.
									postList.getPost().remove(active);
									adapter.notifyDataSetChanged();
									// Broadcasts join_status "0" for this post_id so other screens
									// can update their copy of the post.
									Intent intent2 = ConfigBoradCastReceiver.createConfigIntent();
									intent2.putExtra("action", "com.raltazo.gch.updateJoinStatus");
									intent2.putExtra("post_id", active.getPost_id());
									intent2.putExtra("join_status", "0");
									sendBroadcast(intent2);
								}
								// Runs for both success and failure.
								DialogUtils.showResultMessage(SchoolMateRingMyActiveActivity.this, response);
							}
						}).setContext(SchoolMateRingMyActiveActivity.this).setUrl("/msi/quit_club_activity.php");
						SchoolMateRingMyActiveActivity.this.sendRequest(request);
					}
				}
			});
		}

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Loads the next page without the blocking progress dialog.
		setProgressShow(false);
		loadData();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		setProgressShow(false);
		// Resets paging so the following loadData asks for page 1 with a fresh request object.
		pullToRefreshView.removeFooterView();
		pageNum = 0;
		requestPostList = new PostList();
		loadData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String join_status = data.getStringExtra("join_status");
				// "0" means the user quit on the detail screen, so the post remembered in
				// selectPost is removed from the list.
				if (join_status.equals("0")) {
					postList.getPost().remove(selectPost);
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// Sets the exit animation for this finish.
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Releases the bitmap helper before the base class tears down the activity.
		bitMapUtilPublic.release();
		bitMapUtilPublic = null;
		super.onDestroy();
	}
}
