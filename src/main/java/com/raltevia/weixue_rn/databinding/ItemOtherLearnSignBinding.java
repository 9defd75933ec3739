/*
 * Binds the item_other_learn_sign layout: a LinearLayout root with five required TextViews found
 * by ID. Callers either inflate the resource through inflate, optionally adding it to a parent, or
 * pass an existing tree to bind. Both paths end in bind, which checks the IDs in order and throws
 * on the first absent one. An instance is therefore created only when all five are present.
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

public final class ItemOtherLearnSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSignEnd;

  @NonNull
  public final TextView tvSignStart;

  @NonNull
  public final TextView tvSingEndStatus;

  @NonNull
  public final TextView tvSingStartStatus;

  /**
   * Private: only bind calls it, after every argument has been found, so none of the fields is
   * ever null.
   */
  private ItemOtherLearnSignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvSignEnd, @NonNull TextView tvSignStart,
      @NonNull TextView tvSingEndStatus, @NonNull TextView tvSingStartStatus) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvSignEnd = tvSignEnd;
    this.tvSignStart = tvSignStart;
    this.tvSingEndStatus = tvSingEndStatus;
    this.tvSingStartStatus = tvSingStartStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherLearnSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherLearnSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_learn_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherLearnSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sign_end;
      TextView tvSignEnd = (TextView) rootView.findViewById(id);
      if (tvSignEnd == null) {
        break missingId;
      }

      id = R.id.tv_sign_start;
      TextView tvSignStart = (TextView) rootView.findViewById(id);
      if (tvSignStart == null) {
        break missingId;
      }

      id = R.id.tv_sing_end_status;
      TextView tvSingEndStatus = (TextView) rootView.findViewById(id);
      if (tvSingEndStatus == null) {
        break missingId;
      }

      id = R.id.tv_sing_start_status;
      TextView tvSingStartStatus = (TextView) rootView.findViewById(id);
      if (tvSingStartStatus == null) {
        break missingId;
      }

      return new ItemOtherLearnSignBinding((LinearLayout) rootView, tvDate, tvSignEnd, tvSignStart,
          tvSingEndStatus, tvSingStartStatus);
    }
    // Example: a layout lacking tv_sign_start breaks with id equal to R.id.tv_sign_start.
    // getResourceName turns that into the package-qualified entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
