/*
 * Searches for school mates by keyword and shows grouped results in an ExpandableListView that
 * stays fully expanded. The first keyword comes from the "keyword" extra, later ones from the
 * search box tag. searchData asks PmService for results and copies them into mSchMAddSearch, the
 * object the adapter was built around, then refreshes and expands every group.
 */
package com.raltevia.weixue.activities.schm;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.SchMAddAdapter;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.SchMAddSearch;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 * 交友-添加学友-搜索页
 */
@InjectedActivity
@ContentLayout(R.layout.school_mate_search_user)
public class SchoolMateSearchUserActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.sch_m_add_search_expandableLV)
	private ExpandableListView searchresult;
	@ViewInject(R.id.search_layout)
	private SearchLayout searchLayout;
	@ViewInject(R.id.school_mate_search_no_result)
	private LinearLayout noResultLL;
	private PmService mPmService;
	/**
	 * Shared with the adapter for the life of the screen. Results are copied into it with
	 * resetData rather than replacing the reference, so the adapter keeps seeing current data.
	 */
	private SchMAddSearch mSchMAddSearch = new SchMAddSearch();
	private SchMAddAdapter adapter;
	private String keyword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initListener();
	}

	private void initData() {
		TitleBarUtils.setBackText(this, "返回");
		TitleBarUtils.setTitle(this, "查找学友");
		keyword = this.getIntent().getStringExtra("keyword");
		mPmService = new PmService(this);
		adapter = new SchMAddAdapter(this, mSchMAddSearch);
		adapter.setKeyword(keyword);
		searchresult.setAdapter(adapter);
		// The first search runs at once with the keyword from the extra.
		searchData();

	}

	@Override
	public void onClick(View v) {

	}

	private void initListener() {
		searchresult.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// 阻断掉view的展开和合拢
				return true;
			}
		});
		searchLayout.setKeyword(keyword);
		searchLayout.hideSelect();
		searchLayout.setOnSearchListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The search box delivers the submitted text as the view's tag.
				keyword = (String) v.getTag();
				searchData();
			}
		});
	}

	private void searchData() {
		mPmService.getSchMAddResult(this, keyword, new SchMAddSearch(),
				new AbsService.ServiceCallback() {

					@Override
					public void callback(Object... result) {
						// A null result leaves the current list and no-result view as they are.
						if (result[0] != null) {
							SchMAddSearch tmp = (SchMAddSearch) result[0];
							// 结果为空的情况显示NoResultView
							if (tmp.isDataEmpty()) {
								noResultLL.setVisibility(View.VISIBLE);
							} else {
								noResultLL.setVisibility(View.GONE);
							}
							mSchMAddSearch.resetData(tmp);
							adapter.setKeyword(keyword);
							adapter.refresh();
							expandeGroup();
						}

					}
				});
	}

	/**
	 * Called after every refresh so new groups open, since group clicks are blocked and the user
	 * cannot expand them.
	 */
	private void expandeGroup() {
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			searchresult.expandGroup(i);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
