/*
 * Holds the root of the teacher selection layout and five children as typed fields: a bottom
 * button, a child container, a select-all row with its check box, and a total text. Callers
 * inflate through either inflate method or pass an existing view to bind. bind looks each child up
 * once by id and fails with the resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

public final class ActivitySelectTeacherBinding implements ViewBinding {
  /**
   * Returned by getRoot and obtained by casting the view given to bind, so the layout root must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton bottomButton;

  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final WxCheckBox selectAllCb;

  @NonNull
  public final TextView total;

  private ActivitySelectTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton bottomButton, @NonNull FrameLayout childContainer,
      @NonNull LinearLayout selectAll, @NonNull WxCheckBox selectAllCb, @NonNull TextView total) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.childContainer = childContainer;
    this.selectAll = selectAll;
    this.selectAllCb = selectAllCb;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent, when given, only shapes layout
    // parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_select_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTeacherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null. A layout lacking both select_all and
    // total therefore reports only select_all.
    missingId: {
      id = R.id.bottom_button;
      WxButton bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.child_container;
      FrameLayout childContainer = rootView.findViewById(id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.select_all;
      LinearLayout selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_cb;
      WxCheckBox selectAllCb = rootView.findViewById(id);
      if (selectAllCb == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      return new ActivitySelectTeacherBinding((LinearLayout) rootView, bottomButton, childContainer,
          selectAll, selectAllCb, total);
    }
    // The id left from the failed lookup is converted to its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
