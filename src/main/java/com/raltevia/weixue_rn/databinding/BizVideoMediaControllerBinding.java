/*
 * Holds the controls of a video playback bar under a RelativeLayout root: expand and pause image
 * controls, a seek bar, and two text views for duration and current position. inflate builds the
 * tree from the controller layout and passes it to bind. bind looks each control up by ID and
 * returns the holder only if all five are present. The holder only exposes the views; it attaches
 * no listeners and sets no seek range or text.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class BizVideoMediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final SeekBar mediaControllerProgress;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final TextView timeDuration;

  @NonNull
  public final TextView timePos;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private BizVideoMediaControllerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView expand,
      @NonNull SeekBar mediaControllerProgress, @NonNull ImageView pause,
      @NonNull TextView timeDuration, @NonNull TextView timePos) {
    this.rootView = rootView;
    this.expand = expand;
    this.mediaControllerProgress = mediaControllerProgress;
    this.pause = pause;
    this.timeDuration = timeDuration;
    this.timePos = timePos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizVideoMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizVideoMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params here; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_video_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizVideoMediaControllerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    // Lookups run in field order, and id is set before each one, so the exception names the first
    // absent control.
    missingId: {
      id = R.id.expand;
      ImageView expand = rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      // Bound as a SeekBar, so the view at this ID must be a SeekBar or subclass, or the
      // assignment throws a ClassCastException.
      id = R.id.media_controller_progress;
      SeekBar mediaControllerProgress = rootView.findViewById(id);
      if (mediaControllerProgress == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.time_duration;
      TextView timeDuration = rootView.findViewById(id);
      if (timeDuration == null) {
        break missingId;
      }

      id = R.id.time_pos;
      TextView timePos = rootView.findViewById(id);
      if (timePos == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout; the five children alone
      // are not enough.
      return new BizVideoMediaControllerBinding((RelativeLayout) rootView, expand,
          mediaControllerProgress, pause, timeDuration, timePos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
