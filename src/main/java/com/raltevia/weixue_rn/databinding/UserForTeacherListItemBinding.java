/*
 * Binds the user_for_teacher_list_item layout, whose root must be a LinearLayout, to four TextView
 * fields. Either inflate overload ends in bind, which finds name, time, user and user_status_tv by
 * ID in that order and only then builds the object through the private constructor.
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

public final class UserForTeacherListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView userStatusTv;

  private UserForTeacherListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView time, @NonNull TextView user, @NonNull TextView userStatusTv) {
    this.rootView = rootView;
    this.name = name;
    this.time = time;
    this.user = user;
    this.userStatusTv = userStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserForTeacherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserForTeacherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_for_teacher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserForTeacherListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. With both time and
      // user absent, only time is named, because the block exits at the first null.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_status_tv;
      TextView userStatusTv = rootView.findViewById(id);
      if (userStatusTv == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all four lookups succeed. A wrong root type
      // therefore shows up as ClassCastException only when no ID is missing.
      return new UserForTeacherListItemBinding((LinearLayout) rootView, name, time, user,
          userStatusTv);
    }
    // A layout lacking user_status_tv leaves id at R.id.user_status_tv, so the message ends in
    // package:id/user_status_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
