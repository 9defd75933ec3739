/*
 * Binds the select_teacher_type_dialog layout. Unlike the LinearLayout-rooted bindings, its root
 * is a FrameLayout, and getRoot narrows its return type to match. Inflating builds the tree and
 * passes it to bind, which resolves the cancel, close and open views in that order and throws on
 * the first one it cannot find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class SelectTeacherTypeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxTextView cancel;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final LinearLayout open;

  private SelectTeacherTypeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull WxTextView cancel, @NonNull LinearLayout close, @NonNull LinearLayout open) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.open = open;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTeacherTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTeacherTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout root itself. Attaching is separate and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.select_teacher_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTeacherTypeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. For example, if cancel is missing,
      // close and open are not searched at all.
      id = R.id.cancel;
      WxTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.open;
      LinearLayout open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      // The root must be a FrameLayout here. A layout whose top element is some other type throws
      // ClassCastException.
      return new SelectTeacherTypeDialogBinding((FrameLayout) rootView, cancel, close, open);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
