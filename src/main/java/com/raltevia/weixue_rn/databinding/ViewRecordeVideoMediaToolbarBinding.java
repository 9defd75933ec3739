/*
 * Wraps the view_recorde_video_media_toolbar tree, a RelativeLayout root, and exposes an androidx
 * Toolbar, a title TextView and six ImageViews as final fields. Both inflate overloads end in
 * bind. bind finds the eight children by id in a fixed order and throws with the name of the first
 * missing one, so a binding, once built, has every field non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ViewRecordeVideoMediaToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPl;

  @NonNull
  public final ImageView danmuku;

  @NonNull
  public final ImageView ivRecordLeft;

  @NonNull
  public final ImageView ivRecordShare;

  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final ImageView snapshoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only after all eight lookups have succeeded.
   */
  private ViewRecordeVideoMediaToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backPl, @NonNull ImageView danmuku, @NonNull ImageView ivRecordLeft,
      @NonNull ImageView ivRecordShare, @NonNull ImageView menuMore, @NonNull ImageView snapshoot,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backPl = backPl;
    this.danmuku = danmuku;
    this.ivRecordLeft = ivRecordLeft;
    this.ivRecordShare = ivRecordShare;
    this.menuMore = menuMore;
    this.snapshoot = snapshoot;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the return type to RelativeLayout, the root's type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordeVideoMediaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflater layout params for the root, but the root is attached only by the
   * addView below. That happens when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ViewRecordeVideoMediaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recorde_video_media_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks rootView itself, so a root carrying one of these ids would satisfy
   * that lookup. Example: if back_pl is found and danmuku is not, the exception names danmuku and
   * the remaining six ids are never checked.
   */
  @NonNull
  public static ViewRecordeVideoMediaToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.iv_record_left;
      ImageView ivRecordLeft = rootView.findViewById(id);
      if (ivRecordLeft == null) {
        break missingId;
      }

      id = R.id.iv_record_share;
      ImageView ivRecordShare = rootView.findViewById(id);
      if (ivRecordShare == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even after all children
      // were found.
      return new ViewRecordeVideoMediaToolbarBinding((RelativeLayout) rootView, backPl, danmuku,
          ivRecordLeft, ivRecordShare, menuMore, snapshoot, title, toolbar);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
