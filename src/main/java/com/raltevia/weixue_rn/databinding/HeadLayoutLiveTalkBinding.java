/*
 * Binds the head_layout_live_talk layout: a FrameLayout root containing two LinearLayouts, ll_rule
 * and user_rule_layout, and a WxTextView, tv_rule_title. Both inflate paths end in bind. bind
 * finds all three children in order and then builds the instance. An absent child stops it with a
 * NullPointerException naming that id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class HeadLayoutLiveTalkBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike most sibling bindings, so getRoot returns a FrameLayout and bind
   * casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRule;

  /**
   * Typed as WxTextView, so the view under tv_rule_title must be that class for the cast in bind
   * to pass.
   */
  @NonNull
  public final WxTextView tvRuleTitle;

  @NonNull
  public final LinearLayout userRuleLayout;

  private HeadLayoutLiveTalkBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llRule,
      @NonNull WxTextView tvRuleTitle, @NonNull LinearLayout userRuleLayout) {
    this.rootView = rootView;
    this.llRule = llRule;
    this.tvRuleTitle = tvRuleTitle;
    this.userRuleLayout = userRuleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLayoutLiveTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLayoutLiveTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params. It is required when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.head_layout_live_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLayoutLiveTalkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ll_rule, tv_rule_title, user_rule_layout. A break leaves id on the first
    // absent one, so for example a missing tv_rule_title is reported even if user_rule_layout is
    // also absent.
    missingId: {
      id = R.id.ll_rule;
      LinearLayout llRule = (LinearLayout) rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      WxTextView tvRuleTitle = (WxTextView) rootView.findViewById(id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.user_rule_layout;
      LinearLayout userRuleLayout = (LinearLayout) rootView.findViewById(id);
      if (userRuleLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new HeadLayoutLiveTalkBinding((FrameLayout) rootView, llRule, tvRuleTitle,
          userRuleLayout);
    }
    // Converts the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
