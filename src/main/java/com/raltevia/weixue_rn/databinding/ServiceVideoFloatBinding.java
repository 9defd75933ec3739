/*
 * Binds the floating video window layout. inflate builds R.layout.service_video_float and hands it
 * to bind, which finds the TXCloudVideoView and the close button by id and stores them with the
 * FrameLayout root. A missing view ends binding with an exception that names its id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ServiceVideoFloatBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TXCloudVideoView cloudVideoView;

  public final ImageView ivClose;

  private ServiceVideoFloatBinding(FrameLayout rootView, TXCloudVideoView cloudVideoView,
      ImageView ivClose) {
    this.rootView = rootView;
    this.cloudVideoView = cloudVideoView;
    this.ivClose = ivClose;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ServiceVideoFloatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ServiceVideoFloatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is attached below, and
    // only if the caller asks.
    View root = inflater.inflate(R.layout.service_video_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServiceVideoFloatBinding bind(View rootView) {
    int id;
    // The video view is checked before the close button, so if both are absent the message names
    // cloud_video_view.
    missingId: {
      id = R.id.cloud_video_view;
      TXCloudVideoView cloudVideoView = (TXCloudVideoView) rootView.findViewById(id);
      if (cloudVideoView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ServiceVideoFloatBinding((FrameLayout) rootView, cloudVideoView, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
