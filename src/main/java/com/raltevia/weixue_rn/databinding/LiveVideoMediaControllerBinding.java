/*
 * Binds the live_video_media_controller layout, whose RelativeLayout root holds an expand button,
 * a pause button, a SeekBar and two TextViews for duration and position. A caller gets an instance
 * from inflate, which builds the tree from the layout resource and forwards it to bind, or from
 * bind on an existing tree. bind checks the five children in a fixed order, and the constructor
 * only ever receives non-null views. Callers can therefore use each public field without a null
 * check.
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

public final class LiveVideoMediaControllerBinding implements ViewBinding {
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

  private LiveVideoMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expand, @NonNull SeekBar mediaControllerProgress,
      @NonNull ImageView pause, @NonNull TextView timeDuration, @NonNull TextView timePos) {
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
  public static LiveVideoMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflation only borrows the parent's layout params. The
    // addView below does the attaching, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.live_video_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoMediaControllerBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    // Each failed lookup records its id and breaks out to the throw below, while success returns
    // from inside. The code after this block therefore runs only when a view is missing.
    missingId: {
      ImageView expand = rootView.findViewById(R.id.expand);
      if (expand == null) {
        id = R.id.expand;
        break missingId;
      }
      SeekBar mediaControllerProgress = rootView.findViewById(R.id.media_controller_progress);
      if (mediaControllerProgress == null) {
        id = R.id.media_controller_progress;
        break missingId;
      }
      ImageView pause = rootView.findViewById(R.id.pause);
      if (pause == null) {
        id = R.id.pause;
        break missingId;
      }
      TextView timeDuration = rootView.findViewById(R.id.time_duration);
      if (timeDuration == null) {
        id = R.id.time_duration;
        break missingId;
      }
      TextView timePos = rootView.findViewById(R.id.time_pos);
      if (timePos == null) {
        id = R.id.time_pos;
        break missingId;
      }
      // The root is cast without a check. A layout whose root is not a RelativeLayout throws
      // ClassCastException here, even after all five lookups succeed.
      return new LiveVideoMediaControllerBinding((RelativeLayout) rootView, expand,
          mediaControllerProgress, pause, timeDuration, timePos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
