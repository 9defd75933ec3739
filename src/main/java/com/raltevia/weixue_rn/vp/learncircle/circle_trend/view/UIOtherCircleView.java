/*
 * Renders one other learner's record for a course as three cards (before class, in class and after
 * class) and fills them from an HttpOtherLearnInfo passed to setDetail. Construction inflates the
 * layout, caches child views and colours, attaches adapters to four lists and then wires the click
 * handlers. setDetail shows or hides each card and row from the flags in the data, pushes lists
 * into the adapters, and stores the before and after cp ids that the exam click handlers read
 * later. setOtherCustomerId and setCourseId store the values that the exercise click handler packs
 * into a PracticeDetailModel, so they should be set before the user can tap that row.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gigamole.library.ShadowLayout;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ArabToChineseUtils;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpOtherLearnInfo;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.other.HttpAssignMent;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.view.adapter.LandImproveAdapter;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.NewCoursePracticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailModel;

/**
 * A card whose section object is null is hidden, and a row is shown only when its own "is_have"
 * style flag is true. The class keeps no copy of the data beyond three ids and the course name.
 */
public class UIOtherCircleView extends LinearLayout {

    private ShadowLayout llCourseBefore;
    private ShadowLayout llCourseMiddle;
    private ShadowLayout llCourseAfter;
    private ProgressBar progressBar;
    private TextView tvProgressStatus;
    private TextView tvMiddleStatus;
    private LinearLayout llMiddleLearn;
    private TextView tvCourseMiddleStatus;
    private TextView mTvBeforeAskStatus;
    private TextView mTvBeforeExamStatus;
    private TextView mTvBeforeExamAverageScore;
    private TextView mTvBeforeScore;
    private LinearLayout llBeforeCourse;
    private LinearLayout llAfterCourse;
    private TextView mTvAfterExamScore;

    private TextView mTvAfterExamAverageScore;
    private LinearLayout mLLAfterExercise;
    private TextView mTvCourseAfterExerciseStatus;
    private LinearLayout mLLCaseReplay;
    private LinearLayout mLLLandImprove;
    private UIOtherRecycleContentView mViewReplayContent;
    private TextView mTvCourseAfterCaseReplayStatus;
    private TextView mTvCourseLandImproveStatus;

    private RecyclerView mRecycleViewAfterJob;
    private RecyclerView mRecycleViewLandList;

    private LinearLayout mLLLandImproveList;

    private LinearLayout llBeforeExam;
    private LinearLayout llAfterExam;

    private UIOtherRecycleContentView mViewAskContent;

    /**
     * beforeCpId and cpId are written by setDetail and read only by the exam click handlers.
     * otherCustomerId comes from setOtherCustomerId. All three stay null until those methods run.
     */
    private String beforeCpId, cpId, otherCustomerId;
    private LinearLayout mLLBeforePreview;
    private TextView mTvBeforeExamPreviewStatus;

    /**
     * Resolved once in initView so that setDetail and the inner adapters can colour text without
     * looking the colours up for every row.
     */
    private int green1Color, red1Color, gray3Color, black1Color, black2Color;

    private TextView tvAverageScore;

    private RecyclerView recyclerViewSign;

    /**
     * Declared with the raw BaseQuickAdapter type, so setNewData accepts the sign log list without
     * a generic check.
     */
    private BaseQuickAdapter signAdapter;
    private RecyclerView mRecycleViewBeforeJob;
    private TextView tvBeforeAvargeScore;


