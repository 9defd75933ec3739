/*
 * Wraps the dialog_common_option layout: a LinearLayout root holding a cancel TextView and a
 * RecyclerView for the options. bind looks both up by ID and returns the holder only if both are
 * present.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class DialogCommonOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  /**
   * Bound as found in the layout; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView optionRecyclerView;

  private DialogCommonOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull RecyclerView optionRecyclerView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.optionRecyclerView = optionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; it is attached below if
    // asked.
    View root = inflater.inflate(R.layout.dialog_common_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      // Reached only after cancel_view is found, so when both are missing the error names
      // cancel_view.
      id = R.id.option_recyclerView;
      RecyclerView optionRecyclerView = rootView.findViewById(id);
      if (optionRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the NullPointerException below if the root is not a
      // LinearLayout.
      return new DialogCommonOptionBinding((LinearLayout) rootView, cancelView, optionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
