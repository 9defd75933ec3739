/*
 * Binds one ranking list item: user head and name, a column icon and text, two info layouts, and
 * counts for learned courses, hours, learning and sign-ups. inflate loads the item detached,
 * optionally adds it to the parent, then calls bind. bind looks up ten children by ID in a fixed
 * order and uses the root as layoutOut, so layoutOut and getRoot return the same object. The first
 * child that cannot be found ends binding with an exception naming it.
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

public final class FragmentEmployeeLearningRankingListItemBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final WxTextView learningHours;

  @NonNull
  public final WxTextView learningNum;

  @NonNull
  public final WxTextView signUpNum;

  @NonNull
  public final WxTextView tvColumn1;

  @NonNull
  public final WxUserHeadView userHead;

  @NonNull
  public final WxTextView userName;

  private FragmentEmployeeLearningRankingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView hasLearningNum, @NonNull ImageView ivColumn1,
      @NonNull LinearLayout layoutInfo1, @NonNull LinearLayout layoutInfo2,
      @NonNull LinearLayout layoutOut, @NonNull WxTextView learningHours,
      @NonNull WxTextView learningNum, @NonNull WxTextView signUpNum, @NonNull WxTextView tvColumn1,
      @NonNull WxUserHeadView userHead, @NonNull WxTextView userName) {
    this.rootView = rootView;
    this.hasLearningNum = hasLearningNum;
    this.ivColumn1 = ivColumn1;
    this.layoutInfo1 = layoutInfo1;
    this.layoutInfo2 = layoutInfo2;
    this.layoutOut = layoutOut;
    this.learningHours = learningHours;
    this.learningNum = learningNum;
    this.signUpNum = signUpNum;
    this.tvColumn1 = tvColumn1;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeLearningRankingListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The item is inflated with no parent, so it is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeLearningRankingListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives suitable layout params and still returns
    // the item root.
    View root = inflater.inflate(R.layout.fragment_employee_learning_ranking_list_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeLearningRankingListItemBinding bind(@NonNull View rootView) {
    // Before each lookup id takes that view's ID, so after a break it identifies the failing view;
    // for instance, if layout_info2 is missing, the message names layout_info2 even when later
    // views are present.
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

      // layoutInfo1 and layoutInfo2 are separate children found by ID, distinct from the root.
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

      // The root doubles as layoutOut without a lookup; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      LinearLayout layoutOut = (LinearLayout) rootView;

      id = R.id.learning_hours;
      WxTextView learningHours = rootView.findViewById(id);
      if (learningHours == null) {
        break missingId;
      }

      id = R.id.learning_num;
      WxTextView learningNum = rootView.findViewById(id);
      if (learningNum == null) {
        break missingId;
      }

      // sign_up_num is checked like every other child; its absence aborts binding just as for the
      // others.
      id = R.id.sign_up_num;
      WxTextView signUpNum = rootView.findViewById(id);
      if (signUpNum == null) {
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

      // Every lookup succeeded, so all eleven child fields receive non-null views.
      return new FragmentEmployeeLearningRankingListItemBinding((LinearLayout) rootView,
          hasLearningNum, ivColumn1, layoutInfo1, layoutInfo2, layoutOut, learningHours,
          learningNum, signUpNum, tvColumn1, userHead, userName);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
