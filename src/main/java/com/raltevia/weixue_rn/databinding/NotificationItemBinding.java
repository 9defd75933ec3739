/*
 * Binds the notification_item layout, a LinearLayout root holding a ProgressBar and two TextViews.
 * Both inflate paths end in bind, which looks up the three child views by ID in a fixed order. It
 * then either builds an instance with all of them non-null or throws, naming the first one not
 * found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downPb;

  @NonNull
  public final TextView downTx;

  @NonNull
  public final TextView tvProgress;

  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar downPb,
      @NonNull TextView downTx, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.downPb = downPb;
    this.downTx = downTx;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If down_pb is absent, break leaves id at R.id.down_pb, and the message names that entry even
    // when later views are missing too.
    missingId: {
      id = R.id.down_pb;
      ProgressBar downPb = (ProgressBar) rootView.findViewById(id);
      if (downPb == null) {
        break missingId;
      }

      id = R.id.down_tx;
      TextView downTx = (TextView) rootView.findViewById(id);
      if (downTx == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new NotificationItemBinding((LinearLayout) rootView, downPb, downTx, tvProgress);
    }
    // The resource name, rather than the raw integer, is what ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
