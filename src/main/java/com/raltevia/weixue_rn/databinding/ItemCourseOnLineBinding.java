/*
 * Binds the item_course_on_line layout, a LinearLayout root wrapping one NormalCourseView found by
 * ID. bind returns the binding or throws with that view's resource name when it is absent.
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
import com.raltevia.weixue_rn.vp.common.NormalCourseView;

public final class ItemCourseOnLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalCourseView normalCourseView;

  private ItemCourseOnLineBinding(@NonNull LinearLayout rootView,
      @NonNull NormalCourseView normalCourseView) {
    this.rootView = rootView;
    this.normalCourseView = normalCourseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseOnLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, with an addView below when requested, so bind gets the layout
    // root rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_course_on_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseOnLineBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" set to the first view that is missing.
    int id;
    // With only one lookup, a break here always means normal_course_view was not found anywhere in
    // the tree.
    missingId: {
      id = R.id.normal_course_view;
      NormalCourseView normalCourseView = rootView.findViewById(id);
      if (normalCourseView == null) {
        break missingId;
      }

      // The root is cast without any lookup. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemCourseOnLineBinding((LinearLayout) rootView, normalCourseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
