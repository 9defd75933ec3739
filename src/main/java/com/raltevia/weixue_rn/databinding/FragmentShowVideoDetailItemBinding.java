/*
 * Binds the fragment_show_video_detail_item layout to a holder exposing a JzvdStd video player and
 * the ConstraintLayout that contains it, under a LinearLayout root. Both inflate overloads create
 * the view tree and pass it to bind. bind looks up the player first and the container second, and
 * returns only when both exist.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jzvd2.jzvd.JzvdStd;

import com.raltevia.weixue_rn.R;

public final class FragmentShowVideoDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JzvdStd videoView;

  @NonNull
  public final ConstraintLayout videoViewLayout;

  private FragmentShowVideoDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull JzvdStd videoView, @NonNull ConstraintLayout videoViewLayout) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The returned root is detached, and its layout params
    // are left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.fragment_show_video_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowVideoDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block by break skips the constructor and falls through to the throw,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.video_view;
      JzvdStd videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      ConstraintLayout videoViewLayout = rootView.findViewById(id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast still requires the inflated
      // root to be a LinearLayout.
      return new FragmentShowVideoDetailItemBinding((LinearLayout) rootView, videoView,
          videoViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
