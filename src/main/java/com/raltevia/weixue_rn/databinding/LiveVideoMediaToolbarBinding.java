/*
 * Binds the live_video_media_toolbar layout: a RelativeLayout root holding six ImageViews, a title
 * TextView, a count TextView and an AppCompat Toolbar. inflate turns the layout resource into a
 * view tree and hands it to bind. bind resolves all nine children by id before calling the private
 * constructor, so a binding never exists with a child missing. A caller that already has the tree
 * can skip inflate and call bind directly.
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

public final class LiveVideoMediaToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPl;

  @NonNull
  public final ImageView danmuku;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final ImageView snapshoot;

  @NonNull
  public final TextView title;

  /**
   * This field is the androidx.appcompat Toolbar, so the view with id toolbar must be that class
   * or a subclass. Any other class makes bind throw ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  private LiveVideoMediaToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backPl, @NonNull ImageView danmuku, @NonNull ImageView ivLeft,
      @NonNull ImageView ivShare, @NonNull ImageView menuMore, @NonNull ImageView snapshoot,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.backPl = backPl;
    this.danmuku = danmuku;
    this.ivLeft = ivLeft;
    this.ivShare = ivShare;
    this.menuMore = menuMore;
    this.snapshoot = snapshoot;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoMediaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoMediaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that only the parent's layout params are used here. The addView
    // below attaches the view, and with a true flag it needs a non-null parent.
    View root = inflater.inflate(R.layout.live_video_media_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoMediaToolbarBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    // Checks run in field order, and the first null stops the chain, so only one missing id is
    // ever reported. For example, a layout lacking both danmuku and tv_count fails naming only
    // danmuku.
    missingId: {
      ImageView backPl = rootView.findViewById(R.id.back_pl);
      if (backPl == null) {
        id = R.id.back_pl;
        break missingId;
      }
      ImageView danmuku = rootView.findViewById(R.id.danmuku);
      if (danmuku == null) {
        id = R.id.danmuku;
        break missingId;
      }
      ImageView ivLeft = rootView.findViewById(R.id.iv_left);
      if (ivLeft == null) {
        id = R.id.iv_left;
        break missingId;
      }
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        id = R.id.iv_share;
        break missingId;
      }
      ImageView menuMore = rootView.findViewById(R.id.menu_more);
      if (menuMore == null) {
        id = R.id.menu_more;
        break missingId;
      }
      ImageView snapshoot = rootView.findViewById(R.id.snapshoot);
      if (snapshoot == null) {
        id = R.id.snapshoot;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        id = R.id.tv_count;
        break missingId;
      }
      return new LiveVideoMediaToolbarBinding((RelativeLayout) rootView, backPl, danmuku, ivLeft,
          ivShare, menuMore, snapshoot, title, toolbar, tvCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. This
    // line runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
