/*
 * Binds the item_course_not_online_assess layout to typed fields: a SeekBar and three TextViews
 * under a LinearLayout root. inflate builds the tree and calls bind, which resolves the four views
 * by ID in order. It returns the binding, or throws naming the first missing one.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemCourseNotOnlineAssessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sk1;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvStatus1;

  private ItemCourseNotOnlineAssessBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sk1,
      @NonNull TextView tvLabel, @NonNull TextView tvPoint1, @NonNull TextView tvStatus1) {
    this.rootView = rootView;
    this.sk1 = sk1;
    this.tvLabel = tvLabel;
    this.tvPoint1 = tvPoint1;
    this.tvStatus1 = tvStatus1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseNotOnlineAssessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseNotOnlineAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand. This keeps the inflater's result
    // equal to the layout root that bind casts; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_course_not_online_assess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseNotOnlineAssessBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" set to the first view that is missing.
    int id;
    // Checks sk_1, tv_label, tv_point_1 and tv_status_1 in that order; the first null lookup ends
    // the block.
    missingId: {
      id = R.id.sk_1;
      SeekBar sk1 = rootView.findViewById(id);
      if (sk1 == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = rootView.findViewById(id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_status_1;
      TextView tvStatus1 = rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemCourseNotOnlineAssessBinding((LinearLayout) rootView, sk1, tvLabel, tvPoint1,
          tvStatus1);
    }
    // For example, if sk_1 is found but tv_label is missing, id still holds R.id.tv_label, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
