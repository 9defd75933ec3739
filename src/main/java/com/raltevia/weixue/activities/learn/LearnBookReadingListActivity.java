/*
 * Lists the user's reading plans, fetched through LearnService.getMyLearnList, in a ListView. It
 * fills in BaseActivity's hooks for intent data, views, data, listeners, loading and reloading.
 * Scrolling near the end calls loadDataSuper for the next page, and each successful reply replaces
 * the whole shown list. A broadcast whose action extra is "1005" resets paging and loads again
 * from page 1. The title bar's right button opens the add-plan screen, and tapping a row opens the
 * detail page for the plan's refer_id.
 */
package com.raltevia.weixue.activities.learn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.learn.PlanListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.LearnIndex;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的读书列表
 */
@InjectedActivity
@ContentLayout(value = R.layout.learn_book_reading_list_layout)
public class LearnBookReadingListActivity extends BaseActivity {

	/**
	 * Names the image cache released in onDestroy.
	 */
	private String TAG = "LearnBookReadingListActivity";

	@ViewInject(value = R.id.lv_book_list)
	private ListView bookListLV;
	@ViewInject(value = R.id.searchlayout)
	private SearchLayout searchLayout;

	private PlanListAdapter adapter;
	private String keyword;
	private String url = "";
	/**
	 * Shared with PlanListAdapter and only changed in place (clear, addAll), so the adapter sees
	 * each new page.
	 */
	private List<Plan> mBookList = new ArrayList<>();
	private boolean isLoading;
	private boolean isLoadOver;
	private int pageNum;
	/**
	 * Passed to getMyLearnList; its total_page decides when paging ends, and reLoadDataSuper
	 * clears it.
	 */
	private LearnIndex mLearnIndex;
	private LearnService mLearnService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The search bar is hidden right away, although initViewSuper still styles it and
		// initListenerSuper still sets its listener.
		searchLayout.setVisibility(View.GONE);

	}

	@Override
	protected void getIntentDataSuper(Intent intent) {
		title = getIntent().getStringExtra("title");
		keyword = getIntent().getStringExtra("keyword");

	}

	@Override
	protected void initViewSuper() {

		TitleBarUtils.initTitleBar(this, true);
		// Falls back to the fixed title "我的读书" when no title extra was given.
		if (!StringUtils.isEmpty(title))
			TitleBarUtils.setTitle(LearnBookReadingListActivity.this, title);
		else
			TitleBarUtils.setTitle(LearnBookReadingListActivity.this, "我的读书");

		// The add screen is started without asking for a result; this list reloads when the "1005"
		// broadcast arrives.
		TitleBarUtils.setRightButton("新增", LearnBookReadingListActivity.this,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent();
						intent.setClass(LearnBookReadingListActivity.this, LearnAddBookPlanActivity.class);
						startActivity(intent);
					}
				});
		searchLayout.hideSelect();
		searchLayout.setBackgroundColor(getResources().getColor(R.color.white));
	}

	@Override
	protected void initDataSuper() {
		mLearnIndex = new LearnIndex();
		mLearnService = new LearnService(this);
		adapter = new PlanListAdapter(this, mBookList);
		bookListLV.setAdapter(adapter);
		loadDataSuper();
	}

	@Override
	protected void initListenerSuper() {

		bookListLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The plan is read from the adapter list; no header row is added, so position maps
				// directly.
				Plan plan=mBookList.get(position);
				StudyNavigation.gotoBookDetail(
						LearnBookReadingListActivity.this, plan.getRefer_id()+"");
			}
		});

		searchLayout.setOnSearchListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(LearnBookReadingListActivity.this, LearnOrBookSeachActivity.class);
				intent.putExtra("keyword", v.getTag().toString());
				intent.putExtra(LearnOrBookSeachActivity.RESOUSE, LearnOrBookSeachActivity.BOOK);

			}
		});

		bookListLV.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (!isLoading && !isLoadOver) {
					// Same prefetch rule as the book grid: load once the view is within 3 rows of
					// the end and the list is longer than the screen.
					if (firstVisibleItem + visibleItemCount >=  totalItemCount - 3
							&& totalItemCount > visibleItemCount) {
						// 加载更多
						loadDataSuper();
						adapter.notifyDataSetChanged();
					}
				} else if (isLoadOver) {
					if (firstVisibleItem + visibleItemCount == totalItemCount) {
					}
				}
			}
		});
	}

	@Override
	protected void loadDataSuper() {
		isLoading = true;
		RequestParams params = new RequestParams();
		// Pre-increment makes the first request page 1; the callback steps it back when a reply is
		// missing.
		params.put("page_num", (++pageNum)+"");
		params.put("keyword", keyword);
		params.put("refer_type", "B");
		params.put("is_finish", "-1");

		mLearnService.getMyLearnList(this, mLearnIndex, params, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... objects) {

				// The callback expects the page as its first argument.
				if (objects != null && objects[0] != null) {
					LearnIndex index = (LearnIndex) objects[0];
					// The shown list is replaced with the plans from this response rather than
					// added to. A failed or null response keeps the old list and steps the page
					// back, so the next scroll asks for the same page; isLoading is still cleared.
					mBookList.clear();
					mBookList.addAll(index.getBook_plan());
				} else {
					pageNum--;
				}
				isLoading = false;
				// Checked after any rollback. With 2 pages, a good page-2 reply gives 2 >= 2 and
				// stops paging, but a failed page-2 request drops pageNum to 1 and paging
				// continues.
				if (pageNum >= mLearnIndex.getTotal_page()) {
					isLoadOver = true;
				}
				adapter.notifyDataSetChanged();
			}
		});

	}

	@Override
	protected void reLoadDataSuper() {
		// Back to page 0, so the next request asks for page 1. Clearing isLoadOver lets scrolling
		// load again. The shown list is not emptied here and is replaced when the reply arrives.
		pageNum = 0;
		isLoadOver = false;
		mLearnIndex.clearAllListData();
		loadDataSuper();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Relays a book result under request code 0, renaming the keys to the book_* form, then
		// closes via onBackLa.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			Intent newIntent = new Intent();
			newIntent.putExtra("book_id", data.getIntExtra("id", 0));
			newIntent.putExtra("book_name", data.getStringExtra("name"));
			newIntent.putExtra("book_author", data.getStringExtra("author"));
			newIntent.putExtra("book_isbn", data.getStringExtra("isbn"));
			newIntent.putExtra("book_publish", data.getStringExtra("publish"));
			newIntent.putExtra("book_pic", data.getStringExtra("pic"));
			newIntent.putExtra("createUser", data.getIntExtra("createUser", 0));
			newIntent.putExtra("editPlanDate", data.getBooleanExtra("editPlanDate", false));
			setResult(Activity.RESULT_OK, newIntent);
			onBackLa();
		}
	}

	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		String action = intent.getStringExtra("action");
		// Only this action value triggers a full reload; other broadcasts are ignored.
		if ("1005".equals(action)) {

			reLoadDataSuper();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ImageLoader2.release(TAG);
	}

}
