/*
 * Binds the views of the activity_voice_broadcast_head layout, whose root is a LinearLayout, to
 * typed final fields, so callers reach its text, rule and live-state views without lookups of
 * their own. Both inflate overloads end in bind. bind resolves fourteen IDs under the root in a
 * fixed order and stops at the first one that is absent. An instance only comes from bind, so no
 * field of an existing binding is null, and each reference is set once and never reassigned.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityVoiceBroadcastHeadBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout. getRoot returns it, and each public
   * field was found by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView courseDescription;

  @NonNull
  public final WxTextView courseInformation;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final WxTextView coursePractice;

  @NonNull
  public final WxTextView invitePeople;

  /**
   * Typed as plain View, unlike the text fields, so bind accepts whatever view class carries this
   * ID without a narrowing cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final WxTextView liveArea;

  @NonNull
  public final WxTextView liveState;

  @NonNull
  public final LinearLayout llLiveState;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout teacherRuleLayout;

  @NonNull
  public final WxTextView tvRuleTitle;

  @NonNull
  public final LinearLayout userRuleLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has passed. The constructor itself stores its arguments without any checks.
   */
  private ActivityVoiceBroadcastHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseDescription, @NonNull WxTextView courseInformation,
      @NonNull WxTextView courseName, @NonNull WxTextView coursePractice,
      @NonNull WxTextView invitePeople, @NonNull View lineView, @NonNull View lineView2,
      @NonNull WxTextView liveArea, @NonNull WxTextView liveState,
      @NonNull LinearLayout llLiveState, @NonNull LinearLayout llRule,
      @NonNull LinearLayout teacherRuleLayout, @NonNull WxTextView tvRuleTitle,
      @NonNull LinearLayout userRuleLayout) {
    this.rootView = rootView;
    this.courseDescription = courseDescription;
    this.courseInformation = courseInformation;
    this.courseName = courseName;
    this.coursePractice = coursePractice;
    this.invitePeople = invitePeople;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.liveArea = liveArea;
    this.liveState = liveState;
    this.llLiveState = llLiveState;
    this.llRule = llRule;
    this.teacherRuleLayout = teacherRuleLayout;
    this.tvRuleTitle = tvRuleTitle;
    this.userRuleLayout = userRuleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root's layout_ attributes get no container to produce
   * LayoutParams, and the view is left detached.
   */
  @NonNull
  public static ActivityVoiceBroadcastHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
   * while leaving the view unattached. Attaching is then done by the explicit addView below. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityVoiceBroadcastHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_broadcast_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID from rootView in field order. Because id is reassigned before each
   * lookup, it always holds the last ID tried. Example: if course_name is absent, the two earlier
   * lookups succeed, id is set to R.id.course_name, the break fires, and the exception names that
   * resource. The final cast requires rootView to be a LinearLayout; otherwise a
   * ClassCastException is thrown instead.
   */
  @NonNull
  public static ActivityVoiceBroadcastHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.course_description;
      WxTextView courseDescription = rootView.findViewById(id);
      if (courseDescription == null) {
        break missingId;
      }

      id = R.id.course_information;
      WxTextView courseInformation = rootView.findViewById(id);
      if (courseInformation == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_practice;
      WxTextView coursePractice = rootView.findViewById(id);
      if (coursePractice == null) {
        break missingId;
      }

      id = R.id.invite_people;
      WxTextView invitePeople = rootView.findViewById(id);
      if (invitePeople == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.live_area;
      WxTextView liveArea = rootView.findViewById(id);
      if (liveArea == null) {
        break missingId;
      }

      id = R.id.live_state;
      WxTextView liveState = rootView.findViewById(id);
      if (liveState == null) {
        break missingId;
      }

      id = R.id.ll_live_state;
      LinearLayout llLiveState = rootView.findViewById(id);
      if (llLiveState == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.teacher_rule_layout;
      LinearLayout teacherRuleLayout = rootView.findViewById(id);
      if (teacherRuleLayout == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      WxTextView tvRuleTitle = rootView.findViewById(id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.user_rule_layout;
      LinearLayout userRuleLayout = rootView.findViewById(id);
      if (userRuleLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every argument is non-null.
      return new ActivityVoiceBroadcastHeadBinding((LinearLayout) rootView, courseDescription,
          courseInformation, courseName, coursePractice, invitePeople, lineView, lineView2,
          liveArea, liveState, llLiveState, llRule, teacherRuleLayout, tvRuleTitle,
          userRuleLayout);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message names
    // the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
