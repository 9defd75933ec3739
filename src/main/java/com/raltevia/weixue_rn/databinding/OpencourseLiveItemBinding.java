/*
 * Binds the opencourse_live_item layout. Its LinearLayout root is also exposed as contentLl,
 * alongside a divider, duration, reset, time and title TextViews and a status ImageView. Both
 * inflate paths end in bind, which casts the root first and then checks the six child IDs in
 * order. The first absent child produces an exception naming it, so a returned instance has every
 * reference non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class OpencourseLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so contentLl and getRoot() are interchangeable; it is
   * never looked up by ID and so can never be reported missing.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView dividerTv;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private OpencourseLiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull TextView dividerTv, @NonNull TextView duration,
      @NonNull TextView resetTv, @NonNull ImageView statusIv, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.dividerTv = dividerTv;
    this.duration = duration;
    this.resetTv = resetTv;
    this.statusIv = statusIv;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpencourseLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpencourseLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root itself is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.opencourse_live_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpencourseLiveItemBinding bind(@NonNull View rootView) {
    // The root layout itself doubles as the content container.
    LinearLayout contentLl = (LinearLayout) rootView;
    // The root cast above runs before this block, so a root that is not a LinearLayout fails with
    // ClassCastException before any lookup.
    int id;
    // For a layout lacking only title, five lookups succeed, break fires at the sixth, and id
    // still holds R.id.title for the message.
    missingId: {
      id = R.id.divider_tv;
      TextView dividerTv = (TextView) rootView.findViewById(id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = (TextView) rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = (ImageView) rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and contentLl are the same object here, passed twice to fill both fields.
      return new OpencourseLiveItemBinding((LinearLayout) rootView, contentLl, dividerTv, duration,
          resetTv, statusIv, time, title);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
