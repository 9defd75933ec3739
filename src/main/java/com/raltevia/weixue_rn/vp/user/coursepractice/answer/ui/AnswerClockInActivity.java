/*
 * Lets the user type and submit an answer to one practice question, on top of the shared clock-in
 * screen that supplies the text box, counter, release button, media and the model being saved.
 * show() packs the response, practice and question ids and the question text into the Intent. init
 * reads them back, caps input at 10000 characters and hands the ids to the presenter. onRefresh
 * loads an existing response for the question to prefill text and media, and upload checks the
 * text, fills the model and asks the presenter to save it.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.answer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpAnswerDetail;
import com.raltevia.weixue_rn.vp.base.clock_in.BaseClockInActivity;
import com.raltevia.weixue_rn.vp.user.coursepractice.answer.HttpCircleOfFriends;

public class AnswerClockInActivity extends BaseClockInActivity<HttpCircleOfFriends, AnswerClockInView, AnswerClockInPresenter> implements AnswerClockInView {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String responseId;
    private String questionId;

    private String title;

    /**
     * The question description becomes the on-screen title; the ids are only read in init, so they
     * must be passed here.
     */
    public static void show(Context context, String responseId, String practiceId, String questionId, String questionDescription) {
        Intent intent = new Intent(context, AnswerClockInActivity.class);
        intent.putExtra("practice_id", practiceId);
        intent.putExtra("question_id", questionId);
        intent.putExtra("response_id", responseId);
        intent.putExtra("question_description", questionDescription);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_answer_clock_in;
    }

    @Override
    public String setAppTitle() {
        return "回答";

    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the limit is already in place when the base class's
        // creation steps run.
        etMaxLength = 10000;

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();
        etText.setHint("点击此处输入答案");
        // Replaces any filters on the text box with one length limit matching etMaxLength; the
        // counter starts at 0 of 10000.
        InputFilter[] filters = {new InputFilter.LengthFilter(10000)};
        etText.setFilters(filters);
        tvContentCount.setText("0/" + 10000);
        tvRelease.setText("提交");
        title = getIntent().getStringExtra("question_description");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        ivIcon.setImageResource(R.drawable.ic_luodi_qus);
        responseId = getIntent().getStringExtra("response_id");
        String practiceId = getIntent().getStringExtra("practice_id");
        questionId = getIntent().getStringExtra("question_id");

        getPresenter().setData(responseId, practiceId, questionId);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Without a question id there is nothing to load, so the refresh only runs the base
        // behaviour.
        if (!TextUtils.isEmpty(questionId)) {
            getPresenter().getDetail(questionId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public AnswerClockInPresenter createPresenter() {
        return new AnswerClockInPresenter();
    }

    @Override
    protected void upload() {
        // Only the trimmed text is checked, before super.upload runs, so whitespace-only input
        // stops here with a toast.
        if (Pub.isStringEmpty(etText.getText().toString().trim())) {
            showToast("回答内容，文字、图片二者之一不为空");
            return;
        }
        super.upload();

        // isUploading and the double-click guard are checked after super.upload returns, and
        // either one ends the submission before the model is filled.
        if (isUploading) {
            return;
        }
        if (Pub.isFastDoubleClick()) {
            return;
        }
        model.setContent(etText.getText().toString().trim());

        // question_id is set only when present, leaving any earlier value in the model otherwise.
        if (!TextUtils.isEmpty(questionId)) {
            model.setQuestion_id(questionId);
        }
        getPresenter().saveAnswer(model);
    }

    @Override
    public void setDetail(HttpAnswerDetail data) {
        // data itself must be non-null; a detail without a response leaves the screen unchanged.
        if (data.getResponse() != null) {
            setMediaDetail(data.getResponse().getContent(), data.getResponse().getMedia());
        }
    }



}