    public UIOtherCircleView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIOtherCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIOtherCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UIOtherCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * The inflate call must run first because every findViewById below searches the children it
     * adds to this layout. All four constructors end here, so a view built from XML and one built
     * in code are set up the same way.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.ui_other_circle_view, this);
        black1Color = ContextCompat.getColor(getContext(), R.color.black1);
        black2Color = ContextCompat.getColor(getContext(), R.color.black2);
        red1Color = ContextCompat.getColor(getContext(), R.color.red1);
        green1Color = ContextCompat.getColor(getContext(), R.color.green1);
        gray3Color = ContextCompat.getColor(getContext(), R.color.gray3);
        llCourseBefore = (ShadowLayout) findViewById(R.id.shadow_before);
        llCourseMiddle = (ShadowLayout) findViewById(R.id.shadow_middle);
        llCourseAfter = (ShadowLayout) findViewById(R.id.shadow_after);

        mLLBeforePreview = (LinearLayout) findViewById(R.id.ll_before_preview);
        //学习进度
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        tvProgressStatus = (TextView) findViewById(R.id.tv_progress_status);
        tvMiddleStatus = (TextView) findViewById(R.id.tv_middle_status);
        llMiddleLearn = (LinearLayout) findViewById(R.id.ll_middle_learn);
        tvCourseMiddleStatus = (TextView) findViewById(R.id.tv_course_middle_status);

        mTvBeforeExamPreviewStatus = (TextView) findViewById(R.id.tv_course_before_preview_status);
        mTvBeforeScore = (TextView) findViewById(R.id.tv_before_exam_score);
        llBeforeCourse = (LinearLayout) findViewById(R.id.ll_before_course);
        tvAverageScore = (TextView) findViewById(R.id.tv_before_exam_average_score);
        recyclerViewSign = (RecyclerView) findViewById(R.id.recycle_view_sign);
        mRecycleViewBeforeJob = (RecyclerView) findViewById(R.id.rv_job);
//课前
        mTvBeforeAskStatus = (TextView) findViewById(R.id.tv_course_before_ask_status);
        llBeforeExam = (LinearLayout) findViewById(R.id.ll_before_exam);
