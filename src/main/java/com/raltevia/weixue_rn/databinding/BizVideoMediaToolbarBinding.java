/*
 * Holds the top toolbar of the video player, four image controls and a title text, under a
 * RelativeLayout root. inflate builds it from the toolbar layout and passes it to bind. bind
 * resolves each child by ID and either throws with the first missing ID's name or returns a holder
 * whose fields all point into that one tree.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class BizVideoMediaToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPl;

  @NonNull
  public final ImageView danmuku;

  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final ImageView snapshoot;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive from bind in field order; four share the ImageView type, so swapping two
   * would compile without error.
   */
  private BizVideoMediaToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backPl,
      @NonNull ImageView danmuku, @NonNull ImageView menuMore, @NonNull ImageView snapshoot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backPl = backPl;
    this.danmuku = danmuku;
    this.menuMore = menuMore;
    this.snapshoot = snapshoot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizVideoMediaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given params from a container; the caller
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizVideoMediaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the toolbar itself, and the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_video_media_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizVideoMediaToolbarBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order; if several IDs are absent, only the first in this
      // sequence is named in the exception.
      id = R.id.back_pl;
      ImageView backPl = rootView.findViewById(id);
      if (backPl == null) {
        break missingId;
      }

      id = R.id.danmuku;
      ImageView danmuku = rootView.findViewById(id);
      if (danmuku == null) {
        break missingId;
      }

      id = R.id.menu_more;
      ImageView menuMore = rootView.findViewById(id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.snapshoot;
      ImageView snapshoot = rootView.findViewById(id);
      if (snapshoot == null) {
        break missingId;
      }

      // findViewById returns the first match in the subtree, so any nested view that reuses this
      // short ID would be bound here instead.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all
      // lookups have passed.
      return new BizVideoMediaToolbarBinding((RelativeLayout) rootView, backPl, danmuku, menuMore,
          snapshoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
