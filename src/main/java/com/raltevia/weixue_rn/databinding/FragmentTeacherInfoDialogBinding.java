/*
 * Binds the FrameLayout-rooted teacher info dialog layout to five typed fields: four WxTextView
 * views and one WxUserHeadView. Both inflate overloads funnel into bind, which resolves the IDs in
 * the order cancel, edit, header, info, name. It stops at the first ID it cannot find and throws,
 * so an instance exists only when every field refers to a real view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * <p>老师相关信息显示弹出框
 */
public final class FragmentTeacherInfoDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxTextView cancel;

  @NonNull
  public final WxTextView edit;

  @NonNull
  public final WxUserHeadView header;

  @NonNull
  public final WxTextView info;

  @NonNull
  public final WxTextView name;

  private FragmentTeacherInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull WxTextView cancel, @NonNull WxTextView edit, @NonNull WxUserHeadView header,
      @NonNull WxTextView info, @NonNull WxTextView name) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edit = edit;
    this.header = header;
    this.info = info;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and its layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins it below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_teacher_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all lookups one failure exit; if header, info and name were all
    // absent, the break at header leaves id on header, and only that ID is reported.
    missingId: {
      id = R.id.cancel;
      WxTextView cancel = (WxTextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      WxTextView edit = (WxTextView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.header;
      // If the layout declares another view class under header, this cast throws
      // ClassCastException instead of the missing-view error.
      WxUserHeadView header = (WxUserHeadView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info;
      WxTextView info = (WxTextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      WxTextView name = (WxTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new FragmentTeacherInfoDialogBinding((FrameLayout) rootView, cancel, edit, header,
          info, name);
    }
    // Converts the ID to its resource name so the exception text identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
