/*
 * Shows a list of practice records under a header strip of two filter tags, one per completion
 * state, each labelled with its count. The presenter holds the chosen status. Tapping a tag stores
 * that tag's status in the presenter and refreshes, so the presenter reloads with that status. Its
 * reply both rebuilds the tags through setStatusNum and fills the list. Each row shows its course,
 * its first question text and a coloured status label. A tap opens either the question start
 * screen or the course practice detail, chosen by the presenter's current filter status rather
 * than by the row.
 */
package com.raltevia.weixue_rn.vp.user.mine.oursepractice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.user.coursepractice.practice.QuestionStartPresenter;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.NewCoursePracticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

@Deprecated
public class ExerciseClassificationFragment extends WxListFragment<HttpPracticeDetail, ExerciseClassificationView, ExerciseClassificationPresenter> implements ExerciseClassificationView {

	/**
	 * Tag strip inside the header; it stays null until execHeadView looks it up in the inflated
	 * header.
	 */
	RecyclerView brandRecycle;
	LinearLayout brandHeadViewLayout;
	/**
	 * Adapter for the filter tags, created by initAdapter and handed new tags on each successful
	 * load through setStatusNum.
	 */
	protected EasyAdapter mAdapter;


	@Override
	public ExerciseClassificationPresenter createPresenter() {
		return new ExerciseClassificationPresenter();
	}

	@Override
	protected View setHeadView() {
		// The header is inflated with no parent; execHeadView later finds the tag strip inside it,
		// so both depend on this layout holding brand_head_view_layout and brand_recycle.
		headView = View.inflate(getContext(), R.layout.fragment_line_base_brand_course_list_head, null);
		brandHeadViewLayout = domHeadView(R.id.brand_head_view_layout);
		brandHeadViewLayout.setVisibility(View.VISIBLE);
		return headView;
	}

	@Override
	protected void execHeadView() {

		// initAdapter has to run before the adapter is attached, otherwise the strip would be
		// given a null adapter.
		super.execHeadView();
		initAdapter();
		brandRecycle = domHeadView(R.id.brand_recycle);
		brandRecycle.setFocusable(false);
		brandRecycle.setAdapter(mAdapter);
		RecyclerViewUtils.initFlowRecyclerView(brandRecycle, getContext());

	}


	@Override
	public int getLayoutResId() {
		return R.layout.recyclerview_nocontain_notitle;
	}

	@Override
	public String setAppTitle() {
		return null;
	}

	@Override
	protected int setItemResoureId() {
		return R.layout.fragment_exercise_classification_item;
	}

	@Override
	protected void doConvert(ViewHolder viewHolder, final HttpPracticeDetail model, int position) {
		NormalCourseView view = viewHolder.getView(R.id.normal_course_view);
		view.setCourseDetail(model.getCourseDetail());
		((WxTextView) viewHolder.getView(R.id.practice_title)).setText(model.getFirst_question_description());
		// The label depends on the row's own practice_status, while the click branch below depends
		// on the presenter's filter status.
		setStatus(viewHolder.getView(R.id.practice_status), model);
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drops a tap that follows the previous one too quickly, so the next screen is not
				// added twice.
				if (Pub.isFastDoubleClick()) {
					return;
				}
				// The branch reads the presenter's filter status, not this row's practice_status.
				// When Pub.getInt reads it as 0, every row opens the question start screen for its
				// practice id and title. Otherwise every row opens the practice detail for its
				// course id and the current customer id.
				if (Pub.getInt(getPresenter().getStatus()) == 0) {
					addFragment(QuestionStartPresenter.newInstance(model.getPractice_id(), model.getTitle()));
				} else {
					PracticeDetailModel practiceModel = new PracticeDetailModel();
					practiceModel.setCourseId(model.getCourse_id());
					practiceModel.setCustomerId(Config.getCustomer_id());
					NewCoursePracticeDetailFragment fragment = NewCoursePracticeDetailFragment.newInstance(practiceModel);
					addFragment(fragment);
				}
			}
		};
		// The same listener goes on the row and on the course view, so a tap on either opens the
		// same screen.
		viewHolder.getConvertView().setOnClickListener(onClickListener);
		view.setOnClickListener(onClickListener);
	}

	/**
	 * Maps practice_status to a label and colour: "0" is not started in gray, "1" is evaluated in
	 * the main colour, "2" is a draft in yellow, and "3" is awaiting evaluation in gray. An empty
	 * status returns at once. Any other string leaves statusIndex at -1. In both cases the text
	 * view keeps whatever it showed before.
	 */
	private void setStatus(TextView viewById, HttpPracticeDetail model) {
		if (Pub.isStringEmpty(model.getPractice_status())) {
			return;
		}
		String practice_status = model.getPractice_status();
		int statusIndex = -1;
		switch (practice_status) {
			case "0":
				statusIndex = 0;
				break;
			case "1":
				statusIndex = 1;
				break;
			case "2":
				statusIndex = 2;
				break;
			case "3":
				statusIndex = 3;
				break;
		}
		switch (statusIndex) {
			case 0:
				viewById.setText("未开始");
				viewById.setTextColor(Pub.FONT_COLOR_GRAY3);
				break;
			case 1:
				viewById.setText("已评价");
				viewById.setTextColor(Pub.FONT_COLOR_MAIN);
				break;
			case 2:
				viewById.setText("草稿");
				viewById.setTextColor(Pub.FONT_COLOR_YELLOW);
				break;
			case 3:
				viewById.setText("待评价");
				viewById.setTextColor(Pub.FONT_COLOR_GRAY3);
				break;
		}

	}

	/**
	 * Each tag is marked from its select flag and labelled as name plus count, so a tag named 待完成
	 * with course_num "5" reads 待完成(5). Tapping a tag stores its status in the presenter and calls
	 * onRefresh to reload for that status. The highlight only moves when the reply rebuilds the
	 * tags.
	 */
	private void initAdapter() {
		mAdapter = new EasyAdapter<HttpTagList, ViewHolder>(getContext(), R.layout.fragment_line_base_brand_head_item) {
			@Override
			public void convert(final ViewHolder helper, final HttpTagList model, int position) {
				((WxTextView) helper.getView(R.id.brand_text)).setSelected(model.isSelect());
				((WxTextView) helper.getView(R.id.brand_text)).setText(String.format("%s(%s)", model.getName(), Pub.getInt(model.getCourse_num())));
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getPresenter().setStatus(model.getStatus());
						onRefresh();
					}
				});
			}
		};
	}

	/**
	 * Called by the presenter on each successful load; the two tags are rebuilt from the reply's
	 * counts and the presenter's current status.
	 */
	@Override
	public void setStatusNum(HttpHasStatusPageModelData data) {
		mAdapter.putList(getPresenter().getStatueTagList(data));
	}
}
