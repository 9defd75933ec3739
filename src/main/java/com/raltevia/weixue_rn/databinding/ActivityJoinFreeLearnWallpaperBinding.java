/*
 * Inflates or wraps the activity_join_free_learn_wallpaper layout, whose LinearLayout root is also
 * its only named view. The binding therefore exposes that same view twice: through getRoot and
 * through a public field. bind performs no search; it checks for null and casts.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ActivityJoinFreeLearnWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityJoinWallpaper;

  private ActivityJoinFreeLearnWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityJoinWallpaper) {
    this.rootView = rootView;
    this.activityJoinWallpaper = activityJoinWallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinFreeLearnWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinFreeLearnWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the addView below attaches the root,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_free_learn_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinFreeLearnWallpaperBinding bind(@NonNull View rootView) {
    // A null root is rejected here because no findViewById call would otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the view with this ID, so no lookup is needed. Both fields end up
    // referencing one LinearLayout object, and a change made through either one shows in the
    // other.
    LinearLayout activityJoinWallpaper = (LinearLayout) rootView;

    return new ActivityJoinFreeLearnWallpaperBinding((LinearLayout) rootView,
        activityJoinWallpaper);
  }
}
