/*
 * Binds the video preview layout, rooted in a LinearLayout, to an ImageView, a WxTextView, a
 * WxVideoView and a plain View. Both inflate overloads end in bind, which looks the four IDs up in
 * a fixed order. It builds the binding only when all four are present and otherwise throws with
 * the name of the first missing ID. Nothing here starts playback or wires listeners.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.common.view.WxVideoView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * <p>视频预览
 */
public final class FragmentVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayAction;

  @NonNull
  public final WxTextView tvCommit;

  @NonNull
  public final WxVideoView video;

  /**
   * Plain View type, so bind needs no cast for view_bottom.
   */
  @NonNull
  public final View viewBottom;

  private FragmentVideoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayAction, @NonNull WxTextView tvCommit, @NonNull WxVideoView video,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivPlayAction = ivPlayAction;
    this.tvCommit = tvCommit;
    this.video = video;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the break path can name it; a layout without video but with
    // view_bottom reports video.
    missingId: {
      id = R.id.iv_play_action;
      ImageView ivPlayAction = (ImageView) rootView.findViewById(id);
      if (ivPlayAction == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      WxTextView tvCommit = (WxTextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.video;
      // Any other class under video fails this cast with ClassCastException rather than the
      // missing-view exception.
      WxVideoView video = (WxVideoView) rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // Four successful lookups are the precondition for construction; the root must also be a
      // LinearLayout.
      return new FragmentVideoPreviewBinding((LinearLayout) rootView, ivPlayAction, tvCommit, video,
          viewBottom);
    }
    // getResourceName gives the readable ID used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
