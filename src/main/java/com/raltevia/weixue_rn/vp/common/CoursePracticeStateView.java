/*
 * Shows one student's practice response as a card: avatar, name, organisation, time, content,
 * score, and like and view counts. It stays hidden until one of three fill methods receives a
 * non-null HttpResponse. The two fill methods that install a like handler send a support or
 * unsupport request through the inner presenter, chosen by the model's support status. On success
 * the presenter writes the new status into responseData and adjusts the count label and like image
 * from what is on screen, not from a server figure.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class CoursePracticeStateView extends FrameLayout {
    /**
     * The last model passed to a fill method; the like callbacks write the new support status into
     * it.
     */
    private HttpResponse responseData;

    public CoursePracticeStateView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CoursePracticeStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CoursePracticeStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    WxUserHeadView mHeadImage;
    WxTextView mStudentName;
    WxTextView mOrganizationName;
    WxTextView mCreateAt;
    WxTextView mContent;
    WxTextView mLikeNum;
    LinearLayout mLikeLayout;
    WxTextView mSeeNum;
    WxTextView userScore;
    ImageView likeImage;
    WxTextView signUp;

    private void initView(Context context) {
        View.inflate(context, R.layout.view_course_practice_state, this);
        mHeadImage = findViewById(R.id.head_image);
        mStudentName = findViewById(R.id.student_name);
        mOrganizationName = findViewById(R.id.organization_name);
        mCreateAt = findViewById(R.id.create_at);
        mContent = findViewById(R.id.content);
        mLikeNum = findViewById(R.id.like_num);
        mLikeLayout = findViewById(R.id.like_layout);
        mSeeNum = findViewById(R.id.see_num);
        userScore = findViewById(R.id.user_score);
        likeImage = findViewById(R.id.like_image);
        signUp = findViewById(R.id.sign_up);
        // Hidden until data arrives; each fill method makes it visible.
        setVisibility(GONE);
    }

    /**
     * Fills the card for item lists. The organisation name is set only when the id is non-empty
     * and not "0", and otherwise keeps its earlier text. An empty name with a valid id clears it
     * to "".
     */
    public void setItemResponseData(final HttpResponse model) {
        if (model == null) {
            return;
        }
        responseData = model;
        // Reset first because the card may be refilled with another response; it is selected again
        // below only when the support status is true.
        likeImage.setSelected(false);
        setVisibility(VISIBLE);
        // 头像
        mHeadImage.show(model.getStudent_name(), model.getAvatar());
        // 是否点赞了
        if (BoolEnum.isTrue(model.getSupport_status())) {
            likeImage.setSelected(true);
        }
        // 用户名
        mStudentName.setText(model.getStudent_name());
        // 组织名
        if (Pub.isStringNotEmpty(model.getOrganization_id()) && !TextUtils.equals(USER, model.getOrganization_id())) {
            if (Pub.isStringNotEmpty(model.getOrganization_name())) {
                mOrganizationName.setText(model.getOrganization_name());
            } else {
                mOrganizationName.setText("");
            }
        }
        // 创建时间
        mCreateAt.setTimer(model.getCreated_at());
        // 内容
        mContent.setText(model.getContent());
        // 得分
        if (BoolEnum.isTrue(model.getScore_status())) {
            userScore.setText(String.format("%s分", model.getScore()));
            userScore.setTextColor(Pub.FONT_COLOR_YELLOW);
        } else {
            userScore.setText(String.format("暂未评分"));
            userScore.setTextColor(Pub.FONT_COLOR_GRAY3);
        }
        // 点赞数
        mLikeNum.setText(Pub.isStringNotEmpty(model.getSupport()) ? model.getSupport() : "0");
        // 查看
        mSeeNum.setText(Pub.isStringNotEmpty(model.getPv()) ? model.getPv() : USER);

        // The listener captures this model, so it chooses like or unlike from this model's support
        // status. onSuccess updates that status through responseData while responseData still
        // refers to this model.
        mLikeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh presenter is created for each tap.
                SupportStatuePresenter suppportStatue = new SupportStatuePresenter();
                if (BoolEnum.isTrue(model.getSupport_status())) {
                    suppportStatue.unSupport(model.getResponse_id());
                } else {
                    suppportStatue.addSupport(model.getResponse_id());
                }
            }
        });
    }

    /**
     * A variant with no "0" organisation check. The name comes from getOrganizationName, and both
     * counts use isStringExists before falling back to "0".
     */
    public void setResponseData(final HttpResponse model) {
        if (model == null) {
            return;
        }
        responseData = model;
        likeImage.setSelected(false);
        setVisibility(VISIBLE);
        mHeadImage.show(model.getStudent_name(), model.getAvatar());
        // 方案这里要显示自己对点赞的状态
        if (BoolEnum.isTrue(model.getSupport_status())) {
            likeImage.setSelected(true);
        }
        mStudentName.setText(model.getStudent_name());
        mOrganizationName.setText(model.getOrganizationName());
        mCreateAt.setTimer(model.getCreated_at());
        mContent.setText(model.getContent());
        // 得分
        if (BoolEnum.isTrue(model.getScore_status())) {
            userScore.setText(String.format("%s分", model.getScore()));
            userScore.setTextColor(Pub.FONT_COLOR_YELLOW);
        } else {
            userScore.setText(String.format("暂未评分"));
            userScore.setTextColor(Pub.FONT_COLOR_GRAY3);
        }
        mLikeNum.setText(Pub.isStringExists(model.getSupport()) ? model.getSupport() : "0");
        mSeeNum.setText(Pub.isStringExists(model.getPv()) ? model.getPv() : "0");

        mLikeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SupportStatuePresenter suppportStatue = new SupportStatuePresenter();
                // 方案这里要用他自己回复的id
                if (BoolEnum.isTrue(model.getSupport_status())) {
                    suppportStatue.unSupport(model.getResponse_id());
                } else {
                    suppportStatue.addSupport(model.getResponse_id());
                }
            }
        });
    }

    /**
     * Visible by default; hidden only when isShow is false.
     */
    public void showStatus(boolean isShow){
        userScore.setVisibility(VISIBLE);
        if (!isShow) {
            userScore.setVisibility(GONE);
        }
    }

    /**
     * Company variant: it shows the nickname instead of the student name, leaves the organisation
     * untouched and installs no like handler. Unscored responses hide the score and show the
     * sign-up view, which callers reach through getSignUp.
     */
    public void setCompanyPracticeData(final HttpResponse model){
        if (model == null) {
            return;
        }
        responseData = model;
        likeImage.setSelected(false);
        setVisibility(VISIBLE);
        // Both views are reset first so a refilled card does not keep the previous response's
        // sign-up view or hidden score.
        userScore.setVisibility(VISIBLE);
        signUp.setVisibility(GONE);
        mHeadImage.show(model.getStudent_name(), model.getAvatar());
        mStudentName.setText(model.getNickname());
        mCreateAt.setTimer(model.getCreated_at());
        mContent.setText(model.getContent());

        // 得分
        if (BoolEnum.isTrue(model.getScore_status())) {
            userScore.setText(String.format("%s分", model.getScore()));
            userScore.setTextColor(Pub.FONT_COLOR_YELLOW);
        } else {
            // 报名按钮
            signUp.setVisibility(VISIBLE);
            userScore.setVisibility(GONE);
        }
        mLikeNum.setText(Pub.isStringNotEmpty(model.getSupport()) ? model.getSupport() : "0");
        mSeeNum.setText(Pub.isStringNotEmpty(model.getPv()) ? model.getPv() : "0");
    }

    public WxTextView getSignUp() {
        return signUp;
    }

    public void setSignUp(WxTextView signUp) {
        this.signUp = signUp;
    }

    /**
     * Zero or a negative value leaves the current line limit unchanged; a positive value cuts the
     * content with an ellipsis at the end.
     */
    public void setContentMaxLines(int contentMaxLines) {

        if(contentMaxLines>0){
            mContent.setMaxLines(contentMaxLines);
            mContent.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Used both as the organisation id to skip and as the default view count.
     */
    private static final String USER = "0";

    // 操作点赞的状态
    class SupportStatuePresenter extends AppPresenter {

        /**
         * Sends the support request through doHttp; getAttachedView hands the presenter's own view
         * to the observer.
         */
        public void addSupport(String responseId) {
            doHttp(
                    RetrofitClient.createApi(PracticeService.class).getPracticeSupport(responseId),
                    new BaseNetWorkObserver<HttpModel>() {
                        @Override
                        protected BaseView getAttachedView() {
                            return SupportStatuePresenter.this.getView();
                        }

                        @Override
                        public void onSuccess(HttpModel httpModel) {
                            // Keeps the stored model in step. When responseData is the model the
                            // like handler captured, the next tap sends unsupport.
                            if (responseData != null) {
                                responseData.setSupport_status("Y");
                            }
                            // Counted from the shown label, parsed by Pub.getInt after trimming;
                            // for example "12" becomes "13".
                            int supportNumber = Pub.getInt(mLikeNum.getText().toString().trim()) + 1;
                            mLikeNum.setText(supportNumber + "");
                            likeImage.setSelected(true);
                        }
                    }
            );
        }

        /**
         * Mirror of addSupport for removing a like.
         */
        public void unSupport(String responseId) {
            doHttp(
                    RetrofitClient.createApi(PracticeService.class).getPracticeUnSupport(responseId),
                    new BaseNetWorkObserver<HttpModel>() {
                        @Override
                        protected BaseView getAttachedView() {
                            return SupportStatuePresenter.this.getView();
                        }

                        @Override
                        public void onSuccess(HttpModel httpModel) {
                            if (responseData != null) {
                                responseData.setSupport_status("N");
                            }
                            // Also derived from the label, with a floor at zero: "1" and "0" both
                            // end as "0", and "5" becomes "4".
                            int supportNumber = Pub.getInt(mLikeNum.getText().toString().trim()) - 1;
                            if (supportNumber <= 0) {
                                mLikeNum.setText("0");
                            } else {
                                mLikeNum.setText(supportNumber + "");
                            }
                            likeImage.setSelected(false);
                        }
                    }
            );
        }
    }
}
