/*
 * Lists the questions of one practice and opens PracticeFragment for a tapped question. The
 * practice id and title come from the Bundle. onRefresh asks QuestionStartPresenter for the
 * practice detail, which comes back through setPracticeDetail to fill the header count, the
 * background link and the adapter. doConvert paints each row from its answer status, and on tap
 * writes the title, question label and course description into the row's HttpQuestion before
 * passing it to PracticePresenter.newInstance. Pull-to-refresh and paging are switched off, and
 * the list also reloads when event receives 2011, which PracticePresenter posts after an answer is
 * saved.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionStatus;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.description.BackgroundInformationFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class QuestionStartFragment extends WxListFragment<HttpQuestion, QuestionStartView, QuestionStartPresenter> implements QuestionStartView {
    /**
     * The same status values PracticeFragment uses: "1" for a submitted answer and "2" for a
     * draft.
     */
    private final static String STATUS1 = "1";
    private final static String STATUS2 = "2";
    WxTextView mQuestionTitleNum;
    ImageView mDescriptionIcon;
    WxTextView mDescription;
    /**
     * The last detail passed to setPracticeDetail; it stays null until the first load, and until
     * then row taps skip setting the title and the course description.
     */
    private HttpPracticeDetail mDetail = null;

    private String title = "";
    String practiceId = "";

    @Override
    protected void getParamsFromBundle() {
        practiceId = getParamsString("practice_id");
        title = getParamsString("title");
    }

    @Override
    protected void init() {
        super.init();
        // The title goes straight to the title bar here, which is why setAppTitle returns null.
        mTitleLayout.setAppTitle(title);
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_question_start_item;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected View setHeadView() {
        // The description views start hidden and appear only when setPracticeDetail sees a
        // non-empty description.
        headView = View.inflate(getContext(), R.layout.fragment_question_start_head, null);
        mQuestionTitleNum = (WxTextView) domHeadView(R.id.question_title_num);
        mDescriptionIcon = (ImageView) domHeadView(R.id.description_icon);
        mDescription = (WxTextView) domHeadView(R.id.description);
        mDescriptionIcon.setVisibility(View.GONE);
        mDescription.setVisibility(View.GONE);
        return headView;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // An empty practice id skips the request and leaves the list as it was.
        if (Pub.isStringNotEmpty(practiceId)) {
            getPresenter().getQuestionStart(practiceId);
        }
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void doConvert(final ViewHolder holder, final HttpQuestion model, final int position) {
        LinearLayout statuSlayout = (LinearLayout) holder.getView(R.id.ll_status);
        ImageView mQuestionIcon = (ImageView) holder.getView(R.id.question_icon);

        WxTextView questionStatue = (WxTextView) holder.getView(R.id.question_statue);
        WxTextView questionScore = (WxTextView) holder.getView(R.id.question_score);
        // Holders are reused, so icon and score visibility are reset on every bind; otherwise a
        // row bound after a waiting row would keep the score hidden.
        mQuestionIcon.setVisibility(View.GONE);
        // Rows are numbered from position + 1, so position 0 shows "第1题（本题满分10分）", question 1
        // worth 10 points.
        questionScore.setVisibility(View.VISIBLE);

        ((WxTextView) holder.getView(R.id.question_num)).setText(String.format("第%s题（本题满分10分）", position + 1));
        ((WxTextView) holder.getView(R.id.question_area)).setText(model.getDescription());

        // A non-empty status string other than "1" or "2" changes nothing below.
        if (model.getQuestion_status() != null && Pub.isStringExists(model.getQuestion_status().getStatus())) {
            HttpQuestionStatus status = model.getQuestion_status();
            switch (status.getStatus()) {
                case STATUS1:
                    statuSlayout.setVisibility(View.VISIBLE);
                    // A submitted, graded answer shows white text on the scored background, so a
                    // score of 7 shows "7分"; a submitted answer that is not yet graded shows the
                    // waiting icon and hides the score.
                    if (BoolEnum.isTrue(status.getScore_status())) {
                        questionStatue.setText("已评分");
                        questionScore.setText(String.format("%s分", status.getScore()));
                        questionScore.setTextColor(Pub.FONT_COLOR_WHITE);
                        questionStatue.setTextColor(Pub.FONT_COLOR_WHITE);
                        LinearLayout backLayout = (LinearLayout) holder.getView(R.id.back_layout);
                        backLayout.setBackgroundResource(R.drawable.has_score_xh);
                    } else {
                        mQuestionIcon.setVisibility(View.VISIBLE);
                        mQuestionIcon.setImageResource(R.drawable.exercise_wait_xh);
                        LinearLayout backLayout = (LinearLayout) holder.getView(R.id.back_layout);
                        backLayout.setBackgroundResource(R.drawable.need_comment_xh);
                        questionStatue.setText("待评分");
                        questionStatue.setTextColor(Pub.FONT_COLOR_MAIN);
                        questionScore.setVisibility(View.GONE);
                    }
                    break;
                case STATUS2:
                    // Drafts look the same as questions with no status.
                    statuSlayout.setVisibility(View.GONE);
                    LinearLayout backLayout = (LinearLayout) holder.getView(R.id.back_layout);
                    backLayout.setBackgroundResource(R.drawable.ic_exercise);
                    break;
            }
        } else {
            statuSlayout.setVisibility(View.GONE);
            LinearLayout backLayout = (LinearLayout) holder.getView(R.id.back_layout);
            backLayout.setBackgroundResource(R.drawable.ic_exercise);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Pub.isFastDoubleClick())
                    return;
                // With the detail loaded, the title gets the question count, so a title "Unit 1"
                // with 5 questions becomes "Unit 1(共5题)"; with an empty question list the title
                // stays as it is.
                if (mDetail != null) {
                    if (Pub.isListExists(mDetail.getQuestion())) {
                        model.setTitleStr(String.format("%s(共%s题)", title, mDetail.getQuestion().size()));
                    } else {
                        model.setTitleStr(String.format("%s", title));
                    }
                }
                model.setQuestionStr(String.format("第%s题（本题满分10分）", position + 1));
                if (mDetail != null)
                    model.setCourseDescription(mDetail.getDescription());
                // The list's model is changed in place, and PracticeFragment reads these fields
                // through getTitleStr, getQuestionStr and getCourseDescription.
                addFragment(PracticePresenter.newInstance(model));
            }
        });
    }

    @Override
    public QuestionStartPresenter createPresenter() {
        return new QuestionStartPresenter();
    }

    @Override
    public void setPracticeDetail(final HttpPracticeDetail detail) {
        // detail must be non-null because it is read at once; an empty question list leaves the
        // adapter and the header count unchanged.
        mDetail = detail;
        if (Pub.isListExists(detail.getQuestion())) {
            mQuestionTitleNum.setText(String.format("题目:共%s题", detail.getQuestion().size()));
            adapter.putList(detail.getQuestion());
            adapter.notifyDataSetChanged();
        }
        if (Pub.isStringNotEmpty(detail.getDescription())) {
            mDescriptionIcon.setVisibility(View.VISIBLE);
            mDescription.setVisibility(View.VISIBLE);
            // Each call sets a fresh listener that replaces the earlier one, so the link always
            // opens the latest description.
            mDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Pub.isFastDoubleClick())
                        return;
                    BackgroundInformationFragment fragment = BackgroundInformationFragment.newInstance(detail.getDescription());
                    addFragment(fragment);
                }
            });
        }
    }

    @Override
    public void event(int type) {
        super.event(type);
        switch (type) {
            // 2011 is the value PracticePresenter attaches to the event it posts after saving an
            // answer; reloading here keeps the row statuses current.
            case 2011:
                onRefresh();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
