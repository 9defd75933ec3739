/*
 * Binds the live_vodeo_player_layout, whose RelativeLayout root holds a TXCloudVideoView, a
 * LiveMediaController, a LiveMediaToolBar and a WxImageView. It also holds play and lock buttons,
 * a FrameLayout under the id progressbar, and alert, pause, info and back-play texts. inflate
 * builds the tree from the layout and forwards it to bind. bind finds twelve children by id in
 * field order and hands them, with the root, to the private constructor. videoInnerContainer is
 * not a child but the root itself, so that field and getRoot share one object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.live.audience.LiveMediaController;
import com.raltevia.weixue_rn.vp.common.live.audience.LiveMediaToolBar;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LiveVodeoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TXCloudVideoView cloudVideoView;

  /**
   * Typed as LiveMediaController, so the view with id controller must be that class. A different
   * class there makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LiveMediaController controller;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final WxImageView mainImage;

  @NonNull
  public final LiveMediaToolBar mediaToolbar;

  @NonNull
  public final ImageView playBtn;

  /**
   * Holds a FrameLayout, not a ProgressBar. bind assigns the view carrying the progressbar id, and
   * that view must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout progressbar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvBackPlay;

  @NonNull
  public final WxTextView tvInfo;

  @NonNull
  public final WxTextView tvPause;

  @NonNull
  public final RelativeLayout videoInnerContainer;

  private LiveVodeoPlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TXCloudVideoView cloudVideoView, @NonNull LiveMediaController controller,
      @NonNull LinearLayout llAlert, @NonNull ImageView lock, @NonNull WxImageView mainImage,
      @NonNull LiveMediaToolBar mediaToolbar, @NonNull ImageView playBtn,
      @NonNull FrameLayout progressbar, @NonNull TextView tvAlert, @NonNull TextView tvBackPlay,
      @NonNull WxTextView tvInfo, @NonNull WxTextView tvPause,
      @NonNull RelativeLayout videoInnerContainer) {
    this.rootView = rootView;
    this.cloudVideoView = cloudVideoView;
    this.controller = controller;
    this.llAlert = llAlert;
    this.lock = lock;
    this.mainImage = mainImage;
    this.mediaToolbar = mediaToolbar;
    this.playBtn = playBtn;
    this.progressbar = progressbar;
    this.tvAlert = tvAlert;
    this.tvBackPlay = tvBackPlay;
    this.tvInfo = tvInfo;
    this.tvPause = tvPause;
    this.videoInnerContainer = videoInnerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVodeoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVodeoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, because attach is false. The addView below does
    // the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.live_vodeo_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVodeoPlayerLayoutBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    // Twelve null checks run in field order, from cloud_video_view to tv_pause, and the first
    // missing id ends the chain. For instance, a layout without lock and tv_pause throws naming
    // only lock, because the later lookups never run.
    missingId: {
      TXCloudVideoView cloudVideoView = rootView.findViewById(R.id.cloud_video_view);
      if (cloudVideoView == null) {
        id = R.id.cloud_video_view;
        break missingId;
      }
      LiveMediaController controller = rootView.findViewById(R.id.controller);
      if (controller == null) {
        id = R.id.controller;
        break missingId;
      }
      LinearLayout llAlert = rootView.findViewById(R.id.ll_alert);
      if (llAlert == null) {
        id = R.id.ll_alert;
        break missingId;
      }
      ImageView lock = rootView.findViewById(R.id.lock);
      if (lock == null) {
        id = R.id.lock;
        break missingId;
      }
      WxImageView mainImage = rootView.findViewById(R.id.main_image);
      if (mainImage == null) {
        id = R.id.main_image;
        break missingId;
      }
      LiveMediaToolBar mediaToolbar = rootView.findViewById(R.id.media_toolbar);
      if (mediaToolbar == null) {
        id = R.id.media_toolbar;
        break missingId;
      }
      ImageView playBtn = rootView.findViewById(R.id.play_btn);
      if (playBtn == null) {
        id = R.id.play_btn;
        break missingId;
      }
      FrameLayout progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }
      TextView tvAlert = rootView.findViewById(R.id.tv_alert);
      if (tvAlert == null) {
        id = R.id.tv_alert;
        break missingId;
      }
      TextView tvBackPlay = rootView.findViewById(R.id.tv_back_play);
      if (tvBackPlay == null) {
        id = R.id.tv_back_play;
        break missingId;
      }
      WxTextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        id = R.id.tv_info;
        break missingId;
      }
      WxTextView tvPause = rootView.findViewById(R.id.tv_pause);
      if (tvPause == null) {
        id = R.id.tv_pause;
        break missingId;
      }
      // Taken from the root rather than looked up, so it cannot be missing. If the root were not a
      // RelativeLayout, this cast would throw before the constructor call's cast.
      RelativeLayout videoInnerContainer = (RelativeLayout) rootView;

      return new LiveVodeoPlayerLayoutBinding((RelativeLayout) rootView, cloudVideoView, controller,
          llAlert, lock, mainImage, mediaToolbar, playBtn, progressbar, tvAlert, tvBackPlay, tvInfo,
          tvPause, videoInnerContainer);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
