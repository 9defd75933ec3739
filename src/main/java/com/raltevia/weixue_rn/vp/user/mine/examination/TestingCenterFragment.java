/*
 * Lists the user's exams, one row per HttpExams, while the WxListQuickFragment base and
 * TestingCenterPresenter handle loading and paging. A row's look depends on cp_id. Without one,
 * the row shows a go-to-exam button; with one, it shows the score and status, coloured by the pass
 * flag. Tapping the course block opens course details, and both the exam button and the exam name
 * open the exam web page. The learn_id passed to newInstance is stored under the key that the
 * presenter's handleArguments reads.
 */
package com.raltevia.weixue_rn.vp.user.mine.examination;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class TestingCenterFragment extends WxListQuickFragment<HttpExams, TestingCenterView, TestingCenterPresenter> implements TestingCenterView {
    /**
     * learn_id may be null, and the presenter then leaves it out of the request.
     */
    public static TestingCenterFragment newInstance(String learn_id) {
        Bundle bundle = new Bundle();
        bundle.putString("learn_id", learn_id);
        TestingCenterFragment fragment = new TestingCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The item layout is set both here and in setItemResoureId below, and both name the same
     * resource.
     */
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setItemResourceId(R.layout.fragment_testing_center_item)
                ;
    }

    @Override
    public String setAppTitle() {
        return "考试汇总";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_testing_center_item;
    }

    @Override
    public TestingCenterPresenter createPresenter() {
        return new TestingCenterPresenter();
    }

    /**
     * A non-empty cp_id marks the exam as taken: score and status are shown and the button is
     * hidden, while an empty cp_id does the reverse. Score and status use the main colour when
     * getPass is true and red otherwise. The hidden status of an untaken exam gets the gray
     * colour. Empty course titles, titles and pass names fall back to empty text.
     */
    @Override
    protected void doConvert(final BaseViewHolder helper, final HttpExams model, int position) {
        ((TextView) helper.getView(R.id.test_score)).setVisibility(Pub.isStringNotEmpty(model.getCp_id()) ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.test_score)).setTextColor(BoolEnum.isTrue(model.getPass()) ? Pub.FONT_COLOR_MAIN : Pub.FONT_COLOR_RED);
        ((TextView) helper.getView(R.id.test_status)).setTextColor(Pub.isStringNotEmpty(model.getCp_id()) ? (BoolEnum.isTrue(model.getPass()) ? Pub.FONT_COLOR_MAIN : Pub.FONT_COLOR_RED) : Pub.FONT_COLOR_GRAY1);
        ((WxTextView) helper.getView(R.id.go_exam)).setVisibility(Pub.isStringEmpty(model.getCp_id()) ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.test_status)).setVisibility(Pub.isStringNotEmpty(model.getCp_id()) ? View.VISIBLE : View.GONE);
        ((WxImageView) helper.getView(R.id.course_image)).show(model.getImage());
        ((WxTextView) helper.getView(R.id.course_name)).setText(Pub.isStringNotEmpty(model.getCourse_title()) ? model.getCourse_title() : "");
        ((TextView) helper.getView(R.id.test_name)).setText(Pub.isStringNotEmpty(model.getTitle()) ? model.getTitle() : "");
        ((TextView) helper.getView(R.id.test_status)).setText(Pub.isStringNotEmpty(model.getPass_name()) ? model.getPass_name() : "");
        // Pub.getFloat is given 0.0f as its fallback. When getStringTwoZero turns the score into
        // "0.00", the label shows just 0分 instead.
        String score = Pub.getStringTwoZero(String.valueOf(Pub.getFloat(model.getScore(), 0.0f)));
        ((TextView) helper.getView(R.id.test_score)).setText(String.format("%s分", score.equals("0.00") ? "0" : score));
        ((LinearLayout) helper.getView(R.id.course_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the course id, public type and type are copied into a new HttpCourseDetail,
                // and that is all the detail screen receives.
                HttpCourseDetail detail = new HttpCourseDetail();
                detail.setCourse_id(model.getCourse_id());
                detail.setPublic_type(model.getPublic_type());
                detail.setType(model.getType());
                WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
            }
        });
        ((WxTextView) helper.getView(R.id.go_exam)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the exam with the row's course id, exam type and public type, plus an
                // empty last argument. The test-name tap below does the same, so the exam can also
                // be opened while this button is hidden.
                ExamWebViewActivity.showExamPublicType(getContext(), model.getCourse_id(), model.getExams_type(), model.getPublic_type(), "");
            }
        });
        ((TextView) helper.getView(R.id.test_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamWebViewActivity.showExamPublicType(getContext(), model.getCourse_id(), model.getExams_type(), model.getPublic_type(), "");
            }
        });
    }

    /**
     * Decides whether a row's exam can be entered. An untaken exam can always be entered and a
     * passed one never can. A failed one can be entered only when exams_status parses to 1 and
     * reexamine is true.
     */
    private boolean enterTest(HttpExams model) {
        // 没考试过，可进
        if (Pub.isStringEmpty(model.getCp_id()))
            return true;

        if (BoolEnum.isTrue(model.getPass()))
            return false;

        // 考试状态为1 && 允许重考
        if (Pub.getInt(model.getExams_status()) == 1 && BoolEnum.isTrue(model.getReexamine()))
            return true;
        return false;
    }


}
