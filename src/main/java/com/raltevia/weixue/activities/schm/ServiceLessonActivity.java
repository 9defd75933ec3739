/*
 * Lists the lessons of one service, with paging and three filter popups. One
 * ServiceLessonRequestEntity is shared by the three filter layouts and by getLessons. When a popup
 * closes, the shared dismiss listener fetches again if the entity reports a change, and that
 * response replaces the list instead of adding to it. Scrolling to the last row while idle
 * requests the next page until currentPage reaches totalPage. init must run initView first,
 * because it creates the entity and the views that initData and initListener use.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.NearLessonAdapter;
import com.raltevia.weixue.definedview.schm.ServiceLessonAllClassificationLayout;
import com.raltevia.weixue.definedview.schm.ServiceLessonAllTypesLayout;
import com.raltevia.weixue.definedview.schm.ServiceLessonCompositeOrderLayout;
import com.raltevia.weixue.entity.NearLessonEntity;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.entity.ServiceLessonRequestEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * (描述) 服务课程
 *
 */
public class ServiceLessonActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read from the "serv_id" extra, the value of ServiceInfoActivity.SERVICE_ID; there is no
	 * fallback when it is missing.
	 */
	private String serviceId;

	private ServiceApi api;

	private RadioButton allLessonClassificationRb;
	private RadioButton allLessonTypesRb;
	private RadioButton compositeOrderRb;

	private RadioGroup radioGroup;

	private ServiceLessonCompositeOrderLayout compositeOrderLayout;
	private ServiceLessonAllTypesLayout allTypesLayout;
	private ServiceLessonAllClassificationLayout allClassificationLayout;

	/**
	 * Shared filter and paging state: the three layouts edit it, and getLessons sends it.
	 */
	private ServiceLessonRequestEntity requestEntity;

	/**
	 * Backing list handed to the adapter; it is changed in place and then notifyDataSetChanged is
	 * called.
	 */
	private List<NearLessonEntity> lessonsEntity;

	private ListView listView;
	private NearLessonAdapter serviceLessonAdapter;

	private PopupWindow.OnDismissListener dismissListener;

	/**
	 * totalPage and currentPage come from the last response and control whether scrolling asks for
	 * another page.
	 */
	private int totalPage;

	private int currentPage;

	private boolean isClear = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.service_lesson_activity);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		initView();
		initData();
		initListener();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		serviceId = getIntent().getStringExtra("serv_id");
		// requestEntity is non-null here only because initView ran first in init.
		requestEntity.setServ_id(serviceId);
		api = new ServiceApi(this);
		lessonsEntity = new ArrayList<NearLessonEntity>();
		serviceLessonAdapter = new NearLessonAdapter(this, lessonsEntity);

		View emptyView = LayoutInflater.from(this).inflate(R.layout.near_lesson_empty, null);

		((ViewGroup) listView.getParent()).addView(emptyView);
		listView.setEmptyView(emptyView);
		listView.setAdapter(serviceLessonAdapter);

		// First fetch, using the entity's defaults plus the service id.
		getLessons();

		dismissListener = new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Fetches again only when a filter really changed; clearing the group leaves no
				// filter button checked after the popup closes.
				if (requestEntity.isChange()) {
					setRadioButtonText();
					getLessons();
				}
				radioGroup.clearCheck();
			}
		};
	}

	/**
	 * 初始化视图
	 */
	private void initView() {

		TitleBarUtils.setLeftText(this, "返回");
		TitleBarUtils.setTitle(this, "课程");
		TitleBarUtils.setRightIcon(R.drawable.search_icon_title, ServiceLessonActivity.this
				, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ServiceLessonActivity.this, ServiceLessonSearchActivity.class);
						intent.putExtra("serv_id", serviceId);
						startActivity(intent);
					}
				}
		);

		requestEntity = new ServiceLessonRequestEntity();

		listView = (ListView) findViewById(R.id.lv_lessons);
		allLessonClassificationRb = (RadioButton) findViewById(R.id.rb_lesson_choose);
		allLessonTypesRb = (RadioButton) findViewById(R.id.rb_time_choose);
		compositeOrderRb = (RadioButton) findViewById(R.id.rb_all_order);
		radioGroup = (RadioGroup) findViewById(R.id.rg_order);
		compositeOrderLayout = new ServiceLessonCompositeOrderLayout(this, requestEntity);
		allTypesLayout = new ServiceLessonAllTypesLayout(this, requestEntity);
		allClassificationLayout = new ServiceLessonAllClassificationLayout(this, requestEntity);
	}

	/**
	 * 初始化点击事件
	 */
	private void initListener() {
		allLessonClassificationRb.setOnClickListener(this);
		allLessonTypesRb.setOnClickListener(this);
		compositeOrderRb.setOnClickListener(this);

		allClassificationLayout.setOnDismissListener(dismissListener);
		allTypesLayout.setOnDismissListener(dismissListener);
		compositeOrderLayout.setOnDismissListener(dismissListener);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Example: with 20 rows lastIndex is 19; when scrolling stops on row 19 with
				// totalPage 3 and currentPage 1, page_num becomes "2" and the next page is
				// appended.
				int lastIndex = serviceLessonAdapter.getCount() - 1;
				if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == lastIndex) {
					if (totalPage > currentPage) {
						requestEntity.setPage_num(String.valueOf(currentPage + 1));
						getLessons();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
	}

	/**
	 * 获取服务的课程
	 */
	private void getLessons() {
		api.getServiceLessons(requestEntity, new SplitSimpleServiceCallback<NearLessonsList>() {
			@Override
			public void callOnUiThread(NearLessonsList data) {
				if (data != null) {
					// A changed filter means a new result set, so the old rows are dropped; paging
					// responses arrive with the flag false and are appended.
					if(requestEntity.isChange()){
						lessonsEntity.clear();
					}
					if(data.getLesson()!=null&&data.getLesson().size()>0){
						List<NearLessonEntity> lesson= data.getLesson() ;
						lessonsEntity.addAll(lesson);
					}
					// Page counts arrive as strings and are parsed into the fields used by the
					// scroll check.
					totalPage = Integer.valueOf(data.getTotal_page());
					currentPage = Integer.valueOf(data.getPage_num());
					serviceLessonAdapter.notifyDataSetChanged();
					// Reset after every handled response, so the next page appends instead of
					// clearing.
					requestEntity.setChange(false);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rb_lesson_choose:
				// Each radio button opens its own filter popup; closing it triggers
				// dismissListener.
				allClassificationLayout.showAsBelow(allLessonClassificationRb, 0, 1);
				break;
			case R.id.rb_time_choose:
				allTypesLayout.showAsBelow(allLessonTypesRb, 0, 1);
				break;
			case R.id.rb_all_order:
				compositeOrderLayout.showAsBelow(compositeOrderRb, 0, 1);
				break;
		}
	}

	/**
	 * 设置Radiobutton text
	 */
	private void setRadioButtonText() {
		// An empty category shows the all-categories label; otherwise the chosen category name is
		// shown.
		String classification = requestEntity.getCat_name();
		if (StringUtils.isEmpty(classification)) {
			allLessonClassificationRb.setText(R.string.service_all_type);
		} else {
			allLessonClassificationRb.setText(classification);
		}

		String lessonType = requestEntity.getType();
		if (StringUtils.isEmpty(lessonType)) {
			allLessonTypesRb.setText(R.string.service_all_type2);
		} else if (lessonType.equals("O")) {
			allLessonTypesRb.setText(R.string.rb_servicelesson_alltypes_offlinelesson);
		} else if (lessonType.equals("S")) {
			allLessonTypesRb.setText(R.string.rb_servicelesson_alltypes_livelesson);
		} else if (lessonType.equals("V")) {
			allLessonTypesRb.setText(R.string.rb_servicelesson_alltypes_videolesson);
		}

	}
}
