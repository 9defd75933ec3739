/*
 * Binds a list row rooted in a FrameLayout, made of an avatar, name and role labels, delete and
 * settings icons, and a divider view. inflate builds the tree from the layout resource and passes
 * the root to bind. bind finds all six children by ID and constructs the instance, or throws
 * naming the first absent child.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class GuestManagerFragmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final WxUserHeadView headImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final ImageView setUp;

  /**
   * vLine is kept as a plain View, so only generic View operations such as visibility changes are
   * available on it without a cast.
   */
  @NonNull
  public final View vLine;

  private GuestManagerFragmentItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
      @NonNull WxUserHeadView headImage, @NonNull TextView name, @NonNull TextView role,
      @NonNull ImageView setUp, @NonNull View vLine) {
    this.rootView = rootView;
    this.delete = delete;
    this.headImage = headImage;
    this.name = name;
    this.role = role;
    this.setUp = setUp;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestManagerFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestManagerFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached by hand afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.guest_manager_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestManagerFragmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.head_image;
      WxUserHeadView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = rootView.findViewById(id);
      if (role == null) {
        break missingId;
      }

      id = R.id.set_up;
      ImageView setUp = rootView.findViewById(id);
      if (setUp == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Even the untyped divider is required: a null result here breaks to the error path just
      // like the typed lookups.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new GuestManagerFragmentItemBinding((FrameLayout) rootView, delete, headImage, name,
          role, setUp, vLine);
    }
    // The message joins a fixed prefix with the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
