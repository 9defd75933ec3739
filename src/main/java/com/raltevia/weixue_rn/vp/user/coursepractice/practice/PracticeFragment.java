/*
 * Shows one practice question with a text box for the learner's answer, and sends that answer
 * through PracticePresenter either as a draft or as a final submission. The question arrives as a
 * Bundle argument in getParamsFromBundle. init then fills the header and the optional background
 * link, and through setContent shows either the saved draft or the read-only submitted answer with
 * its score. Both buttons share mStatus, which init creates and tags with the question id; onClick
 * fills in its status and content before handing it to the presenter. After a successful save the
 * presenter calls saveResponseSuccess, which closes the keyboard and then calls OnLeftMenuClick.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practice;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.ViewTool;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionStatus;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.description.BackgroundInformationFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class PracticeFragment extends WxFragment<Object, PracticeView, PracticePresenter> implements PracticeView {

    /**
     * Status values sent to the server and read back in setContent: "1" marks a submitted answer,
     * which setContent shows read-only, and "2" marks a draft, which is put back into the edit
     * box.
     */
    private final static String SING_UP = "1";
    private final static String SAVE = "2";

    @BindView(R.id.response)
    EditText mResponse;
    @BindView(R.id.question_title_num)
    WxTextView mQuestionTitleNum;
    @BindView(R.id.description_icon)
    ImageView mDescriptionIcon;
    @BindView(R.id.description)
    WxTextView mDescription;
    @BindView(R.id.title)
    WxTextView mTitle;
    @BindView(R.id.text_has_num)
    WxTextView textHasNum;
    @BindView(R.id.button_layout)
    LinearLayout mButtonLayout;

    @BindView(R.id.head_image)
    WxImageView mHeadImage;
    @BindView(R.id.student_name)
    WxTextView mStudentName;
    @BindView(R.id.organization_name)
    WxTextView mOrganizationName;
    @BindView(R.id.create_at)
    WxTextView mCreateAt;
    @BindView(R.id.user_score)
    WxTextView mUserScore;
    @BindView(R.id.user_message_layout)
    LinearLayout mUserMessageLayout;
    @BindView(R.id.content)
    WxTextView mContent;
    @BindView(R.id.score)
    WxTextView mScore;

    /**
     * Minimum trimmed answer length for a final submission: signUp rejects 49 characters and
     * accepts 50. Only signUp checks it, so drafts have no minimum.
     */
    private final short MINICOUNT = 50;

    /**
     * Set only by getParamsFromBundle; when it is null, init leaves the screen without question
     * data and mStatus without a question id.
     */
    private HttpQuestion mQuestion = null;
    private HttpQuestionStatus mStatus;

    @OnClick({R.id.sign_up, R.id.save})
    void onClick(View view) {
        if (Pub.isFastDoubleClick())
            return;
        // The text is trimmed first, so input made only of spaces counts as empty and both buttons
        // show the "please enter an answer" toast.
        final String content = mResponse.getText().toString().trim();
        if (Pub.isStringEmpty(content)) {
            ToastTool.showShortToast(getContext(), "请输入答案");
            return;
        }
        switch (view.getId()) {
            case R.id.sign_up:
                signUp(content);
                break;
            case R.id.save:
                // Drafts skip the length check and the confirmation dialog and are sent at once;
                // mStatus is reused, so a later submit overwrites this status and content.
                mStatus.setStatus(SAVE);
                mStatus.setContent(content);
                getPresenter().saveQuestionResponse(mStatus);
                break;
        }
    }

    @Override
    protected void init() {
        super.init();
        // Created before the null check so that onClick always has an object to fill, even when no
        // question was passed.
        mStatus = new HttpQuestionStatus();
        mDescriptionIcon.setVisibility(View.GONE);
        mDescription.setVisibility(View.GONE);
        if (mQuestion == null)
            return;
        setDescription(mQuestion);
        mStatus.setQuestion_id(mQuestion.getQuestion_id());
        if (Pub.isStringNotEmpty(mQuestion.getQuestionStr())) {
            mQuestionTitleNum.setText(mQuestion.getQuestionStr());
        }
        if (Pub.isStringNotEmpty(mQuestion.getDescription())) {
            mTitle.setText(mQuestion.getDescription());
        }

        // setContent runs before the watcher below is attached, so prefilling a draft with setText
        // does not fire afterTextChanged; that is why setContent writes the counter itself from
        // getContent_size.
        setContent(mQuestion);

        mResponse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 10000, so 120 typed characters display
                // "120/10000"; it counts the untrimmed text, unlike the checks in onClick.
                textHasNum.setText(String.format("%s/10000", s.length() ));

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_practice_layout;
    }

    @Override
    protected void getParamsFromBundle() {
        mQuestion = (HttpQuestion) getParams("HttpQuestion");
    }

    @Override
    public String setAppTitle() {
        if (mQuestion != null && Pub.isStringNotEmpty(mQuestion.getTitleStr())) {
            return mQuestion.getTitleStr();
        }
        return "";
    }

    @Override
    public PracticePresenter createPresenter() {
        return new PracticePresenter();
    }

    @Override
    public void saveResponseSuccess() {
        ViewTool.closeKeybord(getContext());
        OnLeftMenuClick();
    }


    /**
     * Shows the background link only when the course description exists; tapping it opens
     * BackgroundInformationFragment with that text, taken from the question passed in.
     */
    private void setDescription(final HttpQuestion question) {
        if (!Pub.isStringExists(question.getCourseDescription()))
            return;
        mDescriptionIcon.setVisibility(View.VISIBLE);
        mDescription.setVisibility(View.VISIBLE);
        mDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Pub.isFastDoubleClick())
                    return;
                BackgroundInformationFragment fragment = BackgroundInformationFragment.newInstance(question.getCourseDescription());
                getFragmentManagerDelegate().addFragment(fragment);
            }
        });
    }

    // 内容有关的显示
    private void setContent(HttpQuestion question) {
        if (question == null)
            return;
        // The server's saved answer for this question; with no status, or an empty status string,
        // the screen stays editable and empty.
        HttpQuestionStatus status = question.getQuestion_status();
        if (status == null || !Pub.isStringExists(status.getStatus())) {
            return;
        }
        // Any other non-empty status also leaves the screen editable.
        switch (status.getStatus()) {
            case SING_UP:
                // A submitted answer is read-only, so the edit box, the counter and both buttons
                // are hidden.
                setQuestionStatus(status);
                mResponse.setVisibility(View.GONE);
                textHasNum.setVisibility(View.GONE);
                mButtonLayout.setVisibility(View.GONE);
                break;
            case SAVE:
                mResponse.setText(status.getContent());
                textHasNum.setText(String.format("%s/10000", status.getContent_size()));
                break;
        }
    }

    /**
     * Fills the submitter block with the answer text, name, organization, time and avatar of the
     * submitted response.
     */
    private void setQuestionStatus(HttpQuestionStatus status) {
        if (status == null)
            return;
        mUserMessageLayout.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.VISIBLE);
        mContent.setText(status.getContent());
        mStudentName.setText(status.getStudent_name());
        mOrganizationName.setText(status.getShortOrganizationName());
        mCreateAt.setText(status.getCreated_at());
        // 头像
        mHeadImage.show(status.getAvatar());
        // 显示分数
        if (Pub.getInt(status.getScore_status()) == 0) {
            mUserScore.setText("暂未评分");
            mUserScore.setTextColor(Pub.FONT_COLOR_GRAY3);
        } else {
            mUserScore.setText(String.format("%s分", status.getScore()));
            mUserScore.setTextColor(Pub.FONT_COLOR_YELLOW);
            mScore.setText(String.format("%s分", status.getScore()));
            mScore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rejects answers shorter than MINICOUNT, then asks for confirmation because a submitted
     * answer cannot be edited; only the dialog's confirm button sets status "1" and sends, so
     * cancelling leaves mStatus untouched.
     */
    private void signUp(final String content) {
        if (content.length() < MINICOUNT) {
            ToastTool.showShortToast(getContext(), "字数不可小于50字");
            return;
        }
        DialogModel dialogModel = new DialogModel("是否提交您的回答内容，提交后将不可编辑")
                .setSureText("确定").setCancelText("取消").setCancelable(true);
        dialogModel.setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mStatus.setStatus(SING_UP);
                mStatus.setContent(content);
                getPresenter().saveQuestionResponse(mStatus);
            }
        });
        showDialog(dialogModel);
    }

}
