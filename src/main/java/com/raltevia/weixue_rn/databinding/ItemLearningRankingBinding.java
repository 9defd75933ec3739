/*
 * Binds six views of the item_learning_ranking layout, whose root must be a LinearLayout, to
 * public final fields. The inflate overloads create the tree, optionally add it to a parent, and
 * pass it to bind. bind looks up rl_progress, tv_course_name, tv_index, tv_num, tv_unit and v_bg
 * in that order, returning a full binding or throwing at the first one that is missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemLearningRankingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A RelativeLayout child; its own children are not bound here and must be found through this
   * field if needed.
   */
  public final RelativeLayout rlProgress;

  public final TextView tvCourseName;

  public final TextView tvIndex;

  public final TextView tvNum;

  public final TextView tvUnit;

  /**
   * Typed only as View, so any view class under v_bg is accepted without a cast failure.
   */
  public final View vBg;

  private ItemLearningRankingBinding(LinearLayout rootView,
      RelativeLayout rlProgress, TextView tvCourseName, TextView tvIndex,
      TextView tvNum, TextView tvUnit, View vBg) {
    this.rootView = rootView;
    this.rlProgress = rlProgress;
    this.tvCourseName = tvCourseName;
    this.tvIndex = tvIndex;
    this.tvNum = tvNum;
    this.tvUnit = tvUnit;
    this.vBg = vBg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLearningRankingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLearningRankingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learning_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLearningRankingBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // With tv_num missing, id is left as R.id.tv_num, tv_unit and v_bg are not looked up, and the
    // message names tv_num.
    missingId: {
      id = R.id.rl_progress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a RelativeLayout or other root fails this cast even when all
      // six children exist.
      return new ItemLearningRankingBinding((LinearLayout) rootView, rlProgress, tvCourseName,
          tvIndex, tvNum, tvUnit, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is ever reported, so fixing it may reveal another on the next
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
