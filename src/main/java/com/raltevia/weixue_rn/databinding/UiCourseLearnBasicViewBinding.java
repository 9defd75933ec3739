/*
 * Wraps the ui_course_learn_basic_view layout, a LinearLayout root holding a WxButton and a
 * TextView, so callers reach both children through typed fields instead of repeated id lookups.
 * Each inflate overload inflates the layout and hands the root to bind, which returns a binding
 * only when both children exist.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class UiCourseLearnBasicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton wxButton;

  @NonNull
  public final TextView wxText;

  private UiCourseLearnBasicViewBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton wxButton, @NonNull TextView wxText) {
    this.rootView = rootView;
    this.wxButton = wxButton;
    this.wxText = wxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseLearnBasicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseLearnBasicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies parent's layout params to the root. The
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_course_learn_basic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseLearnBasicViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wx_button;
      // The result is cast to WxButton on assignment, so a view with this id but of another type
      // throws ClassCastException here.
      WxButton wxButton = rootView.findViewById(id);
      if (wxButton == null) {
        break missingId;
      }

      id = R.id.wx_text;
      TextView wxText = rootView.findViewById(id);
      if (wxText == null) {
        break missingId;
      }

      return new UiCourseLearnBasicViewBinding((LinearLayout) rootView, wxButton, wxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
