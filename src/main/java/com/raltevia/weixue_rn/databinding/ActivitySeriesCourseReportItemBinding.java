/*
 * Binds one series course report item row, exposing the duration, progress and title texts plus
 * the row itself. bind is reached from both inflate methods or called directly. It looks the three
 * texts up by id in that order and throws with the first missing id's name; the row needs no
 * lookup.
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

public final class ActivitySeriesCourseReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  /**
   * Same object as the root returned by getRoot. bind assigns it from the cast root view, so it
   * can never be missing.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView title;

  private ActivitySeriesCourseReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duration, @NonNull LinearLayout itemLayout, @NonNull TextView progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.itemLayout = itemLayout;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesCourseReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesCourseReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row. It is added in the next step only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_series_course_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesCourseReportItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a LinearLayout throws a
      // ClassCastException only after duration has been found.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySeriesCourseReportItemBinding((LinearLayout) rootView, duration,
          itemLayout, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
