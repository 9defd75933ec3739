/*
 * Binds the ui_course_learn_view layout, a LinearLayout root that holds two bar-chart views, a
 * RecyclerView, a FrameLayout, several LinearLayout sections and two text views. inflate creates
 * the view tree and passes its root to bind. bind looks up eleven children by id in a fixed order
 * and builds the binding only if all of them are present; otherwise a NullPointerException names
 * the first absent id. The root itself is also exposed as llMemberLearn, so getRoot and that field
 * return the same object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_learn.UICourseBarChart;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_learn.UICourseLearnBarChart;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class UiCourseLearnViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UICourseBarChart barChatView;

  @NonNull
  public final UICourseLearnBarChart barLearnView;

  @NonNull
  public final LinearLayout layoutOrgPersonLearningChat;

  @NonNull
  public final RecyclerView liveRecycle;

  @NonNull
  public final LinearLayout llHeadOption;

  @NonNull
  public final LinearLayout llLearn;

  /**
   * bind assigns the root view to this field; it is not found by id.
   */
  @NonNull
  public final LinearLayout llMemberLearn;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final FrameLayout onlineLl;

  @NonNull
  public final LinearLayout signUpLl;

  @NonNull
  public final TextView tvHeadStatus;

  @NonNull
  public final WxTextView wtvOption;

  private UiCourseLearnViewBinding(@NonNull LinearLayout rootView,
      @NonNull UICourseBarChart barChatView, @NonNull UICourseLearnBarChart barLearnView,
      @NonNull LinearLayout layoutOrgPersonLearningChat, @NonNull RecyclerView liveRecycle,
      @NonNull LinearLayout llHeadOption, @NonNull LinearLayout llLearn,
      @NonNull LinearLayout llMemberLearn, @NonNull LinearLayout llSign,
      @NonNull FrameLayout onlineLl, @NonNull LinearLayout signUpLl, @NonNull TextView tvHeadStatus,
      @NonNull WxTextView wtvOption) {
    this.rootView = rootView;
    this.barChatView = barChatView;
    this.barLearnView = barLearnView;
    this.layoutOrgPersonLearningChat = layoutOrgPersonLearningChat;
    this.liveRecycle = liveRecycle;
    this.llHeadOption = llHeadOption;
    this.llLearn = llLearn;
    this.llMemberLearn = llMemberLearn;
    this.llSign = llSign;
    this.onlineLl = onlineLl;
    this.signUpLl = signUpLl;
    this.tvHeadStatus = tvHeadStatus;
    this.wtvOption = wtvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseLearnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, since
    // there is no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseLearnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. The addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_course_learn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseLearnViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so when several views are missing only the first one in this
    // order is named. For example, with both live_recycle and sign_up_ll absent, the message names
    // live_recycle.
    missingId: {
      id = R.id.bar_chat_view;
      UICourseBarChart barChatView = rootView.findViewById(id);
      if (barChatView == null) {
        break missingId;
      }

      id = R.id.bar_learn_view;
      UICourseLearnBarChart barLearnView = rootView.findViewById(id);
      if (barLearnView == null) {
        break missingId;
      }

      id = R.id.layout_org_person_learning_chat;
      LinearLayout layoutOrgPersonLearningChat = rootView.findViewById(id);
      if (layoutOrgPersonLearningChat == null) {
        break missingId;
      }

      id = R.id.live_recycle;
      RecyclerView liveRecycle = rootView.findViewById(id);
      if (liveRecycle == null) {
        break missingId;
      }

      id = R.id.ll_head_option;
      LinearLayout llHeadOption = rootView.findViewById(id);
      if (llHeadOption == null) {
        break missingId;
      }

      id = R.id.ll_learn;
      LinearLayout llLearn = rootView.findViewById(id);
      if (llLearn == null) {
        break missingId;
      }

      // This step has no lookup and no null check, because the root is reused. The cast still
      // throws ClassCastException if the root is not a LinearLayout, and that happens only after
      // the six lookups above have passed.
      LinearLayout llMemberLearn = (LinearLayout) rootView;

      id = R.id.ll_sign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.online_ll;
      FrameLayout onlineLl = rootView.findViewById(id);
      if (onlineLl == null) {
        break missingId;
      }

      id = R.id.sign_up_ll;
      LinearLayout signUpLl = rootView.findViewById(id);
      if (signUpLl == null) {
        break missingId;
      }

      id = R.id.tv_head_status;
      TextView tvHeadStatus = rootView.findViewById(id);
      if (tvHeadStatus == null) {
        break missingId;
      }

      id = R.id.wtv_option;
      WxTextView wtvOption = rootView.findViewById(id);
      if (wtvOption == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so it and llMemberLearn end up as the same
      // LinearLayout.
      return new UiCourseLearnViewBinding((LinearLayout) rootView, barChatView, barLearnView,
          layoutOrgPersonLearningChat, liveRecycle, llHeadOption, llLearn, llMemberLearn, llSign,
          onlineLl, signUpLl, tvHeadStatus, wtvOption);
    }
    // id is read here only after a break, so it holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
