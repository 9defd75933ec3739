/*
 * Binds the views of the activity_temp layout, whose root is a ScrollView, to typed final fields.
 * inflate inflates the layout and passes its root to bind. bind looks up each required id in order
 * and throws on the first one missing, so a returned binding has every field set.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.videoview.SuperVideoPlayer;

public final class ActivityTempBinding implements ViewBinding {
  /**
   * The ScrollView root. bind casts the given view to this type, so binding a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseVideo;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayVideo;

  /**
   * SuperVideoPlayer is an app class. The layout must declare it for video_play or the cast in
   * bind fails.
   */
  @NonNull
  public final SuperVideoPlayer videoPlay;

  private ActivityTempBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout layoutContainer, @NonNull SeekBar seekBar, @NonNull TextView tvClose,
      @NonNull TextView tvCloseVideo, @NonNull TextView tvPause, @NonNull TextView tvPlay,
      @NonNull TextView tvPlayVideo, @NonNull SuperVideoPlayer videoPlay) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.seekBar = seekBar;
    this.tvClose = tvClose;
    this.tvCloseVideo = tvCloseVideo;
    this.tvPause = tvPause;
    this.tvPlay = tvPlay;
    this.tvPlayVideo = tvPlayVideo;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is passed to inflate only so the root
   * gets layout params for that parent.
   */
  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break reports exactly the id whose view came back null.
   */
  @NonNull
  public static ActivityTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first: if both layout_container and seek_bar were missing, only layout_container
      // would be named in the error.
      id = R.id.layout_container;
      FrameLayout layoutContainer = (FrameLayout) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_close_video;
      TextView tvCloseVideo = (TextView) rootView.findViewById(id);
      if (tvCloseVideo == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = (TextView) rootView.findViewById(id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = (TextView) rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_video;
      TextView tvPlayVideo = (TextView) rootView.findViewById(id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.video_play;
      SuperVideoPlayer videoPlay = (SuperVideoPlayer) rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ActivityTempBinding((ScrollView) rootView, layoutContainer, seekBar, tvClose,
          tvCloseVideo, tvPause, tvPlay, tvPlayVideo, videoPlay);
    }
    // Only reached through a break. The message carries the full resource name, for example one
    // ending in id/tv_pause when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
