/*
 * Lists students' answers to one question under a header showing the question's description, its
 * title and the answer count. The question and course id arrive in the arguments. The list
 * presenter loads pages of HttpResponse items, rows are filled in doConvert, and setTotalNum
 * updates the header count. Tapping a row opens the answer detail for that row's customer,
 * practice and question.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.itemdetails;

import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.CoursePracticeStateView;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.NewCoursePracticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ItemPracticeFragment extends WxListFragment<HttpResponse, ItemPracticeView, ItemPracticePresenter> implements ItemPracticeView {

    /**
     * Assigned in setHeadView from the inflated header, not through view binding.
     */
    WxTextView mCourseArea;
    WxTextView mPracticeStatusNum;
    WxTextView titleText;
    /**
     * The HttpQuestion that ItemPracticePresenter.newInstance stores under the "description" key.
     */
    private HttpQuestion mQuestion;
    private String courseId;

    @Override
    protected void init() {
        super.init();
        // Description and title are both filled only when the question has a description. For
        // example, the title "Q1" becomes "Q1（满分10分）", and a missing title leaves only the
        // full-marks suffix.
        if (mQuestion != null && Pub.isStringNotEmpty(mQuestion.getDescription())) {
            mCourseArea.setText(mQuestion.getDescription());
            titleText.setText(String.format("%s（满分10分）",Pub.isStringNotEmpty(mQuestion.getTitle()) ? mQuestion.getTitle() : ""));
        }
        // The text shown when the list has no answers.
        setEmptyText("暂无学员回答");
    }

    @Override
    public void setEmptyText(String text) {
        super.setEmptyText(text);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void getParamsFromBundle() {
        // The "description" key holds the whole question object, not just its text, so it is cast
        // to HttpQuestion.
        mQuestion = (HttpQuestion) getParams("description");
        courseId = getParamsString("course_id");
    }

    @Override
    protected void doConvert(ViewHolder helper, final HttpResponse item, int position) {
        CoursePracticeStateView coursePracticeStateView = ((CoursePracticeStateView) helper.getView(R.id.course_practice_state_view));
        coursePracticeStateView.setItemResponseData(item);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Pub.isFastDoubleClick()){
                    return;
                }
                // courseId comes from the fragment's arguments; the customer, practice and
                // question ids come from the tapped row.
                PracticeDetailModel detailModel = new PracticeDetailModel();
                detailModel.setCourseId(courseId);
                detailModel.setCustomerId(item.getCustomer_id());
                detailModel.setPracticeId(item.getPractice_id());
                detailModel.setQuestionId(item.getQuestion_id());
                addFragment(NewCoursePracticeDetailFragment.newInstance(detailModel));
            }
        });
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_course_detail_practice_item;
    }

    @Override
    protected View setHeadView() {
        // headView must be assigned before the domHeadView calls, which look up views inside it.
        headView = View.inflate(getContext(), R.layout.fragment_item_practice_head, null);
        mCourseArea = (WxTextView) domHeadView(R.id.course_area);
        mPracticeStatusNum = (WxTextView) domHeadView(R.id.practice_status_num);
        titleText = (WxTextView) domHeadView(R.id.title_text);
        return headView;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public ItemPracticePresenter createPresenter() {
        return new ItemPracticePresenter();
    }

    @Override
    public void setTotalNum(int totalNum) {
        // A total of zero or less hides the line. A total of 7, for example, shows "练习动态(7)".
        mPracticeStatusNum.setVisibility(totalNum > 0 ? View.VISIBLE : View.GONE);
        mPracticeStatusNum.setText(totalNum > 0 ? String.format("练习动态(%s)",totalNum) : "练习动态");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }
}
