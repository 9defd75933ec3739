/*
 * Wraps the floating audio player layout. The inflate overloads build the view tree from
 * R.layout.service_audio_float and pass it to bind. bind looks up nine child views by id and
 * stores them as final fields beside the FrameLayout root. Callers then reach the close and play
 * buttons, thumbnail, loading spinner, circular seek bar and text views through these fields
 * without further lookups. If any id is missing, binding stops with an exception.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.CircleSeekBar;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ServiceAudioFloatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower FrameLayout type.
   */
  private final FrameLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivPlay;

  public final WxImageView ivThumb;

  public final FrameLayout layoutBg;

  public final ProgressBar progressBarLoading;

  public final CircleSeekBar seekBarPlay;

  public final TextView tvDuration;

  public final TextView tvTeacher;

  public final WxTextView tvTypeTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that all nine views
   * exist, so none of these fields is ever null.
   */
  private ServiceAudioFloatBinding(FrameLayout rootView, ImageView ivClose, ImageView ivPlay,
      WxImageView ivThumb, FrameLayout layoutBg, ProgressBar progressBarLoading,
      CircleSeekBar seekBarPlay, TextView tvDuration, TextView tvTeacher, WxTextView tvTypeTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.layoutBg = layoutBg;
    this.progressBarLoading = progressBarLoading;
    this.seekBarPlay = seekBarPlay;
    this.tvDuration = tvDuration;
    this.tvTeacher = tvTeacher;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  public static ServiceAudioFloatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ServiceAudioFloatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the view by hand lets the parent supply layout params during
    // inflation while this method alone decides whether to attach. An attachToParent of true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.service_audio_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServiceAudioFloatBinding bind(View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the message below reports.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Lookups run in this fixed order and the first miss wins. With iv_close found but iv_play
      // absent, id stays R.id.iv_play and the later views are never searched.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      WxImageView ivThumb = (WxImageView) rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      FrameLayout layoutBg = (FrameLayout) rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = (ProgressBar) rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.seek_bar_play;
      CircleSeekBar seekBarPlay = (CircleSeekBar) rootView.findViewById(id);
      if (seekBarPlay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = (TextView) rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      WxTextView tvTypeTitle = (WxTextView) rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The inflated root must be a FrameLayout, because any other root type throws
      // ClassCastException here.
      return new ServiceAudioFloatBinding((FrameLayout) rootView, ivClose, ivPlay, ivThumb,
          layoutBg, progressBarLoading, seekBarPlay, tvDuration, tvTeacher, tvTypeTitle);
    }
    // getResourceName gives the package:id/name form, so the message names the absent view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
