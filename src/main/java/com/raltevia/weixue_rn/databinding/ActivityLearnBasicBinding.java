/*
 * Binds the activity_learn_basic layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the panel FrameLayout and the bottom view by id and throws if
 * either is absent. Callers then reach both views through this object instead of looking them up
 * again.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.bottom_view.UILearnBottomView;

public final class ActivityLearnBasicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPanel;

  @NonNull
  public final UILearnBottomView viewBottom;

  private ActivityLearnBasicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPanel, @NonNull UILearnBottomView viewBottom) {
    this.rootView = rootView;
    this.flPanel = flPanel;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the explicit addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learn_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view, and
    // the message below reports that view.
    missingId: {
      id = R.id.fl_panel;
      FrameLayout flPanel = rootView.findViewById(id);
      if (flPanel == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      UILearnBottomView viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout or this cast fails.
      return new ActivityLearnBasicBinding((FrameLayout) rootView, flPanel, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
