/*
 * Binds the layout R.layout.view_other_content, a LinearLayout root holding an ExpandTextView and
 * a UILearnScrollImageView, to public final fields. inflate creates the view tree and passes it to
 * bind, which looks both children up by id and throws if either is missing, so a returned binding
 * has both fields set.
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
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.view.UILearnScrollImageView;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;

public final class ViewOtherContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id etv_option anywhere below the root, not only among its direct children.
   */
  @NonNull
  public final ExpandTextView etvOption;

  @NonNull
  public final UILearnScrollImageView viewImage;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ViewOtherContentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandTextView etvOption, @NonNull UILearnScrollImageView viewImage) {
    this.rootView = rootView;
    this.etvOption = etvOption;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching waits for the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_other_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherContentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // etv_option is checked before view_image, so when both are missing the error names
      // etv_option.
      id = R.id.etv_option;
      ExpandTextView etvOption = rootView.findViewById(id);
      if (etvOption == null) {
        break missingId;
      }

      id = R.id.view_image;
      UILearnScrollImageView viewImage = rootView.findViewById(id);
      if (viewImage == null) {
        break missingId;
      }

      // The root is cast without an id check; a layout whose top element is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ViewOtherContentBinding((LinearLayout) rootView, etvOption, viewImage);
    }
    // id holds the constant of whichever lookup broke out, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
