/*
 * Wraps the view_option_record layout, a FrameLayout root with three image views, two LinearLayout
 * containers and two text views. inflate builds the tree from the layout resource, can add it to a
 * parent, and passes the root to bind. bind looks up all seven children by ID in a fixed order and
 * passes them, with the root, to the private constructor. The first ID not found stops binding
 * with a NullPointerException naming it, so no field of a returned binding is null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

/**
 * Keeps only final references assigned once by the constructor, with no other state.
 */
public final class ViewOptionRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llPrevent;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and called only from bind, after all seven lookups succeeded.
   */
  private ViewOptionRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivFinish, @NonNull ImageView ivRecord, @NonNull LinearLayout llPrevent,
      @NonNull LinearLayout llRecord, @NonNull TextView tvAlert, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivFinish = ivFinish;
    this.ivRecord = ivRecord;
    this.llPrevent = llPrevent;
    this.llRecord = llRecord;
    this.tvAlert = tvAlert;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without container LayoutParams.
   */
  @NonNull
  public static ViewOptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attachToRoot false keeps the return value as the root
    // FrameLayout that bind needs.
    View root = inflater.inflate(R.layout.view_option_record, parent, false);
    // Attaching here is the only place parent is dereferenced, so it must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and a break on the first null skips the return with id still
    // set to that lookup. If ll_prevent is missing, for example, the three image views are found
    // first and id is R.id.ll_prevent at the throw.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_prevent;
      LinearLayout llPrevent = rootView.findViewById(id);
      if (llPrevent == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ViewOptionRecordBinding((FrameLayout) rootView, ivDel, ivFinish, ivRecord,
          llPrevent, llRecord, tvAlert, tvTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name and throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
