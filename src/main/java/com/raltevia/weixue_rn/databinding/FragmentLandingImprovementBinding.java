/*
 * Binds R.layout.fragment_landing_improvement to its root LinearLayout, one nested LinearLayout
 * and one WxTextView. inflate produces a detached view, optionally adds it to parent, then calls
 * bind, which throws a NullPointerException naming the first missing id.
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

public final class FragmentLandingImprovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.hint_design_course_layout; it is a LinearLayout, so callers can add children
   * to it or toggle its visibility as a group.
   */
  @NonNull
  public final LinearLayout hintDesignCourseLayout;

  @NonNull
  public final WxTextView hintMessage;

  private FragmentLandingImprovementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hintDesignCourseLayout, @NonNull WxTextView hintMessage) {
    this.rootView = rootView;
    this.hintDesignCourseLayout = hintDesignCourseLayout;
    this.hintMessage = hintMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root rather than parent; attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_landing_improvement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both lookups must succeed before the root is cast and the binding is built.
   */
  @NonNull
  public static FragmentLandingImprovementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the lookup that failed. If hint_design_course_layout is absent, the
    // message names it and hint_message is never searched.
    missingId: {
      id = R.id.hint_design_course_layout;
      LinearLayout hintDesignCourseLayout = rootView.findViewById(id);
      if (hintDesignCourseLayout == null) {
        break missingId;
      }

      id = R.id.hint_message;
      WxTextView hintMessage = rootView.findViewById(id);
      if (hintMessage == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new FragmentLandingImprovementBinding((LinearLayout) rootView, hintDesignCourseLayout,
          hintMessage);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
