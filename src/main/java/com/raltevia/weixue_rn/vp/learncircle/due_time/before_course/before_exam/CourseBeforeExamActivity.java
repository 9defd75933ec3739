/*
 * Before-course exam screen built on the learning-circle detail activity, with its own layouts and
 * `CourseBeforeExamPresenter`. `setHeadDetail` stores the situation and pushes permission and
 * out-group into the presenter. On the first call only, guarded by `isLoad`, it fills the
 * average-score subtitle and sets the main button's label and click target from `is_test`,
 * `is_can_test` and the presenter type. `setBottomView` then runs on every call and sets the main
 * button's final visibility from role alone. The bottom text control opens the exam result for the
 * stored situation.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_exam;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.company.exam.result.ExamResultActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;

public class CourseBeforeExamActivity extends LearnBasicInfoActivity<HttpCircleList, CourseBeforeExamView, CourseBeforeExamPresenter> implements CourseBeforeExamView {

    private TextView wxText;
    private int green1Color;
    private int red1Color;
    private TextView tvSubTitle;

    /**
     * Launches this screen with the clock-in params under the "params" extra.
     */
    public static void show(Context context, PostClockInParams params) {
        Intent intent = new Intent(context, CourseBeforeExamActivity.class);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Supplies the layout, adapter type 1, header layout and row layout that the base list
        // setup uses.
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.activity_learn_basic_exam)
                .setmAdpaterType((byte) 1)
                .setHeadViewId(R.layout.head_course_before)
                .setItemResourceId(R.layout.item_learn_circle_talk_image);
    }

    @Override
    public CourseBeforeExamPresenter createPresenter() {
        return new CourseBeforeExamPresenter();
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // `setHeadDetail` dereferences this field, so the header must be processed before details
        // arrive.
        tvSubTitle = mHeadView.findViewById(R.id.tv_sub_title);
    }

    @Override
    protected void init() {
        super.init();
        green1Color = ContextCompat.getColor(getContext(), R.color.green1);
        red1Color = ContextCompat.getColor(getContext(), R.color.red1);
        wxText = mBottomView.getWxText();
        wxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `situation` stays null until `setHeadDetail` has stored one; until then a click
                // does nothing.
                if (situation != null) {
                    HttpExamInfo httpExamInfo = new HttpExamInfo();
                    httpExamInfo.setExam_id(situation.getExam_id());
                    httpExamInfo.setTitle(situation.getExam_title());
                    //针对学习圈单独 Activity，本栏目不是考试简介而是考试结果
                    httpExamInfo.setFromCircle(true);
                    ExamResultActivity.show(getContext(), httpExamInfo);
                }
            }
        });
    }

    @Override
    protected void doConvert(BaseViewHolder baseViewHolder, HttpCircleList item, int position) {
        super.doConvert(baseViewHolder, item, position);
        TextView textView = baseViewHolder.getView(R.id.tv_score);
        textView.setVisibility(View.VISIBLE);
        // Every score is shown with the "分" suffix, including any -1 value.
        textView.setText(String.format("%s分", Pub.getDefaultString("", item.getScore())));
        if (Pub.getDouble(item.getScore()) >= Pub.getDouble(item.getAvg_score())) {
            textView.setTextColor(green1Color);
        } else {
            textView.setTextColor(red1Color);
        }
    }


    /**
     * Ensures the header content and the button listener are built once; `setIsLoad` can clear it
     * so the next update rebuilds them.
     */
    boolean isLoad = false;

    @Override
    public void setHeadDetail(HttpAllPreview situation, int permission, int outGroup) {
        this.situation = situation;
        // Stored on the presenter because `setBottomView` and the click branches read them from
        // there.
        getPresenter().setmPermission(permission);
        getPresenter().setOutGroup(outGroup);
        if (!isLoad) {
            if (situation != null) {
                llHeadStatus.setVisibility(View.VISIBLE);
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText("平均分" + Pub.getDefaultString("0", situation.getAvg_score()) + "分");
                boolean isTest = BoolEnum.isTrue(situation.getIs_test());
                boolean canTest = BoolEnum.isTrue(situation.getIs_can_test());
                // Visible by default; company branches hide it, and `setBottomView` afterwards
                // overrides visibility on every call.
                wxButton.setVisibility(View.VISIBLE);
                if (isTest) {
                    // With a test present, type 4 chooses between "去考试" and the own-score label by
                    // `canTest`, type 3 always shows the own score, and any other type keeps the
                    // current button text.
                    if (getPresenter().getmType() == 4) {
                        //有考试
                        if (canTest) {
                            if (Config.isCompany()) {
                                wxButton.setVisibility(View.GONE);
                            }
                            //可以考
                            wxButton.setText("去考试");
                        } else {
                            //自己考完了
                            wxButton.setText(String.format("你的分数%s，查看考试结果", Pub.getDefaultString("0", situation.getMy_score())));
                        }
                    } else if (getPresenter().getmType() == 3) {
                        wxButton.setText(String.format("你的分数%s，查看考试结果", Pub.getDefaultString("0", situation.getMy_score())));
                    }

                } else {
                    if (Config.isCompany()) {
                        wxButton.setVisibility(View.GONE);
                    }
                    //没有考试说是只是去考试
                    wxButton.setText("去考试");
                }

                // The listener captures `isTest` and `canTest` from this one build and keeps using
                // them on later updates until the guard is reset.
                wxButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isTest) {
                            if (getPresenter().getmType() == 4) {
                                if (canTest) {
                                    //可以考
                                    ExamWebViewActivity.showExam(getContext(), courseId);
                                } else {
                                    //自己考完了
                                    BaseWebViewActivity.showBeforeExamDetail(getContext(), situation.getCp_id());
                                }
                            } else {
                                // When a test is present and the type is not 4, the button always
                                // opens the exam detail by `cp_id`.
                                BaseWebViewActivity.showBeforeExamDetail(getContext(), situation.getCp_id());
                            }

                        } else {
                            // Without a test, type 3 opens the exam with an extra type argument of
                            // "1", and every other type opens the plain exam.
                            if (getPresenter().getmType() == 3) {
                                ExamWebViewActivity.showExamType(getContext(), courseId, "1");
                            } else {
                                ExamWebViewActivity.showExam(getContext(), courseId);
                            }
                        }
                    }
                });

            }
            // Set even when `situation` was null, so a later non-null update fills nothing until
            // `setIsLoad(false)` is called.
            isLoad = true;
        }
        // Runs on every update, outside the guard, so role changes still reach the bottom bar.
        setBottomView();
    }

    private void setBottomView() {
        boolean isMaster = LearnBusiness.isMasterTeacher(getPresenter().getmPermission());
        boolean isJoin;
        boolean isText;
        // The join button is hidden for a master teacher, in company mode, or when out of the
        // group.
        if (isMaster || Config.isCompany() || LearnBusiness.isOutGroup(getPresenter().getOutGroup())) {
            isJoin = false;
        } else {
            isJoin = true;
        }

        if (LearnBusiness.isHavePermission(getPresenter().getmPermission()) || Config.isCompany()) {
            isText = true;
        } else {
            isText = false;
        }
        wxText.setText("考试结果汇总");
        // The bar is hidden only when neither control shows.
        if (!isJoin && !isText) {
            mBottomView.setVisibility(View.GONE);
        } else {
            mBottomView.setVisibility(View.VISIBLE);
        }

        wxButton.setVisibility(isJoin ? View.VISIBLE : View.GONE);
        wxText.setVisibility(isText ? View.VISIBLE : View.GONE);

        // The text control becomes the prominent green control when it stands alone.
        if (wxButton.getVisibility() == View.GONE) {
            wxText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green1));
            wxText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            wxText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            wxText.setTextColor(ContextCompat.getColor(getContext(), R.color.black1));
        }
    }

    /**
     * Passing false lets the next `setHeadDetail` call rebuild the header and button listener.
     */
    public void setIsLoad(boolean load) {
        this.isLoad = load;
    }
}
