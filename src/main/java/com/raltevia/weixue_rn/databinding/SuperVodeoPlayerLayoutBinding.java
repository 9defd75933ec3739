/*
 * Holds typed references to the views of the super_vodeo_player_layout layout: a TXCloudVideoView,
 * a MediaController, a MediaToolbar, three ImageViews and a FrameLayout under a RelativeLayout
 * root. The inflate methods build the view tree and pass it to bind. bind looks up each child by
 * id and either returns a binding with every field set or throws, naming the first id it could not
 * find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.videoview.MediaController;
import com.raltevia.weixue_rn.wxui.videoview.MediaToolbar;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class SuperVodeoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TXCloudVideoView cloudVideoView;

  @NonNull
  public final MediaController controller;

  @NonNull
  public final ImageView coverMainImage;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final MediaToolbar mediaToolbar;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final FrameLayout progressbar;

  /**
   * Holds the same object as rootView, because bind fills it from the root and not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout videoInnerContainer;

  private SuperVodeoPlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TXCloudVideoView cloudVideoView, @NonNull MediaController controller,
      @NonNull ImageView coverMainImage, @NonNull ImageView lock, @NonNull MediaToolbar mediaToolbar,
      @NonNull ImageView playBtn, @NonNull FrameLayout progressbar,
      @NonNull RelativeLayout videoInnerContainer) {
    this.rootView = rootView;
    this.cloudVideoView = cloudVideoView;
    this.controller = controller;
    this.coverMainImage = coverMainImage;
    this.lock = lock;
    this.mediaToolbar = mediaToolbar;
    this.playBtn = playBtn;
    this.progressbar = progressbar;
    this.videoInnerContainer = videoInnerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperVodeoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperVodeoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the step below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.super_vodeo_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperVodeoPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that came back
    // null. The lookups run in the order below, so the first absent view is the one reported.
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

      id = R.id.cover_main_image;
      ImageView coverMainImage = rootView.findViewById(id);
      if (coverMainImage == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.media_toolbar;
      MediaToolbar mediaToolbar = rootView.findViewById(id);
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout videoInnerContainer = (RelativeLayout) rootView;

      return new SuperVodeoPlayerLayoutBinding((RelativeLayout) rootView, cloudVideoView,
          controller, coverMainImage, lock, mediaToolbar, playBtn, progressbar,
          videoInnerContainer);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than
    // giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
