/*
 * Wraps the view_record_video_player_layout tree, whose root is a RelativeLayout, and exposes its
 * video surface (TXCloudVideoView), a MediaController, a RecordMediaToolBar, play and lock images,
 * alert and pause/play texts and a progress FrameLayout as final fields. Inflation always ends in
 * bind, which checks eleven child ids in a fixed order and throws with the name of the first one
 * absent. The twelfth field, videoInnerContainer, is not looked up: it is the root itself, so it
 * and getRoot return the same object.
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
import com.raltevia.weixue_rn.vp.common.live.audience.RecordMediaToolBar;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.videoview.MediaController;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ViewRecordVideoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TXCloudVideoView cloudVideoView;

  @NonNull
  public final MediaController controller;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final WxImageView mainImage;

  @NonNull
  public final RecordMediaToolBar mediaToolbar;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final FrameLayout progressbar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final WxTextView tvPause;

  @NonNull
  public final WxTextView tvPlay;

  /**
   * Holds the same RelativeLayout as rootView, so a change made through either field affects one
   * view.
   */
  @NonNull
  public final RelativeLayout videoInnerContainer;

  /**
   * Private; only bind calls it, after each of the eleven looked-up children has been found
   * non-null.
   */
  private ViewRecordVideoPlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TXCloudVideoView cloudVideoView, @NonNull MediaController controller,
      @NonNull LinearLayout llAlert, @NonNull ImageView lock, @NonNull WxImageView mainImage,
      @NonNull RecordMediaToolBar mediaToolbar, @NonNull ImageView playBtn,
      @NonNull FrameLayout progressbar, @NonNull TextView tvAlert, @NonNull WxTextView tvPause,
      @NonNull WxTextView tvPlay, @NonNull RelativeLayout videoInnerContainer) {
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
    this.tvPause = tvPause;
    this.tvPlay = tvPlay;
    this.videoInnerContainer = videoInnerContainer;
  }

  /**
   * Narrows the return type to RelativeLayout, the root's type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the caller adds the root to a container itself.
   */
  @NonNull
  public static ViewRecordVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. The root is attached by addView only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewRecordVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_record_video_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which missing id is reported. With both controller and tv_play
   * absent, the break happens at controller, since it is checked second, and the message names
   * controller.
   */
  @NonNull
  public static ViewRecordVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cloud_video_view;
      TXCloudVideoView cloudVideoView = rootView.findViewById(id);
      if (cloudVideoView == null) {
        break missingId;
      }

      id = R.id.controller;
      MediaController controller = rootView.findViewById(id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.ll_alert;
      LinearLayout llAlert = rootView.findViewById(id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.main_image;
      WxImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.media_toolbar;
      RecordMediaToolBar mediaToolbar = rootView.findViewById(id);
      if (mediaToolbar == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progressbar;
      FrameLayout progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      WxTextView tvPause = rootView.findViewById(id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_play;
      WxTextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      // The container is not searched for by id; it is rootView taken directly. This cast, like
      // the one below, throws ClassCastException when rootView is not a RelativeLayout.
      RelativeLayout videoInnerContainer = (RelativeLayout) rootView;

      return new ViewRecordVideoPlayerLayoutBinding((RelativeLayout) rootView, cloudVideoView,
          controller, llAlert, lock, mainImage, mediaToolbar, playBtn, progressbar, tvAlert,
          tvPause, tvPlay, videoInnerContainer);
    }
    // Reached only through a break; id still holds the failing lookup's id, turned into a
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
