/*
 * Binds the fragment_other_learn_info layout, whose root is a ConstraintLayout, to three
 * descendants: a WxTextView, a LinearLayout and a UIOtherCircleView. inflate builds the tree and
 * calls bind, which finds the three by ID in that order and builds the binding only if all of them
 * exist. Otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.view.UIOtherCircleView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentOtherLearnInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WxTextView emptyText;

  @NonNull
  public final LinearLayout llCourseLock;

  @NonNull
  public final UIOtherCircleView viewOtherCircle;

  private FragmentOtherLearnInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WxTextView emptyText, @NonNull LinearLayout llCourseLock,
      @NonNull UIOtherCircleView viewOtherCircle) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.llCourseLock = llCourseLock;
    this.viewOtherCircle = viewOtherCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherLearnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherLearnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; attaching is done by
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_other_learn_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherLearnInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each search, so after a break it names the missing view; if
    // view_other_circle is absent, emptyText and llCourseLock are found but discarded, and the
    // message names view_other_circle.
    missingId: {
      id = R.id.empty_text;
      WxTextView emptyText = (WxTextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ll_course_lock;
      LinearLayout llCourseLock = (LinearLayout) rootView.findViewById(id);
      if (llCourseLock == null) {
        break missingId;
      }

      id = R.id.view_other_circle;
      UIOtherCircleView viewOtherCircle = (UIOtherCircleView) rootView.findViewById(id);
      if (viewOtherCircle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOtherLearnInfoBinding((ConstraintLayout) rootView, emptyText, llCourseLock,
          viewOtherCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
