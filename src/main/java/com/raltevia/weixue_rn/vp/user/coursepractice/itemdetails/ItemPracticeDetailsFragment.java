/*
 * Shows one practice: the question count, a swipeable page per question, an optional
 * background-description link and a start button whose text follows the server's button type.
 * Arguments supply the practice id, an optional question id, a start index, the course id and the
 * title. onRefresh asks the presenter to load the practice, and the presenter hands the result to
 * setPracticeDetail, which fills the pager, count, button and description views. The start button
 * and the description icon each push a further fragment through addFragment.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.itemdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.description.BackgroundInformationFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practice.QuestionStartPresenter;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

public class ItemPracticeDetailsFragment extends WxFragment<Object, ItemPracticeDetailsView, ItemPracticeDetailsPresenter> implements ItemPracticeDetailsView {

    @BindView(R.id.question_num)
    WxTextView mQuestionNum;
    @BindView(R.id.description_icon)
    ImageView mDescriptionIcon;
    @BindView(R.id.description)
    WxTextView mDescription;
    @BindView(R.id.practice_description)
    ImageView practiceDescription;
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.start_practice)
    WxButton mButton;
    /**
     * Stays empty until the arguments supply "practice_id"; onRefresh skips loading while it is
     * empty.
     */
    private String practiceId = "";
    /**
     * Used only to choose the initially selected page once the practice detail arrives.
     */
    private String questionId = "";
    /**
     * Initial pager index. It is read from the "status" argument and replaced by the position of
     * questionId when a match is found; 0 selects the first page.
     */
    private int statue = 0;
    private String courseId;
    private String title;

    @OnClick(R.id.start_practice)
    void onClick(View view) {
        // Returns without opening anything when Pub.isFastDoubleClick reports a repeated tap.
        if(Pub.isFastDoubleClick()){
            return;
        }
        addFragment(QuestionStartPresenter.newInstance(practiceId,title));
    }

    @Override
    protected void init() {
        super.init();
        // The three description views start hidden. setPracticeDetail shows them only when the
        // practice has a non-empty description.
        mDescriptionIcon.setVisibility(View.GONE);
        practiceDescription.setVisibility(View.GONE);
        mDescription.setVisibility(View.GONE);
        // The header title comes from the "title" argument here, because setAppTitle returns null.
        mTitleLayout.setAppTitle(title);
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void getParamsFromBundle() {
        // Without arguments, every field keeps its default: empty ids and index 0.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("practice_id")) {
            practiceId = bundle.getString("practice_id");
        }
        if (bundle.containsKey("question_id")) {
            questionId = bundle.getString("question_id");
        }
        if (bundle.containsKey("status")) {
            statue = bundle.getInt("status");
        }
        courseId = getParamsString("course_id");
        title = getParamsString("title");
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // With no practice id, no request is made and the views keep their initial state.
        if (Pub.isStringNotEmpty(practiceId)) {
            getPresenter().getPracticeOne(practiceId);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item_practice_details;
    }

    @Override
    public ItemPracticeDetailsPresenter createPresenter() {
        return new ItemPracticeDetailsPresenter();
    }

    @Override
    public void setPracticeDetail(final HttpPracticeDetail practiceDetail) {
        // The button is updated first, so it reflects the button type even when the question list
        // is empty.
        setButtonText(practiceDetail);
        if (Pub.isListExists(practiceDetail.getQuestion())) {
            // The tab indicator appears only with two or more questions. For example, a single
            // question hides it.
            mWxViewPager.getMagicIndicator().setVisibility(1 < Pub.getListSize(practiceDetail.getQuestion()) ? View.VISIBLE : View.GONE);
            // Five or fewer questions switch the pager into its adjust mode; six or more do not.
            mWxViewPager.setAdjustMOdel(Pub.getListSize(practiceDetail.getQuestion()) <= 5);
            // Builds one child fragment per question from courseId and the question. The child
            // fragment manager makes these pages belong to this fragment.
            WxViewPagerAdapter wxViewPagerAdapter = new WxViewPagerAdapter(getChildFragmentManager(), getPresenter().getFragments(courseId, practiceDetail.getQuestion()));
            // 按question_id找到初始选中的页
            if (!TextUtils.isEmpty(questionId) && Pub.isListExists(practiceDetail.getQuestions())) {
                // The search walks getQuestions() and stops at the first match. If nothing
                // matches, statue keeps the value from the arguments.
                for (int q = 0; q < practiceDetail.getQuestions().size(); q++) {
                    if (TextUtils.equals(questionId, practiceDetail.getQuestions().get(q).getQuestion_id())) {
                        statue = q;
                        break;
                    }
                }
            }
            // Labels and pages come from the same getQuestion() list, so tab i and page i refer to
            // the same question.
            mWxViewPager.setAdapter(wxViewPagerAdapter, getPresenter().getLabls(practiceDetail.getQuestion()), statue);
            // For example, three questions display "共3题".
            mQuestionNum.setText(String.format("共%s题", practiceDetail.getQuestion().size()));
        }
        if (Pub.isStringNotEmpty(practiceDetail.getDescription())) {
            mDescriptionIcon.setVisibility(View.VISIBLE);
            mDescription.setVisibility(View.VISIBLE);
            practiceDescription.setVisibility(View.VISIBLE);
            // The listener is attached only when a description exists. It captures the final
            // practiceDetail so the tap can pass its description on.
            practiceDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Pub.isFastDoubleClick()){
                        return;
                    }
                    addFragment(BackgroundInformationFragment.newInstance(practiceDetail.getDescription()));
                }
            });
        }
    }

    /**
     * 设置按钮显示文字
     * @param practiceDetail
     */
    private void setButtonText(HttpPracticeDetail practiceDetail) {
        // Visibility and enabled state are reset first because setPracticeDetail runs again on
        // each refresh, after an earlier call may have hidden or disabled the button.
        mButton.setVisibility(View.VISIBLE);
        mButton.setEnabled(true);
        if(Config.isCompany() || Pub.getInt(practiceDetail.getButton_type()) == 4){
            // 企业端或按钮类型为4时隐藏按钮
            mButton.setVisibility(View.GONE);
        }else if (Pub.getInt(practiceDetail.getButton_type()) == 3) {
            // Type 3 keeps the button visible but disabled, so the expired notice shows and cannot
            // be tapped.
            mButton.setText("已过练习时间，不可再操作");
            mButton.setEnabled(false);
        } else if(Pub.getInt(practiceDetail.getButton_type()) == 2){
            mButton.setText("查看练习");
        } else if(Pub.getInt(practiceDetail.getButton_type()) == 1){
            mButton.setText("继续练习");
        } else  {
            // Any button type other than 1, 2, 3 or 4 falls through to the start label.
            mButton.setText("开始练习");
        }
    }
}
