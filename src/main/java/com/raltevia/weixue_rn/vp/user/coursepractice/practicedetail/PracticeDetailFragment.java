/*
 * Shows one practice's questions as an expandable list, with a header that holds the title, the
 * question count and an optional link to its description. The practice arrives whole through the
 * fragment arguments, so nothing is fetched and refresh and paging are switched off. init hands
 * the questions, with one possibly pre-expanded, to the adapter. doConvert then draws each row
 * from its response state. Tapping a row's expand area flips the question's own show-detail flag,
 * so the expanded state lives on the model objects and survives rebinding. The start button opens
 * the question flow for the practice.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.CoursePracticeStateView;
import com.raltevia.weixue_rn.vp.user.coursepractice.description.BackgroundInformationFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practice.QuestionStartPresenter;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class PracticeDetailFragment extends WxListFragment<HttpQuestion, PracticeDetailView, PracticeDetailPresenter> implements PracticeDetailView {
    /**
     * Read from the arguments in getParamsFromBundle; it stays null when the argument is missing,
     * and then the button does nothing and the list is emptied.
     */
    private HttpPracticeDetail mPracticeDetail;

    /**
     * The four header views are looked up in findHeadViewId when setHeadView inflates the header,
     * and initHeadViewData uses them after that.
     */
    WxTextView mQuestionTitle;
    WxTextView mQuestionNum;

    ImageView mDescriptionIcon;

    WxTextView mDescription;

    /**
     * Bound by the generated binding class, which also sends the button's clicks to onClick.
     */
    @BindView(R.id.start_practice_button)
    protected WxButton mButton;

    @OnClick(R.id.start_practice_button)
    void onClick(View view) {
        // Drops a second tap that comes too fast, so the question flow is not opened twice.
        if (Pub.isFastDoubleClick()) {
            return;
        }
        if (mPracticeDetail != null) {
            addFragment(QuestionStartPresenter.newInstance(mPracticeDetail.getPractice_id(), mPracticeDetail.getTitle()));
        }
    }

    @Override
    protected void init() {
        super.init();
        // With no detail or no question list, putList(null) clears the list and the header keeps
        // the empty state set up in setHeadView.
        if (mPracticeDetail != null && Pub.isListExists(mPracticeDetail.getQuestion())) {
            // The start button shows only for the user's own practice, and never under the company
            // configuration.
            if (mPracticeDetail.isSelf() && !Config.isCompany()) {
                mButton.setVisibility(View.VISIBLE);
            } else {
                mButton.setVisibility(View.GONE);
            }
            // The presenter may mark the question whose id matches the detail's question_id as
            // expanded before the adapter gets the list.
            adapter.putList(getPresenter().getQuestionList(mPracticeDetail.getQuestion(), mPracticeDetail.getQuestion_id()));
            initHeadViewData();
        } else {
            adapter.putList(null);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        mPracticeDetail = (HttpPracticeDetail) getParams("HttpQuestion");
    }

    @Override
    public PracticeDetailPresenter createPresenter() {
        return new PracticeDetailPresenter();
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpQuestion model, int position) {
        // Every view the branches below may show is first reset, because a recycled holder still
        // carries the visibility of its last row.
        HttpResponse response = model.getResponse();
        ((WxTextView) holder.getView(R.id.question_status)).setVisibility(View.VISIBLE);
        ((WxTextView) holder.getView(R.id.course_score)).setVisibility(View.GONE);
        ((WxTextView) holder.getView(R.id.no_response_view)).setVisibility(View.GONE);
        ((CoursePracticeStateView) holder.getView(R.id.course_practice_view)).setResponseData(response);
        ((CoursePracticeStateView) holder.getView(R.id.course_practice_view)).showStatus(isShowStatus());
        ((CoursePracticeStateView) holder.getView(R.id.course_practice_view)).setVisibility(View.GONE);

        // For example, position 0 gives question number 1; the number comes from the row position,
        // not from the question data.
        holder.getView(R.id.no_score).setVisibility(View.GONE);
        ((WxTextView) holder.getView(R.id.question_num)).setText(String.format("第%s题(满分10分)", (position + 1)));
        ((WxTextView) holder.getView(R.id.question_title)).setText(model.getDescription());

        // Sets the expand label and arrow from the stored flag, so a row scrolled back into view
        // keeps its state.
        showExpandView(holder, model.isShowDetailMessage());

        // A missing response, or any status other than 1, counts as unanswered; expanding such a
        // row shows only the no-response view.
        if (response == null || Pub.getInt(response.getStatus()) != 1) { // 未回答
            setNoScoreStatus(holder, "暂未回答", Pub.FONT_COLOR_YELLOW);
            if (model.isShowDetailMessage()) {
                ((WxTextView) holder.getView(R.id.no_response_view)).setVisibility(View.VISIBLE);
            }

        } else {
            // With scoring shown, the status label gives way to the score text; otherwise the
            // status label shows the not-scored state through an overridable hook.
            if (BoolEnum.isTrue(response.getScore_status())) { // 显示评分
                ((WxTextView) holder.getView(R.id.question_status)).setVisibility(View.GONE);
                ((WxTextView) holder.getView(R.id.course_score)).setVisibility(View.VISIBLE);
                ((WxTextView) holder.getView(R.id.course_score)).setText(String.format("%s分", model.getResponse().getScore()));
            } else {
                setSubStatusNoScoreStatus(response, holder);
            }
            if (model.isShowDetailMessage()) {
                ((CoursePracticeStateView) holder.getView(R.id.course_practice_view)).setVisibility(View.VISIBLE);
            }
        }

        ((LinearLayout) holder.getView(R.id.expand_layout)).setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind and captures this row's response, model and
            // holder, so it always acts on the row now shown.
            @Override
            public void onClick(View view) {
                // For an answered question, addPv is sent only when the row opens, so each expand
                // reports once and collapsing sends nothing.
                if (response != null && Pub.getInt(response.getStatus()) == 1) {
                    if (model.isShowDetailMessage()) {
                        model.setShowDetailMessage(false);
                        ((CoursePracticeStateView) holder.getView(R.id.course_practice_view)).setVisibility(View.GONE);
                    } else {
                        ((CoursePracticeStateView) holder.getView(R.id.course_practice_view)).setVisibility(View.VISIBLE);
                        getPresenter().addPv(response.getResponse_id());
                        model.setShowDetailMessage(true);
                    }
                } else {
                    if (model.isShowDetailMessage()) {
                        ((WxTextView) holder.getView(R.id.no_response_view)).setVisibility(View.GONE);
                        model.setShowDetailMessage(false);
                    } else {
                        ((WxTextView) holder.getView(R.id.no_response_view)).setVisibility(View.VISIBLE);
                        model.setShowDetailMessage(true);
                    }
                }
                // The label and arrow are refreshed here because the flag has just changed and no
                // rebind follows.
                showExpandView(holder, model.isShowDetailMessage());
            }
        });

    }

    @Override
    protected View setHeadView() {
        headView = View.inflate(getContext(), R.layout.fragment_practice_detail_head, null);
        findHeadViewId();

        // Both description views start hidden, and initHeadViewData shows them only when a
        // description exists.
        mDescriptionIcon.setVisibility(View.GONE);
        mDescription.setVisibility(View.GONE);

        return headView;
    }

    private void initHeadViewData() {
        mQuestionTitle.setText(mPracticeDetail.getTitle());
        // For example, three questions give a count text built from 3; with an empty list the
        // count text is blank.
        mQuestionNum.setText(mPracticeDetail.getQuestion().size() > 0 ? String.format("共(%s)题", mPracticeDetail.getQuestion().size()) : "");

        mDescriptionIcon.setVisibility(Pub.isStringExists(mPracticeDetail.getDescription()) ? View.VISIBLE : View.GONE);
        mDescription.setVisibility(Pub.isStringExists(mPracticeDetail.getDescription()) ? View.VISIBLE : View.GONE);

        // The description opens in its own fragment, with the same fast-tap guard as the start
        // button.
        mDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                getFragmentManagerDelegate().addFragment(BackgroundInformationFragment.newInstance(mPracticeDetail.getDescription()));
            }
        });
    }

    private void findHeadViewId() {
        mQuestionTitle = domHeadView(R.id.question_title);
        mQuestionNum = domHeadView(R.id.question_num);
        mDescriptionIcon = domHeadView(R.id.description_icon);
        mDescription = domHeadView(R.id.description);
    }

    /**
     * Hook for rows that are answered but not scored; it takes the response even though the
     * default does not read it.
     */
    protected void setSubStatusNoScoreStatus(HttpResponse response, ViewHolder holder) {
        setNoScoreStatus(holder, "暂未评分", Pub.FONT_COLOR_GRAY3);

    }

    private void setNoScoreStatus(ViewHolder holder, String strExpcet, int colorExpcet) {
        ((WxTextView) holder.getView(R.id.question_status)).setText(strExpcet);
        ((WxTextView) holder.getView(R.id.question_status)).setTextColor(colorExpcet);
    }

    private void showExpandView(ViewHolder holder, boolean isShowDetailMessage) {
        if (!isShowDetailMessage) {
            ((WxTextView) holder.getView(R.id.expand_name)).setText("展开更多");
            ((ImageView) holder.getView(R.id.expand_image)).setSelected(false);
        } else {
            ((WxTextView) holder.getView(R.id.expand_name)).setText("折叠收起");
            ((ImageView) holder.getView(R.id.expand_image)).setSelected(true);
        }
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_practice_detail_item;
    }

    /**
     * Passed to every row's state view; this class always returns true.
     */
    public boolean isShowStatus() {
        return true;
    }

    /**
     * Refresh and load are off because the whole list comes from the arguments.
     */
    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_practice_detail;
    }
}
