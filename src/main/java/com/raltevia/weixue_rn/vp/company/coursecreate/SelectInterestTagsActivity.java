/*
 * Lets the user pick up to six interest tags and save them. init hides the title views, wires the
 * close and save buttons and asks the presenter for the tag tree. setTagList then adds one
 * CourseTagLayout per top-level category and pre-selects the children the server marks as checked.
 * addTag and removeTag keep selectTags and the two counters in step. requestSave sends the
 * selection through the presenter, and on success nextStep stores it on the user, posts a refresh
 * event and closes the screen.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.coursecreate.tag.CourseTagLayout;
import com.raltevia.weixue_rn.vp.company.coursecreate.tag.SelectCourseTagView;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.vp.user.usrlogin.UserTags;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.util.ArrayList;
import java.util.List;

public class SelectInterestTagsActivity extends WxActivtiy<HttpTags, SelectCourseTagView, SelectInterestTagsPresenter>
		implements SelectCourseTagView {

	/**
	 * Intent extra key read in init. A value of 0, which is also the default when the extra is
	 * absent, keeps the title views hidden and makes onKeyUp swallow the back key.
	 */
	public static final String ISHOME_TAG = "isHome";

	@BindView(R.id.content)
	LinearLayout all_fill;
	@BindView(R.id.close_iv)
	ImageView   close_iv;
	@BindView(R.id.bottom_button)
	WxButton    bottom_button;
	@BindView(R.id.num1)
	TextView    num1;
	@BindView(R.id.num2)
	TextView    num2;

	/**
	 * Shared selection: it is filled with server-checked tags in setTagList, grown by addTag and
	 * shrunk by removeTag. Its size drives the counters and the at-least-one check in requestSave.
	 */
	private List<HttpTags> selectTags;
	private int            FromType = 1;//为0时不可以返回

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_select_interest_tags;
	}

	@Override
	protected void init() {
		super.init();
		mTitleLayout.setViewsVisible(View.INVISIBLE);

		// Created before getTree is requested, so the list exists when setTagList adds pre-checked
		// tags to it.
		selectTags = new ArrayList<>();

		int isHome = getIntent().getIntExtra(ISHOME_TAG, 0);
		FromType = isHome;
		if (isHome == 0) {
			mTitleLayout.setViewsVisible(View.INVISIBLE);
		} else {
			mTitleLayout.setViewsVisible(setViewInVisible());
		}

		close_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WxActivityUtil.finish(SelectInterestTagsActivity.this);
			}
		});
		bottom_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestSave();
			}
		});
		// Runs last, after both listeners are bound; the response comes back through setTagList.
		getPresenter().getTree();
	}

	@Override
	public void setTagList(String key, List<HttpTags> dataList) {

		// A null or empty response adds no sections and returns before initBottom, so the counters
		// keep whatever the layout shows.
		if (Pub.isListExists(dataList) == false) {
			return;
		}

		for (HttpTags cdata : dataList) {

			List<HttpTags> mDals = cdata.getChildren();
			if (Pub.isListExists(mDals)) {
				for (HttpTags tags : mDals) {
					// A checked value that parses to 1 marks a tag chosen earlier; it joins
					// selectTags and gets the boolean flag so its layout shows it selected. These
					// tags are added without the six-tag cap that addTag applies.
					if (Pub.parseInt(tags.getChecked()) == 1) {
						selectTags.add(tags);
						tags.setChecked(true);
					}
				}
			}

			CourseTagLayout mCompanyBaseBrand = new CourseTagLayout(getContext());
			// The layout gets this activity as its view.
			mCompanyBaseBrand.setBaseView(this);
			mCompanyBaseBrand.setTitleArea(cdata.getName());
			mCompanyBaseBrand.showIcon(false);
			mCompanyBaseBrand.setTagListData(cdata.getChildren());

			mCompanyBaseBrand.setAddOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
			all_fill.addView(mCompanyBaseBrand);
		}
		// Counters are refreshed once, after all sections are built; for example, two pre-checked
		// tags give "2/6".
		initBottom();
	}

	private void initBottom() {
		// For four selected tags, num1 reads "4/6" and num2 shows the count 4 in its sentence.
		num1.setText(selectTags.size() + "/6");
		num2.setText(String.format("(已选择%s个兴趣标签)", selectTags.size()));
	}

	@Override
	public void delectTag(HttpTags tags) {

	}

	@Override
	public void addTag(HttpTags tags) {
		// When six are already chosen, the tag is neither flagged nor added; initBottom still
		// runs, but the counts stay the same.
		if (Pub.getListSize(selectTags) >= 6) {
			Toast.makeText(this, "最多选择6个标签", Toast.LENGTH_SHORT).show();
		} else {
			tags.setChecked(true);
			selectTags.add(tags);
		}
		initBottom();
	}

	@Override
	public void removeTag(HttpTags tags) {
		// Removal goes by equals. A tag that is not in the list leaves the list unchanged, but its
		// flag is still cleared.
		selectTags.remove(tags);
		tags.setChecked(false);
		initBottom();
	}

	@Override
	public void nextStep() {
		// Called by the presenter only after the save request succeeds; the selected list becomes
		// the user's interests before the event is posted and the screen closes.
		Config.getUser().setInterest(selectTags);

		Event mEvent = Event.create(R.id.event_notify_onrefresh);
		mEvent.putParam(Integer.class, Integer.valueOf(2030));
		EventWrapper.post(mEvent);

		getHoldingActivity().finish();

	}

	private void requestSave() {

		// Saving needs at least one tag; with none, a toast is shown and no request is sent.
		if (Pub.getListSize(selectTags) < 1) {
			Toast.makeText(this, "选择至少1个标签", Toast.LENGTH_SHORT).show();
			return;
		}

		UserTags tags = new UserTags();
		// Type "4" is the same type that the presenter's getTree requests.
		tags.setType("4");
		tags.setTags(selectTags);
		tags.setV("2");

		// The organization id is attached only when a company is configured and its id is a
		// non-empty string.
		if (Config.getCompany() != null && Pub.isStringExists(Config.getCompany().getOrganization_id())) {
			tags.setOrganization_id(Config.getCompany().getOrganization_id());
		}
		getPresenter().saveUserTags(tags);
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// Consuming the key-up of back when FromType is 0 keeps the user on this screen until the
		// save finishes it.
		if (keyCode == KeyEvent.KEYCODE_BACK && FromType == 0) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public String setAppTitle() {
		return "选择你的兴趣";
	}

	// 初始化表演层
	@Override
	public SelectInterestTagsPresenter createPresenter() {
		return new SelectInterestTagsPresenter();
	}
}
