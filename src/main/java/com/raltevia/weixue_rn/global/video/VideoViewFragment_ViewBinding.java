/*
 * Binds the fragment's player field to the view with id videoplayer inside the given root view.
 * unbind clears that field and drops its own reference to the fragment.
 */
package com.raltevia.weixue_rn.global.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd2.jzvd.JzvdStd;

import com.raltevia.weixue_rn.R;

public class VideoViewFragment_ViewBinding implements Unbinder {
  private VideoViewFragment target;

  public VideoViewFragment_ViewBinding(VideoViewFragment target, View source) {
    this.target = target;

    target.mJCVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mJCVideoPlayerStandard'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoViewFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJCVideoPlayerStandard = null;
  }
}
