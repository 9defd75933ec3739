/*
 * Wraps an inflated item_official_activity layout with a LinearLayout root and holds its eleven
 * child views, found by ID, as final fields. inflate builds the tree and forwards it to bind. bind
 * checks each lookup in order and constructs the binding only when all eleven succeed. Otherwise
 * it throws a NullPointerException carrying the missing view's resource name, so callers never see
 * a partly filled binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemOfficialActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is assigned from the object passed to bind, cast to LinearLayout, so a
   * root of another type fails in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llIng;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WxTextView wtvDelete;

  @NonNull
  public final WxTextView wtvEdit;

  @NonNull
  public final WxTextView wtvFinish;

  /**
   * Private and reached only through bind after every lookup succeeded, so each field is non-null
   * and fixed for the binding's lifetime.
   */
  private ItemOfficialActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLike,
      @NonNull LinearLayout llIng, @NonNull LinearLayout llLike, @NonNull TextView tvCommentCount,
      @NonNull TextView tvEventTitle, @NonNull TextView tvLikeCount, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull WxTextView wtvDelete, @NonNull WxTextView wtvEdit,
      @NonNull WxTextView wtvFinish) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.llIng = llIng;
    this.llLike = llLike;
    this.tvCommentCount = tvCommentCount;
    this.tvEventTitle = tvEventTitle;
    this.tvLikeCount = tvLikeCount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.wtvDelete = wtvDelete;
    this.wtvEdit = wtvEdit;
    this.wtvFinish = wtvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams; prefer the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams, and the view is attached by hand so the result is the item
    // root, not the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_official_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id is overwritten just before each one, so the first absent
    // view decides the message. For example, with iv_like through tv_time present but wtv_delete
    // absent, id holds R.id.wtv_delete when the block is left.
    missingId: {
      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_ing;
      LinearLayout llIng = rootView.findViewById(id);
      if (llIng == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = rootView.findViewById(id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.wtv_delete;
      WxTextView wtvDelete = rootView.findViewById(id);
      if (wtvDelete == null) {
        break missingId;
      }

      id = R.id.wtv_edit;
      WxTextView wtvEdit = rootView.findViewById(id);
      if (wtvEdit == null) {
        break missingId;
      }

      id = R.id.wtv_finish;
      WxTextView wtvFinish = rootView.findViewById(id);
      if (wtvFinish == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. The cast of rootView happens here, after the
      // searches.
      return new ItemOfficialActivityBinding((LinearLayout) rootView, ivLike, llIng, llLike,
          tvCommentCount, tvEventTitle, tvLikeCount, tvStatus, tvTime, wtvDelete, wtvEdit,
          wtvFinish);
    }
    // Reached only through a break. Converts the failing ID to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