//课后
        llAfterCourse = (LinearLayout) findViewById(R.id.ll_after_course);
        llAfterExam = (LinearLayout) findViewById(R.id.ll_after_exam);
        mTvAfterExamScore = (TextView) findViewById(R.id.tv_after_exam_score);
        mTvAfterExamAverageScore = (TextView) findViewById(R.id.tv_after_exam_average_score);
        mLLAfterExercise = (LinearLayout) findViewById(R.id.ll_after_exercise);
        mTvCourseAfterExerciseStatus = (TextView) findViewById(R.id.tv_course_after_exercise_status);
        mLLCaseReplay = (LinearLayout) findViewById(R.id.ll_case_replay);
        mViewReplayContent = (UIOtherRecycleContentView) findViewById(R.id.view_replay_content);
        mViewAskContent = (UIOtherRecycleContentView) findViewById(R.id.view_ask_content);
        mTvCourseAfterCaseReplayStatus = (TextView) findViewById(R.id.tv_course_after_case_replay_status);
        mRecycleViewAfterJob = (RecyclerView) findViewById(R.id.rv_after_job);
        mLLLandImprove = (LinearLayout) findViewById(R.id.ll_land_improve);
        mLLLandImproveList = (LinearLayout) findViewById(R.id.ll_land_improve_list);
        mRecycleViewLandList = (RecyclerView) findViewById(R.id.recycle_view_list);
        mTvCourseLandImproveStatus = (TextView) findViewById(R.id.tv_course_land_improve_status);
        // One adapter class serves both task lists. Index 0 makes its rows read as before-class
        // tasks and index 1 as after-class tasks.
        adapterBefore = new BeforeJobAdapter(R.layout.item_learn_cicrle_job, 0);
        RecyclerViewUtils.initRecyclerView(mRecycleViewBeforeJob, getContext());
        mRecycleViewBeforeJob.setAdapter(adapterBefore);

        adapterAfter = new BeforeJobAdapter(R.layout.item_learn_cicrle_job, 1);
        RecyclerViewUtils.initRecyclerView(mRecycleViewAfterJob, getContext());
        mRecycleViewAfterJob.setAdapter(adapterAfter);

        RecyclerViewUtils.initRecyclerView(recyclerViewSign, getContext());
        // Lists the daily sign-in and sign-out records for the in-class attendance view.
        signAdapter = new SignAdapter(0);
        recyclerViewSign.setAdapter(signAdapter);
        landImproveAdapter = new LandImproveAdapter(R.layout.item_learn_land_improve);
        RecyclerViewUtils.initRecyclerView(mRecycleViewLandList, getContext());
        mRecycleViewLandList.setAdapter(landImproveAdapter);
        // Listeners are attached last because their handlers reference views and fields set above.
        initListener();
    }

    /**
     * These fields are assigned inside initView, which the constructors call. They have no
     * initialisers that could overwrite those values after the constructor returns.
     */
    private BeforeJobAdapter adapterBefore, adapterAfter;
    private LandImproveAdapter landImproveAdapter;

    /**
     * The two exam rows open a web detail page for the stored cp id, and the exercise status text
     * opens the practice detail screen.
     */
    private void initListener() {
        llBeforeExam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page opens only when beforeCpId parses to an integer above zero. An id of
                // "0", or a tap before setDetail has stored an id, does nothing when Pub.getInt
                // yields 0 or less.
                if (Pub.getInt(beforeCpId) > 0) {
                    BaseWebViewActivity.showBeforeExamDetail(getContext(), beforeCpId);
                }
            }
        });
        llAfterExam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.getInt(cpId) > 0) {
                    BaseWebViewActivity.showAfterExamDetail(getContext(), cpId);
                }
            }
        });

        mTvCourseAfterExerciseStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler tests the label text instead of a stored flag. setDetail writes
                // "已提交" only when after_practice is true, so only submitted practice navigates,
                // and changing that label in setDetail would silently disable the link.
                if (TextUtils.equals(mTvCourseAfterExerciseStatus.getText(), "已提交")) {
                    Bundle bundle = new Bundle();
                    PracticeDetailModel mPracticeDetailModel = new PracticeDetailModel();
                    // courseId and courseName come from setCourseId, and otherCustomerId from
                    // setOtherCustomerId. The detail screen receives whatever those calls stored,
                    // which may be null.
                    mPracticeDetailModel.setCourseId(courseId);
                    mPracticeDetailModel.setCustomerId(otherCustomerId);
                    mPracticeDetailModel.setCourseName(courseName);
                    bundle.putSerializable("PracticeDetailModel", mPracticeDetailModel);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), NewCoursePracticeDetailFragment.class, bundle);
                }
            }
        });
    }

    /**
     * Each section is handled independently: a null section hides its card and leaves the fields
     * it would set untouched. A null argument returns before any view changes, so the previous
     * content stays on screen.
     */
    public void setDetail(HttpOtherLearnInfo otherLearnInfo) {
        if (otherLearnInfo == null) {
            return;
        }
        //课前
        if (otherLearnInfo.getBefore() != null) {
            // Stored for the llBeforeExam click handler before any row is drawn.
            beforeCpId = otherLearnInfo.getBefore().getCp_id();
            llCourseBefore.setVisibility(View.VISIBLE);
            if (BoolEnum.isTrue(otherLearnInfo.getBefore().getBefore_ask())) {
                mTvBeforeAskStatus.setText("已提问");
            } else {
                mTvBeforeAskStatus.setText("未提问");
            }
            // Asked and not-asked entries both carry a colour, so a reused view cannot keep a
            // stale one.
            mTvBeforeAskStatus.setTextColor(BoolEnum.isTrue(otherLearnInfo.getBefore().getBefore_ask()) ? black1Color : gray3Color);
            // The preview row exists only when the course has preview content, and its text then
            // reflects whether the learner finished it.
            if (BoolEnum.isTrue(otherLearnInfo.getBefore().getIs_have_before_course())) {
                mLLBeforePreview.setVisibility(View.VISIBLE);
                mTvBeforeExamPreviewStatus.setText(BoolEnum.isTrue(otherLearnInfo.getBefore().getBefore_course()) ? "已完成" : "未完成");
            } else {
                mLLBeforePreview.setVisibility(View.GONE);
            }
            // Both scores are compared as floats, with 0 when unparseable. For example, score "80"
            // against average "75.5" shows "80↑" in red, score "70" shows "70↓" in green, and an
            // equal score shows "80分".
            if (BoolEnum.isTrue(otherLearnInfo.getBefore().getIs_have_before_test())) {
                llBeforeCourse.setVisibility(View.VISIBLE);
                mTvBeforeScore.setVisibility(View.VISIBLE);
                if (BoolEnum.isTrue(otherLearnInfo.getBefore().getBefore_test())) {
                    mTvBeforeScore.setVisibility(View.VISIBLE);
                    if (Pub.getFloat(otherLearnInfo.getBefore().getBefore_test_score(), 0f) <
                            Pub.getFloat(otherLearnInfo.getBefore().getBefore_avg_score(), 0f)) {
                        mTvBeforeScore.setText(otherLearnInfo.getBefore().getBefore_test_score() + "↓");
                        mTvBeforeScore.setTextColor(ContextCompat.getColor(getContext(), R.color.green1));
                    } else if (Pub.getFloat(otherLearnInfo.getBefore().getBefore_test_score(), 0f) >
                            Pub.getFloat(otherLearnInfo.getBefore().getBefore_avg_score(), 0f)) {
                        mTvBeforeScore.setText(otherLearnInfo.getBefore().getBefore_test_score() + "↑");
                        mTvBeforeScore.setTextColor(ContextCompat.getColor(getContext(), R.color.red1));
                    } else {
                        mTvBeforeScore.setText(otherLearnInfo.getBefore().getBefore_test_score() + "分");
                    }
                    // An empty average keeps the label visible with no text, so the row's layout
                    // does not shift.
                    if (!TextUtils.isEmpty(otherLearnInfo.getBefore().getBefore_avg_score())) {
                        tvAverageScore.setVisibility(View.VISIBLE);
                        tvAverageScore.setText("平均分" + otherLearnInfo.getBefore().getBefore_avg_score() + "分");
                    } else {
                        tvAverageScore.setVisibility(View.VISIBLE);
                        tvAverageScore.setText("");
                    }
                } else {
                    // A learner with no test result gets "未考试", and the average is hidden because
                    // there is no score to compare.
                    tvAverageScore.setVisibility(View.GONE);
                    mTvBeforeScore.setText("未考试");
                }
            } else {
                // Without a before-class test the whole exam row is hidden, and its score views
                // are left as they were.
                llBeforeCourse.setVisibility(View.GONE);
            }
            // The task list is hidden when Pub.isListExists rejects the list. Otherwise the
            // adapter's data is replaced, with rows titled from their position.
            if (Pub.isListExists(otherLearnInfo.getBefore().getBefore_assignment())) {
                mRecycleViewBeforeJob.setVisibility(View.VISIBLE);
                adapterBefore.setNewData(otherLearnInfo.getBefore().getBefore_assignment());
            } else {
                mRecycleViewBeforeJob.setVisibility(View.GONE);
            }
            // Question content follows the same rule as the task list, so the view is hidden
            // instead of showing empty content.
            if (Pub.isListExists(otherLearnInfo.getBefore().getBefore_ask_list())) {
                mViewAskContent.setVisibility(View.VISIBLE);
                mViewAskContent.setData(otherLearnInfo.getBefore().getBefore_ask_list());
            } else {
                mViewAskContent.setVisibility(View.GONE);
            }
        } else {
            llCourseBefore.setVisibility(View.GONE);
        }
        //课中
        if (otherLearnInfo.getLearning() != null) {
            // The status name is always written first. Which of the sign-in list, the progress bar
            // or neither appears then depends on type and status.
            llCourseMiddle.setVisibility(View.VISIBLE);

            String type = otherLearnInfo.getLearning().getType();
            String status = otherLearnInfo.getLearning().getStatus();
            tvCourseMiddleStatus.setText(otherLearnInfo.getLearning().getStatus_name());
            // For type "1", status "2" or "3" hides the whole in-class detail and leaves only the
            // status name. Any other status shows the attendance list filled from sign_log.
            if (TextUtils.equals(type, "1")) {
                if (TextUtils.equals(status, "2") || TextUtils.equals(status, "3")) {
                    llMiddleLearn.setVisibility(View.GONE);
                    tvMiddleStatus.setVisibility(View.GONE);
                    recyclerViewSign.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                } else{
                    llMiddleLearn.setVisibility(View.GONE);
                    tvMiddleStatus.setVisibility(View.VISIBLE);
                    tvMiddleStatus.setText("课中考勤");
                    recyclerViewSign.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    signAdapter.setNewData(otherLearnInfo.getLearning().getSign_log());
                }
            } else {
                // For every other type the attendance list is hidden. Status "2", "3" or "4" hides
                // the progress UI, and the status name is copied into tvProgressStatus as well.
                recyclerViewSign.setVisibility(View.GONE);
                if (TextUtils.equals(status, "2") || TextUtils.equals(status, "3") || TextUtils.equals(status, "4")) {
                    llMiddleLearn.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tvMiddleStatus.setVisibility(View.GONE);
                    tvProgressStatus.setText(otherLearnInfo.getLearning().getStatus_name());
                } else {
                    llMiddleLearn.setVisibility(View.VISIBLE);
                    tvMiddleStatus.setVisibility(View.VISIBLE);
                    tvMiddleStatus.setText("学习进度");
                    progressBar.setVisibility(View.VISIBLE);
                    // The bar uses the integer value while the label uses the raw string. For
                    // example, progress "45" fills 45 of 100 and reads "45%".
                    progressBar.setProgress(Pub.getInt(otherLearnInfo.getLearning().getProgress()));
                    progressBar.setMax(100);
                    tvProgressStatus.setText(otherLearnInfo.getLearning().getProgress() + "%");
                }
            }
        } else {
            llCourseMiddle.setVisibility(View.GONE);
        }
        //课后
        if (otherLearnInfo.getAfter() != null) {
            // Stored for the llAfterExam click handler.
            cpId = otherLearnInfo.getAfter().getCp_id();
            llCourseAfter.setVisibility(View.VISIBLE);
            //课后练习
            if (BoolEnum.isTrue(otherLearnInfo.getAfter().getIs_have_after_practice())) {
                mLLAfterExercise.setVisibility(View.VISIBLE);
                // The text written here also gates the click handler in initListener: only "已提交"
                // lets a tap open the practice detail.
                mTvCourseAfterExerciseStatus.setText(BoolEnum.isTrue(otherLearnInfo.getAfter().getAfter_practice()) ? "已提交" : "未提交");
                mTvCourseAfterExerciseStatus.setTextColor(BoolEnum.isTrue(otherLearnInfo.getAfter().getAfter_practice()) ? black1Color : gray3Color);
            } else {
                mLLAfterExercise.setVisibility(View.GONE);
            }
            //考试
            if (BoolEnum.isTrue(otherLearnInfo.getAfter().getIs_have_after_test())) {
                // The after-class test uses the same float comparison as the before-class one.
                // Here an equal score shows the bare score without the "分" suffix, and an empty
                // average hides its label instead of blanking it.
                llAfterCourse.setVisibility(View.VISIBLE);
                if (BoolEnum.isTrue(otherLearnInfo.getAfter().getAfter_test())) {
                    mTvAfterExamScore.setVisibility(View.VISIBLE);
                    if (Pub.getFloat(otherLearnInfo.getAfter().getAfter_test_score(), 0f) <
                            Pub.getFloat(otherLearnInfo.getAfter().getAfter_avg_score(), 0f)) {
                        mTvAfterExamScore.setText(otherLearnInfo.getAfter().getAfter_test_score() + "↓");
                        mTvAfterExamScore.setTextColor(ContextCompat.getColor(getContext(), R.color.green1));
                    } else if (Pub.getFloat(otherLearnInfo.getAfter().getAfter_test_score(), 0f) >
                            Pub.getFloat(otherLearnInfo.getAfter().getAfter_avg_score(), 0f)) {
                        mTvAfterExamScore.setText(otherLearnInfo.getAfter().getAfter_test_score() + "↑");
                        mTvAfterExamScore.setTextColor(ContextCompat.getColor(getContext(), R.color.red1));
                    } else {
                        mTvAfterExamScore.setText(otherLearnInfo.getAfter().getAfter_test_score());
                    }
                    if (!TextUtils.isEmpty(otherLearnInfo.getAfter().getAfter_avg_score())) {
                        mTvAfterExamAverageScore.setVisibility(View.VISIBLE);
                        mTvAfterExamAverageScore.setText("平均分" + otherLearnInfo.getAfter().getAfter_avg_score() + "分");
                    } else {
                        mTvAfterExamAverageScore.setVisibility(View.GONE);
                        mTvAfterExamAverageScore.setText("");
                    }
                } else {
                    // "未考试" replaces the score, and the average label is hidden.
                    // mTvAfterExamScore's visibility is not changed on this path.
                    mTvAfterExamAverageScore.setVisibility(View.GONE);
                    mTvAfterExamScore.setText("未考试");
                }
            } else {
                llAfterCourse.setVisibility(View.GONE);
            }
            // The adapter's data is replaced before the list is made visible. The list is hidden
            // when no after-class assignments exist.
            if (Pub.isListExists(otherLearnInfo.getAfter().getAfter_assignment())) {
                adapterAfter.setNewData(otherLearnInfo.getAfter().getAfter_assignment());
                mRecycleViewAfterJob.setVisibility(View.VISIBLE);
            } else {
                mRecycleViewAfterJob.setVisibility(View.GONE);
            }
            //案例重播
            if (BoolEnum.isTrue(otherLearnInfo.getAfter().getIs_have_reply())) {
                // The case replay row appears only when the course has a replay. Its text and
                // colour then reflect whether the learner produced output.
                mLLCaseReplay.setVisibility(View.VISIBLE);
                mTvCourseAfterCaseReplayStatus.setText(BoolEnum.isTrue(otherLearnInfo.getAfter().getAfter_reply()) ? "已输出" : "未输出");
                mTvCourseAfterCaseReplayStatus.setTextColor(BoolEnum.isTrue(otherLearnInfo.getAfter().getAfter_reply()) ? black1Color : gray3Color);
            } else {
                mLLCaseReplay.setVisibility(View.GONE);
            }
            //落地改进状态
            mTvCourseLandImproveStatus.setText(BoolEnum.isTrue(otherLearnInfo.getAfter().getAfter_improve()) ? "已设置" : "未设置");
            // Unlike the other after-class rows, the land-improve status has no presence flag and
            // is written on every call.
            mTvCourseLandImproveStatus.setTextColor(BoolEnum.isTrue(otherLearnInfo.getAfter().getAfter_improve()) ? black1Color : gray3Color);

            // Visibility follows whether the reply list exists, but setData is called regardless,
            // so UIOtherRecycleContentView receives even an empty or null list.
            mViewReplayContent.setVisibility(Pub.isListExists(otherLearnInfo.getAfter().getReply_list()) ? VISIBLE : GONE);
            mViewReplayContent.setData(otherLearnInfo.getAfter().getReply_list());

            // The improvement list needs both a circle org id other than "0" in
            // LearnBusiness.CIRCLE_ORG_ID and a non-empty list, otherwise it is hidden.
            if (!TextUtils.equals(LearnBusiness.CIRCLE_ORG_ID, "0") && Pub.isListExists(otherLearnInfo.getAfter().getList())) {
                mLLLandImproveList.setVisibility(View.VISIBLE);
                landImproveAdapter.setNewData(otherLearnInfo.getAfter().getList());
            } else {
                mLLLandImproveList.setVisibility(View.GONE);
            }
        } else {
            llCourseAfter.setVisibility(View.GONE);
        }
    }

    /**
     * Held only for the exercise click handler, which copies them into the PracticeDetailModel.
     */
    private String courseId;
    private String courseName;

    /**
     * Read at tap time, so calling this after setDetail still takes effect for the next tap.
     */
    public void setOtherCustomerId(String otherCustomerId) {
        this.otherCustomerId = otherCustomerId;
    }

    /**
     * Both values are replaced together, and each tap on the exercise status reads the latest
     * pair.
     */
    public void setCourseId(String courseId, String courseName) {
        this.courseId = courseId;
        this.courseName = courseName;
    }

    /**
     * Each row shows one day's sign log: the date, the sign-in and sign-out times, and a status
     * word for each.
     */
    class SignAdapter extends BaseQuickAdapter<HttpOtherLearnInfo.LearningBean.SignLog, BaseViewHolder> {

        public SignAdapter(int index) {
            super(R.layout.item_other_learn_sign);
        }

        @Override
        protected void convert(BaseViewHolder helper, HttpOtherLearnInfo.LearningBean.SignLog item) {
            TextView tvDate = helper.getView(R.id.tv_date);
            TextView tvSignStart = helper.getView(R.id.tv_sign_start);
            TextView tvSignStartStatus = helper.getView(R.id.tv_sing_start_status);
            TextView tvSignEnd = helper.getView(R.id.tv_sign_end);
            TextView tvSignEndStatus = helper.getView(R.id.tv_sing_end_status);

            tvDate.setText(item.getSign_date());

            // A recorded time is printed only when its status is non-zero. Status 0, meaning not
            // clocked, drops the time even if one is present.
            if (Pub.getInt(item.getSign_start_status()) != 0) {
                tvSignStart.setText(String.format("签到：%s", Pub.getDefaultString("", item.getSign_start())));
            } else {
                tvSignStart.setText(String.format("签到：%s", Pub.getDefaultString("", "")));
            }

            if (Pub.getInt(item.getSign_end_status()) != 0) {
                tvSignEnd.setText(String.format("签退：%s", Pub.getDefaultString("", item.getSign_end())));
            } else {
                tvSignEnd.setText(String.format("签退：%s", Pub.getDefaultString("", "")));
            }

            // Status "1" shows normal in green, "2" shows late in red and "0" shows not clocked in
            // gray. Any other value clears the text but keeps the colour the recycled view already
            // had.
            switch (String.valueOf(item.getSign_start_status())) {
                case "1":
                    tvSignStartStatus.setText("正常");
                    tvSignStartStatus.setTextColor(green1Color);
                    break;
                case "2":
                    tvSignStartStatus.setText("迟到");
                    tvSignStartStatus.setTextColor(red1Color);
                    break;
                case "0":
                    tvSignStartStatus.setText("未打卡");
                    tvSignStartStatus.setTextColor(gray3Color);
                    break;
                default:
                    tvSignStartStatus.setText("");
                    break;
            }
            // This mirrors the sign-in switch, except that code "2" means leaving early.
            switch (String.valueOf(item.getSign_end_status())) {
                case "1":
                    tvSignEndStatus.setText("正常");
                    tvSignEndStatus.setTextColor(green1Color);
                    break;
                case "2":
                    tvSignEndStatus.setText("早退");
                    tvSignEndStatus.setTextColor(red1Color);
                    break;
                case "0":
                    tvSignEndStatus.setText("未打卡");
                    tvSignEndStatus.setTextColor(gray3Color);
                    break;
                default:
                    tvSignEndStatus.setText("");
                    break;
            }
        }
    }

    /**
     * Both task lists use this adapter, and the index only decides the title prefix.
     */
    class BeforeJobAdapter extends BaseQuickAdapter<HttpAssignMent, BaseViewHolder> {
        private int index;

        public BeforeJobAdapter(int resId, int index) {
            super(resId);
            this.index = index;
        }

        @Override
        protected void convert(BaseViewHolder helper, HttpAssignMent item) {
            UIOtherContentView viewContent = helper.getView(R.id.view_other_content);
            // The task's text and image both go to the shared content view, which lays them out.
            viewContent.setData(item.getContents(), item.getImage());
            TextView tvJobTitle = helper.getView(R.id.tv_job_title);
            TextView tvJobStatus = helper.getView(R.id.tv_job_status);
            // Titles count from one. The row at adapter position 0 passes "1" to
            // ArabToChineseUtils, and the title is then prefixed by section.
            String s = ArabToChineseUtils.convert(String.valueOf(helper.getAdapterPosition() + 1));
            if (index == 0) {
                tvJobTitle.setText("课前任务" + s);
            } else {
                tvJobTitle.setText("课后任务" + s);
            }
            // Finished and unfinished tasks are written on every bind, so recycled rows never keep
            // an earlier status.
            tvJobStatus.setText(BoolEnum.isTrue(item.getIs_finish()) ? "已完成" : "未完成");

        }
    }
}
