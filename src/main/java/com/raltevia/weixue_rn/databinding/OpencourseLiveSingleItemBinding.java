/*
 * Binds the opencourse_live_single_item layout. The LinearLayout root is also exposed as
 * contentLl, alongside duration, reset, time and title TextViews, replay, status and time
 * ImageViews, and replay and time label LinearLayouts. The inflate methods inflate the layout and
 * forward the root to bind. bind casts the root, then looks up nine child IDs in a fixed order,
 * throwing at the first missing one. Only if all are found does it return an instance whose eleven
 * final references are non-null.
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

public final class OpencourseLiveSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, never looked up by ID, so it cannot be the view named in a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView replayIv;

  @NonNull
  public final LinearLayout replayLabelLl;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final LinearLayout timeLabelLl;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after every lookup and the root cast have succeeded.
   */
  private OpencourseLiveSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull TextView duration, @NonNull ImageView replayIv,
      @NonNull LinearLayout replayLabelLl, @NonNull TextView resetTv, @NonNull ImageView statusIv,
      @NonNull TextView time, @NonNull ImageView timeIv, @NonNull LinearLayout timeLabelLl,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.duration = duration;
    this.replayIv = replayIv;
    this.replayLabelLl = replayLabelLl;
    this.resetTv = resetTv;
    this.statusIv = statusIv;
    this.time = time;
    this.timeIv = timeIv;
    this.timeLabelLl = timeLabelLl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpencourseLiveSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpencourseLiveSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated item root is what returns, and parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.opencourse_live_single_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpencourseLiveSingleItemBinding bind(@NonNull View rootView) {
    // The root layout itself doubles as the content container.
    LinearLayout contentLl = (LinearLayout) rootView;
    // The root cast above has already run, so a non-LinearLayout root throws ClassCastException
    // before any child lookup.
    int id;
    // Lookups run duration, replay_iv, replay_label_ll, reset_tv, status_iv, time, time_iv,
    // time_label_ll, title; if only time_label_ll is absent, seven succeed and the message names
    // time_label_ll.
    missingId: {
      id = R.id.duration;
      TextView duration = (TextView) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.replay_iv;
      ImageView replayIv = (ImageView) rootView.findViewById(id);
      if (replayIv == null) {
        break missingId;
      }

      id = R.id.replay_label_ll;
      LinearLayout replayLabelLl = (LinearLayout) rootView.findViewById(id);
      if (replayLabelLl == null) {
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

      id = R.id.time_iv;
      ImageView timeIv = (ImageView) rootView.findViewById(id);
      if (timeIv == null) {
        break missingId;
      }

      id = R.id.time_label_ll;
      LinearLayout timeLabelLl = (LinearLayout) rootView.findViewById(id);
      if (timeLabelLl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and contentLl are the same object, passed twice to fill both fields.
      return new OpencourseLiveSingleItemBinding((LinearLayout) rootView, contentLl, duration,
          replayIv, replayLabelLl, resetTv, statusIv, time, timeIv, timeLabelLl, title);
    }
    // The failing integer ID is turned into a package:type/entry name so the message identifies
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
