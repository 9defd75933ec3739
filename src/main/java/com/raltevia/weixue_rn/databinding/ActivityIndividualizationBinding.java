/*
 * Binds the activity_individualization layout, whose root is a LinearLayout, and exposes one
 * LinearLayout child and one SwitchButton child as non-null final fields. The inflate overloads
 * inflate the layout and pass the result to bind. bind looks both children up by ID and builds the
 * instance only when both are present; otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;

public final class ActivityIndividualizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCourseAudit;

  @NonNull
  public final SwitchButton switchButton;

  private ActivityIndividualizationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCourseAudit, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.layoutCourseAudit = layoutCourseAudit;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividualizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividualizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params. The manual addView below
    // attaches the root, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_individualization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividualizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_course_audit;
      LinearLayout layoutCourseAudit = (LinearLayout) rootView.findViewById(id);
      if (layoutCourseAudit == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // The cast throws ClassCastException if the view declared with this ID is not a
      // SwitchButton.
      SwitchButton switchButton = (SwitchButton) rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      return new ActivityIndividualizationBinding((LinearLayout) rootView, layoutCourseAudit,
          switchButton);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
