/*
 * Binds app_loading_dialog: a LinearLayout holding a WxloadingView and a tip TextView. inflate
 * builds the layout and bind resolves both children before constructing the binding, so callers
 * can set the tip text and reach the loading view through the fields.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxloadingView;

public final class AppLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxloadingView loadingView;

  /**
   * Plain TextView looked up by R.id.tv_tip; callers set the dialog's message through it.
   */
  @NonNull
  public final TextView tvTip;

  private AppLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WxloadingView loadingView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the dialog's root, which bind requires.
    View root = inflater.inflate(R.layout.app_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLoadingDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The loading view is checked before the tip, so if both are missing the loading view's id
      // is the one reported.
      id = R.id.loading_view;
      WxloadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a LinearLayout root.
      return new AppLoadingDialogBinding((LinearLayout) rootView, loadingView, tvTip);
    }
    // Reached only through a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
