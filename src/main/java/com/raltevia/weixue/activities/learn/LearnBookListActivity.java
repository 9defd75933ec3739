/*
 * Shows a paged grid of books chosen by intent extras. A tap either opens the book's detail page
 * or, when come_from is "share", hands the book's fields back to the caller. Paging is driven by
 * the grid's scroll listener: loadData bumps pageNum and asks PersonalService (when "personal" is
 * true) or LearnService for the next page. Its callbacks clear isLoading and may set isLoadOver,
 * which together gate further scroll loads. In "select" mode the search bar opens a search screen,
 * and onActivityResult relays the book it returns to this activity's caller.
 */
package com.raltevia.weixue.activities.learn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.learn.BookListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.BookList;
import com.raltevia.weixue.entity.personal.PersonalHomeEntity;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.service.personal.PersonalService;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 * 书籍列表
 */
@InjectedActivity
@ContentLayout(value = R.layout.learn_book_list_layout)
public class LearnBookListActivity extends BaseActivity
{

	public static final String TAG = "LearnBookListActivity";
	
	/**
	 * Request code for the search screen opened in "select" mode; onActivityResult only relays
	 * results carrying this code.
	 */
	private final int SELECT = 108;
	/**
	 * Set when a page request starts and cleared in its callback; while set, scrolling starts no
	 * new request.
	 */
	private boolean isLoading;
	/**
	 * Once set, paging stops for good; nothing in this class clears it again.
	 */
	private boolean isLoadOver;
	@ViewInject(value = R.id.book_list_gv)
	private GridView bookListGV;
	@ViewInject(value = R.id.searchlayout)
	private SearchLayout searchLayout;
	private String keyword;
	/**
	 * Starts at 0 and is incremented before each request, so the first request asks for page 1.
	 */
	private int pageNum;
	private String url = "";
	/**
	 * Passed to LearnService.getBookList and read back for total_page in the callback; the adapter
	 * is built on its book list, so new books must be added to that same list for the grid to show
	 * them.
	 */
	private BookList mBookList;
	private LearnService mLearnService;
	private BookListAdapter adapter;
	private Intent intent;
	/**
	 * Read from the "come_from" extra in initData; "share" makes a tap return the book instead of
	 * opening it.
	 */
	private String comein = null;
    private String parent;
	private String title = "";
	private String userID = "";
	private String order_type = "";
	private PersonalService mService;
	private boolean mPersonal;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Kept in a field because initData reads come_from from it after init runs.
		intent = getIntent();
		init();
	}

	private void init()
	{
		// 隐藏搜索栏
		if (getIntent().getBooleanExtra("hide_search", false))
		{
			searchLayout.setVisibility(View.GONE);
		}
		// 搜索边隐藏 书籍/课程
		searchLayout.hideSelect();
		// 搜索边背景色白色
		searchLayout.setBackgroundColor(getResources().getColor(R.color.white));

		title = getIntent().getStringExtra("title");
		parent = getIntent().getStringExtra("parent");
		if (!StringUtils.isEmpty(getIntent().getStringExtra("url")))
		{
			url = getIntent().getStringExtra("url");
		}
		if (!StringUtils.isEmpty(getIntent().getStringExtra("user_id")))
		{
			userID = getIntent().getStringExtra("user_id");
		}
		if (!StringUtils.isEmpty(getIntent().getStringExtra("order_type")))
		{
			order_type = getIntent().getStringExtra("order_type");
		}
		keyword = getIntent().getStringExtra("keyword");
		mPersonal = getIntent().getBooleanExtra("personal", false);
		mService = new PersonalService(this);

		// initData must run before initlistener, because the scroll listener calls
		// adapter.notifyDataSetChanged and the adapter only exists after initData.
		initView();
		initData();
		initlistener();
	}

	private void initlistener()
	{
		// gv item 点击
		bookListGV.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// In share mode the tapped book's fields go back as the result and the screen
				// closes; otherwise position indexes mBookList's book list directly to find the id
				// to open.
				if (comein != null && "share".equals(comein))
				{
					Intent intent = new Intent();
					intent.putExtra("book_id", adapter.getBook(position).getBook_id());
					intent.putExtra("book_name", adapter.getBook(position).getName());
					intent.putExtra("book_author", adapter.getBook(position).getAuthor());
					intent.putExtra("book_isbn", adapter.getBook(position).getIsbn());
					intent.putExtra("book_publish", adapter.getBook(position).getPublisher());
					intent.putExtra("book_pic", adapter.getBook(position).getPic());
					intent.putExtra("createUser", adapter.getBook(position).getCreate_user());
					intent.putExtra("can_edit", adapter.getBook(position).getCan_edit());
					setResult(Activity.RESULT_OK, intent);
					onBackLa();
				}
				else
				{
					// 书籍主页
					StudyNavigation.gotoBookDetail(LearnBookListActivity.this, mBookList.getBook().get(position).getBook_id() + "");
				}
			}
		});

		// 搜索点击
		searchLayout.setOnSearchListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(LearnBookListActivity.this, LearnOrBookSeachActivity.class);
				// The search keyword is taken from the clicked view's tag, so the search layout
				// must set a tag before reporting a click.
				intent.putExtra("keyword", v.getTag().toString());
				intent.putExtra(LearnOrBookSeachActivity.RESOUSE, LearnOrBookSeachActivity.BOOK);
				// 选择关联书籍
				if ("select".equals(parent))
				{
					intent.putExtra("come", "select");
					startActivityForResult(intent, SELECT);
				}
				else
				{
					startActivity(intent);
				}
			}
		});

		// gv 滚动
		bookListGV.setOnScrollListener(new AbsListView.OnScrollListener()
		{

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				if (!isLoading && !isLoadOver)
				{
					// Prefetches when the last visible row is within 3 of the end, e.g. first 10,
					// visible 8, total 20 gives 18 >= 17, so a load starts. Requiring total >
					// visible keeps a list that fits on screen from loading on its own.
					if (firstVisibleItem + visibleItemCount >= totalItemCount - 3 && totalItemCount > visibleItemCount)
					{
						// 加载更多
						loadData();
						adapter.notifyDataSetChanged();
					}
				}
				else if (isLoadOver)
				{
					if (firstVisibleItem + visibleItemCount == totalItemCount)
					{

					}
				}
			}
		});
	}

	private void initView()
	{
		TitleBarUtils.initTitleBar(this, true);
		if (!StringUtils.isEmpty(title))
		{
			TitleBarUtils.setTitle(LearnBookListActivity.this, title);
		}
	}

	private void initData()
	{
		// 设置图片内存
		ImageLoader2.obtain(TAG).setCacheSize(30);
		comein = intent.getStringExtra("come_from");
		mBookList = new BookList();
		mLearnService = new LearnService(this);
		// The adapter keeps this list, so both load paths add to it in place rather than replacing
		// it.
		adapter = new BookListAdapter(this, mBookList.getBook());
		bookListGV.setAdapter(adapter);
		loadData();
	}

	private void loadData()
	{
		isLoading = true;

		if (mPersonal)
		{
			// The page is advanced before the call and is not stepped back if the reply is empty
			// or fails.
			pageNum++;
			mService.getPersonalBook(userID, pageNum, new SplitSimpleServiceCallback<PersonalHomeEntity>()
			{

				@Override
				public void callOnUiThread(PersonalHomeEntity model)
				{
					isLoading = false;
					// The personal reply has no total_page: its books join the list, and an empty
					// or failed page stops paging.
					if (model == null || ListUtils.isEmpty(model.getBook()))
					{
						isLoadOver = true;
					}
					else
					{
						mBookList.getBook().addAll(model.getBook());
					}
					adapter.notifyDataSetChanged();
				}
			});
		}
		else
		{
			RequestParams params = new RequestParams();
			params.put("page_num", (++pageNum) + "");
			params.put("keyword", keyword);
			params.put("user_id", userID);
			params.put("order_type", order_type);
			mLearnService.getBookList(LearnBookListActivity.this, mBookList, params, new AbsService.ServiceCallback()
			{

				@Override
				public void callback(Object... objects)
				{
					isLoading = false;
					// Paging stops once the requested page reaches total_page, e.g. with 3 pages
					// the third reply sets isLoadOver. If total_page stays 0, the first reply
					// already ends paging.
					if (pageNum >= mBookList.getTotal_page())
					{
						isLoadOver = true;
					}
					adapter.notifyDataSetChanged();

				}
			}, url);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Renames the search screen's keys (id, name, publish and so on) to the book_* keys this
		// screen returns, then closes via onBackLa.
		if (requestCode == SELECT && resultCode == Activity.RESULT_OK)
		{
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
			this.onBackLa();
		}

	}

	@Override
	protected void onDestroy()
	{
		// Frees the image cache taken under TAG in initData.
		super.onDestroy();
		// 清除图片内存
		ImageLoader2.release(TAG);
	}

	private void setEmptyView()
	{
		// The empty view is added to the grid's parent first, because setEmptyView only toggles
		// the visibility of a view already in the hierarchy; the grid's parent must be a
		// ViewGroup.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.near_lesson_empty, null);
		((TextView) layout.findViewById(R.id.near_lesson_tv)).setText("提示您当前还未上过课，需要加油了");
		((ViewGroup) bookListGV.getParent()).addView(layout);
		bookListGV.setEmptyView(layout);
	}

}
