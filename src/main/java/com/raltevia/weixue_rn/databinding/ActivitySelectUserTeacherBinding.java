/*
 * Binds the user-teacher selection layout: its root plus a bottom button, a child container, a
 * select-all row, the row's check box and a total text, each as a final typed field. bind is
 * reached from both inflate methods or called directly on an inflated view. It finds the five
 * children by id in sequence and builds the object only if none is null; otherwise it throws with
 * the name of the missing id.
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

public final class ActivitySelectUserTeacherBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to LinearLayout, so another root type throws
   * a ClassCastException before any object exists.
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

  private ActivitySelectUserTeacherBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySelectUserTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate delegates here with a null parent and false, so its root comes back
   * detached.
   */
  @NonNull
  public static ActivitySelectUserTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_user_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUserTeacherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The id variable is overwritten before every lookup, which is how the code after the block
    // knows which child was not found. For example, a missing child_container is reported even
    // though bottom_button was found.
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

      return new ActivitySelectUserTeacherBinding((LinearLayout) rootView, bottomButton,
          childContainer, selectAll, selectAllCb, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
