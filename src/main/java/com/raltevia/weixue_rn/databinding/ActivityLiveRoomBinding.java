/*
 * Wraps the activity_live_room layout, which exposes no child views. inflate creates the tree, and
 * bind only checks that the root is non-null and a FrameLayout, then stores it for getRoot.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ActivityLiveRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLiveRoomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only validation besides the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLiveRoomBinding((FrameLayout) rootView);
  }
}
