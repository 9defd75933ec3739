/*
 * Gives typed access to the views of the ui_other_circle_view layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and hand its root to bind, which looks
 * up 33 views by id, one after another. It throws a NullPointerException naming the first id it
 * cannot find. Only after all 33 lookups succeed does bind pass the root and every view to the
 * private constructor, which copies them into final fields. The binding keeps references only: the
 * views stay in the tree under the root, and callers reach them through the public fields and
 * getRoot.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gigamole.library.ShadowLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.view.UIOtherRecycleContentView;

/**
 * Holds 33 public view fields plus the private root, in the same order as the constructor
 * parameters and the lookups in bind. Adding a view means updating all three together.
 */
public final class UiOtherCircleViewBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is the inflated layout root itself, not a view found
     * by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of eleven LinearLayout fields, each bound in bind to the ll_ id of the same name.
     */
    @NonNull
    public final LinearLayout llAfterCourse;

    @NonNull
    public final LinearLayout llAfterExam;

    @NonNull
    public final LinearLayout llAfterExercise;

    @NonNull
    public final LinearLayout llBeforeCourse;

    @NonNull
    public final LinearLayout llBeforeExam;

    @NonNull
    public final LinearLayout llBeforePreview;

    @NonNull
    public final LinearLayout llCaseReplay;

    @NonNull
    public final LinearLayout llCourseBefore;

    @NonNull
    public final LinearLayout llLandImprove;

    @NonNull
    public final LinearLayout llLandImproveList;

    @NonNull
    public final LinearLayout llMiddleLearn;

    /**
     * The only ProgressBar field; bind fetches it from progress_bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * First of four RecyclerView fields. bind only finds them and sets no adapter or layout
     * manager, so the caller must supply both before they show items.
     */
    @NonNull
    public final RecyclerView recycleViewList;

    @NonNull
    public final RecyclerView recycleViewSign;

    @NonNull
    public final RecyclerView rvAfterJob;

    @NonNull
    public final RecyclerView rvJob;

    /**
     * Three ShadowLayout fields follow. bind casts each lookup result to that class, so the layout
     * must declare that class or a subclass under these ids.
     */
    @NonNull
    public final ShadowLayout shadowAfter;

    @NonNull
    public final ShadowLayout shadowBefore;

    @NonNull
    public final ShadowLayout shadowMiddle;

    /**
     * Twelve TextView fields follow; a TextView subclass declared in the layout also satisfies the
     * cast in bind.
     */
    @NonNull
    public final TextView tvAfterExamAverageScore;

    @NonNull
    public final TextView tvAfterExamScore;

    @NonNull
    public final TextView tvBeforeExamAverageScore;

    @NonNull
    public final TextView tvBeforeExamScore;

    @NonNull
    public final TextView tvCourseAfterCaseReplayStatus;

    @NonNull
    public final TextView tvCourseAfterExerciseStatus;

    @NonNull
    public final TextView tvCourseBeforeAskStatus;

    @NonNull
    public final TextView tvCourseBeforePreviewStatus;

    @NonNull
    public final TextView tvCourseLandImproveStatus;

    @NonNull
    public final TextView tvCourseMiddleStatus;

    @NonNull
    public final TextView tvMiddleStatus;

    @NonNull
    public final TextView tvProgressStatus;

    /**
     * These two UIOtherRecycleContentView fields are the last lookups in bind, so a problem with
     * either is reported only after all 31 earlier views were found.
     */
    @NonNull
    public final UIOtherRecycleContentView viewAskContent;

    @NonNull
    public final UIOtherRecycleContentView viewReplayContent;

    /**
     * Private so instances come only from bind; each argument is stored unchanged in the field of
     * the same name.
     */
    private UiOtherCircleViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAfterCourse, @NonNull LinearLayout llAfterExam,
            @NonNull LinearLayout llAfterExercise, @NonNull LinearLayout llBeforeCourse,
            @NonNull LinearLayout llBeforeExam, @NonNull LinearLayout llBeforePreview,
            @NonNull LinearLayout llCaseReplay, @NonNull LinearLayout llCourseBefore,
            @NonNull LinearLayout llLandImprove, @NonNull LinearLayout llLandImproveList,
            @NonNull LinearLayout llMiddleLearn, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recycleViewList, @NonNull RecyclerView recycleViewSign,
            @NonNull RecyclerView rvAfterJob, @NonNull RecyclerView rvJob,
            @NonNull ShadowLayout shadowAfter, @NonNull ShadowLayout shadowBefore,
            @NonNull ShadowLayout shadowMiddle, @NonNull TextView tvAfterExamAverageScore,
            @NonNull TextView tvAfterExamScore, @NonNull TextView tvBeforeExamAverageScore,
            @NonNull TextView tvBeforeExamScore, @NonNull TextView tvCourseAfterCaseReplayStatus,
            @NonNull TextView tvCourseAfterExerciseStatus, @NonNull TextView tvCourseBeforeAskStatus,
            @NonNull TextView tvCourseBeforePreviewStatus, @NonNull TextView tvCourseLandImproveStatus,
            @NonNull TextView tvCourseMiddleStatus, @NonNull TextView tvMiddleStatus,
            @NonNull TextView tvProgressStatus, @NonNull UIOtherRecycleContentView viewAskContent,
            @NonNull UIOtherRecycleContentView viewReplayContent) {
        // Assignments follow the parameter order. Each field is final, so it names the same view
        // for the binding's whole life.
        this.rootView = rootView;
        this.llAfterCourse = llAfterCourse;
        this.llAfterExam = llAfterExam;
        this.llAfterExercise = llAfterExercise;
        this.llBeforeCourse = llBeforeCourse;
        this.llBeforeExam = llBeforeExam;
        this.llBeforePreview = llBeforePreview;
        this.llCaseReplay = llCaseReplay;
        this.llCourseBefore = llCourseBefore;
        this.llLandImprove = llLandImprove;
        this.llLandImproveList = llLandImproveList;
        this.llMiddleLearn = llMiddleLearn;
        this.progressBar = progressBar;
        this.recycleViewList = recycleViewList;
        this.recycleViewSign = recycleViewSign;
        this.rvAfterJob = rvAfterJob;
        this.rvJob = rvJob;
        this.shadowAfter = shadowAfter;
        this.shadowBefore = shadowBefore;
        this.shadowMiddle = shadowMiddle;
        this.tvAfterExamAverageScore = tvAfterExamAverageScore;
        this.tvAfterExamScore = tvAfterExamScore;
        this.tvBeforeExamAverageScore = tvBeforeExamAverageScore;
        this.tvBeforeExamScore = tvBeforeExamScore;
        this.tvCourseAfterCaseReplayStatus = tvCourseAfterCaseReplayStatus;
        this.tvCourseAfterExerciseStatus = tvCourseAfterExerciseStatus;
        this.tvCourseBeforeAskStatus = tvCourseBeforeAskStatus;
        this.tvCourseBeforePreviewStatus = tvCourseBeforePreviewStatus;
        this.tvCourseLandImproveStatus = tvCourseLandImproveStatus;
        this.tvCourseMiddleStatus = tvCourseMiddleStatus;
        this.tvMiddleStatus = tvMiddleStatus;
        this.tvProgressStatus = tvProgressStatus;
        this.viewAskContent = viewAskContent;
        this.viewReplayContent = viewReplayContent;
    }

    /**
     * Returns the inflated root itself, typed as LinearLayout; this is the view to add to a
     * container or set as content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiOtherCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root receives no LayoutParams from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiOtherCircleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new layout root, which bind needs. A
        // non-null parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.ui_other_circle_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById searches rootView and its whole subtree and returns the first match it
     * reaches. The result is cast to the field's type at assignment, so a view of the wrong class
     * under one of these ids throws ClassCastException instead of reaching the missing-id message.
     */
    @NonNull
    public static UiOtherCircleViewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the same alphabetical order as the fields. That order, not the
            // layout's structure, decides which view is reported when several are absent.
            id = R.id.ll_after_course;
            LinearLayout llAfterCourse = rootView.findViewById(id);
            if (llAfterCourse == null) {
                break missingId;
            }

            id = R.id.ll_after_exam;
            LinearLayout llAfterExam = rootView.findViewById(id);
            if (llAfterExam == null) {
                break missingId;
            }

            id = R.id.ll_after_exercise;
            LinearLayout llAfterExercise = rootView.findViewById(id);
            if (llAfterExercise == null) {
                break missingId;
            }

            id = R.id.ll_before_course;
            LinearLayout llBeforeCourse = rootView.findViewById(id);
            if (llBeforeCourse == null) {
                break missingId;
            }

            id = R.id.ll_before_exam;
            LinearLayout llBeforeExam = rootView.findViewById(id);
            if (llBeforeExam == null) {
                break missingId;
            }

            id = R.id.ll_before_preview;
            LinearLayout llBeforePreview = rootView.findViewById(id);
            if (llBeforePreview == null) {
                break missingId;
            }

            id = R.id.ll_case_replay;
            LinearLayout llCaseReplay = rootView.findViewById(id);
            if (llCaseReplay == null) {
                break missingId;
            }

            id = R.id.ll_course_before;
            LinearLayout llCourseBefore = rootView.findViewById(id);
            if (llCourseBefore == null) {
                break missingId;
            }

            id = R.id.ll_land_improve;
            LinearLayout llLandImprove = rootView.findViewById(id);
            if (llLandImprove == null) {
                break missingId;
            }

            id = R.id.ll_land_improve_list;
            LinearLayout llLandImproveList = rootView.findViewById(id);
            if (llLandImproveList == null) {
                break missingId;
            }

            id = R.id.ll_middle_learn;
            LinearLayout llMiddleLearn = rootView.findViewById(id);
            if (llMiddleLearn == null) {
                break missingId;
            }

            // Twelfth lookup; it is reached only if the eleven LinearLayouts above were all found.
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycle_view_list;
            RecyclerView recycleViewList = rootView.findViewById(id);
            if (recycleViewList == null) {
                break missingId;
            }

            id = R.id.recycle_view_sign;
            RecyclerView recycleViewSign = rootView.findViewById(id);
            if (recycleViewSign == null) {
                break missingId;
            }

            id = R.id.rv_after_job;
            RecyclerView rvAfterJob = rootView.findViewById(id);
            if (rvAfterJob == null) {
                break missingId;
            }

            // Sixteenth lookup. If the layout lacks rv_job but has the fifteen ids before it, id
            // is left at R.id.rv_job when the block breaks, and the message ends with id/rv_job.
            id = R.id.rv_job;
            RecyclerView rvJob = rootView.findViewById(id);
            if (rvJob == null) {
                break missingId;
            }

            // shadow_after, shadow_before and shadow_middle, lookups seventeen to nineteen, are
            // checked before any TextView.
            id = R.id.shadow_after;
            ShadowLayout shadowAfter = rootView.findViewById(id);
            if (shadowAfter == null) {
                break missingId;
            }

            id = R.id.shadow_before;
            ShadowLayout shadowBefore = rootView.findViewById(id);
            if (shadowBefore == null) {
                break missingId;
            }

            id = R.id.shadow_middle;
            ShadowLayout shadowMiddle = rootView.findViewById(id);
            if (shadowMiddle == null) {
                break missingId;
            }

            // The twelve TextView lookups, twentieth through thirty-first, follow one another
            // here.
            id = R.id.tv_after_exam_average_score;
            TextView tvAfterExamAverageScore = rootView.findViewById(id);
            if (tvAfterExamAverageScore == null) {
                break missingId;
            }

            id = R.id.tv_after_exam_score;
            TextView tvAfterExamScore = rootView.findViewById(id);
            if (tvAfterExamScore == null) {
                break missingId;
            }

            id = R.id.tv_before_exam_average_score;
            TextView tvBeforeExamAverageScore = rootView.findViewById(id);
            if (tvBeforeExamAverageScore == null) {
                break missingId;
            }

            id = R.id.tv_before_exam_score;
            TextView tvBeforeExamScore = rootView.findViewById(id);
            if (tvBeforeExamScore == null) {
                break missingId;
            }

            id = R.id.tv_course_after_case_replay_status;
            TextView tvCourseAfterCaseReplayStatus = rootView.findViewById(id);
            if (tvCourseAfterCaseReplayStatus == null) {
                break missingId;
            }

            id = R.id.tv_course_after_exercise_status;
            TextView tvCourseAfterExerciseStatus = rootView.findViewById(id);
            if (tvCourseAfterExerciseStatus == null) {
                break missingId;
            }

            id = R.id.tv_course_before_ask_status;
            TextView tvCourseBeforeAskStatus = rootView.findViewById(id);
            if (tvCourseBeforeAskStatus == null) {
                break missingId;
            }

            id = R.id.tv_course_before_preview_status;
            TextView tvCourseBeforePreviewStatus = rootView.findViewById(id);
            if (tvCourseBeforePreviewStatus == null) {
                break missingId;
            }

            id = R.id.tv_course_land_improve_status;
            TextView tvCourseLandImproveStatus = rootView.findViewById(id);
            if (tvCourseLandImproveStatus == null) {
                break missingId;
            }

            id = R.id.tv_course_middle_status;
            TextView tvCourseMiddleStatus = rootView.findViewById(id);
            if (tvCourseMiddleStatus == null) {
                break missingId;
            }

            id = R.id.tv_middle_status;
            TextView tvMiddleStatus = rootView.findViewById(id);
            if (tvMiddleStatus == null) {
                break missingId;
            }

            id = R.id.tv_progress_status;
            TextView tvProgressStatus = rootView.findViewById(id);
            if (tvProgressStatus == null) {
                break missingId;
            }

            // view_ask_content and view_replay_content share one class, so only their ids tell
            // them apart. Swapping the ids in the layout would swap the fields without any error.
            id = R.id.view_ask_content;
            UIOtherRecycleContentView viewAskContent = rootView.findViewById(id);
            if (viewAskContent == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, nothing in bind can take the break any more.
            id = R.id.view_replay_content;
            UIOtherRecycleContentView viewReplayContent = rootView.findViewById(id);
            if (viewReplayContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all 33 lookups, so a root of
            // another type passes every check and then throws ClassCastException.
            return new UiOtherCircleViewBinding((LinearLayout) rootView, llAfterCourse, llAfterExam,
                    llAfterExercise, llBeforeCourse, llBeforeExam, llBeforePreview, llCaseReplay,
                    llCourseBefore, llLandImprove, llLandImproveList, llMiddleLearn, progressBar,
                    recycleViewList, recycleViewSign, rvAfterJob, rvJob, shadowAfter, shadowBefore,
                    shadowMiddle, tvAfterExamAverageScore, tvAfterExamScore,
                    tvBeforeExamAverageScore, tvBeforeExamScore, tvCourseAfterCaseReplayStatus,
                    tvCourseAfterExerciseStatus, tvCourseBeforeAskStatus,
                    tvCourseBeforePreviewStatus, tvCourseLandImproveStatus, tvCourseMiddleStatus,
                    tvMiddleStatus, tvProgressStatus, viewAskContent, viewReplayContent);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        // getResourceName turns it into the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a missing view have to catch NullPointerException, the type
        // thrown here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
