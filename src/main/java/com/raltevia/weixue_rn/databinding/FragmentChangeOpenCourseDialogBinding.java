/*
 * Binds the fragment_change_open_course_dialog layout under a FrameLayout root to seven typed
 * fields: two WxCheckBox views, four TextViews and one ImageView. inflate produces the tree and
 * hands it to bind, which resolves the ids in order and throws on the first one missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

public final class FragmentChangeOpenCourseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView time;

  @NonNull
  public final WxCheckBox type1;

  @NonNull
  public final TextView type1Tv;

  @NonNull
  public final WxCheckBox type2;

  @NonNull
  public final TextView type2Tv;

  /**
   * Private so each instance comes from bind, which has already checked that none of the seven
   * views is null.
   */
  private FragmentChangeOpenCourseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView confirmTv, @NonNull TextView time,
      @NonNull WxCheckBox type1, @NonNull TextView type1Tv, @NonNull WxCheckBox type2,
      @NonNull TextView type2Tv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.time = time;
    this.type1 = type1;
    this.type1Tv = type1Tv;
    this.type2 = type2;
    this.type2Tv = type2Tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOpenCourseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOpenCourseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_change_open_course_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOpenCourseDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // findViewById returns the first match in the root's subtree, so if an id appears more than
    // once in the layout, that first match is the view bound.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type1;
      WxCheckBox type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type1_tv;
      TextView type1Tv = rootView.findViewById(id);
      if (type1Tv == null) {
        break missingId;
      }

      id = R.id.type2;
      WxCheckBox type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type2_tv;
      TextView type2Tv = rootView.findViewById(id);
      if (type2Tv == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException otherwise; every
      // argument is non-null at this point.
      return new FragmentChangeOpenCourseDialogBinding((FrameLayout) rootView, closeIv, confirmTv,
          time, type1, type1Tv, type2, type2Tv);
    }
    // Resolves the id of the failed lookup, e.g. type2_tv when only that view is absent, to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
