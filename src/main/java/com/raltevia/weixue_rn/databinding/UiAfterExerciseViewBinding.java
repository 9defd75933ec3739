/*
 * Binds the ui_after_exercise_view layout, whose LinearLayout root also serves as llAllSituation,
 * to typed fields including the custom ExerciseRoundView and WxTextView. inflate inflates the
 * layout and hands it to bind; bind casts the root first, then looks up seven ids in order and
 * builds the binding only when every one is found. getRoot() and llAllSituation therefore return
 * the same object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_exercise.ExerciseRoundView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class UiAfterExerciseViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind assigns the root itself, so this equals getRoot().
     */
    @NonNull
    public final LinearLayout llAllSituation;

    @NonNull
    public final LinearLayout llExciseHead;

    @NonNull
    public final RelativeLayout rlExerciseHead;

    @NonNull
    public final WxTextView tvExercise;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvRankLabel;

    @NonNull
    public final TextView tvSelfStatus;

    @NonNull
    public final TextView tvTitleJob;

    /**
     * Custom view class; the lookup in bind casts to it, so the layout must place an
     * ExerciseRoundView or subclass under view_exercise_round.
     */
    @NonNull
    public final ExerciseRoundView viewExerciseRound;

    private UiAfterExerciseViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAllSituation, @NonNull LinearLayout llExciseHead,
            @NonNull RelativeLayout rlExerciseHead, @NonNull WxTextView tvExercise,
            @NonNull TextView tvRank, @NonNull TextView tvRankLabel,
            @NonNull TextView tvSelfStatus, @NonNull TextView tvTitleJob,
            @NonNull ExerciseRoundView viewExerciseRound) {
        this.rootView = rootView;
        this.llAllSituation = llAllSituation;
        this.llExciseHead = llExciseHead;
        this.rlExerciseHead = rlExerciseHead;
        this.tvExercise = tvExercise;
        this.tvRank = tvRank;
        this.tvRankLabel = tvRankLabel;
        this.tvSelfStatus = tvSelfStatus;
        this.tvTitleJob = tvTitleJob;
        this.viewExerciseRound = viewExerciseRound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiAfterExerciseViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached with its layout_ attributes
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiAfterExerciseViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; when attachToParent is true it must be
        // non-null, because addView below is called on it.
        View root = inflater.inflate(R.layout.ui_after_exercise_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiAfterExerciseViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is assigned before every break; Java's definite-assignment rule needs that for the
        // name lookup after the block to compile.
        missingId: {
            // Runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when every id below is present; no null check is needed
            // because the root is the argument itself.
            LinearLayout llAllSituation = (LinearLayout) rootView;

            id = R.id.ll_excise_head;
            LinearLayout llExciseHead = rootView.findViewById(id);
            if (llExciseHead == null) {
                break missingId;
            }

            id = R.id.rl_exercise_head;
            RelativeLayout rlExerciseHead = rootView.findViewById(id);
            if (rlExerciseHead == null) {
                break missingId;
            }

            id = R.id.tv_exercise;
            // Any view under tv_exercise that is not a WxTextView fails this implicit cast with
            // ClassCastException rather than breaking out.
            WxTextView tvExercise = rootView.findViewById(id);
            if (tvExercise == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_rank_label;
            TextView tvRankLabel = rootView.findViewById(id);
            if (tvRankLabel == null) {
                break missingId;
            }

            id = R.id.tv_self_status;
            TextView tvSelfStatus = rootView.findViewById(id);
            if (tvSelfStatus == null) {
                break missingId;
            }

            id = R.id.tv_title_job;
            TextView tvTitleJob = rootView.findViewById(id);
            if (tvTitleJob == null) {
                break missingId;
            }

            id = R.id.view_exercise_round;
            ExerciseRoundView viewExerciseRound = rootView.findViewById(id);
            if (viewExerciseRound == null) {
                break missingId;
            }

            // Reached only after all seven lookups; rootView and llAllSituation receive the same
            // object.
            return new UiAfterExerciseViewBinding((LinearLayout) rootView, llAllSituation,
                    llExciseHead, rlExerciseHead, tvExercise, tvRank, tvRankLabel, tvSelfStatus,
                    tvTitleJob, viewExerciseRound);
        }
        // Example: with tv_rank missing, the three earlier lookups succeed, id holds R.id.tv_rank,
        // and the message ends with :id/tv_rank.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
