/*
 * Binds the item_series_report_practice layout under a LinearLayout root: a user head and name,
 * several WxTextView counters, an image and text pair, and two info LinearLayouts. Inflate builds
 * the tree and delegates to bind, which resolves nine ids in field order and throws at the first
 * missing one. The root is exposed a second time as layoutOut, so callers can reach it by that
 * name as well as through getRoot.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemSeriesReportPracticeBinding implements ViewBinding {
  /**
   * Same object as layoutOut; bind passes the single rootView reference to both constructor
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView hasLearningNum;

  @NonNull
  public final ImageView ivColumn1;

  @NonNull
  public final LinearLayout layoutInfo1;

  @NonNull
  public final LinearLayout layoutInfo2;

  /**
   * Not found by id: it is the root view itself, so a change to it, such as its visibility,
   * applies to the whole row.
   */
  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final WxTextView learningNum;

  @NonNull
  public final WxTextView tvColumn1;

  @NonNull
  public final WxUserHeadView userHead;

  @NonNull
  public final WxTextView userName;

  @NonNull
  public final WxTextView wtvPracticeNum;

  private ItemSeriesReportPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView hasLearningNum, @NonNull ImageView ivColumn1,
      @NonNull LinearLayout layoutInfo1, @NonNull LinearLayout layoutInfo2,
      @NonNull LinearLayout layoutOut, @NonNull WxTextView learningNum,
      @NonNull WxTextView tvColumn1, @NonNull WxUserHeadView userHead,
      @NonNull WxTextView userName, @NonNull WxTextView wtvPracticeNum) {
    this.rootView = rootView;
    this.hasLearningNum = hasLearningNum;
    this.ivColumn1 = ivColumn1;
    this.layoutInfo1 = layoutInfo1;
    this.layoutInfo2 = layoutInfo2;
    this.layoutOut = layoutOut;
    this.learningNum = learningNum;
    this.tvColumn1 = tvColumn1;
    this.userHead = userHead;
    this.userName = userName;
    this.wtvPracticeNum = wtvPracticeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesReportPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater builds no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesReportPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true here, inflate would return the parent, and bind would then cast and search the
    // parent instead of the new row.
    View root = inflater.inflate(R.layout.item_series_report_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesReportPracticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.has_learning_num;
      WxTextView hasLearningNum = rootView.findViewById(id);
      if (hasLearningNum == null) {
        break missingId;
      }

      id = R.id.iv_column_1;
      ImageView ivColumn1 = rootView.findViewById(id);
      if (ivColumn1 == null) {
        break missingId;
      }

      id = R.id.layout_info1;
      LinearLayout layoutInfo1 = rootView.findViewById(id);
      if (layoutInfo1 == null) {
        break missingId;
      }

      id = R.id.layout_info2;
      LinearLayout layoutInfo2 = rootView.findViewById(id);
      if (layoutInfo2 == null) {
        break missingId;
      }

      // The root needs no lookup and no null check. id is left unchanged, so a later failure still
      // reports a real missing child id.
      LinearLayout layoutOut = (LinearLayout) rootView;

      id = R.id.learning_num;
      WxTextView learningNum = rootView.findViewById(id);
      if (learningNum == null) {
        break missingId;
      }

      id = R.id.tv_column_1;
      WxTextView tvColumn1 = rootView.findViewById(id);
      if (tvColumn1 == null) {
        break missingId;
      }

      id = R.id.user_head;
      WxUserHeadView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      WxTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.wtv_practice_num;
      WxTextView wtvPracticeNum = rootView.findViewById(id);
      if (wtvPracticeNum == null) {
        break missingId;
      }

      return new ItemSeriesReportPracticeBinding((LinearLayout) rootView, hasLearningNum, ivColumn1,
          layoutInfo1, layoutInfo2, layoutOut, learningNum, tvColumn1, userHead, userName,
          wtvPracticeNum);
    }
    // Example: if layout_info2 is absent, the break happens before layoutOut is set, id is
    // R.id.layout_info2, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
