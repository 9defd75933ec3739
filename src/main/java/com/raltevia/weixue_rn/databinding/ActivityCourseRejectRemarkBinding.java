/*
 * Holds typed references to the four required children of a LinearLayout-rooted layout, taken from
 * a fresh inflation or from an existing view. Both inflate overloads lead into bind. bind sets the
 * final fields once through the constructor, or throws a NullPointerException naming the first
 * absent id instead of returning a partial object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityCourseRejectRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final WxButton saveButton;

  @NonNull
  public final WxTextView tvReject;

  private ActivityCourseRejectRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull LinearLayout llRoot,
      @NonNull WxButton saveButton, @NonNull WxTextView tvReject) {
    this.rootView = rootView;
    this.editText = editText;
    this.llRoot = llRoot;
    this.saveButton = saveButton;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseRejectRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseRejectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off here and left to the addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_reject_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseRejectRemarkBinding bind(@NonNull View rootView) {
    // id keeps the first required view that is missing, for the error message.
    int id;
    // Lookups run in the order edit_text, ll_root, save_button, tv_reject, so if ll_root and
    // tv_reject are both absent, the message names ll_root.
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, so this lookup succeeds if the root
      // itself carries this id.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.save_button;
      WxButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      WxTextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // even after all four lookups succeed.
      return new ActivityCourseRejectRemarkBinding((LinearLayout) rootView, editText, llRoot,
          saveButton, tvReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
