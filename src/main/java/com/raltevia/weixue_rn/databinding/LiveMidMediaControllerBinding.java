/*
 * Binds the live_mid_media_controller layout, whose RelativeLayout root holds an alert row, a
 * progress bar, an alert text and a WxTextView info text. inflate builds the view tree and passes
 * it to bind. bind looks up each child by id and builds the binding only once all four are found.
 * The rlRoot field is never looked up: it is the root view itself, so rlRoot and getRoot return
 * the same object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class LiveMidMediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final WxTextView tvInfo;

  private LiveMidMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAlert, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAlert, @NonNull WxTextView tvInfo) {
    this.rootView = rootView;
    this.llAlert = llAlert;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
    this.tvAlert = tvAlert;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMidMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMidMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets its layout params apply without adding the
    // view. A true flag then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_mid_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMidMediaControllerBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null. When ll_alert and tv_info are both
    // absent, the exception names only ll_alert.
    missingId: {
      LinearLayout llAlert = rootView.findViewById(R.id.ll_alert);
      if (llAlert == null) {
        id = R.id.ll_alert;
        break missingId;
      }
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      // rlRoot is cast from the root, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, before tv_alert is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;
      TextView tvAlert = rootView.findViewById(R.id.tv_alert);
      if (tvAlert == null) {
        id = R.id.tv_alert;
        break missingId;
      }
      WxTextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        id = R.id.tv_info;
        break missingId;
      }
      return new LiveMidMediaControllerBinding((RelativeLayout) rootView, llAlert, progressBar,
          rlRoot, tvAlert, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
