/*
 * Binds the dialog_line_class_course_detail layout: a LinearLayout root with the cancel and
 * makeSure WxTextViews and the redeemCode WxEditText. inflate builds the tree and calls bind,
 * which looks up three child ids and throws on the first one missing. The cancelView field is not
 * looked up; it is the root itself, so cancelView and getRoot return the same object.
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
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class DialogLineClassCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView cancel;

  /**
   * Same object as rootView, so anything set through it, such as a click listener or visibility,
   * applies to the whole layout.
   */
  @NonNull
  public final LinearLayout cancelView;

  @NonNull
  public final WxTextView makeSure;

  @NonNull
  public final WxEditText redeemCode;

  private DialogLineClassCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView cancel, @NonNull LinearLayout cancelView, @NonNull WxTextView makeSure,
      @NonNull WxEditText redeemCode) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelView = cancelView;
    this.makeSure = makeSure;
    this.redeemCode = redeemCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLineClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLineClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_line_class_course_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLineClassCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      WxTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is used directly, so it can never be reported
      // missing. A root that is not a LinearLayout fails here with ClassCastException, before
      // make_sure is searched.
      LinearLayout cancelView = (LinearLayout) rootView;

      id = R.id.make_sure;
      WxTextView makeSure = rootView.findViewById(id);
      if (makeSure == null) {
        break missingId;
      }

      id = R.id.redeem_code;
      WxEditText redeemCode = rootView.findViewById(id);
      if (redeemCode == null) {
        break missingId;
      }

      return new DialogLineClassCourseDetailBinding((LinearLayout) rootView, cancel, cancelView,
          makeSure, redeemCode);
    }
    // Only cancel, make_sure or redeem_code can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
