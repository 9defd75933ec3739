/*
 * Holds the root and five child views of the interest-tag selection layout as typed fields, so
 * callers look each one up only once. Both inflate methods end in bind, which can also take an
 * already inflated view. bind resolves every child by id in a fixed order and builds the object
 * only when all of them are found; otherwise it throws, naming the first absent id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivitySelectInterestTagsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton bottomButton;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  private ActivitySelectInterestTagsBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton bottomButton, @NonNull ImageView closeIv, @NonNull LinearLayout content,
      @NonNull TextView num1, @NonNull TextView num2) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.closeIv = closeIv;
    this.content = content;
    this.num1 = num1;
    this.num2 = num2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInterestTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInterestTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters. The root is
    // added in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_interest_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInterestTagsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so after a break it names the view that was missing.
    // For example, if close_iv is absent, bottom_button has already matched and close_iv is the id
    // reported.
    missingId: {
      id = R.id.bottom_button;
      WxButton bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = rootView.findViewById(id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = rootView.findViewById(id);
      if (num2 == null) {
        break missingId;
      }

      return new ActivitySelectInterestTagsBinding((LinearLayout) rootView, bottomButton, closeIv,
          content, num1, num2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
